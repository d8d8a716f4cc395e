/*
 * Supplies one titled section of a sectioned RecyclerView. The header shows the title, and each
 * item row shows a location entry's time, its address and a coloured label for its type. Rows come
 * straight from the list given to the constructor, in that list's order.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.SectionalRecyclerView.SectionedRecyclerViewAdapter;
import com.sytario.hrms.SectionalRecyclerView.StatelessSection;
import com.sytario.hrms.model.LocationInfo;

import java.util.ArrayList;

public class MyTeamDetailsAdapter extends StatelessSection {
    public String model;
    Context context;
    LocationInfo tInfo;
    SectionedRecyclerViewAdapter sectionAdapter;
    LinearLayout sidelayout_task;
    public String userId;
    String checkedStatus = "";
    int lastPosition = -1;
    String title;
    ArrayList<LocationInfo> list;
    int count;

    public MyTeamDetailsAdapter(String title, ArrayList<LocationInfo> list, int count) {
        // Hands the header layout and the item layout to the section base, which inflates them for
        // this section.
        super(R.layout.section_ex1_header, R.layout.row_location);
        this.title = title;
        this.list = list;
        this.count = count;
        this.model = model;
    }

    @Override
    public int getContentItemsTotal() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder itemHolder = (ItemViewHolder) holder;


        // tInfo is overwritten on every bind; the holder keeps its own reference in locationInfo.
        tInfo = list.get(position);
        itemHolder.locationInfo = tInfo;

        itemHolder.txtDate.setText("" + tInfo.getTime());
        itemHolder.txtAddress.setText("" + tInfo.getAddress());

        Log.e("locationtype",tInfo.getType());

        // The type match is exact and case-sensitive: "In" gives a green "Checked In", "Out" a
        // crimson "Checked Out" and "Location" an indigo "Location Marked".
        if (tInfo.getType().equals("In")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#008000"));
            itemHolder.txtType.setText("Checked In");
        }

        if (tInfo.getType().equals("Out")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#DC143C"));
            itemHolder.txtType.setText("Checked Out");
        }

        if (tInfo.getType().equals("Location")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#4B0082"));
            itemHolder.txtType.setText("Location Marked");
        }

        // Without a resolved address, fall back to the raw coordinates
        if (tInfo.getAddress() == null || tInfo.getAddress().equals("")|| tInfo.getAddress().equals("Coordinates not found") ||tInfo.getAddress().equals("null")) {
            // For latitude 12.9 and longitude 77.6 this reads "Offline : Lat : 12.9 , Lon : 77.6"
            // and replaces the address text set above.
            itemHolder.txtAddress.setText("Offline : Lat : "+tInfo.getLatitude()+" , Lon : "+tInfo.getLongitude());
        } else {
            itemHolder.txtAddress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        // The header shows only the title passed to the constructor.
        headerHolder.tvTitle.setText(title);
    }


}
