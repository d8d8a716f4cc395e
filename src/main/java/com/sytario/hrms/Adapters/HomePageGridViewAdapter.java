/*
 * Supplies GridView cells from three parallel lists: label, image resource id and count, all read
 * at the same position. getView reuses a recycled cell when given one, fills in the label and
 * icon, and shows the count badge only when the count is not zero.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytario.hrms.R;

import java.util.ArrayList;

public class HomePageGridViewAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The three lists must line up by index. getCount uses the size of the label list, so the
     * image and count lists need at least that many entries or get throws
     * IndexOutOfBoundsException.
     */
    ArrayList<String> gridViewString;
    ArrayList<Integer> gridViewImageId;
    ArrayList<Integer> gridViewCounts;

    public HomePageGridViewAdapter(Context context, ArrayList<String> gridViewString, ArrayList<Integer> gridViewImageId, ArrayList<Integer> gridViewCounts) {
        mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;
        this.gridViewCounts=gridViewCounts;
    }

    @Override
    public int getCount() {
        return gridViewString.size();
    }

    @Override
    public Object getItem(int position) {
        return gridViewString.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View gridViewAndroid = convertView;

        // A new cell is inflated only when none is recycled. A reused cell is refilled below,
        // including the badge visibility, so it shows nothing left over from its last position.
        if (gridViewAndroid == null) {

            LayoutInflater li = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root's layout_ attributes from the XML are not applied to
            // the cell.
            gridViewAndroid = li.inflate(R.layout.row_approval_grid_home, null);

        }

        TextView textViewAndroid = gridViewAndroid
                .findViewById(R.id.grid_item_label);

        ImageView imageViewAndroid = gridViewAndroid
                .findViewById(R.id.grid_item_image);

        TextView txtCount = gridViewAndroid
                .findViewById(R.id.txtCount);



        textViewAndroid.setText(""+gridViewString.get(position));
        imageViewAndroid.setImageResource(gridViewImageId.get(position));


        // The Integer is unboxed, so a null count throws NullPointerException. A count of 0 hides
        // the badge, and 5 shows "5".
        if(gridViewCounts.get(position)==0){
            txtCount.setVisibility(View.GONE);
        }else {
            txtCount.setVisibility(View.VISIBLE);
            txtCount.setText(""+String.valueOf(gridViewCounts.get(position)));
        }

        return gridViewAndroid;
    }


}
