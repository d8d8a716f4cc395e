/*
 * Shows a list of location history records as rows of R.layout.row_location in a RecyclerView.
 * onCreateViewHolder inflates a row, and ContactViewHolder caches its four TextViews along with
 * the type field's starting colours. onBindViewHolder fills those views from the record at the
 * given position and colours the type blue only when it is "Locations". It also plays a slide-up
 * animation the first time a row further down than any animated before is bound. The adapter keeps
 * the caller's list by reference, so later changes to that list need the usual RecyclerView notify
 * calls.
 */
package com.sytario.hrms.activities.location.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.activities.location.model.LocationHistoryInfo;

import java.util.ArrayList;

public class LocationHistoryListAdapter extends RecyclerView.Adapter<LocationHistoryListAdapter.ContactViewHolder> {
    private ArrayList<LocationHistoryInfo> locationList;
    private Context ctx;
    /**
     * Reused scratch reference that holds whichever record was bound last.
     */
    private LocationHistoryInfo locationInfo;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate.
     */
    int lastPosition = -1;
    private String category;
    public LocationHistoryListAdapter(final ArrayList<LocationHistoryInfo> locationList, final Context ctx) {
        this.locationList = locationList;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        // The constructor does not check the list, so a null list fails here on the first size
        // read.
        return locationList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, final int position) {
        locationInfo = locationList.get(position);
        holder.txtDate.setText("Date : " + locationInfo.getGeoDateTime());
        holder.txtAddress.setText("" + locationInfo.getGeoAddress());
        // A null geo type is logged and shown as the text "null".
        Log.e("locationtype","" + locationInfo.getGeoType());
        // Exact, case-sensitive match; every other value, including "locations" and null, gets the
        // default colour.
        if ("Locations".equals(locationInfo.getGeoType())) {
            holder.txtType.setTextColor(Color.parseColor("#0000FF"));
        } else {
            // Recycled rows may still carry the highlight colour
            holder.txtType.setTextColor(holder.defaultTypeColors);
        }
        holder.txtType.setText("" + locationInfo.getGeoType());
        // For example, latitude "12.5" and longitude "77.1" display as " 12.5 ; 77.1"; a null part
        // displays as "null".
        holder.txtLocation.setText(" " + locationInfo.getGeoLatitude() + " ; " + locationInfo.getGeoLongitude());
        // Replaced on every rebind, so it always points at the record currently shown in this row.
        holder.lInfo = locationInfo;
        // Here you apply the animation when the view is bound
        if (position > lastPosition) {
            // For example, binding positions 0 to 5 in order animates each one; scrolling back so
            // position 3 rebinds skips the animation because 3 is not above lastPosition 5.
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public ContactViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing the parent applies its layout params, and false leaves attaching the row to
        // RecyclerView.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_location, parent, false);
        return new ContactViewHolder(view);
    }

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public LocationHistoryInfo lInfo;
        protected TextView txtAddress,txtDate,txtType,txtLocation;
        ColorStateList defaultTypeColors;

        public ContactViewHolder(View v) {
            super(v);
            txtDate = v.findViewById(R.id.txtDate);
            txtAddress = v.findViewById(R.id.txtAddress);
            // The coordinates text goes into the view with id txt_office_name.
            txtLocation = v.findViewById(R.id.txt_office_name);
            txtType = v.findViewById(R.id.txtType);
            // Read once at creation, before any bind changes the colour, so the else branch in
            // onBindViewHolder restores the layout's own colour.
            defaultTypeColors = txtType.getTextColors();
        }

    }
}
