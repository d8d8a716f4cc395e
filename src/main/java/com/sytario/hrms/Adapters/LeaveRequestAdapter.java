/*
 * Lists leave applications as RecyclerView rows showing the leave type, day count, date range,
 * date of application, reason, and a status coloured by its first word. onBindViewHolder reads one
 * LeaveApprovalDetailsInfo, turns its yyyy-MM-dd dates into dd-MM-yyyy strings, and writes every
 * text view of the holder. The date and item fields are shared by all binds and are overwritten
 * each time. The type passed to the constructor is stored alongside the list.
 */
package com.sytario.hrms.Adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LeaveRequestAdapter extends RecyclerView.Adapter<LeaveRequestAdapter.ContactViewHolder> {

    private ArrayList<LeaveApprovalDetailsInfo> leaveDetailsInfoArrayList;
    private LeaveApprovalDetailsInfo leaveDetailsInfo;
    private String type,doa,dateFrom,dateTo;
    private Date dateOfApp,leaveFrom,leaveTo;

    public LeaveRequestAdapter(ArrayList<LeaveApprovalDetailsInfo> leaveDetailsInfoArrayList, String type){
        this.leaveDetailsInfoArrayList = leaveDetailsInfoArrayList;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return leaveDetailsInfoArrayList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        leaveDetailsInfo = leaveDetailsInfoArrayList.get(position);
        SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Dates are parsed as yyyy-MM-dd. The fields are cleared first, so a parse failure shows
        // an empty date, not the previous row's.
        dateOfApp = leaveFrom = leaveTo = null;
        try {
            // Appending an empty string turns a null date into the text "null", which fails to
            // parse. A failure also skips the parses after it, so those dates stay null and show
            // as empty strings.
            dateOfApp = serverFormat.parse(leaveDetailsInfo.getLaDateOfApp()+"");
            leaveFrom = serverFormat.parse(leaveDetailsInfo.getLaLeaveFrom()+"");
            leaveTo = serverFormat.parse(leaveDetailsInfo.getLaLeaveTo()+"");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MM-yyyy");
        doa = dateOfApp == null ? "" : displayFormat.format(dateOfApp);
        dateFrom = leaveFrom == null ? "" : displayFormat.format(leaveFrom);
        dateTo = leaveTo == null ? "" : displayFormat.format(leaveTo);

        // Concatenation means status is never null here. A null status becomes the text "null" and
        // gets the red colour.
        String status=leaveDetailsInfo.getLeaveStatus()+"";
        if(status!=null){
            // Only the first space-separated word picks the colour: "Approved ..." is green,
            // "Pending ..." is orange, and any other first word is red.
            String[] parts = status.split(" ");
            if(parts[0].equals("Approved")){
                holder.txtStatus.setTextColor(Color.parseColor("#006400"));
            }else if(parts[0].equals("Pending")){
                holder.txtStatus.setTextColor(Color.parseColor("#FF4500"));
            }else{
                holder.txtStatus.setTextColor(Color.parseColor("#FF0000"));
            }
        }
        holder.txtleaveType.setText(""+leaveDetailsInfo.getLeaveName());
        holder.txttotaldays.setText("Days : "+leaveDetailsInfo.getLaNoOfDays());
        // Example: if only the end date failed to parse, this shows the start date followed by "
        // to   " and nothing.
        holder.txtleaveDates.setText(dateFrom+"   to   "+dateTo);
        holder.txtDOA.setText("DOA : "+doa);
        holder.txtStatus.setText(""+leaveDetailsInfo.getLeaveStatus());
        holder.txtReason.setText(""+leaveDetailsInfo.getLaReason());
        // Keeps the bound item on the holder; it is replaced on every bind.
        holder.lInfo=leaveDetailsInfo;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leave_details,parent,false);
        return new ContactViewHolder(v);
    }

    /**
     * A static holder that only caches the views found by id. It has no click handling and no
     * reference to the adapter.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder{
        private TextView txtleaveType;
        private LinearLayout lll1;

        private TextView txtleaveDates;
        private TextView txtDOA;
        public LeaveApprovalDetailsInfo lInfo;
        private TextView txtStatus;
        private TextView txtleaveTo;
        private TextView txtReason;
        private TextView txttotaldays;
        private TextView txtleaveFrom;

        public ContactViewHolder(View v) {
            super(v);
            lll1 = v.findViewById(R.id.lll1);
            txttotaldays=v.findViewById(R.id.txttotaldays);
            txtDOA = v.findViewById(R.id.txtDOA);
            txtleaveDates = v.findViewById(R.id.txtleaveDates);
            txtleaveType = v.findViewById(R.id.txtleaveType);
            txtStatus = v.findViewById(R.id.txtStatus);

            txtReason = v.findViewById(R.id.txtReason);
        }
    }
}
