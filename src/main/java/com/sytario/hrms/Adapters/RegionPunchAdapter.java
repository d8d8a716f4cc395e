/*
 * Shows one row per region from the list passed to the constructor. Each row gives the location
 * name with its total punch count, plus separate in and out counts.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.RegionPunchInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class RegionPunchAdapter extends RecyclerView.Adapter<RegionPunchAdapter.ViewHolder> {


    private ArrayList<RegionPunchInfo> regionPunchArrayList;
    private RegionPunchInfo regionPunchInfo;
    private Context ctx;
    private SimpleDateFormat dateFormat;

    public RegionPunchAdapter(ArrayList<RegionPunchInfo> regionPunchArrayList, Context ctx) {
        this.regionPunchArrayList = regionPunchArrayList;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return regionPunchArrayList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder contactViewHolder, int i) {

        regionPunchInfo = regionPunchArrayList.get(i);

        // For a location "North" with a total of 12, this shows "North (12) ", including the
        // trailing space.
        contactViewHolder.txtLocationName.setText(regionPunchInfo.getLocName()+" ("+regionPunchInfo.getTotalCount()+") ");
        // The "" prefix turns the count into text; if the count is an int, this keeps setText from
        // treating it as a string resource id.
        contactViewHolder.txtInCount.setText(""+regionPunchInfo.getInCount());
        contactViewHolder.txtOutColunt.setText(""+regionPunchInfo.getOutCount());

        contactViewHolder.regionPunchInfo = regionPunchInfo;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.row_region_punch, viewGroup, false);

        return new ViewHolder(itemView);
    }

    /**
     * Static, so it holds no reference to the adapter; its three views are looked up once for each
     * inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtLocationName,txtInCount,txtOutColunt;

        private RegionPunchInfo regionPunchInfo;

        public ViewHolder(View v) {
            super(v);
            txtLocationName = itemView.findViewById(R.id.txt_location_name);
            txtInCount = itemView.findViewById(R.id.txt_in);
            txtOutColunt = itemView.findViewById(R.id.txt_out);
        }
    }
}
