/*
 * Turns an ordered list of StatelessSection objects into one flat RecyclerView list. Each section
 * takes one header row followed by getContentItemsTotal() item rows. getItemCount, getItemViewType
 * and onBindViewHolder walk the sections in the same order, taking each section's size off the
 * position until it falls inside one. The view type carries the section index, so
 * onCreateViewHolder can choose that section's layout and holder without a position. addSection
 * and removeAllSections do not notify the RecyclerView themselves.
 */
package com.sytario.hrms.SectionalRecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter made of sections, each shown as its header followed by its items.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            // A section with no items still adds its header. For example, sections of 3 and 0
            // items give 4 + 1 = 5 rows.
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    /** Two view types a section: 2 * index for its header, 2 * index + 1 for its items. */
    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < sections.size(); i++) {
            int size = 1 + sections.get(i).getContentItemsTotal();
            if (position < size) {
                // Example: sections of 2 and 3 items have sizes 3 and 4. Position 4 is not below
                // 3, so it becomes 1 in section 1, and the type is 2 * 1 + 1 = 3.
                return 2 * i + (position == 0 ? 0 : 1);
            }
            position -= size;
        }
        // The number in the message is what is left after every section's size was taken off, not
        // the position that was asked for.
        throw new IndexOutOfBoundsException("No row " + position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The section index and the header flag are decoded from the type. For example, type 3
        // gives section 1 and an item row, while type 2 gives section 1's header.
        StatelessSection section = sections.get(viewType / 2);
        boolean header = viewType % 2 == 0;
        View view = LayoutInflater.from(parent.getContext()).inflate(
                header ? section.headerResourceId : section.itemResourceId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (StatelessSection section : sections) {
            int size = 1 + section.getContentItemsTotal();
            if (position < size) {
                if (position == 0) {
                    section.onBindHeaderViewHolder(holder);
                } else {
                    // Offset 0 is the header, so item offsets are shifted down by one. Offset 1 is
                    // the section's item 0.
                    section.onBindItemViewHolder(holder, position - 1);
                }
                return;
            }
            position -= size;
        }
    }
}
