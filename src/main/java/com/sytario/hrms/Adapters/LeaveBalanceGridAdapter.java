/*
 * Fills a grid with one cell per LeaveInfo, showing the leave type, the taken and balance counts,
 * and the balance as a percentage in text and on a progress bar. getView inflates a cell only when
 * none is recycled, and keeps its views in a RecordHolder stored in the view's tag. The
 * constructor also computes a row height from the screen height, using dpToPx.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.LeaveInfo;

import java.util.ArrayList;

public class LeaveBalanceGridAdapter extends ArrayAdapter<LeaveInfo> {
    private Context context;
    private int layoutResourceId;
    private ArrayList<LeaveInfo> data = new ArrayList<LeaveInfo>();
    private int screenHeight = 0;
    private int actionBarHeight = 100;
    private int rowHeight = 0;
    Animation animBlink;
    private TextView txtanim;
    public LeaveBalanceGridAdapter(Context context, int layoutResourceId,
                              ArrayList<LeaveInfo> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenHeight = metrics.heightPixels;

        int tabHeight = dpToPx(100);
        // One fifth of the screen height left after two 100 dp allowances. Example: on a 1920 px
        // screen at density 2, (1920 - 200 - 200) / 5 = 304 px.
        rowHeight = (screenHeight - dpToPx(actionBarHeight) - tabHeight) / 5;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        RecordHolder holder = null;
        // A new cell is inflated and its views are looked up once. A recycled cell gets them back
        // from its tag.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new RecordHolder();
            holder.txtTitle = row.findViewById(R.id.txtType);
            holder.txtPercent = row.findViewById(R.id.txtPercent);
            holder.progressBar = row.findViewById(R.id.progressBar);
            holder.txtTaken = row.findViewById(R.id.txtTaken);
            holder.txtBalance = row.findViewById(R.id.txtBalance);
            row.setTag(holder);
        } else {
            holder = (RecordHolder) row.getTag();
        }
        LeaveInfo dashboardInfo = data.get(position);
        float balPer = 0, total = 0;
        total = dashboardInfo.getLeaveTaken() + dashboardInfo.getLeaveBalance();
        // Balance as a share of taken plus balance, truncated by the int casts below. Example: 3
        // taken and 9 balance gives 900 / 12 = 75%. The guard makes a type with no leave show 0%
        // instead of dividing by zero.
        if (total > 0) {
            balPer = (dashboardInfo.getLeaveBalance() * 100) / total;
        }
        holder.txtTitle.setText(dashboardInfo.getLeaveType());
        holder.txtPercent.setText(((int) balPer) + "%");
        holder.progressBar.setProgress((int) balPer);
        holder.txtTaken.setText("Taken  : "+dashboardInfo.getLeaveTaken());
        holder.txtBalance.setText("Balance  : "+ dashboardInfo.getLeaveBalance());
        return row;
    }

    /**
     * Converting dp to pixel, with the screen density capped at 2
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density > 2.0F ? 2.0F : displayMetrics.density;
        // Adding 0.5 before the cast rounds to the nearest pixel. Example: 5 dp at density 1.5 is
        // 7.5, which gives 8.
        double px = dp * density;
        return (int) (px + 0.5);
    }

    static class RecordHolder {
        TextView txtTitle,txtTaken,txtBalance;
        TextView txtPercent;
        ProgressBar progressBar;
    }
}
