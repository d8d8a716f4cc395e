/*
 * Shows each leave application in the given list as a RecyclerView row with the employee, leave
 * type, day count, date of application and date range, and opens LeaveApprovalDetails when a row
 * is tapped. onBindViewHolder reads one LeaveApprovalDetailsInfo, reformats its yyyy-MM-dd dates
 * as dd-MM-yyyy and stores the item on the holder. The holder's click listener reads that stored
 * item to fill the Intent extras. The item and date fields are shared by all binds and overwritten
 * each time. The context passed in must be an Activity, because a tap finishes it.
 */
package com.sytario.hrms.Adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.activities.approvals.leave_approvals.LeaveApprovalDetails;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LeaveApprovalsAdapter extends RecyclerView.Adapter<LeaveApprovalsAdapter.ContactViewHolder> {

    private ArrayList<LeaveApprovalDetailsInfo> leaveApprovalsList;
    private LeaveApprovalDetailsInfo leaveApprovalInfo;
    /**
     * Highest position animated so far. It starts at -1 so that position 0 animates, and rows at
     * or below it are not animated again.
     */
    int lastPosition = -1;
    private Context ctx;
    private String fromDate,toDate,appliedDate;
    private Date applieddate,fromdate,todate;
    private SimpleDateFormat formatter;
    private SimpleDateFormat formatter1;
    private String formatted_applieddate,formatted_fromdate,formatted_todate;
    private AlertDialog alertDialog;
    private androidx.appcompat.app.AlertDialog.Builder builder;
    public LeaveApprovalsAdapter(ArrayList<LeaveApprovalDetailsInfo> leaveApprovalsList, Context ctx){
        this.leaveApprovalsList = leaveApprovalsList;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return leaveApprovalsList.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        leaveApprovalInfo=leaveApprovalsList.get(position);

        appliedDate=leaveApprovalInfo.getLaDateOfApp();

        holder.txtTotalDays.setText("Days :"+leaveApprovalInfo.getLaNoOfDays());
        holder.txtName.setText(leaveApprovalInfo.getEmployee());

        toDate=leaveApprovalInfo.getLaLeaveTo();
        fromDate=leaveApprovalInfo.getLaLeaveFrom();
        holder.txtLeaveType.setText(""+leaveApprovalInfo.getLeaveName());
        // The click listener is created once per holder, so it reads this field to act on the item
        // bound now, not the one bound when the holder was made.
        holder.laInfo=leaveApprovalInfo;

        // Example: binding positions 0, 1 and 2 animates each of them; scrolling back to 1 skips
        // the animation because 1 is not above lastPosition 2.
        if (position > lastPosition) {
            Animation animation= AnimationUtils.loadAnimation(ctx,R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
         // Incoming dates are year-month-day and are shown day-month-year; both formatters are
         // rebuilt on every bind.
         formatter = new SimpleDateFormat("yyyy-MM-dd");
         formatter1 = new SimpleDateFormat("dd-MM-yyyy");
        // If any of the three dates fails to parse, both setText calls below are skipped and the
        // exception is only printed.
        try {
            applieddate = formatter.parse(appliedDate);

            fromdate = formatter.parse(fromDate);
            todate = formatter.parse(toDate);

            formatted_applieddate = formatter1.format(applieddate);
            formatted_fromdate=formatter1.format(fromdate);
            formatted_todate=formatter1.format(todate);
            holder.txtApplied.setText("DOA : "+formatted_applieddate);
            holder.txtLeaveDays.setText(formatted_fromdate +" - "+formatted_todate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leave_approval,parent,false);
        return new ContactViewHolder(v);
    }


    public class ContactViewHolder extends RecyclerView.ViewHolder {

        private TextView txtApplied;
        private TextView txtTotalDays;
        private TextView txtName;
        private TextView txtLeaveDays;
        private TextView txtLeaveType;

        private LeaveApprovalDetailsInfo laInfo;
        private TextView btnView;
        private Button btnSubmit;
        private Button btnCancel;
        protected String empcode,name,purpose,date;
        private TextView txtFPDate;
        private TextView txtStatus;
        private TextView txtRemarks;
        private TextView txtDate;
        private TextView txtAuthority;
        private TextView txtDOA;
        private ProgressDialog pDialog;
        public ContactViewHolder(View v) {
            super(v);

            txtApplied=v.findViewById(R.id.txtLeaveApplied);
            txtTotalDays=v.findViewById(R.id.txtTotalLeaves);
            txtName=v.findViewById(R.id.txtName);
            txtLeaveDays=v.findViewById(R.id.txtLeaveDays);
            txtLeaveType=v.findViewById(R.id.txtLeaveType);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dates are passed in their raw yyyy-MM-dd form. Concatenating the codes
                    // with an empty string makes them String extras whatever their type.
                    Intent i=new Intent(v.getContext(), LeaveApprovalDetails.class);
                    i.putExtra("ToDate",laInfo.getLaLeaveTo());
                    i.putExtra("FrDate",laInfo.getLaLeaveFrom());
                    i.putExtra("DOA",laInfo.getLaDateOfApp());
                    i.putExtra("EmpCode",""+laInfo.getLaEmpCode());
                    i.putExtra("TRN_CODE",""+laInfo.getLaCode());

                    Log.e("LeaveApprovalAdapter","EmpCode"+laInfo.getLaEmpCode());
                    Log.e("LeaveApprovalAdapter","TRN_CODE"+laInfo.getLaCode());
                    // Starts the details screen, then finishes the hosting Activity. This cast
                    // throws if ctx is not an Activity.
                    v.getContext().startActivity(i);
                    ((Activity)ctx).finish();
                }
            });
        }

    }
}
