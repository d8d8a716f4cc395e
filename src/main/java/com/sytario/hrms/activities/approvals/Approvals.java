/*
 * Shows a one-tile grid menu whose only tile, "Leave Approval", opens the leave approval list.
 * onCreate sets up the toolbar and then calls loadLeaveApprovalButtons. That method builds three
 * parallel lists (label, icon, count), hands them to the grid adapter and attaches the click
 * listener. Connectivity is checked through ConnectionDetector when the tile is tapped, not at
 * startup, so a tap either starts LeaveApproval or shows a toast.
 */
package com.sytario.hrms.activities.approvals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sytario.hrms.Adapters.HomePageGridViewAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.approvals.leave_approvals.LeaveApproval;
import com.sytario.hrms.ui.ScrollManager;
import com.sytario.hrms.util.ConnectionDetector;

import java.util.ArrayList;

public class Approvals extends AppCompatActivity {
    private Toolbar toolbar;
    private HomePageGridViewAdapter adapter;
    /**
     * Parallel lists given to the adapter; index i of each list describes the same tile, so all
     * three must always have the same length.
     */
    ArrayList<String> gridViewString;
    ArrayList<Integer> gridViewImageId;
    ArrayList<Integer> gridViewCounts;
    GridView androidGridView;

    /**
     * Overwritten on every tile tap, so it holds only the result of the most recent connectivity
     * check.
     */
    private boolean isInternetPresent = false;

    private ConnectionDetector cd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gridview_home);
        androidGridView = findViewById(R.id.grid_view);
        // Must exist before the click listener can fire, because the listener reads cd on every
        // tap.
        cd = new ConnectionDetector(getApplicationContext());
        initToolbar();
        loadLeaveApprovalButtons();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // showing / hiding of toolbar using scroll manager
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                // Runs from toolbar.post, which puts it on a later pass of the UI thread. By then
                // the toolbar has normally been laid out, so getHeight gives its real height
                // rather than 0 as the initial offset.
                ScrollManager manager = new ScrollManager();
                manager.addView(toolbar, ScrollManager.Direction.UP);
                manager.setInitialOffset(toolbar.getHeight());
            }
        });

        getSupportActionBar().setTitle("Approvals");
    }

    public void loadLeaveApprovalButtons() {
        gridViewString = new ArrayList<String>();
        gridViewImageId = new ArrayList<Integer>();
        gridViewCounts = new ArrayList<Integer>();
        gridViewString.add("Leave Approval");
        gridViewImageId.add(R.drawable.home_approvals_white);
        // The single tile starts with a count of 0.
        gridViewCounts.add(0);
        adapter = new HomePageGridViewAdapter(getApplicationContext(), gridViewString, gridViewImageId, gridViewCounts);
        androidGridView.setAdapter(adapter);
        androidGridView.setOnItemClickListener(listner);
    }

    private AdapterView.OnItemClickListener listner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Matches on the label text, so this literal and the string added in
            // loadLeaveApprovalButtons must stay identical or taps do nothing.
            if (parent.getItemAtPosition(position).equals("Leave Approval")) {
                isInternetPresent = cd.isNetworkAvailable();
                if (isInternetPresent) {
                    Intent intent = new Intent(getApplicationContext(), LeaveApproval.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Problem."
                            + "Please try again...", Toast.LENGTH_SHORT).show();
                }
            }
        }


    };
}
