/*
 * Shows the header details of one leave request and lets the approver continue to
 * LeaveSaveDetails. onCreate reads the request keys and dates from the launching intent, reformats
 * the three dates for display and calls loadJSON. The loadJSON callback stores the response in
 * approvalList and calls loadData. loadData fills the text views from the first entry, or swaps in
 * the no_data layout when the list is empty. The Next button forwards the intent values plus type
 * to LeaveSaveDetails, and Up and Back go to LeaveApproval.
 */
package com.sytario.hrms.activities.approvals.leave_approvals;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sytario.hrms.R;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApprovalDetails extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * The raw date strings are in yyyy-MM-dd form; each formatted_ field holds the dd-MM-yyyy
     * display form and stays null if its parse fails.
     */
    private String toDate, frDate, doa, empCode, code, type, type1, formatted_applieddate, formatted_fromdate, formatted_todate;
    private TextView txtDOA, txtleaveType, txtName, txtLeaveFrom, txtLeaveTo, txtTotalLeaves, txtReason, txtHandOver, txtaddrs, txtNum, txtFrstAuthName, txtFrstAuthdate, txtRemarks,
            txtSecndAuthName, txtSecndAuthdate, txtSecndRemarks, txtThirdAuthName, txtThirdAuthdate, txtThirdRemarks, txtFrstRemarks, txtSecndAuthStatus, txtThirdAuthStatus, txtFrstAuthStatus;
    private SimpleDateFormat formatter, formatter1;
    private Date applieddate, fromdate, todate;
    private ProgressDialog pDialog;
    private Button btnNext;
    /**
     * Assigned only by a successful response, which is why loadData is called only from that path.
     */
    private ArrayList<LeaveApprovalDetailsInfo> approvalList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_approval_details);
        // Toolbar
        toolbar = findViewById(R.id.toolbar);

        //initializing toolbar
        initToolbar();

        Intent intent = getIntent();
        btnNext = findViewById(R.id.btnNext);
        // getStringExtra returns null for any key the launching intent did not supply.
        toDate = intent.getStringExtra("ToDate");
        frDate = intent.getStringExtra("FrDate");
        doa = intent.getStringExtra("DOA");
        empCode = intent.getStringExtra("EmpCode");
        code = intent.getStringExtra("TRN_CODE");
        // Fixed values sent with every head-details request; only type is forwarded to
        // LeaveSaveDetails.
        type = "A";
        type1 = "H";
        Log.e("LeaveApprovalDetails", "EmpCode" + empCode);
        Log.e("LeaveApprovalDetails", "TRN_CODE" + code);
        Log.e("LeaveApprovalDetails", "type" + type);
        Log.e("ToDate : ", "" + toDate);


        // Strings are parsed with the first pattern and printed with the second, so the day, month
        // and year come out in reverse order. Both formats use the device's default locale and
        // time zone.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        formatter1 = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // If one parse throws, the rest of this block is skipped and the formatted fields not
            // yet assigned stay null; the exception is only printed.
            applieddate = formatter.parse(doa);
            fromdate = formatter.parse(frDate);
            todate = formatter.parse(toDate);
            formatted_applieddate = formatter1.format(applieddate);
            formatted_fromdate = formatter1.format(fromdate);
            formatted_todate = formatter1.format(todate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Runs after the dates are formatted because loadData reads the formatted fields.
        loadJSON();

        // The listener is attached without waiting for the response, which works because Next
        // forwards only the intent values, not the loaded data.
        btnNext.setOnClickListener(listener);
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

        getSupportActionBar().setTitle("Leave Approval Details");
    }

    private void loadData() {
        // Only the first entry is displayed and any others are ignored. An empty list replaces the
        // whole content view, so the toolbar and Next button of the details layout disappear.
        if (approvalList.size() > 0) {

            // Views are looked up only once the list is known to be non-empty.
            txtDOA = findViewById(R.id.txtDOA);
            txtleaveType = findViewById(R.id.txtLeave);
            txtName = findViewById(R.id.txtName);
            txtLeaveFrom = findViewById(R.id.txtLeaveFrom);
            txtLeaveTo = findViewById(R.id.txtLeaveTo);
            txtTotalLeaves = findViewById(R.id.txtTotalLeaves);
            txtReason = findViewById(R.id.txtReason);
            txtHandOver = findViewById(R.id.txtHandOver);
            txtaddrs = findViewById(R.id.txtaddrs);
            txtNum = findViewById(R.id.txtNum);
            txtFrstAuthName = findViewById(R.id.txtFrstAuthName);
            txtFrstAuthdate = findViewById(R.id.txtFrstAuthdate);
            txtRemarks = findViewById(R.id.txtRemarks);

            // Concatenating with "" turns each value, whether a number, a string or null, into
            // text before setText; a null value appears as "null".
            txtDOA.setText("Date : " + formatted_applieddate);
            txtleaveType.setText("" + approvalList.get(0).getLeaveName());
            txtName.setText("" + approvalList.get(0).getEmployee());
            txtLeaveFrom.setText("" + formatted_fromdate);
            txtLeaveTo.setText("" + formatted_todate);
            txtTotalLeaves.setText("" + approvalList.get(0).getLaNoOfDays());
            txtReason.setText("" + approvalList.get(0).getLaReason());
            txtHandOver.setText("" + approvalList.get(0).getLaWrkHandOver());
            txtaddrs.setText("" + approvalList.get(0).getLaAddress());
            txtNum.setText("" + approvalList.get(0).getLaPhoneNo());
            txtRemarks.setText("" + approvalList.get(0).getLaRemarks());

        } else {
            setContentView(R.layout.no_data);
        }
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Compares the view by identity with the button field, so only that button triggers
            // navigation.
            if (view == btnNext) {
                Intent intent = new Intent(LeaveApprovalDetails.this, LeaveSaveDetails.class);
                intent.putExtra("ToDate", toDate);
                intent.putExtra("FrDate", frDate);
                intent.putExtra("DOA", doa);
                intent.putExtra("EmpCode", empCode);
                intent.putExtra("TRN_CODE", code);
                intent.putExtra("type", type);
                startActivity(intent);
                // finish removes this screen, so going back from LeaveSaveDetails does not return
                // here.
                finish();
            }
        }
    };

    private boolean loadJSON() {
        showProgressDialog();

        // DismissProgress Bar after 3 seconds
        final Runnable r = new Runnable() {
            public void run() {
                dismissProgressDialog();
            }
        };
        // Closes the dialog after 3000 ms even if the response has not arrived, so a slow request
        // does not hold the screen. The callback may dismiss it as well; dismissProgressDialog
        // does nothing once the dialog is hidden.
        new Handler().postDelayed(r, 3000);

        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);
        // The employee code and transaction code come straight from the intent, and may be null if
        // the sender did not supply them.
        Call<JSONResponse> call = requestInterface.getLeaveHeadDetails(empCode, code, type, type1);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    Log.e("url", "" + response.raw().request().url());

                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            approvalList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveHeadDetailsResult()));
                            dismissProgressDialog();
                            // loadData shows the details, or the no_data layout for an empty list.
                            loadData();

                        } else {
                            Toast.makeText(getApplication(), "Leave Details not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when the body is null, which Retrofit also returns for non-2xx
                        // responses.
                        Toast.makeText(getApplication(), "No response", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                Toast.makeText(getApplication(), "Internet Problem." + "Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();

            }
        });
        return true;

    }

    private void showProgressDialog() {
        // Created once and reused. It cannot be cancelled, so only the 3-second timer, the
        // callback or onDestroy closes it.
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading data...");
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
        // Closes the dialog before the window is destroyed; the delayed runnable or a late
        // callback may still run afterwards.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Used without SINGLE_TOP, CLEAR_TOP finishes and recreates an existing LeaveApproval
            // with the standard launch mode, so its onCreate runs again and reloads the list.
            Intent intent = new Intent(this, LeaveApproval.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, LeaveApproval.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
