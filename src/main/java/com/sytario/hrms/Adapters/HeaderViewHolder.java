package com.sytario.hrms.Adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;

/**
 * Header holder of a list section: the section title.
 */
class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView tvTitle;

    public HeaderViewHolder(View view) {
        super(view);
        tvTitle = view.findViewById(R.id.tvTitle);
    }
}
