/*
 * Backs a RecyclerView with its own copy of a list of directory entries and keeps that copy in
 * step with a new list through animateTo. animateTo runs removals, then additions, then moves.
 * Each step edits contactList and sends the matching notify call, so the RecyclerView animates
 * each change instead of redrawing every row. Entries are matched through contains and indexOf, so
 * their equals method decides identity.
 */
package com.sytario.hrms.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.R;
import com.sytario.hrms.activities.directory.ContactViewHolder;
import com.sytario.hrms.model.EmployeedirectoryInfo;

import java.util.ArrayList;
import java.util.List;

public class EmployeeDirectoryAdapter extends RecyclerView.Adapter<ContactViewHolder> {
    /**
     * The adapter owns this copy: later changes to the list passed to the constructor do not
     * change what is shown.
     */
    private final List<EmployeedirectoryInfo> contactList;
    private final LayoutInflater mInflater;
    private Context context;


    public EmployeeDirectoryAdapter(Context context,List<EmployeedirectoryInfo> contactList) {
        this.context=context;
        mInflater=LayoutInflater.from(context);
        this.contactList = new ArrayList<>(contactList);
    }



    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mItemView = mInflater.inflate(R.layout.list_item_directory, parent, false);
        return new ContactViewHolder(mItemView,context);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final EmployeedirectoryInfo model = contactList.get(position);
        holder.bind(model);
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    /**
     * Example: old [A,B,C] and new [C,A,D]. Removals drop B, giving [A,C]. Additions insert D at
     * 2, giving [A,C,D]. Moves shift A from 0 to 1, giving [C,A,D], which matches the new list.
     */
    public void animateTo(List<EmployeedirectoryInfo> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<EmployeedirectoryInfo> newModels) {
        // Walks backwards so that removing index i does not shift the indices still to be visited.
        for (int i = contactList.size() - 1; i >= 0; i--) {
            final EmployeedirectoryInfo model = contactList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<EmployeedirectoryInfo> newModels) {
        // Removals have already run, so every entry before index i of newModels is present when i
        // is reached. contactList therefore has at least i entries, and add(i, …) stays in range.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final EmployeedirectoryInfo model = newModels.get(i);
            if (!contactList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<EmployeedirectoryInfo> newModels) {
        // Places each entry at its final index, working from the end. indexOf finds the first
        // equal entry, so duplicates resolve to their earliest copy.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final EmployeedirectoryInfo model = newModels.get(toPosition);
            final int fromPosition = contactList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    public EmployeedirectoryInfo removeItem(int position) {
        final EmployeedirectoryInfo model = contactList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, EmployeedirectoryInfo model) {
        contactList.add(position, model);
        notifyItemInserted(position);
    }

    /**
     * Removing before adding is what lets a single notifyItemMoved describe the change in both
     * directions.
     */
    public void moveItem(int fromPosition, int toPosition) {
        final EmployeedirectoryInfo model = contactList.remove(fromPosition);
        contactList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

}
