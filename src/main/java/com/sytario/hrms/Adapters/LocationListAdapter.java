package com.sytario.hrms.Adapters;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.SectionalRecyclerView.StatelessSection;
import com.sytario.hrms.model.LocationInfo;

import java.util.ArrayList;

/**
 * One section of a sectioned RecyclerView that lists location records under a title header. Each
 * row shows the time, the address or coordinates, a number counting down from count, and a
 * coloured label for the record type. The base class is built with the header and row layouts and
 * calls the item and header holder methods below. count is passed separately from the list and
 * drives both the numbering and the connecting lines.
 */
public class LocationListAdapter extends StatelessSection {

    private String title;
    private ArrayList<LocationInfo> list;
    private LocationInfo tInfo;
    private int count;
    public String model;
    public LocationListAdapter( String title, ArrayList<LocationInfo> tInfoArrayList,int count){
        super(R.layout.section_ex1_header, R.layout.row_location);
        this.title = title;
        list = tInfoArrayList;
        this.count = count;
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
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        tInfo=list.get(position);
        itemHolder.locationInfo=tInfo;
        itemHolder.txtDate.setText(""+tInfo.getTime());
        itemHolder.txtAddress.setText(""+tInfo.getAddress());
        // Rows are numbered downward. With count 3, positions 0, 1 and 2 show 3, 2 and 1.
        itemHolder.txtPosition.setText(""+(count-position));

        // Connector lines: the first row gets only the end line, the last row only the start line,
        // and middle rows get both. Example with count 3: position 0 gets the end line, 2 the
        // start line, and 1 both. With count 1, no line is set.
        if (position == 0 && (count-1) > position) {
            itemHolder.imgEndLine.setBackgroundResource(R.drawable.line_orange1);
        }
        else if (position == (count-1)  && count > 1) {
            itemHolder.imgStartLine.setBackgroundResource(R.drawable.line_orange1);
        }
        else if(count > 1){
            itemHolder.imgStartLine.setBackgroundResource(R.drawable.line_orange1);
            itemHolder.imgEndLine.setBackgroundResource(R.drawable.line_orange1);
        }
        // Each known type sets its own colour and label, and an empty type is labelled like
        // QrCode. getType must not return null.
        if(tInfo.getType().equals("In")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#008000"));
            itemHolder.txtType.setText("Checked In");
        }if(tInfo.getType().equals("Out")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#DC143C"));
            itemHolder.txtType.setText("Checked Out");
        }if(tInfo.getType().equals("Location")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#4B0082"));
            itemHolder.txtType.setText("Location Marked");
        }if(tInfo.getType().equals("QrCode")) {
            itemHolder.txtType.setTextColor(Color.parseColor("#4B0082"));
            itemHolder.txtType.setText("QR Code Marked");
        }
        if(tInfo.getType().equals("")){
            itemHolder.txtType.setTextColor(Color.parseColor("#4B0082"));
            itemHolder.txtType.setText("QR Code Marked");
        }

        // When the address is null, empty, the text "null" or "Coordinates not found", the
        // latitude and longitude are shown instead.
        if(tInfo.getAddress()==null||tInfo.getAddress().equals("")||tInfo.getAddress().equals("null")||tInfo.getAddress().equals("Coordinates not found")){

            itemHolder.txtAddress.setText("Lat : "+tInfo.getLatitude()+" , Lon : "+tInfo.getLongitude());
        }
        else{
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
        headerHolder.tvTitle.setText(title);
    }

}
