/*
 * Backs a ListView of salary components, each row showing the component's name, its amount and its
 * annual amount. Rows are filled only when screenName is "SalaryStructureFragment"; for any other
 * screen name getView returns the row without setting its text or colours.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.SalaryStructureInfo;
import com.sytario.hrms.util.Util;

import java.util.ArrayList;

public class SalaryStructureAdapter extends BaseAdapter {
    private Context mContext = null;
    private ArrayList<SalaryStructureInfo> salarystractureInfo = null;
    LayoutInflater mInflater = null;
    private String screenName = "";

    public SalaryStructureAdapter(Context context, ArrayList<SalaryStructureInfo> list, String screenName) {
        this.mContext            = context;
        this.salarystractureInfo = list;
        this.screenName          = screenName;
        // The inflater is fetched once from the context and reused for every new row.
        mInflater                = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return salarystractureInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        final SalaryStructureInfo info;
        info = salarystractureInfo.get(position);

        // A recycled convertView is reused as it is; a new row is inflated with no parent, and the
        // ListView attaches it itself.
        if (v == null) {
            v = mInflater.inflate(R.layout.salarystructure_row, null, false);
        }

        // These views are looked up on every call, since no holder is kept on the row.
        TextView txtFixed_allowences = v.findViewById(R.id.txtFixed_allowances);
        TextView txtAmount = v.findViewById(R.id.txtAmount);
        TextView txtAnnual_Amount = v.findViewById(R.id.txtAnnual_Amount);




        // Text and background colours are set on every fill, so a reused row shows black text on
        // white whatever it held before.
        if (screenName.equals("SalaryStructureFragment")) {
            String amount = info.getAmount();
            String annual_Amount = info.getAnnualAmount();

            txtFixed_allowences.setText(info.getFixed_Allownces());
            txtFixed_allowences.setTextColor(Color.BLACK);



            // Amounts arrive as strings; decimals are rounded to whole units and an empty amount
            // is shown empty.
            txtAmount.setText("" +Util.getFormattedAmountNormal(amount));
            txtAmount.setTextColor(Color.BLACK);

            txtAnnual_Amount.setText("" +Util.getFormattedAmountNormal(annual_Amount));
            txtAnnual_Amount.setTextColor(Color.BLACK);

            v.setBackgroundColor(Color.WHITE);

        }

        return v;
    }
}
