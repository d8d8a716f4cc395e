/*
 * Shows the employee's past leave requests. onCreate reads the employee code from the "MyPref"
 * preferences, falls back to UserAccess and saves any code found there, sets up the toolbar, then
 * calls loadHistoryJSON. loadHistoryJSON shows a progress dialog and fetches the list
 * asynchronously through Retrofit. Its callback binds the rows to the RecyclerView through
 * LeaveRequestAdapter, or swaps in a no-data layout when the list is empty. Both Up and Back start
 * ApplicationsHome and finish this screen.
 */
package com.sytario.hrms.activities.applications.leave_applications;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.LeaveRequestAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.applications.ApplicationsHome;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;
import com.sytario.hrms.util.ConnectionDetector;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class LeaveApplicationStatus extends AppCompatActivity {
    private ArrayList<LeaveApprovalDetailsInfo> leaveDetailsData;
    private LeaveAccess leaveAccess;
    private ArrayList<LeaveApprovalDetailsInfo> leaveDetailsList;
    private RecyclerView recyclerView;
    private LeaveRequestAdapter adapter;
    private ProgressDialog pDialog;
    private UserAccess userAccess;
    private String empCode;
    private ConnectionDetector cd;
    private boolean isInternetPresent = false;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private TextView txtleaveFrom, txtleaveTo, txtleaveReason, txttotalLeaveTaken;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_request_history);

        // UserAccess is created before the preferences are read because the fallback below depends
        // on it.
        userAccess=new UserAccess();

        /* Get shared preferences; fall back to the stored user's employee code */
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        empCode = pref.getString("empCode", "");
        // On first run getString returns the "" default, so this branch runs. Only a non-empty
        // code is written back. If both sources are blank, empCode stays empty or null and is
        // still sent to the server by loadHistoryJSON.
        if(empCode==null || empCode.isEmpty()) {
            if(userAccess!=null) {
                empCode=userAccess.getEmpCode();
                if(empCode!=null && !empCode.isEmpty()) {
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }

        initToolbar();

        // The request is only enqueued here; Retrofit delivers its callback later on the main
        // thread. By then recyclerView, which is assigned below, has been set.
        loadHistoryJSON();
        recyclerView=findViewById(R.id.rv_attendance);
        leaveAccess=new LeaveAccess();
    }

    private void initToolbar(){
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if(ab!=null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The post defers this step until the toolbar has been laid out, so getHeight returns its
        // measured height rather than 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        }); // Scrolling
        getSupportActionBar().setTitle("Leave Request History");
    }

    /**
     * Shows the dialog, schedules a fallback dismissal and enqueues the request, then returns true
     * at once without waiting for the result.
     */
    private boolean loadHistoryJSON() {
        showProgressDialog();
        Runnable progressRunnable = new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        };
        // Close the progress dialog after 3 seconds even without a response
        Handler pdCanceller = new Handler();
        // The delayed dismissal runs even if the response already closed the dialog;
        // dismissProgressDialog checks isShowing, so the second call does nothing.
        pdCanceller.postDelayed(progressRunnable, 3000);
        RequestInterface request=RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call=request.getLeavePreviousList(empCode);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // Retrofit leaves body() null for non-2xx statuses, so an HTTP error lands in the
                // "No response" branch. A body is present only on a successful reply.
                if(response!=null) {
                    JSONResponse jsonResponse = response.body();
                    Log.e("response", "" + response.raw().request().url());
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            // The response array is copied into a new ArrayList, which the adapter
                            // then holds.
                            leaveDetailsList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeavePreviousListResult()));
                            dismissProgressDialog();
                            if (leaveDetailsList.size() > 0) {
                                adapter = new LeaveRequestAdapter(leaveDetailsList, "leave");
                                recyclerView.setAdapter(adapter);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setLayoutManager(new LinearLayoutManager(LeaveApplicationStatus.this));
                                Toast.makeText(getApplication(), "Leave History Updated", Toast.LENGTH_SHORT).show();
                            } else {
                                // Replacing the content view discards the old toolbar, so
                                // initToolbar must run again to find and bind the toolbar of the
                                // no-data layout.
                                setContentView(R.layout.no_data_toolbar);
                                initToolbar();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // Called when the request could not complete, for example with no connection;
                // nothing is shown except the toast.
                Toast.makeText(getApplication(), "Internet Problem.Please try again..." , Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
        return true;
    }

    /**
     * The dialog is built once and reused on later calls. The isFinishing check avoids showing a
     * window for an activity that is closing.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }
        if (!isFinishing())
            pDialog.show();
    }

    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving the activity's
        // window.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            Intent intent = new Intent(this, ApplicationsHome.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back starts a new ApplicationsHome and finishes this screen instead of simply popping
        // back to whatever screen opened it.
        Intent intent = new Intent(this, ApplicationsHome.class);
        startActivity(intent);
        finish();
    }
}
