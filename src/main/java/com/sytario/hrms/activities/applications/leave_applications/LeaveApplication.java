/*
 * Collects one employee's leave request and posts it to the server as JSON. onCreate reads the
 * employee code, approver and name from shared preferences and fetches the first-day and last-day
 * session lists. Picking a from-date resets the to-date, counts the days and fetches the leave
 * types. Proceed loads the reasons and asks the server to validate the range; if the server
 * accepts it, the per-day list for that range is fetched. Submit checks the form, builds a LeaveHD
 * header plus a LeaveDT day array, posts it and opens the status screen on a non-empty reply.
 * Every step shares state through the activity's fields, so the steps must run in order: dates,
 * leave type, Proceed, reason, then Submit.
 */
package com.sytario.hrms.activities.applications.leave_applications;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.sytario.hrms.R;
import com.sytario.hrms.activities.applications.ApplicationsHome;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.AppliedLeavesInfo;
import com.sytario.hrms.model.AttendanceDayStatusFromInfo;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.LeaveReasonInfo;
import com.sytario.hrms.model.LeaveTypeInLeaveApplicationInfo;
import com.sytario.hrms.model.LeaveValidationInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the whole form in instance fields. Retrofit delivers its callbacks on the Android main
 * thread, so the network results written here are read by the click handlers on that same thread.
 */
public class LeaveApplication extends AppCompatActivity {

    /**
     * These are plain TextViews filled only by the date picker, always as dd-MM-yyyy text.
     */
    private TextView edtFromDate, edtToDate;
    private EditText edtWorkHandover, edtLeaveAddress, edtLeavePhone, edtRemarks;
    /**
     * dateFrom and dateTo are copied from the date fields when Proceed or Submit is pressed.
     * empCode comes from preferences or, failing that, from UserAccess.
     */
    private String dateFrom, dateTo, empCode, approverName, employeeName;
    private LinearLayout llLeaveDetails, lnContainer, layout_AppliedLeavesHeading, layoutfile1, layoutfile2;
    private Spinner leaveTypeSpinner, spinnerFromStatus, spinnerToStatus, spinner_type_of_Reason;
    private Button btnSubmit, btnCancel, btnProceed, btn_close1, btn_close2;
    private LeaveAccess leaveAccess;
    /**
     * The leave type listener sets leaveCode and selectedLeaveCode to the same code. reasonCode
     * stays empty while the reason placeholder is selected.
     */
    private String leaveCode, reasonCode, typeofLeave, totalDays, selectedLeaveCode, reason_types;
    /**
     * leaveDays is the inclusive count of calendar days from findDateDifference, before any
     * half-day deduction. leaveClosing is the balance that LeaveAccess returns for the selected
     * leave name.
     */
    private double leaveDays, leaveClosing;
    private EmployeeDetailsAccess access;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist;
    /**
     * Set to null at the start of each per-day fetch and filled when the reply arrives. Submit
     * refuses to post while it is null.
     */
    private ArrayList<AppliedLeavesInfo> appliedLeavesInfoList;
    private TextView  txtDate, txtDayName, txtDayStatus;
    private Intent in;
    private ProgressBar progressBar;
    private Date dateofApplied;
    private String formatted_date;
    private SimpleDateFormat formatter, formatter1;
    private TextView txtNoofLeaves, txtApproverName, txtErrorInfo, txtError;
    private ArrayList<LeaveReasonInfo> leaveReasonList;
    private ArrayAdapter<LeaveTypeInLeaveApplicationInfo> adapter;
    private ArrayAdapter<LeaveReasonInfo> leaveReasonAdapter;
    private ArrayList<LeaveTypeInLeaveApplicationInfo> LeaveTypeInLeaveApplicationResultList;
    private String TAG = LeaveApplication.class.getSimpleName();
    private Boolean isValidatedLeeave = false, isSyncSuccess = false;
    private Toolbar toolbar;
    /**
     * lvdays is the count text sent for validation. Each attachment slot keeps its extension and
     * its bytes as text, and both stay null until a file is read.
     */
    private String lvdays, extension1, extension2, byteArrayStringForServer1, byteArrayStringForServer2;
    private String pickedDate;

    /**
     * The session choices for the first and last day. A spinner position indexes straight into
     * these lists.
     */
    private ArrayList<AttendanceDayStatusFromInfo> getAttendanceDayStatusFromList, getAttendanceDayStatusToList;
    private ArrayAdapter<AttendanceDayStatusFromInfo> toLeaveSessionsAdapter, leaveSessionsAdapter;


    /**
     * The dd-MMM-yyyy forms that go into the posted header.
     */
    private String formattedFromDate, formattedToDate;

    /**
     * Shared by validation() and checkLeaveValidation(); each of them overwrites it before
     * returning it.
     */
    private boolean isValidated = false;
    private UserAccess userAccess;
    private String address, workHandover, phnNo, remarks;
    /**
     * Written by getLeaveValidation and read by getAppliedLeaves, so the per-day list always
     * covers the range that was last sent for validation, not the current text of the fields.
     */
    String validatedFromDate = "", validatedToDate = "";
    /**
     * Parsed dates, rewritten both by the validation request and by Submit.
     */
    private Date date1, date2;
    /**
     * Set only by the date picker, which findDateDifference reads. fromDate stays null until a
     * from-date has been picked.
     */
    private String fromDate, toDate;
    private LayoutInflater inflater = null;
    private TextView txtfile1, txtfile2;
    /**
     * isFrom tells convertToByteArray which attachment slot an incoming file belongs to. An empty
     * file name means that slot has no file.
     */
    private String currentDate, isFrom = "", fileName1 = "", fileName2 = "";


