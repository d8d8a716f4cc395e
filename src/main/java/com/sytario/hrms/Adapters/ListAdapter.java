/*
 * Lists the individual days of a leave with a checkbox on each row, and tracks the checked row
 * positions in a SparseBooleanArray. getView binds the date part, the day name and an FD/HD label.
 * It wires both the checkbox and the date text to checkCheckBox, which toggles the position and
 * redraws the list. Callers read the checked positions through getSelectedIds and clear them with
 * removeSelection. Selection is keyed by position, so it follows whatever item sits at that index.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sytario.hrms.R;
import com.sytario.hrms.model.LeaveDtDetailsInfo;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {

    private Context context;
    private boolean isListView;
    private LayoutInflater inflater;
    private ArrayList<LeaveDtDetailsInfo> arrayList;
    private LeaveDtDetailsInfo dateInfo;

    // Positions of the checked rows
    private SparseBooleanArray mSelectedItemsIds;

    public ListAdapter(Context context, ArrayList<LeaveDtDetailsInfo> arrayList,
            boolean isListView) {
        this.context = context;
        this.arrayList = arrayList;
        this.isListView = isListView;
        mSelectedItemsIds = new SparseBooleanArray();
    }



    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;
        // Views are looked up once per inflated row and cached in its tag.
        if(convertView == null){
            holder = new ViewHolder();

                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_custom_row_layout,parent,false);

            holder.txtDate = view.findViewById(R.id.txtDate);
            holder.txtDayName = view.findViewById(R.id.txtDayName);
            holder.txtDayStatus = view.findViewById(R.id.txtDayStatus);
            holder.checkBox = view.findViewById(R.id.checkbox);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        dateInfo = (arrayList.get(position));
        String fromDate=null;
        if(arrayList.get(position).getLaDate()!=null) {
              // Keeps only the text before the first space. For example, a date followed by a time
              // yields just the date.
              fromDate = arrayList.get(position).getLaDate().split(" ")[0];
        }

        if(fromDate!=null){
            holder.txtDate.setText(""+fromDate);
        }

        holder.txtDayName.setText(""+arrayList.get(position).getDayName());
        // "1" labels the row FD and any other value labels it HD. getIsHalfDay must not return
        // null, or equals throws.
        if(arrayList.get(position).getIsHalfDay().equals("1")){
            holder.txtDayStatus.setText("FD");
        }else{
            holder.txtDayStatus.setText("HD");
        }


        // Reset from the stored selection on every bind, so a recycled checkbox shows this
        // position's state and not the previous row's.
        holder.checkBox.setChecked(mSelectedItemsIds.get(position));
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the stored state, not the checkbox's own state. The listener is
                // replaced on every bind, so it targets the position just bound.
                checkCheckBox(position, !mSelectedItemsIds.get(position));
            }
        });


        holder.txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCheckBox(position, !mSelectedItemsIds.get(position));
            }
        });

        return view;
    }

    public void checkCheckBox(int position, boolean value) {
        // Only checked positions are kept; unchecking deletes the key. So the size of
        // getSelectedIds equals the number of checked rows.
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);

        notifyDataSetChanged();
    }

    public void removeSelection() {
        // Replaces the array instead of clearing it, so an array obtained earlier from
        // getSelectedIds still holds the old selection.
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    // Holder class which holds view
    private class ViewHolder {
        private TextView txtDate;
        private TextView txtDayName;
        private TextView txtDayStatus;

        private CheckBox checkBox;
    }


}
