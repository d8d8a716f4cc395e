/*
 * Shows one row per team member in a RecyclerView, and lets each row open either that member's own
 * reporting team or their location details. onBindViewHolder fills a row from the list and stores
 * the bound member on its holder. The click listeners, set up once per holder, read that member
 * when tapped. animateTo brings the list held here in line with a new one by removing, then
 * adding, then moving members, and follows each change with the matching notify call so
 * RecyclerView animates it. A row animates in only the first time a position higher than any bound
 * before is shown.
 */
package com.sytario.hrms.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.activities.team.AuthorityTeamActivity;
import com.sytario.hrms.activities.team.MyTeamDetails;
import com.sytario.hrms.model.MyTeamMembersInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.ContactViewHolder> {

    /**
     * Holds the reference given to the constructor, so removeItem, addItem and moveItem change the
     * caller's list too, and getItemCount follows it.
     */
    private ArrayList<MyTeamMembersInfo> myTeamList;
    /**
     * Overwritten on every bind and so only ever holds the member bound last; each holder keeps
     * its own member in mInfo.
     */
    private MyTeamMembersInfo membersInfo;
    private Context ctx;
    private AlertDialog.Builder builder;
    /**
     * playstoreVersion is forwarded to AuthorityTeamActivity as the STORE_VERSION extra.
     */
    String isFrom,playstoreVersion;

    public MyTeamAdapter(ArrayList<MyTeamMembersInfo> myTeamList, Context ctx, String isFrom, String version) {
        this.myTeamList = myTeamList;
        this.ctx = ctx;
        this.isFrom = isFrom;
        this.playstoreVersion = version;
    }

    @Override
    public int getItemCount() {
        return myTeamList.size();
    }

    @Override
    public void onBindViewHolder(final ContactViewHolder holder, int position) {

        membersInfo = myTeamList.get(position);
        int reporting_count = membersInfo.getReporting_Count();
        Log.e("position", position + "");
        Log.e("position", membersInfo.getAppVersion()+"");

        // A member with no reports gets no team link; otherwise the label uses the trimmed name
        // and the count, e.g. 3 reports gives "View <name>'s Team (3)".
        if (reporting_count == 0) {
            holder.authorityLayout.setVisibility(View.GONE);
        } else {
            holder.authorityLayout.setVisibility(View.VISIBLE);
            holder.txtMemberCount.setText("View " + membersInfo.getEmpName().trim() + "'s Team (" + reporting_count + ")");
        }

        holder.itemTitle.setText(membersInfo.getEmpName());
        holder.txtEmp_Designation.setText(membersInfo.getPosName());

        // An empty live status hides both address and time; any other value shows the address and
        // sets the time text.
        if (membersInfo.getLiveStatus().equals("")) {
            holder.txtAddress.setVisibility(View.GONE);
            holder.txtTime.setVisibility(View.GONE);
        } else {
            holder.txtTime.setText(membersInfo.getLiveStatusDate());
            holder.txtAddress.setVisibility(View.VISIBLE);
        }

        // A null message, the literal text "null" and "Coordinates not found" all get the same
        // fixed offline label.
        if (membersInfo.getLiveMessage() == null || membersInfo.getLiveMessage().equals("null") || membersInfo.getLiveMessage().equals("Coordinates not found")) {
            holder.txtAddress.setText("Offline/Address not available");
        } else {
            holder.txtAddress.setText(membersInfo.getLiveMessage());
        }

        // The photo URL is built from EmpCode; the no_user drawable shows while loading and again
        // if the load fails.
        Picasso.get()
                .load("http://hrms.example/ProfilePhoto/" + membersInfo.getEmpCode() + ".jpg")
                .placeholder(R.drawable.no_user)
                .error(R.drawable.no_user)
                .into(holder.empImage);


        Log.e("image url", "http://hrms.example/ProfilePhoto/" + membersInfo.getEmpUserCode() + ".jpg");

        // The listeners read the member from here at tap time, so a reused holder acts on the
        // member it bound last.
        holder.mInfo = membersInfo;

        // Animate only rows that appear for the first time while scrolling down
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(ctx, R.anim.up_from_bottom);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }

    }

    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     * Once rows 0 to 5 have been bound, scrolling back to row 3 plays nothing, while row 6
     * animates and raises this value to 6.
     */
    int lastPosition = -1;

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.row_my_team, viewGroup, false);

        return new ContactViewHolder(itemView);
    }

    /**
     * An inner class rather than a static one, so its listeners can read playstoreVersion from the
     * adapter.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        protected TextView itemTitle;
        protected TextView txtTime, txtAddress;
        protected TextView txtMemberCount;
        protected TextView txtVersion;
        protected ImageView empImage;

        protected LinearLayout locationDetailsLayout;
        protected LinearLayout authorityLayout;

        protected TextView txtEmp_Designation;

        MyTeamMembersInfo mInfo;


        public ContactViewHolder(View v) {
            super(v);
            itemTitle = itemView.findViewById(R.id.txt_emp_name);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtAddress = itemView.findViewById(R.id.txtAddress);
            txtMemberCount = itemView.findViewById(R.id.txtMemberCount);
           txtVersion = itemView.findViewById(R.id.txtVersion);
            empImage = itemView.findViewById(R.id.empImg);
            locationDetailsLayout = itemView.findViewById(R.id.locationDetailsLayout);
            authorityLayout = itemView.findViewById(R.id.authorityLayout);


            txtEmp_Designation = itemView.findViewById(R.id.txtEmp_Designation);

            authorityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count is checked again at tap time, though bind already hides this
                    // layout when the count is zero.
                    if (mInfo.getReporting_Count() == 0) {
                        Toast.makeText(v.getContext(), "Members list not available", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(v.getContext(), AuthorityTeamActivity.class);
                        intent.putExtra("EmpName", mInfo.getEmpName().trim());
                        intent.putExtra("EmpCode", mInfo.getEmpCode());
                        intent.putExtra("PosName", mInfo.getPosName());
                        intent.putExtra("STORE_VERSION", playstoreVersion);
                        // If the target activity is already in the task, the activities above it
                        // are finished instead of a new copy being stacked.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        v.getContext().startActivity(intent);
                    }

                }
            });

            locationDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the member's location details with name, code and position; unlike the
                    // team link, it passes no STORE_VERSION.
                    Intent intent = new Intent(v.getContext(), MyTeamDetails.class);
                    intent.putExtra("EmpName", mInfo.getEmpName().trim());
                    intent.putExtra("EmpCode", mInfo.getEmpCode());
                    intent.putExtra("PosName", mInfo.getPosName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    v.getContext().startActivity(intent);

                }
            });


        }
    }


    /**
     * The order matters. For the current list [A, B, C] and models [C, A]: the removal pass drops
     * B, giving [A, C]; there is nothing to add; the move pass then puts A at index 1, giving [C,
     * A]. Matching uses contains and indexOf, so it follows MyTeamMembersInfo.equals.
     */
    public void animateTo(List<MyTeamMembersInfo> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<MyTeamMembersInfo> newModels) {
        // Walks from the end so that removing index i does not shift the indices still to be
        // visited.
        for (int i = myTeamList.size() - 1; i >= 0; i--) {
            final MyTeamMembersInfo model = myTeamList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<MyTeamMembersInfo> newModels) {
        // Each new member is inserted at its index in models; any order left wrong here is put
        // right by the move pass that follows.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final MyTeamMembersInfo model = newModels.get(i);
            if (!myTeamList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<MyTeamMembersInfo> newModels) {
        // Walks the targets from the end; a member absent from the list (index -1) or already in
        // place is skipped.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final MyTeamMembersInfo model = newModels.get(toPosition);
            final int fromPosition = myTeamList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    /**
     * Each mutator changes the list before it notifies, so the adapter's count already matches
     * when RecyclerView reacts.
     */
    public MyTeamMembersInfo removeItem(int position) {
        final MyTeamMembersInfo model = myTeamList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, MyTeamMembersInfo model) {
        myTeamList.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final MyTeamMembersInfo model = myTeamList.remove(fromPosition);
        myTeamList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    // Every position gets its own view type, so rows are never recycled across positions
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