    /**
     * Private preference file named "MyPref", holding the keys empCode, approverName and
     * employeeName.
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;





    /**
     * Binds the views, starts both session-list fetches, prefills the phone number, and wires one
     * shared click listener plus four spinner listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_request_latest);
        txtErrorInfo = findViewById(R.id.txtErrorInfo);
        txtError = findViewById(R.id.txtError);
        txtNoofLeaves = findViewById(R.id.txtNoofLeaves);
        edtWorkHandover = findViewById(R.id.edtWorkHandover);
        edtLeaveAddress = findViewById(R.id.edtLeaveAddress);
        edtLeavePhone = findViewById(R.id.edtLeavePhone);
        edtRemarks = findViewById(R.id.edtRemarks);
        leaveTypeSpinner = findViewById(R.id.spinner_type_of_leave);
        spinnerFromStatus = findViewById(R.id.spinnerFromStatus);
        spinnerToStatus = findViewById(R.id.spinnerToStatus);
        edtFromDate = findViewById(R.id.edtFromDate);
        edtToDate = findViewById(R.id.edtToDate);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        btnProceed = findViewById(R.id.btn_proceed);
        llLeaveDetails = findViewById(R.id.ll_leave_details);
        txtApproverName = findViewById(R.id.txtApproverName);
        spinner_type_of_Reason = findViewById(R.id.spinnerReason);
        layout_AppliedLeavesHeading=findViewById(R.id.layout_AppliedLeavesHeading);
        lnContainer = findViewById(R.id.lncontainer);


        inflater = (LayoutInflater) getApplication().getSystemService(LAYOUT_INFLATER_SERVICE);
        txtfile1 = findViewById(R.id.txtfile1);
        txtfile2 = findViewById(R.id.txtfile2);
        btn_close1 = findViewById(R.id.btn_close1);
        btn_close2 = findViewById(R.id.btn_close2);
        layoutfile1 = findViewById(R.id.layoutfile1);
        layoutfile2 = findViewById(R.id.layoutfile2);
        progressBar = findViewById(R.id.progressBar);

        // With focus turned off, a tap on a date field reaches the click listener and opens the
        // picker instead of focusing the field.
        edtToDate.setFocusable(false);
        edtFromDate.setFocusable(false);
        leaveTypeSpinner.setFocusable(true);
        in = getIntent();
        leaveAccess = new LeaveAccess();
        userAccess = new UserAccess();
        initToolbar();

        // store empCode in sharedpreferences
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();

        // Each missing key reads as an empty string.
        empCode = pref.getString("empCode","");
        approverName = pref.getString("approverName","");
        employeeName = pref.getString("employeeName","");
        // If no code was stored, it is taken from UserAccess and saved, so later launches read it
        // from preferences.
        if(empCode==null || empCode==""){
            if(userAccess!=null) {
                empCode = userAccess.getEmpCode();
                if(empCode!=null && empCode!=""){
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }
        txtApproverName.setText(approverName);
        // The two fetches run at the same time and share one progress bar. Whichever reply comes
        // first hides it.
        getAttendanceDayStatusFrom();
        getAttendanceDayStatusTo();
        access = new EmployeeDetailsAccess();
        employeeDetailslist = access.getEmployeeDetails();
        // The phone field is prefilled from the first employee record, so the details list must
        // hold at least one entry.
        edtLeavePhone.setText("" + employeeDetailslist.get(0).getPresentMobile());

        // One listener serves every clickable view. It matches the view by identity, and each view
        // matches exactly one branch.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (view == edtFromDate) {

                    // A new date makes the earlier Proceed result stale, so the details and the
                    // applied-days heading are hidden until Proceed is pressed again.
                    if (llLeaveDetails.getVisibility() == View.VISIBLE)
                        llLeaveDetails.setVisibility(View.GONE);
                    if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE)
                        layout_AppliedLeavesHeading.setVisibility(View.GONE);



                    txtNoofLeaves.setText("");
                    txtErrorInfo.setText("");
                    txtError.setText("");
                    // The dialog is asynchronous, so its return value is only the previous
                    // selection; fromDate and toDate are set inside onDateSet.
                    setDateFromPicker(edtFromDate);


                }

                // Same reset as for the from-date. The to-date pick keeps fromDate and the
                // first-day status.
                if (view == edtToDate) {

                    if (llLeaveDetails.getVisibility() == View.VISIBLE)
                        llLeaveDetails.setVisibility(View.GONE);
                    if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE)
                        layout_AppliedLeavesHeading.setVisibility(View.GONE);

                    txtNoofLeaves.setText("");
                    txtErrorInfo.setText("");
                    txtError.setText("");
                    setDateFromPicker(edtToDate);
                }

                if (view == btnSubmit) {

                    // All text is read when the button is pressed; only remarks is trimmed.
                    workHandover = edtWorkHandover.getText().toString();
                    address = edtLeaveAddress.getText().toString();
                    remarks = edtRemarks.getText().toString().trim();
                    phnNo = edtLeavePhone.getText().toString();
                    dateFrom = edtFromDate.getText().toString();
                    dateTo = edtToDate.getText().toString();

                    // validation() stops at the first failing check and reports it by a toast or a
                    // field error.
                    if (validation()) {

                        // The pattern matches the dd-MM-yyyy text that onDateSet writes. The
                        // output pattern below uses English month abbreviations, so month 03 is
                        // sent as Mar whatever the device locale.
                        SimpleDateFormat form1 = new SimpleDateFormat("dd-MM-yyyy");
                        Date currentTime = Calendar.getInstance().getTime();

                        try {
                            date1 = form1.parse(dateFrom);
                            date2 = form1.parse(dateTo);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                        formattedFromDate = format1.format(date1);
                        formattedToDate = format1.format(date2);
                        // The application date is today's date in the same dd-MMM-yyyy form.
                        currentDate = format1.format(currentTime);
                        // isSyncSuccess becomes true only after the leave type list has loaded. It
                        // never goes back to false, so a later network failure still lets the form
                        // submit with the older data. The day list of this range must have arrived.
                        if (isSyncSuccess && appliedLeavesInfoList != null) {

                            // This is the shown count after half-day deductions, for example
                            // "2.5", and it is sent as laNoOfDays.
                            totalDays = txtNoofLeaves.getText().toString();
                            Log.e("totalDays","BtnSubmit : "+totalDays);
                            typeofLeave = leaveTypeSpinner.getSelectedItem().toString();

                            postJsonleave();
                        } else {

                            Toast.makeText(getApplicationContext(), "Internet Problem.Please try after some time", Toast.LENGTH_LONG).show();

                        }


                    }

                }

                // Cancel clears only handover, address and remarks. Dates, spinners, phone and
                // attachments are kept.
                if (view == btnCancel) {
                    clearAllFields();

                }

                // Reasons are reloaded for the selected leave type whether or not the local checks
                // pass. The server validation runs only when they do.
                if (view == btnProceed) {

                    dateFrom = edtFromDate.getText().toString();
                    dateTo = edtToDate.getText().toString();

                    Log.e(TAG, "selectedLeaveCode1: "+selectedLeaveCode);
                    if(selectedLeaveCode!=null) {
                        Log.e(TAG, "selectedLeaveCode2 : "+selectedLeaveCode);
                        loadJSONReason(selectedLeaveCode);
                    }
                    if(checkLeaveValidation()) {
                        getLeaveValidation();
                    }else{
                        llLeaveDetails.setVisibility(View.GONE);
                    }

                }

                // isFrom is set after the picker starts, which works because the picked file
                // arrives later in onActivityResult.
                if(view==layoutfile1){
                    isStoragePermissionGranted();
                    isFrom ="layoutfile1";
                }
                if(view==layoutfile2){
                    isStoragePermissionGranted();
                    isFrom = "layoutfile2";
                }
                // Removing a file sets its name back to empty and its extension and bytes back to
                // null, so the posted header carries an empty name for this slot and leaves out
                // its extension and file keys.
                if(view==btn_close1){
                    // The label and the picked file's name, extension and bytes are reset, so
                    // postJsonleave sends no file for this slot.
                    txtfile1.setText("No File Chosen");
                    fileName1 = "";
                    extension1 = null;
                    byteArrayStringForServer1 = null;
                }
                if(view==btn_close2){
                    txtfile2.setText("No File Chosen");
                    fileName2 = "";
                    extension2 = null;
                    byteArrayStringForServer2 = null;
                }

            }
        };
        edtFromDate.setOnClickListener(listener);
        edtToDate.setOnClickListener(listener);
        btnSubmit.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);
        btnProceed.setOnClickListener(listener);
        btn_close1.setOnClickListener(listener);
        btn_close2.setOnClickListener(listener);
        layoutfile1.setOnClickListener(listener);
        layoutfile2.setOnClickListener(listener);

        spinnerFromStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A new session choice changes the count, so earlier Proceed results are hidden.
                if(llLeaveDetails.getVisibility()==View.VISIBLE)
                    llLeaveDetails.setVisibility(View.GONE);
                if(layout_AppliedLeavesHeading.getVisibility()==View.VISIBLE)
                    layout_AppliedLeavesHeading.setVisibility(View.GONE);

                txtErrorInfo.setText("");
                txtError.setText("");
                // The chosen session code decides the first-day deduction in setLeaveCount, where
                // "2" or "3" takes off half a day.
                firstDayHalfStatus = getAttendanceDayStatusFromList.get(i).getAdsCode();
                setLeaveCount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinnerToStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if(llLeaveDetails.getVisibility()==View.VISIBLE)
                    llLeaveDetails.setVisibility(View.GONE);
                if(layout_AppliedLeavesHeading.getVisibility()==View.VISIBLE)
                    layout_AppliedLeavesHeading.setVisibility(View.GONE);

                txtErrorInfo.setText("");
                txtError.setText("");
                // The last-day counterpart. Its spinner is hidden when the leave is a single day.
                lastDayHalfStatus = getAttendanceDayStatusToList.get(i).getAdsCode();
                setLeaveCount();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Leave Type spinner click listener
        leaveTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(llLeaveDetails.getVisibility()==View.VISIBLE)
                    llLeaveDetails.setVisibility(View.GONE);
                if(layout_AppliedLeavesHeading.getVisibility()==View.VISIBLE)
                    layout_AppliedLeavesHeading.setVisibility(View.GONE);

                txtErrorInfo.setText("");
                txtError.setText("");

                // On selecting a spinner item
                selectedLeaveCode = LeaveTypeInLeaveApplicationResultList.get(position).getLeaveCode();
                typeofLeave = leaveTypeSpinner.getSelectedItem().toString();
                leaveCode = selectedLeaveCode;
                if (leaveAccess != null && typeofLeave != null) {
                    // The balance is looked up by the display name of the selected item, not by
                    // its code.
                    leaveClosing = leaveAccess.getLeaveBalanceInfo(typeofLeave);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_type_of_Reason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "Select Reason" placeholder. Choosing it clears the reason, so
                // validation blocks Submit.
                if(position==0)
                {
                    reasonCode = "";
                    reason_types = "";
                }else {
                    reasonCode = leaveReasonList.get(position).getResCode();
                    reason_types = spinner_type_of_Reason.getSelectedItem().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * "1" is the default for both days and adds no deduction. Picking a new from-date resets both
     * back to "1".
     */
    private String lastDayHalfStatus = "1", firstDayHalfStatus = "1";

