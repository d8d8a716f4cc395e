/*
 * Shows attendance rows in a RecyclerView. onCreateViewHolder inflates row_attendance, and
 * ViewHolder looks up its seven text views once. onBindViewHolder then copies the
 * AttendanceDetailsInfo at each position into them. The adapter keeps the list given to the
 * constructor, not a copy, so getItemCount follows that list's current size.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.AttendanceDetailsInfo;

import java.util.ArrayList;

/**
 * One row per day of the month: date, day, status, in, out and total time, and the leave taken.
 */
public class AttendanceDetailAdapter extends RecyclerView.Adapter<AttendanceDetailAdapter.ViewHolder> {

    private ArrayList<AttendanceDetailsInfo> attendanceList;
    private Context ctx;

    public AttendanceDetailAdapter(ArrayList<AttendanceDetailsInfo> attendanceList, Context ctx) {
        this.attendanceList = attendanceList;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return attendanceList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        AttendanceDetailsInfo info = attendanceList.get(i);
        // Concatenating with "" turns each value into a String, so a field that is null shows as
        // the text "null" rather than failing.
        holder.txtDate.setText("" + info.getmDate());
        holder.txtDay.setText("" + info.getmDayOfWeek());
        holder.txtStatus.setText("" + info.getmDayStatus());
        holder.txtInTime.setText("" + info.getmIntime());
        holder.txtOutTime.setText("" + info.getmOutTime());
        holder.txtTotalTime.setText("" + info.getmTotalTime());
        // trim removes the joining space when one part is empty. For example, name "Casual" with
        // type "" gives "Casual " and then "Casual", and two empty parts give "".
        holder.txtLeave.setText(("" + info.getmLeaveName() + " " + info.getmLeaveType()).trim());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.row_attendance, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtDate, txtDay, txtStatus, txtInTime, txtOutTime, txtTotalTime, txtLeave;

        public ViewHolder(View v) {
            super(v);
            // The lookups run once per holder, so rebinding a recycled row only sets text.
            txtDate = v.findViewById(R.id.txt_date);
            txtDay = v.findViewById(R.id.txt_day);
            txtStatus = v.findViewById(R.id.txt_status);
            txtInTime = v.findViewById(R.id.txt_in_time);
            txtOutTime = v.findViewById(R.id.txt_out_time);
            txtTotalTime = v.findViewById(R.id.txt_total_time);
            txtLeave = v.findViewById(R.id.txt_leave);
        }
    }
}
