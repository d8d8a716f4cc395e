/*
 * Lists the leave requests awaiting approval by the current employee. onCreate takes the employee
 * code from the "MyPref" shared preferences; if none is stored, it asks UserAccess and saves any
 * code found back to the preferences. It then sets up the toolbar and calls loadJSON. loadJSON
 * shows a progress dialog and requests the list asynchronously; the Retrofit callback closes the
 * dialog and either fills the RecyclerView with a LeaveApprovalsAdapter or shows the empty-state
 * text. The Sync menu item runs loadJSON again, and both Up and Back return to Approvals with
 * CLEAR_TOP.
 */
package com.sytario.hrms.activities.approvals.leave_approvals;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.LeaveApprovalsAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.approvals.Approvals;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApproval extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private LeaveApprovalsAdapter approvalsAdapter; // Declare Adapter class
    private UserAccess userAccess;
    private LeaveAccess leaveAccess;
    private Paint p;
    private Toolbar toolbar;
    private ProgressDialog pDialog;
    /**
     * Replaced by a new list on each successful load, and a new adapter is built around it instead
     * of updating the old one.
     */
    private ArrayList<LeaveApprovalDetailsInfo> approvalList;
    private AlertDialog.Builder builder;
    /**
     * Sent unchanged with the request, even if it is still an empty string after both lookups
     * fail.
     */
    private String empCode;
    private TextView empty_view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);

        p = new Paint();

        // Toolbar
        toolbar = findViewById(R.id.toolbar);
        empty_view = findViewById(R.id.txt_empty_view);
        mRecyclerView = findViewById(R.id.rv_attendance);
        leaveAccess = new LeaveAccess();
        userAccess = new UserAccess();

        // The "empCode" key in "MyPref" is read here and written back below, so anything else
        // using that file sees the same value.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();
        empCode = pref.getString("empCode", "");

        // UserAccess is consulted only when the stored value is missing or empty. A non-empty
        // result is saved so later launches find it in the preferences; commit writes
        // synchronously on the UI thread.
        if (empCode == null || empCode.isEmpty()) {
            if (userAccess != null) {
                empCode = userAccess.getEmpCode();
                if (empCode != null && !empCode.isEmpty()) {
                    editor.putString("empCode", empCode);
                    editor.commit(); // commit changes
                }
            }
        }

        builder = new AlertDialog.Builder(this);


        // initializing toolbar
        initToolbar();

        // Called once at creation; later reloads come only from the Sync menu item.
        loadJSON();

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
                ScrollManager manager = new ScrollManager();
                manager.addView(toolbar, ScrollManager.Direction.UP);
                manager.setInitialOffset(toolbar.getHeight());
            }
        });

        getSupportActionBar().setTitle("Leave Approvals");
    }

    /**
     * Returns true straight away because the result arrives later in the callback. Each call
     * enqueues a new request, so tapping Sync repeatedly can leave several requests in flight,
     * each rebuilding the list when it returns.
     */
    private boolean loadJSON() {

        showProgressDialog();

        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = requestInterface.getLeaveApprovalList(empCode);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // Retrofit on Android delivers this callback on the main thread, so views are
                // updated directly. The dialog is closed first, which means every branch below,
                // including a null body, leaves it dismissed.
                dismissProgressDialog();
                if (response != null) {
                    Log.e("url", "" + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            // new ArrayList copies the array's elements, giving the adapter a
                            // resizable list of its own.
                            approvalList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveApprovalListResult()));
                            dismissProgressDialog();
                            // With at least one entry, the list replaces the empty-state text, and
                            // the layout manager and adapter are attached again on every load.
                            if (approvalList.size() > 0) {
                                empty_view.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView = findViewById(R.id.rv_attendance);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(LeaveApproval.this));
                                approvalsAdapter = new LeaveApprovalsAdapter(approvalList, LeaveApproval.this);
                                mRecyclerView.setAdapter(approvalsAdapter);
                            } else {
                                // With zero entries only the empty-state text is shown, and the
                                // toolbar is set up once more.
                                empty_view.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                                initToolbar();
                            }
                        } else {
                            Toast.makeText(getApplication(), "No response", Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for failures while building the
                // request or reading the response, not for HTTP error statuses.
                Toast.makeText(getApplication(), "Internet Problem." + "Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();

            }
        });
        return true;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.syncmenubar, menu);
        // The shared sync menu is inflated and its map item hidden, leaving the Sync action
        // visible.
        MenuItem item = menu.findItem(R.id.action_map);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {

            // CLEAR_TOP removes any activities stacked above an existing Approvals in the task
            // instead of adding another copy, and finish closes this screen.
            Intent intent = new Intent(this, Approvals.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        if (id == R.id.action_Sync) {
            loadJSON();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes a dialog left open by a pending load before navigating away.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
        Intent intent = new Intent(this, Approvals.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Built once and reused by later loads. It cannot be cancelled, so it stays up until the
     * callback or onDestroy dismisses it. It is not shown while the activity is finishing, because
     * showing a dialog on a closing activity's window fails.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Updating Approval list..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }
        if (!isFinishing()) {
            pDialog.show();
        }
    }

    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before destruction stops the dialog window from outliving the activity while
        // a callback may still be pending.
        dismissProgressDialog();
        super.onDestroy();
    }
}