    /**
     * Only free-text fields are reset. Submit puts "No Remarks" and "No Address" in place of empty
     * text.
     */
    private void clearAllFields() {
        edtLeaveAddress.setText("");
        edtRemarks.setText("");
        edtWorkHandover.setText("");
    }

    /**
     * The checks run in a fixed order. The first two read text that findDateDifference and
     * setLeaveCount put on screen, so a count of "0" or "0.0" means no usable dates.
     */
    private boolean validation() {

        if (toDateMustBeGreaterCheck(dateFrom, dateTo)) {
            Toast.makeText(LeaveApplication.this, "To-Date must be greater than From-Date", Toast.LENGTH_LONG).show();
            isValidated = false;
        }else if (txtNoofLeaves.getText().toString().equals("0.0") || txtNoofLeaves.getText().toString().equals("0")) {

            Toast.makeText(LeaveApplication.this, "Select Dates", Toast.LENGTH_LONG).show();
            llLeaveDetails.setVisibility(View.GONE);
            isValidated = false;
        }else if (leaveCode==null) {
            Toast.makeText(LeaveApplication.this, "Select Leave Type", Toast.LENGTH_LONG).show();
            llLeaveDetails.setVisibility(View.GONE);
            isValidated = false;
        } else if (txtErrorInfo.getText().toString().equals("Not enough Leave")) {
            Toast.makeText(LeaveApplication.this, "Select valid leave type", Toast.LENGTH_LONG).show();
            isValidated = false;
        }
        else if (reasonCode == null || reasonCode.equals("")) {
            Toast.makeText(this, "Please Select Reason", Toast.LENGTH_SHORT).show();
            isValidated = false;
        }

        else if (edtWorkHandover.getText().toString().equals("")) {
            edtWorkHandover.setError("FIELD CANNOT BE EMPTY");
            isValidated = false;
        } else if (edtLeavePhone.getText().toString().equals("")) {
            edtLeavePhone.setError("FIELD CANNOT BE EMPTY");
            isValidated = false;
        }
        else {
            isValidated = true;
        }
        return isValidated;
    }

