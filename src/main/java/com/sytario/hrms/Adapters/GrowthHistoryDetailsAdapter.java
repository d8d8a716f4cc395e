/*
 * Fills one history row per GrowthHistoryInfo entry with its CTC, date, designation, grade,
 * location and type, taken straight from the list given to the constructor. The type line shows
 * the stored type, except that "Admission" is displayed under another name.
 */
package com.sytario.hrms.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.GrowthHistoryInfo;

import java.util.ArrayList;

public class GrowthHistoryDetailsAdapter extends RecyclerView.Adapter<GrowthHistoryDetailsAdapter.ContactViewHolder> {

    /**
     * The caller's list itself, not a copy: the caller's changes show once the RecyclerView is
     * notified.
     */
    private ArrayList<GrowthHistoryInfo> salaryInfos;
    private GrowthHistoryInfo salaryInfo;
    String type;

    public GrowthHistoryDetailsAdapter(ArrayList<GrowthHistoryInfo> salaryInfos) {
        this.salaryInfos = salaryInfos;

    }

    @Override
    public int getItemCount() {
        return salaryInfos.size();
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        // Each "" + value turns a null field into the text "null" rather than an empty view.
        salaryInfo = salaryInfos.get(i);

        contactViewHolder.txtHisCTC.setText("" + salaryInfo.getHisCTC());
        contactViewHolder.txtHisDate.setText("" + salaryInfo.getHisDate());
        contactViewHolder.txtHisDesignation.setText("" + salaryInfo.getHisDesignation());
        contactViewHolder.txtHisGrade.setText("" + salaryInfo.getHisGrade());
        contactViewHolder.txtHisLocation.setText("" + salaryInfo.getHisLocation());
        // Field shared across binds; it is only read within this bind, after being set.
        type = salaryInfo.getHisType();
        contactViewHolder.txtHisType.setText("Type : " + type);
        // The null check comes before equals, so a missing type shows "Type : null" without
        // throwing.
        if (type != null && type.equals("Admission")) {
            contactViewHolder.txtHisType.setText("Type : " + "Joining"); //renaming Admission as Joining
        }

        // The holder keeps the record its row currently shows.
        contactViewHolder.pInfo = salaryInfo;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.growthdetailsrow, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * Caches the row's text views so that onBindViewHolder does not search the layout on every
     * bind.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        LinearLayout lll1;
        TextView txtHisDate, txtHisCTC, txtHisDesignation, txtHisLocation, txtHisGrade,txtHisType;
        public GrowthHistoryInfo pInfo;

        public ContactViewHolder(View v) {
            super(v);

            lll1 = v.findViewById(R.id.lll1);
            txtHisDate = v.findViewById(R.id.txtHisDate);
            txtHisCTC = v.findViewById(R.id.txtHisCTC);
            txtHisDesignation = v.findViewById(R.id.txtHisDesignation);
            txtHisLocation = v.findViewById(R.id.txtHisLocation);
            txtHisGrade = v.findViewById(R.id.txtHisGrade);
            txtHisType = v.findViewById(R.id.txtHisType);

        }

    }


}
