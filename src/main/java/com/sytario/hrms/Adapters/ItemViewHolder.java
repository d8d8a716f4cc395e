/*
 * Holds the views of one location row, found by id once when the holder is built, plus the
 * LocationInfo last bound to it; LocationListAdapter creates it and fills these views on each
 * bind.
 */
package com.sytario.hrms.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.LocationInfo;

 class ItemViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public TextView txtDate;
    public TextView txtType;
    public TextView txtAddress;
    public TextView txtPosition;
    public ImageView imgStartLine,imgEndLine;
    /**
     * Set on every bind, so it always refers to the record currently shown in this row.
     */
    LocationInfo locationInfo;


    public ItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        txtDate = itemView.findViewById(R.id.txtDate);
        txtAddress = itemView.findViewById(R.id.txtAddress);
        txtType = itemView.findViewById(R.id.txtType);
        txtPosition = itemView.findViewById(R.id.txtPosition);
        imgStartLine=itemView.findViewById(R.id.imgStartLine);
        imgEndLine=itemView.findViewById(R.id.imgEndLine);
    }
}