    /**
     * The first four checks of validation(), used by Proceed. Unlike validation(), it leaves
     * hiding the details to its caller.
     */
    private boolean checkLeaveValidation() {

        if (toDateMustBeGreaterCheck(dateFrom, dateTo)) {
            Toast.makeText(LeaveApplication.this, "To-Date must be greater than From-Date", Toast.LENGTH_LONG).show();
            isValidated = false;
        }else if (txtNoofLeaves.getText().toString().equals("0.0") || txtNoofLeaves.getText().toString().equals("0")) {
            Toast.makeText(LeaveApplication.this, "Select Dates", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (leaveCode==null) {
            Toast.makeText(LeaveApplication.this, "Select Leave Type", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (txtErrorInfo.getText().toString().equals("Not enough Leave")) {
            Toast.makeText(LeaveApplication.this, "Select valid leave type", Toast.LENGTH_LONG).show();
            isValidated = false;
        }
        else {
            isValidated = true;
        }
        return isValidated;
    }



    /**
     * Sets up the toolbar as the action bar with an up arrow, which onOptionsItemSelected handles.
     */
    private void initToolbar() {

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Posted so that it runs after layout, when the toolbar has a measured height to pass to
        // ScrollManager as its starting offset.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager sm = new ScrollManager();
                sm.addView(toolbar, ScrollManager.Direction.UP);
                sm.setInitialOffset(toolbar.getHeight());
            }
        });

        getSupportActionBar().setTitle("Leave");

    }

    /**
     * Opens a date picker that starts on today. Everything that depends on the chosen date happens
     * in onDateSet.
     */
    protected String setDateFromPicker(final TextView txtDate) {
        final Calendar c = Calendar.getInstance();
        int yy = c.get(Calendar.YEAR);
        int mm = c.get(Calendar.MONTH);
        int dd = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                // DatePicker months count from zero, so monthOfYear 2 becomes "03". Day and month
                // are zero-padded, so day 7 becomes "07".
                int month = monthOfYear + 1;
                String formatteddayOfMonth = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
                String formattedMonth = (month < 10) ? "0" + month : "" + month;

                pickedDate = formatteddayOfMonth + "-" + formattedMonth + "-" + year;
                // A new from-date makes a one-day range: the to-date is set to the same day, both
                // sessions go back to full day, and both spinners get fresh adapters, which puts
                // their selection back on the first item.
                if (txtDate == edtFromDate) {

                    fromDate = pickedDate;
                    toDate = pickedDate;
                    firstDayHalfStatus = "1";
                    lastDayHalfStatus = "1";

                    edtFromDate.setText(pickedDate);
                    edtToDate.setText(pickedDate);

                    setFromSpinner();
                    setToSpinner();
                }
                // An earlier to-date is not rejected here. It shows up through findDateDifference
                // as a leaveDays value of 0 or less.
                if (txtDate ==  edtToDate ) {
                    toDate = pickedDate;
                    edtToDate.setText(pickedDate);
                    toDateMustBeGreaterCheck(fromDate, toDate);
                }
                // A one-day leave has a single session choice, so the last-day spinner is hidden
                // when from and to match.
                if (fromDate != null) {
                    if ( fromDate.equals(toDate) ) {
                        spinnerToStatus.setVisibility(View.INVISIBLE);

                    } else {
                        spinnerToStatus.setVisibility(View.VISIBLE);
                    }

                }

                // Leave types are fetched again after every pick that gives a positive count,
                // which replaces the leave type adapter.
                findDateDifference();
                if(leaveDays > 0) {
                    getLeaveTypeInLeaveApplication();
                }
            }
        }, yy, mm, dd);
        dialog.show();
        return pickedDate;
    }

    /**
     * Returns true only when the from-date is strictly after the to-date. Equal dates, a null date
     * or unparsable text give false.
     */
    private Boolean toDateMustBeGreaterCheck( String fromDate,  String toDate) {
        Boolean dateCheck = false;
        try {
            DateFormat formatter;
            formatter = new SimpleDateFormat("dd-MM-yyyy");

            // you can change format of date

            if (fromDate != null && toDate != null) {
                Date startdate = formatter.parse(fromDate);
                Date enddate = formatter.parse(toDate);
                if (startdate.after(enddate))
                    dateCheck = true;
            }


        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateCheck;
    }

    /**
     * Does nothing until both dates are set, so a to-date picked before any from-date leaves
     * leaveDays unchanged.
     */
    protected void findDateDifference() {
        // If parsing fails this stays 0, which makes leaveDays 1.
        double numberOfDays = 0;
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
        if (fromDate != null && toDate != null) {
            try {
                Date date1 = myFormat.parse(fromDate);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                Date date2 = myFormat.parse(toDate);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(date2);
                long diff = cal2.getTimeInMillis() - cal1.getTimeInMillis();
                // Rounded to whole days, so a DST shift that makes the span an hour shorter or
                // longer still counts every day. A span from 01-03-2024 to 03-03-2024 gives
                // diff/86400000 = 2, and leaveDays becomes 3 after the +1 below.
                numberOfDays = Math.round(diff / (1000.0 * 60 * 60 * 24));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            leaveDays = numberOfDays + 1;
            Log.e("finddiffdates","leaveDays : "+leaveDays);
            // The count is inclusive. A to-date one day before the from-date gives diff -1 and
            // leaveDays 0; two days before gives leaveDays -1.
            if (leaveDays == 0) {
                txtNoofLeaves.setVisibility(View.GONE);
                txtErrorInfo.setVisibility(View.VISIBLE);
                txtErrorInfo.setText("Invalid Dates");
            } else if (leaveDays < 0) {
                txtNoofLeaves.setVisibility(View.GONE);
                txtErrorInfo.setVisibility(View.VISIBLE);
                txtErrorInfo.setText("FromDate should be smaller than To Date");
            } else {
                txtErrorInfo.setVisibility(View.GONE);
                txtNoofLeaves.setVisibility(View.VISIBLE);
                // Shown with the half-day deductions of the chosen statuses.
                setLeaveCount();
            }

        }
    }



    /**
     * Queues the request and returns true at once. The list and the spinner are filled later, in
     * the callback.
     */
    private boolean getAttendanceDayStatusFrom() {
        progressBar.setVisibility(View.VISIBLE);

        /*Get the ApiService interface*/
        RequestInterface service = RetrofitClient.getInstance().create( RequestInterface.class);
        /*Make network call asynchronously with retrofit*/
        Call<JSONResponse> call = service.getAttendanceDayStatusFrom();
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Retrofit's body() is null for an HTTP error reply, so such replies end in the
                // "No response" toast.
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "DayStatusFromList : " + response.raw().request().url());

                        if (response.isSuccessful()) {
                            // An empty result leaves the spinner without an adapter, and the
                            // default session "1" stays in effect.
                            getAttendanceDayStatusFromList = new ArrayList<>(Arrays.asList(jsonResponse.getGetAttendanceDayStatusFromResult()));
                            if (getAttendanceDayStatusFromList.size() > 0) {
                                setFromSpinner();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

        return true;
    }


    /**
     * The last-day counterpart of getAttendanceDayStatusFrom. It writes
     * getAttendanceDayStatusToList and its spinner.
     */
    private boolean getAttendanceDayStatusTo() {
        progressBar.setVisibility(View.VISIBLE);

        /*Get the ApiService interface*/
        RequestInterface service = RetrofitClient.getInstance().create( RequestInterface.class);
        /*Make network call asynchronously with retrofit*/
        Call<JSONResponse> call = service.getAttendanceDayStatusTo();
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "DayStatusToList : " + response.raw().request().url());

                        if (response.isSuccessful()) {
                            getAttendanceDayStatusToList = new ArrayList<>(Arrays.asList(jsonResponse.getGetAttendanceDayStatusToResult()));
                            if (getAttendanceDayStatusToList.size() > 0) {
                                setToSpinner();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

        return true;
    }


    /**
     * Fetches the day-by-day breakdown for the validated range and the current session codes, and
     * draws one row per day.
     */
    private boolean getAppliedLeaves() {
        progressBar.setVisibility(View.VISIBLE);
        // Until this range's days arrive there is no list to submit.
        appliedLeavesInfoList = null;

        /*Get the ApiService interface*/
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);

        /*Make network call asynchronously with retrofit*/
        Call<JSONResponse> call = service.getLeaveDetails(validatedFromDate, validatedToDate, empCode, firstDayHalfStatus, lastDayHalfStatus);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "AppliedLeaves : " + response.raw().request().url());

                        if (response.isSuccessful()) {

                            appliedLeavesInfoList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveDetailsResult()));
                            // Old rows are removed first, so pressing Proceed again does not stack
                            // a second set of rows.
                            lnContainer.removeAllViews();
                            if (appliedLeavesInfoList.size() > 0) {

                                layout_AppliedLeavesHeading.setVisibility(View.VISIBLE);
                                for (int i = 0; i < appliedLeavesInfoList.size(); i++) {

                                    LinearLayout dayRow = (LinearLayout) inflater.inflate(R.layout.row_applied_leaves, null);
                                    txtDate = dayRow.findViewById(R.id.txtDate);
                                    txtDayName = dayRow.findViewById(R.id.txtDayName);
                                    txtDayStatus = dayRow.findViewById(R.id.txtDayStatus);
                                    txtDayName.setText(""+ appliedLeavesInfoList.get(i).getDayName());
                                    txtDayStatus.setText(""+ appliedLeavesInfoList.get(i).getDayType());
                                    // The server sends dates as yyyy-MM-dd, and rows show them as
                                    // dd-MM-yyyy. If a date does not parse, its row is still added
                                    // with the date left blank.
                                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    formatter1 = new SimpleDateFormat("dd-MM-yyyy");
                                    try {
                                        dateofApplied = formatter.parse(appliedLeavesInfoList.get(i).getLaDate());
                                        formatted_date = formatter1.format(dateofApplied);
                                        txtDate.setText("" + formatted_date);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    lnContainer.addView(dayRow);

                                }
                            } else {
                                layout_AppliedLeavesHeading.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

        return true;
    }

    /**
     * Fetches the leave types open to this employee. Each reply replaces the leave type adapter,
     * which puts the selection back on the placeholder.
     */
    private boolean getLeaveTypeInLeaveApplication() {
        progressBar.setVisibility(View.VISIBLE);

        /*Get the ApiService interface*/
        RequestInterface service = RetrofitClient.getInstance().create( RequestInterface.class);
        /*Make network call asynchronously with retrofit*/
        Call<JSONResponse> call = service.getLeaveTypeInLeaveApplication(empCode);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "LeaveTypeInLeaveApplication : " + response.raw().request().url());

                        if (response.isSuccessful()) {

                            LeaveTypeInLeaveApplicationResultList = new ArrayList<LeaveTypeInLeaveApplicationInfo>(Arrays.asList(jsonResponse.getGetLeaveTypeInLeaveApplicationResult()));

                            isSyncSuccess = true;

                            LeaveTypeInLeaveApplicationInfo spinnerType = new LeaveTypeInLeaveApplicationInfo();
                            spinnerType.setLeaveName("Select Leave Type");
                            // The placeholder sits at position 0, so server item k appears at
                            // spinner position k + 1.
                            LeaveTypeInLeaveApplicationResultList.add(0, spinnerType);

                            if (LeaveTypeInLeaveApplicationResultList.size() > 0)

                            {

                                    adapter = new ArrayAdapter<LeaveTypeInLeaveApplicationInfo>(LeaveApplication.this, R.layout.simple_spinner_dropdown_item, LeaveTypeInLeaveApplicationResultList) {

                                        @Override
                                        public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                            View view = super.getDropDownView(position, convertView, parent);
                                            TextView tv = (TextView) view;

                                            // The placeholder is drawn in gray, and isEnabled
                                            // below keeps it from being picked in the drop-down.
                                            if (position == 0) {
                                                // Set the select text color
                                                tv.setTextColor(Color.GRAY);

                                            } else {
                                                // the remaining items use the primary dark color
                                                tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                            }
                                            return view;
                                        }

                                        //Disable first Item i.e select
                                        @Override
                                        public boolean isEnabled(int position) {
                                            return position != 0;
                                        }
                                    };
                                    adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    leaveTypeSpinner.setAdapter(adapter);
                                } else {
                                Toast.makeText(getApplication(), "No Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });

        return true;
    }




    @Override
    protected void onDestroy() {
        progressBar.setVisibility(View.GONE);
        super.onDestroy();
    }

    /**
     * A fresh adapter puts the selection back on the first session in the list.
     */
    private void setFromSpinner() {
        if (getAttendanceDayStatusFromList != null) {
            spinnerFromStatus = findViewById(R.id.spinnerFromStatus);
            leaveSessionsAdapter = new ArrayAdapter<AttendanceDayStatusFromInfo>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, getAttendanceDayStatusFromList);
            // Drop down layout style
            leaveSessionsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            // attaching data adapter to spinner
            spinnerFromStatus.setAdapter(leaveSessionsAdapter);

        }
    }

    private void setToSpinner() {
        if (getAttendanceDayStatusToList != null) {
            spinnerToStatus = findViewById(R.id.spinnerToStatus);
            toLeaveSessionsAdapter = new ArrayAdapter<AttendanceDayStatusFromInfo>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, getAttendanceDayStatusToList);
            // Drop down layout style
            toLeaveSessionsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

            // attaching data adapter to spinner
            spinnerToStatus.setAdapter(toLeaveSessionsAdapter);
        }
    }

    /**
     * Subtracts half a day for each end whose session code is "2" or "3". For example, 3 days with
     * first "2" and last "3" shows "2.0", and 1 day with first "2" shows "0.5".
     */
    private void setLeaveCount() {

        double lastDayDeduction = 0, firstDayDeduction = 0;
        if (firstDayHalfStatus.equals("2") || firstDayHalfStatus.equals("3")) {
            firstDayDeduction = 0.5;
        }
        if (lastDayHalfStatus.equals("2") || lastDayHalfStatus.equals("3")) {
            lastDayDeduction = 0.5;
        }
        Log.e("leaveDays","LeaveCount : " +leaveDays);
        // A one-day leave with both ends set to half gives 1 - 0.5 - 0.5 and shows "0.0", which
        // validation treats as no dates.
        if (leaveDays == 0) {
            txtNoofLeaves.setVisibility(View.VISIBLE);
            txtNoofLeaves.setText("0");
        } else if (leaveDays > 0) {

            txtNoofLeaves.setVisibility(View.VISIBLE);
            txtNoofLeaves.setText("" + (leaveDays - firstDayDeduction - lastDayDeduction));

        } else {

            isValidatedLeeave = false;
            txtNoofLeaves.setVisibility(View.GONE);
            txtErrorInfo.setVisibility(View.VISIBLE);
            txtErrorInfo.setText("Invalid Dates");
            txtNoofLeaves.setTextColor(Color.parseColor("#b20000"));
            Toast.makeText(LeaveApplication.this, "FromDate should be smaller than To Date", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the range, count, leave type and sessions to the server. A reply whose first row has
     * RID "1" means accepted; any other reply shows its description.
     */
    private boolean getLeaveValidation() {

        // The count is sent exactly as displayed, for example "2.5".
        lvdays = txtNoofLeaves.getText().toString();
        Log.e("leaveDays : ", "leaveValidation : " + lvdays);
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");

        // If you need time just put specific format for time like 'HH:mm:ss'
        try {
            date1 = df.parse(dateFrom);
            date2 = df.parse(dateTo);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // These are kept in fields so that getAppliedLeaves asks for the same range that was
        // validated.
        validatedFromDate = format1.format(date1);
        validatedToDate = format1.format(date2);

        new RetrofitClient(LeaveApplication.this);
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);
        // Every argument is passed as a string, and the three middle values are fixed at 0.
        Call<JSONResponse> call = service.getLeaveValidation(""+validatedFromDate,""+validatedToDate,""+lvdays,""+empCode,""+leaveCode,""+0,""+0,""+0,""+firstDayHalfStatus,""+lastDayHalfStatus);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();

                    Log.e("response", "" + response.raw().request().url());
                    if (jsonResponse != null) {
                        ArrayList<LeaveValidationInfo> list = new ArrayList<LeaveValidationInfo>(Arrays.asList(jsonResponse.getGetLeaveValidationResult()));

                        if (list.size() > 0) {

                            Log.e("Leave Application", "ListCode: " + list.get(0).getRID());
                            if (list.get(0).getRID().equals("1")) {

                                Log.e(TAG, "if msg: "+list.get(0).getRDescription());

                                // This fetch is asynchronous and fills appliedLeavesInfoList,
                                // which postJsonleave later iterates to build LeaveDT. Until it
                                // has returned the list is null, and Submit asks to try again.
                                getAppliedLeaves();
                                // The txtErrorInfo check below runs last and sets the final
                                // visibility: hidden while an error message is shown, visible
                                // otherwise.
                                if(leaveDays > 0) {
                                    llLeaveDetails.setVisibility(View.VISIBLE);
                                }else {
                                    llLeaveDetails.setVisibility(View.GONE);
                                }

                                if (txtErrorInfo.getVisibility()==View.VISIBLE){
                                    Log.e(TAG, "Insufficient");
                                    llLeaveDetails.setVisibility(View.GONE);
                                }else{
                                    Log.e(TAG, "else Insufficient");
                                    llLeaveDetails.setVisibility(View.VISIBLE);
                                }
                                txtError.setVisibility(View.GONE);

                            } else {

                                Log.e(TAG, "else msg"+list.get(0).getRDescription());
                                // A rejected range hides both result sections, so Submit has no
                                // per-day rows to show.
                                llLeaveDetails.setVisibility(View.GONE);
                                layout_AppliedLeavesHeading.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                                txtError.setText(""+list.get(0).getRDescription());

                            }
                        } else {

                            Toast.makeText(getApplication(), "No Data", Toast.LENGTH_SHORT).show();
                        }


                    } else {

                        Toast.makeText(getApplication(), "No Response", Toast.LENGTH_SHORT).show();

                    }
                } else {

                    Toast.makeText(getApplication(), "Server Problem", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                Toast.makeText(getApplication(), "Service Failed", Toast.LENGTH_SHORT).show();

            }
        });

        return true;
    }


    /**
     * Loads the reasons for the current leave type, inserts the placeholder at position 0 and
     * attaches a new adapter.
     */
    private boolean loadJSONReason(final String leaveTypeCode) {

        RequestInterface service = RetrofitClient.getInstance().create( RequestInterface.class);
        // The request uses the leaveCode field, which the leave type listener sets to the same
        // value as selectedLeaveCode.
        Call<JSONResponse> call = service.getReasonInLeaveApplication(leaveCode);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    Log.e("response", "" + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {

                            leaveReasonList  = new ArrayList<>(Arrays.asList(jsonResponse.getGetReasonInLeaveApplicationResult()));


                            LeaveReasonInfo spinnerType = new LeaveReasonInfo();
                            spinnerType.setResName("Select Reason");
                            leaveReasonList.add(0, spinnerType);

                            if (leaveReasonList.size() > 0) {

                                leaveReasonAdapter = new ArrayAdapter<LeaveReasonInfo>(LeaveApplication.this, R.layout.simple_spinner_dropdown_item, leaveReasonList) {

                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        // Every row is drawn when the list opens; only the
                                        // selected row's drawing may set the reason.
                                        boolean selected = position == spinner_type_of_Reason.getSelectedItemPosition();
                                        if(position == 0){
                                            // Set the select text color
                                            if (selected) {
                                                reasonCode = "";
                                                reason_types ="";
                                            }
                                            tv.setTextColor(Color.GRAY);
                                        }
                                        else {
                                            // the remaining items use the primary dark color
                                            tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                            if (selected) {
                                                reasonCode = leaveReasonList.get(position).getResCode();
                                                reason_types = spinner_type_of_Reason.getSelectedItem().toString();
                                            }
                                        }
                                        return view;
                                    }

                                    //Disable first Item i.e select
                                    @Override
                                    public boolean isEnabled(int position) {
                                        // The placeholder cannot be picked in the drop-down, but
                                        // it is still the selection the adapter starts on.
                                        return position != 0;
                                    }

                                };

                                leaveReasonAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                                spinner_type_of_Reason.setAdapter(leaveReasonAdapter);

                            }

                        }
                    } else {

                        Toast.makeText(getApplication(), "No response ", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
            }
        });

        return true;
    }

    /**
     * Builds {"LeaveHD": header, "LeaveDT": days}, posts it through submitLeave, and returns the
     * JSON text.
     */
    private String postJsonleave() {
        JSONArray jsaAppliedDates = new JSONArray();
        JSONObject jsoLeaveHD = new JSONObject();

        // remarks was trimmed when it was read, so blank remarks become "No Remarks". address is
        // not trimmed, so text made only of spaces is sent as it is.
        if(remarks.equals("")){
            remarks ="No Remarks";
        }
        if(address.equals("")){
            address ="No Address";
        }
        JSONObject json = new JSONObject();
            try {

                // putOpt leaves out a key whose value is null, so a slot without a file has no
                // extension or file key in the header.
                jsoLeaveHD.putOpt("laCode",  leaveCode);
                // laCreatedBy is always sent as 0.
                jsoLeaveHD.putOpt("laCreatedBy", 0);
                jsoLeaveHD.putOpt("laEmpCode", empCode);
                jsoLeaveHD.putOpt("laDateOfApp", currentDate);
                jsoLeaveHD.putOpt("laLeaveFrom",  formattedFromDate);
                jsoLeaveHD.putOpt("laFromHalf", firstDayHalfStatus);
                jsoLeaveHD.putOpt("laLeaveTo", formattedToDate);
                jsoLeaveHD.putOpt("laToHalf", lastDayHalfStatus);
                jsoLeaveHD.putOpt("laLevCode", selectedLeaveCode);
                jsoLeaveHD.putOpt("laNoOfDays", totalDays);
                jsoLeaveHD.putOpt("laReasonDrop", reasonCode);
                jsoLeaveHD.putOpt("laAddress",  address);
                jsoLeaveHD.putOpt("laPhoneNo", phnNo);
                jsoLeaveHD.putOpt("laWrkHandOver", workHandover);
                jsoLeaveHD.putOpt("laRemarks", remarks);
                jsoLeaveHD.putOpt("ApproveStatus", "");
                jsoLeaveHD.putOpt("Employee", employeeName);
                jsoLeaveHD.putOpt("pidocFileDes", "" );
                jsoLeaveHD.putOpt("pidocFileName",  fileName1);
                jsoLeaveHD.putOpt("pidocExtension", extension1);
                jsoLeaveHD.putOpt("pidocFile", byteArrayStringForServer1);
                jsoLeaveHD.putOpt("pidocFileDesSecond", "");
                jsoLeaveHD.putOpt("pidocFileNameSecond",  fileName2);
                jsoLeaveHD.putOpt("pidocExtensionSecond", extension2);
                jsoLeaveHD.putOpt("pidocFileSecond", byteArrayStringForServer2);




                // Submit calls this only once getAppliedLeaves has filled appliedLeavesInfoList.
                for (int i = 0; i < appliedLeavesInfoList.size(); i++) {

                    // Each day gets one entry carrying its date exactly as the server sent it
                    // (yyyy-MM-dd) and its half-day flag.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.putOpt("laCode",  leaveCode);
                    jsonObject.putOpt("laDate",  appliedLeavesInfoList.get(i).getLaDate());
                    jsonObject.putOpt("IsHalfDay", appliedLeavesInfoList.get(i).getIsHalfDay());
                    jsaAppliedDates.put(jsonObject);
                    Log.e("applidleavedatesJson","" + jsaAppliedDates.toString());
                }
                json.put("LeaveHD", jsoLeaveHD);
                json.put("LeaveDT",jsaAppliedDates);


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A JSONException is only logged, and whatever JSON has been built so far is still
            // posted.
            submitLeave(json.toString());
        Log.e(TAG, "json : "+json.toString());
        return json.toString();
    }


    /**
     * Posts the JSON as an application/json body and expects a plain string reply.
     */
    public void submitLeave(final String inputJson) {

        Log.e("Method ", "submitLeave");
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<String> call = service.postInsertLeave(RequestBody.create
                (MediaType.parse("application/json; charset=utf-8"),inputJson));
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    Log.e("CancelLeave", "" + response.raw().request().url());
                    if (response.isSuccessful()) {
                        Log.e("response  isSuccessful", " isSuccessful");
                        Log.e("response  body", "" + response.body());
                        // Quote marks are stripped from the reply, so a JSON string reply becomes
                        // its bare text before it is shown.
                        String message = (response.body()).replaceAll("\"","");
                        if (message.length() > 0) {
                            Toast.makeText(getApplication(), "" + message, Toast.LENGTH_SHORT).show();
                            // The status screen is started from the application context, and
                            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a
                            // non-activity context. This activity is not finished.
                            Intent in = new Intent(getApplication(),LeaveApplicationStatus.class);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplication().startActivity(in);

                        }
                    }
                    else{
                        Toast.makeText(getApplication(), "Response failed", Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("Method ", "onFailure : "+t.getMessage());
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Back always goes to ApplicationsHome and finishes this screen, rather than returning to
     * whatever screen came before.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(LeaveApplication.this,ApplicationsHome.class);
        startActivity(in);
        finish();

    }

    /**
     * Checking the selected item in overflow menu
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow does the same as Back.
            case android.R.id.home:
                Intent in = new Intent(LeaveApplication.this,ApplicationsHome.class);
                startActivity(in);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }



    /**
     * On API 23 and above the permission is checked at run time. If it is granted, the picker
     * opens at once; otherwise a request with code 1 is made, and onRequestPermissionsResult opens
     * the picker if it is granted. Returns whether the picker was opened now.
     */
    public  boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG,"Permission is granted");
                selectFile();
                return true;
            } else {

                Log.v(TAG,"Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        }
        else { //permission is automatically granted on sdk<23 upon installation

            Log.v(TAG,"Permission is granted");
            selectFile();
            return true;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is cancelled, and nothing is picked then. The
        // request code is not checked.
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            Log.v(TAG,"Permission: "+permissions[0]+ "was "+grantResults[0]);
            //resume tasks needing this permission
            selectFile();

        }else{
            Log.v(TAG,"Permission: "+Arrays.toString(permissions)+ "was "+Arrays.toString(grantResults));
        }
    }
    private void selectFile() {
        // Any MIME type is accepted. CATEGORY_OPENABLE limits the choice to content that
        // openInputStream can read.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent,1);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches selectFile. Only the presence of data is checked, not resultCode.
        if (requestCode == 1) {
            if (data != null) {
                 convertToByteArray(data.getData());
            }
        }
    }


    /**
     * Stores the picked file in the slot that isFrom names: its display name, its bytes as text
     * and its extension. Any other isFrom value stores nothing.
     */
    public void convertToByteArray(Uri uri) {

        if (uri != null) {
            if (isFrom.equals("layoutfile1")) {
                if (txtfile1 != null) {
                    String uriString = uri.toString();
                    File f = new File(uriString);
                    if (uriString.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                // For content URIs the name is the provider's DISPLAY_NAME from
                                // the first row of the query.
                                fileName1 = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                if (fileName1 != null && txtfile1 != null) {
                                    txtfile1.setText("" + fileName1);

                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (uriString.startsWith("file://")) {
                        fileName1 = f.getName();
                        if (fileName1 != null && txtfile1 != null) {
                            txtfile1.setText("" + fileName1);
                        }
                    }
                }
                // The bytes are read through ContentResolver whichever scheme the URI has, even
                // when no name was found.
                try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                    // Read to the end: available() only estimates the remaining bytes, and one
                    // read() call may fill less of a buffer.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = iStream.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                    byte[] inputData = buffer.toByteArray();
                    // Arrays.toString writes signed decimal values in brackets; the bytes 1 and -2
                    // become "[1, -2]". The text is several times larger than the file.
                    byteArrayStringForServer1 = Arrays.toString(inputData);
                    Log.e("file1", "byte[]String : " + byteArrayStringForServer1);
                    // A name without a dot, or no name, has no extension. The extension keeps its
                    // leading dot, for example ".pdf".
                    int dotIndex1 = fileName1 == null ? -1 : fileName1.lastIndexOf(".");
                    extension1 = dotIndex1 >= 0 ? fileName1.substring(dotIndex1) : "";
                    Log.e("extension1", "extension1" +extension1);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Same steps as slot one, but filling the second slot's name, bytes and extension.
            if (isFrom.equals("layoutfile2")) {
                if (txtfile2 != null) {
                    String uriString = uri.toString();
                    File f = new File(uriString);
                    if (uriString.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, null, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                fileName2 = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                if (fileName2 != null && txtfile2 != null) {
                                    txtfile2.setText("" + fileName2);

                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (uriString.startsWith("file://")) {
                        fileName2 = f.getName();
                        if (fileName2 != null && txtfile2 != null) {
                            txtfile2.setText("" + fileName2);
                        }
                    }
                }
                try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = iStream.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                    byte[] inputData = buffer.toByteArray();
                    byteArrayStringForServer2 = Arrays.toString(inputData);
                    Log.e("file2", "byte[]String : " + byteArrayStringForServer2);
                    int dotIndex2 = fileName2 == null ? -1 : fileName2.lastIndexOf(".");
                    extension2 = dotIndex2 >= 0 ? fileName2.substring(dotIndex2) : "";
                    Log.e("extension2", "extension2" +extension2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
