/*
 * Shows the employee's leave balances from the local LeaveAccess store while refreshing that store
 * from the server. onCreate formats today's date, reads the employee code from "MyPref" (with a
 * UserAccess fallback), and sets up the toolbar. It then draws the cached summary (loadSummary
 * into lncontainer1) and the cached balance cards (loadBalanceData into lncontainer). It also
 * starts loadJSON. When loadJSON receives rows, it stores them through LeaveAccess and calls both
 * drawing methods again, so the screen is always rendered from the store, not from the response.
 * Up and Back return to ApplicationsHome with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sytario.hrms.activities.applications.leave_applications;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sytario.hrms.R;
import com.sytario.hrms.activities.applications.ApplicationsHome;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.leave.LeaveBalance;
import com.sytario.hrms.model.LeaveBalanceInfo;
import com.sytario.hrms.model.LeaveDetailsInfo;
import com.sytario.hrms.model.LeaveSummaryInfo;
import com.sytario.hrms.model.UserPermissionInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;
import com.sytario.hrms.util.ConnectionDetector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class LeaveHomeActivity extends AppCompatActivity {
    private String empCode, dateToday;
    private ConnectionDetector cd;
    private boolean isInternetPresent = false;
    private Toolbar toolbar;
    private ArrayList<LeaveDetailsInfo> leaveDetailsData;
    private ArrayList<UserPermissionInfo> permissionList;
    private TextView leaveName1,leaveName2,leaveName3,leaveName4,leaveCount1,leaveCount2,leaveCount3,leaveCount4;
    private TextView txtleaveType,txtLeaveTaken,txtleaveOpening,txtleaveClosing,txtleaveSurrender,txtleaveApplied;
    private LinearLayout lll1;
    private CardView leaveBalCard1, leaveBalCard2, leaveBalCard3, leaveBalCard4;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private UserAccess userAccess;
    private LeaveAccess leaveAccess;
    private ProgressDialog pDialog;
    private ArrayList<LeaveBalanceInfo> leaveBalanceList,leaveBalanceData;
    private ArrayList<LeaveSummaryInfo> leaveList;
    private TextView txtleaveFrom, txtleaveTo, txtleaveReason, txttotalLeaveTaken, txtIncrement,txtDecrement;
    private LayoutInflater inflater = null, inflater1;
    private LinearLayout lnContainer, lnContainer1 = null;
    /**
     * Page count that MyAdapter reports. It is static and public, so it is shared by every
     * instance and can be read from other classes.
     */
    public static int int_items = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavelayoutcopy);

        leaveBalCard1 = findViewById(R.id.leaveBalCard1);

        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isNetworkAvailable();

        Calendar calendar = Calendar.getInstance();
        // The date is sent to getLeaveBalanceDetails in this form, e.g. "05/Mar/2024", with the
        // English month abbreviation the server reads whatever the device's locale.
        SimpleDateFormat mdFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
        dateToday = mdFormat.format(calendar.getTime());

        cd = new ConnectionDetector(getApplicationContext());
        toolbar=findViewById(R.id.toolbar);
        lnContainer=findViewById(R.id.lncontainer);
        lnContainer1=findViewById(R.id.lncontainer1);

        // Both fields hold the same inflater service: inflater1 is used for the balance cards and
        // inflater for the summary rows.
        inflater1 = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        leaveAccess=new LeaveAccess();
        userAccess=new UserAccess();

        /* Get shared preferences; fall back to the stored user's employee code */
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        empCode = pref.getString("empCode", "");
        if(empCode==null || empCode.isEmpty()) {
            if(userAccess!=null) {
                empCode=userAccess.getEmpCode();
                if(empCode!=null && !empCode.isEmpty()) {
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }
        // From Lollipop on, clearing the translucent flag and setting
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the status bar with the theme's
        // colour.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        initToolbar();

        if(leaveAccess != null) {
            leaveDetailsData = leaveAccess.getLeaveDetails("leave");
        }
        // loadJSON only enqueues the request, so the two calls after it draw the cached data at
        // once. The callback redraws both sections if fresh rows arrive.
        loadJSON();
        loadSummary();
        loadBalanceData();
    }

    private void initToolbar(){
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Posted so that the toolbar is measured first and getHeight is not 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        }); //Scrolling
        getSupportActionBar().setTitle("Leave Balance");
    }

    /**
     * Rebuilds the balance section from LeaveAccess. It is called from onCreate and again from the
     * loadJSON callback, so it clears the container first to avoid duplicate cards. Each entry
     * inflates one leavehome card with labelled values, for example "Taken : 2" and "LeaveClosing
     * : 10". An empty list shows the no_data layout instead.
     */
    private void loadBalanceData() {
        if(leaveAccess != null) {
            leaveBalanceData = leaveAccess.getLeaveBalance();
        }

        lnContainer.removeAllViews();
        if (leaveBalanceData.size() > 0) {
            for (int i = 0; i < leaveBalanceData.size(); i++) {
                // With a null root, the layout params declared on leavehome's root element are not
                // applied; the container's default params are used when the card is added.
                LinearLayout linearLayout = (LinearLayout) inflater1.inflate(R.layout.leavehome, null);
                // These fields are overwritten on every pass, so afterwards they refer only to the
                // last card's views.
                lll1=linearLayout.findViewById(R.id.lll1);
                txtleaveType=linearLayout.findViewById(R.id.txtleaveType);
                txtLeaveTaken=linearLayout.findViewById(R.id.txtLeaveTaken);
                txtleaveOpening=linearLayout.findViewById(R.id.txtleaveOpening);
                txtleaveClosing=linearLayout.findViewById(R.id.txtleaveClosing);
                txtleaveApplied=linearLayout.findViewById(R.id.txtleaveApplied);
                txtleaveType.setText(leaveBalanceData.get(i).getLeaveName() + "");
                txtLeaveTaken.setText("Taken : " + leaveBalanceData.get(i).getLeaveTaken());
                txtleaveOpening.setText("LeaveOpening : " + leaveBalanceData.get(i).getLeaveOpening());
                txtleaveClosing.setText("LeaveClosing : " + leaveBalanceData.get(i).getLeaveClosing());
                txtleaveApplied.setText("LeaveApplied : " + leaveBalanceData.get(i).getLeaveAlreadyApplied());
                lnContainer.addView(linearLayout);
            }
        } else if (leaveBalanceData.size() == 0){
            RelativeLayout layout1 = (RelativeLayout) inflater1.inflate(R.layout.no_data, null);
            lnContainer.addView(layout1);
        }
    }

    /**
     * Rebuilds the summary strip: one leavesummary row per entry, showing the leave name and its
     * closing count. Unlike the balance section, an empty list leaves the container blank with no
     * placeholder.
     */
    private void loadSummary() {
        if(leaveAccess != null) {
            leaveList = leaveAccess.getLeaveSummary();
        }
        lnContainer1.removeAllViews();
        if (leaveList.size() > 0) {
            for (int i = 0; i < leaveList.size(); i++) {
                LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.leavesummary, null);
                lll1=linearLayout.findViewById(R.id.lll1);
                leaveCount1=linearLayout.findViewById(R.id.leaveCount1);
                leaveName1=linearLayout.findViewById(R.id.leaveName1);
                leaveName1.setText(leaveList.get(i).getLeaveName() + "");
                leaveCount1.setText(leaveList.get(i).getLeaveClosing() + "");
                lnContainer1.addView(linearLayout);
            }
        }
    }

    /**
     * Requests balances for empCode as of dateToday. It always returns true immediately; results
     * arrive only through the callback.
     */
    private boolean loadJSON() {
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = request.getLeaveBalanceDetails(empCode, dateToday);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if(response!=null) {
                    JSONResponse jsonResponse = response.body();
                    Log.e("Leave Balance :", "" + response.raw().request().url());
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            leaveBalanceList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveBalanceDetailsResult()));
                            // Only a non-empty result is stored and redrawn. An empty one shows
                            // "No Data" and leaves the cached sections as they were drawn.
                            if (leaveBalanceList.size() > 0) {
                                if (leaveAccess != null) {
                                    leaveAccess.insertLeaveBalanceDetails(leaveBalanceList);
                                }
                                loadSummary();
                                loadBalanceData();
                            } else {
                                Toast.makeText(getApplication(), "No Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();
                        leaveAccess.updateLeaveSync();
                    }
                }
            }
            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // The throwable's message may be null; appending "" keeps the log call from
                // receiving a null string.
                if(t != null) {
                    Log.d("Error", t.getMessage()+"");
                }
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            Intent intent = new Intent(this, ApplicationsHome.class);
            // With CLEAR_TOP, if an ApplicationsHome instance is already in the task, the
            // activities above it are cleared and that instance is brought forward rather than
            // another stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, ApplicationsHome.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Pager adapter with int_items pages. Position 0 builds a LeaveBalance fragment titled
     * "Balance"; any other position gets null for both the fragment and the title. Raising
     * int_items above 1 without adding cases would make getItem return null for the new pages.
     */
    class MyAdapter extends FragmentPagerAdapter {
        public MyAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            if(position == 0){
                return new LeaveBalance();
            }
            return null;
        }
        @Override
        public int getCount() {
            return int_items;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position){
                case 0:
                    return "Balance";
            }
            return null;
        }
    }
}
