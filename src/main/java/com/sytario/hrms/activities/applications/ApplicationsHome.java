/*
 * Shows a grid of three leave-related tiles and sends the user to the matching leave screen.
 * onCreate inflates the layout, sets up the toolbar, then builds three parallel lists that the
 * adapter reads. Each tile tap first checks connectivity, then starts the chosen screen and
 * finishes this one. Both the Up arrow and the back button return to NavigationMain with
 * clear-top.
 */
package com.sytario.hrms.activities.applications;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sytario.hrms.Adapters.HomePageGridViewAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.applications.leave_applications.LeaveApplication;
import com.sytario.hrms.activities.applications.leave_applications.LeaveApplicationStatus;
import com.sytario.hrms.activities.applications.leave_applications.LeaveHomeActivity;
import com.sytario.hrms.navigation.NavigationMain;
import com.sytario.hrms.ui.ScrollManager;
import com.sytario.hrms.util.ConnectionDetector;

import java.util.ArrayList;

public class ApplicationsHome extends AppCompatActivity {
    GridView androidGridView;
    /**
     * Refreshed on every tile click before it is read, so its initial false value is never used.
     */
    private boolean isInternetPresent = false;
    private Toolbar toolbar;
    private ConnectionDetector connectionDetector;
    /**
     * Parallel lists: index i of each describes the same tile (label, icon, count), so they must
     * be kept the same length and order.
     */
    ArrayList<String> gridViewString;
    ArrayList<Integer> gridViewImageId;
    ArrayList<Integer> gridViewCounts;
    private HomePageGridViewAdapter adapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gridview_home);
        androidGridView = findViewById(R.id.grid_view);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        initToolbar();




        // Must run after androidGridView is looked up, because it calls setAdapter on it.
        loadLeaveApplicationButtons();



    }


    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Posting defers the ScrollManager setup until the toolbar has been laid out, so getHeight
        // returns the measured height rather than 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        });
        // Set after setSupportActionBar so the title appears on this toolbar.
        getSupportActionBar().setTitle("Applications");
    }




    public void loadLeaveApplicationButtons(){

                gridViewString = new ArrayList<>();
                gridViewImageId = new ArrayList<>();
                gridViewCounts = new ArrayList<>();

                gridViewString.add("Leave Balance");
                gridViewImageId.add(R.drawable.home_icon_leave_white);
                // Every tile gets a count of 0; the adapter receives these as the tiles' count
                // values.
                gridViewCounts.add(0);

                gridViewString.add("Leave");
                gridViewImageId.add(R.drawable.home_icon_leave_white);
                gridViewCounts.add(0);

                gridViewString.add("Leave Status");
                gridViewImageId.add(R.mipmap.application_status);
                gridViewCounts.add(0);


                adapter = new HomePageGridViewAdapter(getApplicationContext(), gridViewString, gridViewImageId,gridViewCounts);
                androidGridView.setAdapter(adapter);
                // The listener field is assigned in its initializer, so it is already non-null
                // when this runs.
                androidGridView.setOnItemClickListener(listner);


    }




    /**
     * Grid positions map by index to the order items are added in loadLeaveApplicationButtons: 0
     * opens LeaveHomeActivity, 1 LeaveApplication, 2 LeaveApplicationStatus; reordering the lists
     * without changing these checks opens the wrong screen.
     */
    private AdapterView.OnItemClickListener listner = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v,
                                int position, long id) {
            // Checking on each tap means tiles work again as soon as a connection returns, without
            // reopening the screen.
            isInternetPresent = connectionDetector.isConnectingToInternet();

            if (!isInternetPresent) {
                Toast.makeText(ApplicationsHome.this, "No Internet Connection, Please enable internet.", Toast.LENGTH_SHORT).show();
            } else {
                if (position == 0) {
                    Intent intent = new Intent(getApplication(), LeaveHomeActivity.class);
                    startActivity(intent);
                    // This screen is finished after the launch, so it is no longer on the back
                    // stack beneath the leave screen.
                    finish();


                }
                // Only one of these checks can match, and any position above 2 does nothing.
                if (position == 1) {
                    Intent intent = new Intent(getApplication(), LeaveApplication.class);
                    startActivity(intent);
                    finish();

                }
                if (position == 2) {
                    Intent intent = new Intent(getApplication(), LeaveApplicationStatus.class);
                    startActivity(intent);
                    finish();

                }

            }

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This is the Up arrow enabled in initToolbar; other items fall through to the superclass.
        if (item.getItemId()== android.R.id.home){

            Intent intent = new Intent(ApplicationsHome.this, NavigationMain.class);
            // With CLEAR_TOP, an existing NavigationMain in the task is brought forward and
            // activities above it are closed, instead of a new copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent(ApplicationsHome.this, NavigationMain.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
