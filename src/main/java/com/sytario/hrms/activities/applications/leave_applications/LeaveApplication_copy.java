/*
 * Lets an employee fill in, check and submit a leave application. onCreate reads the employee
 * code, approver and name from shared preferences, starts two server calls for the day-status
 * lists and puts the first local employee record's phone into the form. Picking dates sets the day
 * count through findDateDifference and setLeaveCount, and a positive count fetches the leave
 * types. Choosing a type reads the local balance and fetches that type's reasons. Proceed runs
 * local checks, then server validation; on acceptance it loads the per-day rows and shows the
 * detail form. Submit checks again, builds a JSON header with one entry per day, posts it and
 * opens the status screen on a non-empty reply.
 */
package com.sytario.hrms.activities.applications.leave_applications;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

public class LeaveApplication_copy extends AppCompatActivity {
    private String TAG = LeaveApplication.class.getSimpleName();
    /**
     * isSyncSuccess is only ever set to true, never back to false. isValidatedLeeave holds the
     * result of the last leaveBalanceValidation branch that assigned it; setLeaveCount also sets
     * it to false for a negative count.
     */
    private Boolean isSyncSuccess = false, isValidatedLeeave = false;
    /**
     * One dialog shared by every server call. showProgressDialog creates it on first use, and
     * whichever reply comes first dismisses it.
     */
    private ProgressDialog pDialog;
    private TextView edtFromDate, edtToDate, txtNoofLeaves, txtError,txtApproverName;
    /**
     * Holds the result of whichever of validation or checkLeaveValidation ran last.
     */
    private boolean isValidated = false;
    private Spinner leaveTypeSpinner, spinnerFromStatus, spinnerToStatus, spinner_type_of_Reason;
    private Button btn_close1,btn_close2;
    SharedPreferences pref;
    private TextView txtDate, txtDayName, txtDayStatus, txtErrorInfo;
    private Button btnProceed, btnSubmit, btnCancel;
    private LinearLayout layout_AppliedLeavesHeading;

    private EditText edtWorkHandover, edtLeaveAddress, edtRemarks, edtLeavePhone;
    /**
     * Day-status codes of the last and first day, taken from the two status spinners. They start
     * at "1" and are reset to "1" when a from-date is picked. setLeaveCount deducts half a day for
     * code "2" or "3". They are also sent to the server as laFromHalf and laToHalf and in the
     * validation and day-list requests.
     */
    private String lastDayHalfStatus = "1";
    private String firstDayHalfStatus = "1";
    /**
     * Picked dates as dd-MM-yyyy text. fromDate changes only through the from picker, which also
     * sets toDate to the same day.
     */
    private String fromDate, toDate;
    /**
     * Range reformatted to dd-MMM-yyyy with English month names. getLeaveValidation sets it, and
     * getAppliedLeaves sends it.
     */
    String validatedFromDate = "", validatedToDate = "";
    private String pickedDate, lvdays, reasonCode, reason_types,approverName;
    private LinearLayout llLeaveDetails;
    private LeaveAccess leaveAccess;
    private UserAccess userAccess;
    private Intent in;
    /**
     * leaveCode stays null until a leave type is chosen in the spinner, and validation checks it
     * for that. It and selectedLeaveCode hold the same value once set.
     */
    private String selectedLeaveCode, selectedLeaveName, leaveCode, empCode, phnNo;
    /**
     * leaveDays is first the inclusive whole-day count from findDateDifference. After the server
     * accepts a range, it becomes the shown count, which already has the half-day deductions.
     * leaveClosing is the local balance of the chosen type's name.
     */
    private double leaveDays = 0.0, leaveClosing = 0.0;
    private ArrayAdapter<LeaveTypeInLeaveApplicationInfo> adapter;
    private ArrayAdapter<LeaveReasonInfo> leaveReasonAdapter;
    private ArrayAdapter<AttendanceDayStatusFromInfo> leaveSessionsAdapter;
    private ArrayAdapter<AttendanceDayStatusFromInfo> toLeaveSessionsAdapter;
    /**
     * For the leave-type and reason lists, index 0 is a placeholder added locally. Spinner
     * positions index straight into these lists.
     */
    private ArrayList<LeaveTypeInLeaveApplicationInfo> LeaveTypeInLeaveApplicationResultList;
    private ArrayList<LeaveReasonInfo> leaveReasonList;
    private ArrayList<AttendanceDayStatusFromInfo> getAttendanceDayStatusFromList,getAttendanceDayStatusToList;
    private Toolbar toolbar;
    private Date date1, date2;
    private String formattedFromDate, formattedToDate;
    private String dateFrom, dateTo;
    private String currentDate, typeofLeave;
    private String totalDays, address, remarks, workHandover;
    private SimpleDateFormat formatter, formatter1;
    private Date dateofApplied;
    private String formatted_date;
    private String employeeName;
    private EmployeeDetailsAccess access;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist;
    private LinearLayout lnContainer;
    /**
     * Per-day rows of the validated range. getAppliedLeaves sets this to null when it starts and
     * fills it on success. postJsonleave sends one LeaveDT entry per element.
     */
    private ArrayList<AppliedLeavesInfo> appliedLeavesInfoList;
    private LayoutInflater inflater=null;
    /**
     * Names the attachment slot ("layoutfile1" or "layoutfile2") that opened the file picker. It
     * is set right after the picker is started, but the result only comes back later in
     * onActivityResult, so convertToByteArray reads the slot that was tapped.
     */
    private String isFrom="";
    private TextView txtfile1,txtfile2;
    private LinearLayout layoutfile1,layoutfile2;
    /**
     * For each attachment slot: the shown file name, the bytes as Arrays.toString text, and the
     * extension with its leading dot. A slot's content and extension are null until a file is
     * read, and null again after its close button is pressed.
     */
    private String fileName1="",fileName2="";
    private String byteArrayStringForServer1,byteArrayStringForServer2;
    private String extension1,extension2;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_request_latest);

        txtApproverName = findViewById(R.id.txtApproverName);
        edtFromDate = findViewById(R.id.edtFromDate);
        edtToDate = findViewById(R.id.edtToDate);

         spinnerFromStatus = findViewById(R.id.spinnerFromStatus);
         spinnerToStatus = findViewById(R.id.spinnerToStatus);
        leaveTypeSpinner = findViewById(R.id.spinner_type_of_leave);
        txtNoofLeaves = findViewById(R.id.txtNoofLeaves);

        btnProceed = findViewById(R.id.btn_proceed);
        layout_AppliedLeavesHeading = findViewById(R.id.layout_AppliedLeavesHeading);
        llLeaveDetails = findViewById(R.id.ll_leave_details);
        txtErrorInfo = findViewById(R.id.txtErrorInfo);
        txtError = findViewById(R.id.txtError);
        spinner_type_of_Reason = findViewById(R.id.spinnerReason);

        edtWorkHandover = findViewById(R.id.edtWorkHandover);
        edtLeaveAddress = findViewById(R.id.edtLeaveAddress);
        edtLeavePhone = findViewById(R.id.edtLeavePhone);
        edtRemarks = findViewById(R.id.edtRemarks);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);

        lnContainer = findViewById(R.id.lncontainer);
        // Taken from the application context. getAppliedLeaves uses it to build one row per day.
        inflater =  (LayoutInflater)getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        txtfile1 = findViewById(R.id.txtfile1);
        txtfile2 = findViewById(R.id.txtfile2);
        btn_close1 = findViewById(R.id.btn_close1);
        btn_close2 = findViewById(R.id.btn_close2);
        layoutfile1 = findViewById(R.id.layoutfile1);
        layoutfile2 = findViewById(R.id.layoutfile2);
        // The date fields take no focus, so a tap reaches the click listener and opens the date
        // picker.
        edtToDate.setFocusable(false);
        edtFromDate.setFocusable(false);
        leaveTypeSpinner.setFocusable(true);

        in = getIntent();
        leaveAccess = new LeaveAccess();
        userAccess = new UserAccess();

        initToolbar();

        // Private preferences file that keeps the employee code, approver name and employee name
        // between launches.
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();
        empCode = pref.getString("empCode", ""); // getting EmpCode
        approverName = pref.getString("approverName", ""); // getting approverName
        Log.e("approverName","" +approverName);
        employeeName = pref.getString("employeeName", ""); // getting employeeName
        Log.e("employeeName","" +employeeName);

        // When no employee code is stored, it is read from UserAccess. A non-empty result is
        // written back with commit, which writes it synchronously, so later launches find it in
        // the preferences.
        if (empCode == null || empCode=="") {
            if (userAccess != null) {
                empCode = userAccess.getEmpCode();
                if (empCode != null && empCode != "") {
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }
        txtApproverName.setText(approverName);

        // Both lists are requested in parallel and each fills its own spinner when it arrives.
        // They share one progress dialog, so the first reply to dismiss it hides it for both.
        getAttendanceDayStatusFrom();
        getAttendanceDayStatusTo();

        access = new EmployeeDetailsAccess();
        employeeDetailslist = access.getEmployeeDetails();
        // Uses the first local employee record's present mobile as the default phone. The list
        // must hold at least one record, since get(0) throws otherwise.
        edtLeavePhone.setText("" + employeeDetailslist.get(0).getPresentMobile());

        // One listener for all nine clickable views. It compares v against each view, and only the
        // branch for the tapped view does anything.
        View.OnClickListener saveListner = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (v == edtFromDate) {
                    // Hiding the detail form and day list and clearing both error texts means a
                    // changed date has to go through Proceed again before Submit.
                    if (llLeaveDetails.getVisibility() == View.VISIBLE) {
                        llLeaveDetails.setVisibility(View.GONE);
                    }
                    if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE) {
                        layout_AppliedLeavesHeading.setVisibility(View.GONE);
                    }
                    txtErrorInfo.setText("");
                    txtError.setText("");
                    // The picker is shown without waiting for the user, so its return value is
                    // whatever was picked last. The real from and to dates are set inside
                    // onDateSet.
                    setDateFromPicker(edtFromDate);
                }

                if (v == edtToDate) {
                    if (llLeaveDetails.getVisibility() == View.VISIBLE) {
                        llLeaveDetails.setVisibility(View.GONE);
                    }
                    if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE) {
                        layout_AppliedLeavesHeading.setVisibility(View.GONE);
                    }
                    txtErrorInfo.setText("");
                    txtError.setText("");
                    setDateFromPicker(edtToDate);
                }

                if (v == btnSubmit) {
                    // The shown count already has the half-day deductions, and that is the value
                    // checked against the balance. Double.parseDouble throws if the text is not a
                    // number.
                    lvdays = txtNoofLeaves.getText().toString();
                    double noOfLeaves = 0.0;
                    if (lvdays != null) {
                        noOfLeaves = Double.parseDouble(lvdays);
                    }
                    workHandover = edtWorkHandover.getText().toString();
                    address = edtLeaveAddress.getText().toString();
                    remarks = edtRemarks.getText().toString().trim();
                    phnNo = edtLeavePhone.getText().toString();
                    dateFrom = edtFromDate.getText().toString();
                    dateTo = edtToDate.getText().toString();

                    // Both checks must pass. Each shows its own message on failure, and validation
                    // runs first.
                    if (validation()) {
                        if(leaveBalanceValidation(noOfLeaves)) {

                            // Dates go from dd-MM-yyyy in the fields to dd-MMM-yyyy with English
                            // month abbreviations for the server. The current date, formatted the
                            // same way, becomes laDateOfApp.
                            SimpleDateFormat sq = new SimpleDateFormat("dd-MM-yyyy");
                            Date date = new Date();

                            Log.e("date", "" + date);

                            try {
                                date1 = sq.parse(dateFrom);
                                date2 = sq.parse(dateTo);

                            } catch (ParseException e) {
                                e.printStackTrace();

                            }
                            SimpleDateFormat sf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                            formattedFromDate = sf.format(date1);
                            formattedToDate = sf.format(date2);
                            currentDate = sf.format(date);
                            Log.e("leaveCode", "" + leaveCode);

                            // isSyncSuccess becomes true only after the leave-type list has loaded
                            // once, so submitting is blocked until that call has succeeded, and
                            // until the day list of this range has arrived.
                            if (isSyncSuccess && appliedLeavesInfoList != null) {
                                // The count and type name are read again at send time, so
                                // postJsonleave sends what the screen shows at that moment.
                                totalDays = txtNoofLeaves.getText().toString();
                                typeofLeave = leaveTypeSpinner.getSelectedItem().toString();
                                postJsonleave();

                            } else {
                                Toast.makeText(getApplicationContext(), "Internet Problem.Please try after some time", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                }

                // Clears only address, remarks and handover. Dates, type, reason, phone and
                // attachments are kept.
                if (v == btnCancel) {
                    clearAllFields();
                }

                // Proceed reads the dates again and runs the shorter check set. Only a local pass
                // reaches the server validation.
                if (v == btnProceed) {
                    dateFrom = edtFromDate.getText().toString();
                    dateTo = edtToDate.getText().toString();

                   if(checkLeaveValidation()) {
                        getLeaveValidation();
                    }
                    else {
                        llLeaveDetails.setVisibility(View.GONE);
                    }
                }

                if (v == layoutfile1) {
                    // Whether the picker opens now or after the permission reply, its result
                    // arrives after isFrom is set on the next line.
                    isStoragePermissionGranted();
                    isFrom = "layoutfile1";
                }
                if (v == layoutfile2) {
                    isStoragePermissionGranted();
                    isFrom = "layoutfile2";
                }

                // Closing a slot resets its label and its stored name, extension and content, so
                // no file is sent for it.
                if(v == btn_close1){
                    txtfile1.setText("No File Chosen");
                    fileName1 = "";
                    extension1 = null;
                    byteArrayStringForServer1 = null;
                }
                if(v == btn_close2){
                    txtfile2.setText("No File Chosen");
                    fileName2 = "";
                    extension2 = null;
                    byteArrayStringForServer2 = null;
                }

            }
        };

        edtFromDate.setOnClickListener(saveListner);
        edtToDate.setOnClickListener(saveListner);
        btnSubmit.setOnClickListener(saveListner);
        btnCancel.setOnClickListener(saveListner);
        btnProceed.setOnClickListener(saveListner);
        btn_close1.setOnClickListener(saveListner);
        btn_close2.setOnClickListener(saveListner);
        layoutfile1.setOnClickListener(saveListner);
        layoutfile2.setOnClickListener(saveListner);

     // Spinners also report their first selection after an adapter is set, so rebuilding the
     // status list through setFromSpinner runs this again with the row at position 0.
     spinnerFromStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view,
                                       final int position, final long id) {
                if (llLeaveDetails.getVisibility() == View.VISIBLE) {
                    llLeaveDetails.setVisibility(View.GONE);
                }
                if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE) {
                    layout_AppliedLeavesHeading.setVisibility(View.GONE);
                }
                txtErrorInfo.setText("");
                txtError.setText("");

                // The chosen row's status code becomes the first-day status, and the count is
                // recomputed at once with the new deduction.
                firstDayHalfStatus = getAttendanceDayStatusFromList.get(position).getAdsCode();
                setLeaveCount();


            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                /* do nothing*/
            }
        });

        spinnerToStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent,
                                       final View view, final int position,
                                       final long id) {
                if (llLeaveDetails.getVisibility() == View.VISIBLE) {
                    llLeaveDetails.setVisibility(View.GONE);
                }
                if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE) {
                    layout_AppliedLeavesHeading.setVisibility(View.GONE);
                }
                txtErrorInfo.setText("");
                txtError.setText("");
                // Same as the from spinner, for the last day's status and deduction.
                lastDayHalfStatus = getAttendanceDayStatusToList.get(position)
                        .getAdsCode();

                setLeaveCount();

            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                /* do nothing*/
            }
        });

        // Runs when a leave type is chosen, and also when getLeaveTypeInLeaveApplication installs
        // a new list.
        leaveTypeSpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent,
                                               final View view, final int position,
                                               final long id) {

                        if (llLeaveDetails.getVisibility() == View.VISIBLE) {
                            llLeaveDetails.setVisibility(View.GONE);
                        }
                        if (layout_AppliedLeavesHeading.getVisibility() == View.VISIBLE) {
                            layout_AppliedLeavesHeading.setVisibility(View.GONE);
                        }
                        txtErrorInfo.setText("");
                        txtError.setText("");
                        selectedLeaveCode = LeaveTypeInLeaveApplicationResultList
                                .get(position).getLeaveCode();
                        selectedLeaveName = LeaveTypeInLeaveApplicationResultList
                                .get(position).getLeaveName();
                        // The item's display text is used by name. The local balance lookup and
                        // the type branches in leaveBalanceValidation compare against it.
                        typeofLeave = leaveTypeSpinner.getSelectedItem().toString();


                        // Setting leaveCode lets validation and checkLeaveValidation get past
                        // their "Select Leave Type" check, and lets setLeaveCount run the balance
                        // check.
                        leaveCode = selectedLeaveCode;
                        if (leaveAccess != null && typeofLeave != null) {
                            leaveClosing = leaveAccess.getLeaveBalanceInfo(typeofLeave);
                        }
                        Log.e("spinner leaveCode", "leaveCode" + leaveCode);
                        Log.e("spinner leaveClosing", "leaveClosing" + leaveClosing);
                        Log.e("spinner typeofleave", "typeOfLeave" + typeofLeave);
                        Log.e("spinner leaveDays", "leaveDays" + leaveDays);
                            // Reasons are fetched again for every type chosen. The request reads
                            // the field leaveCode, set just above to this same code.
                            loadJSONReason(selectedLeaveCode);

                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {
                        /* do nothing*/
                    }
                });

        spinner_type_of_Reason
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent,
                                               final View view, final int position,
                                               final long id) {

                        // Position 0 is the placeholder row. Clearing reasonCode makes validation
                        // ask for a reason again.
                        if (position == 0) {
                            reasonCode = "";
                            reason_types = "";
                        } else {
                            reasonCode = leaveReasonList.get(position).getResCode();
                            reason_types = spinner_type_of_Reason.getSelectedItem()
                                    .toString();

                            Log.e("spinner reasonCode", "reasonCode" + reasonCode);
                            Log.e("spinner reason_types", "reason_types"
                                    + reason_types);
                        }

                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {
                        /* do nothing*/
                    }
                });





    }
    private void clearAllFields() {
        edtLeaveAddress.setText("");
        edtRemarks.setText("");
        edtWorkHandover.setText("");
    }
    /**
     * Checks run in a fixed order and stop at the first failure, each with its own message: range
     * order, zero count, leave type, the exact error text "Not enough Leave", reason, handover,
     * then phone. The count check compares the text with "0" and "0.0", so a shown "0.5" passes.
     */
    private boolean validation() {

       // A true result means the from-date is after the to-date, which makes the range invalid.
       if (toDateMustBeGreaterCheck(dateFrom, dateTo)) {
            Toast.makeText(LeaveApplication_copy.this, "To-Date must be greater than From-Date", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (txtNoofLeaves.getText().toString().equals("0.0") || txtNoofLeaves.getText().toString().equals("0")) {
            Toast.makeText(LeaveApplication_copy.this, "Select Dates", Toast.LENGTH_LONG).show();
            isValidated = false;
        }
        else if (leaveCode == null) {
            Toast.makeText(LeaveApplication_copy.this, "Select Leave Type", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (txtErrorInfo.getText().toString().equals("Not enough Leave")) {
            Toast.makeText(LeaveApplication_copy.this, "Select valid leave type", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (reasonCode == null || reasonCode.equals("")) {
            Toast.makeText(LeaveApplication_copy.this, "Please Select Reason", Toast.LENGTH_SHORT).show();
            isValidated = false;
        } else if (edtWorkHandover.getText().toString().equals("")) {
            edtWorkHandover.setError("FIELD CANNOT BE EMPTY");
            isValidated = false;
        } else if (edtLeavePhone.getText().toString().equals("")) {
            edtLeavePhone.setError("FIELD CANNOT BE EMPTY");
            isValidated = false;
        } else {
            isValidated = true;
        }

        return isValidated;
    }
    /**
     * Runs the same first four checks as validation, without reason, handover and phone. The
     * Proceed button uses it.
     */
    private boolean checkLeaveValidation() {

        if (toDateMustBeGreaterCheck(dateFrom, dateTo)) {
            Toast.makeText(LeaveApplication_copy.this, "To-Date must be greater than From-Date", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (txtNoofLeaves.getText().toString().equals("0.0") || txtNoofLeaves.getText().toString().equals("0")) {
            Toast.makeText(LeaveApplication_copy.this, "Select Dates", Toast.LENGTH_LONG).show();
            isValidated = false;
        }
         else if (leaveCode == null) {
            Toast.makeText(LeaveApplication_copy.this, "Select Leave Type", Toast.LENGTH_LONG).show();
            isValidated = false;
        } else if (txtErrorInfo.getText().toString().equals("Not enough Leave")) {
            Toast.makeText(LeaveApplication_copy.this, "Select valid leave type", Toast.LENGTH_LONG).show();
            isValidated = false;
        }
        else {
            isValidated = true;
        }

        return isValidated;
    }
    /**
     * Sets the toolbar as the action bar with an up arrow; onOptionsItemSelected handles that
     * arrow.
     */
    private void initToolbar() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Posted so it runs after the toolbar is laid out, when getHeight returns its real height
        // rather than 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());

            }
        });

        getSupportActionBar().setTitle("Leave");

    }
    /**
     * Opens a date picker preset to today. The chosen day is written in onDateSet to whichever of
     * the two date fields was passed in.
     */
    protected String setDateFromPicker(final TextView txtDate) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // DatePicker months count from 0, so 1 is added. Day and month are
                        // zero-padded: day 5 with monthOfYear 2 becomes "05-03-" followed by the
                        // year.
                        int month = monthOfYear + 1;
                        String formattedDay = dayOfMonth < 10 ? "0" + dayOfMonth : ""
                                + dayOfMonth;
                        String formattedMonth = month < 10 ? "0" + month : "" + month;

                        pickedDate = formattedDay + "-" + formattedMonth + "-" + year;

                        // A new from-date also sets the to-date to the same day, resets both
                        // statuses to "1" and rebuilds both status spinners. A fresh range
                        // therefore starts as one full day.
                        if (txtDate ==edtFromDate) {
                            fromDate = pickedDate;
                            toDate = pickedDate;
                            firstDayHalfStatus="1";
                            lastDayHalfStatus="1";
                            edtFromDate.setText(pickedDate);
                            edtToDate.setText(pickedDate);
                            setFromSpinner();
                            setToSpinner();

                        }
                        // The result of the order check is not used here. findDateDifference below
                        // shows the error for a reversed range.
                        if (txtDate ==edtToDate) {
                            toDate = pickedDate;
                            edtToDate.setText(pickedDate);
                            toDateMustBeGreaterCheck(fromDate, toDate);
                        }
                        // For a one-day range the to-status spinner is hidden. INVISIBLE keeps its
                        // space in the layout.
                        if (fromDate != null) {
                            if (fromDate.equals(toDate)) {
                                spinnerToStatus.setVisibility(View.INVISIBLE);
                            } else {
                                spinnerToStatus.setVisibility(View.VISIBLE);
                            }
                        }

                        // The leave types are fetched again for each positive count, and each
                        // fetch installs a new adapter in the type spinner.
                        findDateDifference();
                        if(leaveDays>0.0) {
                            getLeaveTypeInLeaveApplication();
                        }
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
        return pickedDate;
    }
    /**
     * Returns true only when the from-date is strictly after the to-date. Equal dates, a null
     * argument or unparsable text all give false. For example, "03-05-…" against "02-05-…" of the
     * same year is true.
     */
    private Boolean toDateMustBeGreaterCheck(String fromDate, String toDate) {
        Boolean decision = false;
        try {
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            if ((fromDate != null) && (toDate != null)) {
                Date strDate = df.parse(fromDate);
                Date endDate = df.parse(toDate);

                if (strDate.after(endDate)) {
                    decision = true;
                    Log.e("greater: ", "true");
                } else {
                    Log.e("greater: ", "false");
                }
            }

        } catch (final ParseException e) {
            e.printStackTrace();
        }
        return decision;
    }
    protected void findDateDifference() {
        Log.e("result","findDateDifference");
        long diff = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
        // Nothing is recomputed until both dates exist. If a date fails to parse, diff stays 0, so
        // the count becomes 1.
        if (fromDate != null && toDate != null) {
            try {
                final Date dateStart = simpleDateFormat.parse(fromDate);
                final Calendar cal = Calendar.getInstance();
                cal.setTime(dateStart);
                final Date dateEnd = simpleDateFormat.parse(toDate);

                final Calendar cdate = Calendar.getInstance();
                cdate.setTime(dateEnd);

                final long timeStart = cal.getTimeInMillis();
                final long timeEnd = cdate.getTimeInMillis();
                diff = timeEnd - timeStart;

            } catch (final ParseException e) {
                e.printStackTrace();
            }

            // Whole days (rounded, so a DST hour doesn't drop a day) plus one counts both ends,
            // e.g. from the 1st to the 3rd gives a 2-day difference, so 3 days. A from-date one
            // day after the to-date gives 0.
            leaveDays = Math.round(diff / (1000.0 * 60 * 60 * 24)) + 1;
            Log.e("result", "findDateDifference: " + leaveDays);

            // A zero count and a negative count get different messages, and both hide the count.
            if (leaveDays == 0) {
                txtNoofLeaves.setVisibility(View.GONE);
                txtErrorInfo.setVisibility(View.VISIBLE);
                txtErrorInfo.setText("Invalid Dates");
            } else if (leaveDays < 0) {
                txtNoofLeaves.setVisibility(View.GONE);
                txtErrorInfo.setVisibility(View.VISIBLE);
                txtErrorInfo.setText("FromDate should be smaller than To Date");
            }
             else {
                txtErrorInfo.setVisibility(View.GONE);
                txtNoofLeaves.setVisibility(View.VISIBLE);
                // Shown with the half-day deductions of the chosen statuses.
                setLeaveCount();
            }
            // The balance check runs with whole days here; setLeaveCount above checks the count
            // with half-day deductions once a leave type is chosen.
            leaveBalanceValidation(leaveDays);
        }
    }
    /**
     * Compares a count with leaveClosing according to the chosen type's name, updates the count
     * and error views, and returns isValidatedLeeave. A branch that assigns nothing leaves the
     * previous result. For example, Casual Leave with a count of 0 returns whatever the last check
     * decided. An exception thrown inside is printed, and the last result is returned.
     */
    protected boolean leaveBalanceValidation(double noOfLeaves) {
        Log.e("result in", "typeofLeave: " + typeofLeave);
        Log.e("result in", "noOfLeaves: " + noOfLeaves);
        Log.e("result in", "leaveClosing: " + leaveClosing);
        Log.e("result in", "selectedLeaveCode: " + selectedLeaveCode);
        try {
            if (typeofLeave != null) {
                Log.e("result", "not null");
                // With a balance of 2.0, a count of 2.5 fails and shows "Insufficient Leave",
                // while 2.0 passes. A count of 0 or less assigns nothing.
                if (typeofLeave.equals("Casual Leave")) {
                    Log.e("Casual Leave", "invoked");
                    if (noOfLeaves > leaveClosing) {
                        txtErrorInfo.setVisibility(View.VISIBLE);
                        txtNoofLeaves.setVisibility(View.GONE);
                        txtError.setVisibility(View.GONE);
                        txtErrorInfo.setText("Insufficient Leave");
                        txtNoofLeaves.setTextColor(Color.parseColor("#b20000"));
                        isValidatedLeeave = false;
                    } else if (noOfLeaves <= leaveClosing && noOfLeaves > 0) {
                        txtError.setVisibility(View.GONE);
                        Log.e("result", "last else");
                        txtNoofLeaves.setVisibility(View.VISIBLE);
                        txtNoofLeaves.setTextColor(Color.parseColor("#000000"));
                        isValidatedLeeave = true;
                    }
                } else if (typeofLeave.equals("loss of pay")) {
                    txtErrorInfo.setVisibility(View.GONE);
                    txtNoofLeaves.setVisibility(View.VISIBLE);
                    txtNoofLeaves.setTextColor(Color.parseColor("#000000"));
                    Toast.makeText(LeaveApplication_copy.this, " " + typeofLeave, Toast.LENGTH_SHORT).show();
                    isValidatedLeeave = true;
                } else if (typeofLeave.equals("Select Leave Type")) {
                    Log.e("result", "else if select");
                    if (noOfLeaves > 0) {
                        Log.e("result", "else select");
                        txtErrorInfo.setVisibility(View.GONE);
                        txtNoofLeaves.setVisibility(View.VISIBLE);
                        txtNoofLeaves.setTextColor(Color.parseColor("#000000"));
                        isValidatedLeeave = false;
                    }
                } else {
                    Log.e("result", "leaveDaysinsidevalidation" + noOfLeaves);
                    if (noOfLeaves < 0) {
                        txtErrorInfo.setVisibility(View.VISIBLE);
                        txtNoofLeaves.setVisibility(View.GONE);
                        txtErrorInfo.setText("Invalid Dates");
                        txtNoofLeaves.setTextColor(Color.parseColor("#b20000"));
                        Toast.makeText(LeaveApplication_copy.this, "FromDate should be smaller than To Date", Toast.LENGTH_SHORT).show();
                        isValidatedLeeave = false;
                    } else if (noOfLeaves > leaveClosing) {
                        txtErrorInfo.setVisibility(View.VISIBLE);
                        txtNoofLeaves.setVisibility(View.GONE);
                        txtErrorInfo.setText("Insufficient Leave");
                        txtNoofLeaves.setTextColor(Color.parseColor("#b20000"));
                        isValidatedLeeave = false;
                    } else {
                        Log.e("result", "last else");
                        txtErrorInfo.setVisibility(View.GONE);
                        txtNoofLeaves.setVisibility(View.VISIBLE);
                        txtNoofLeaves.setTextColor(Color.parseColor("#000000"));

                        isValidatedLeeave = true;
                    }
                }
            } else {
                // With no type chosen yet, this is the only branch that writes the count text
                // itself, from the number passed in, and it still returns false.
                Log.e("result", "else null");
                if (noOfLeaves > 0) {
                    txtErrorInfo.setVisibility(View.GONE);
                    txtError.setVisibility(View.GONE);

                    txtNoofLeaves.setVisibility(View.VISIBLE);
                    txtNoofLeaves.setText("" + noOfLeaves);
                    txtNoofLeaves.setTextColor(Color.parseColor("#000000"));
                    isValidatedLeeave = false;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return isValidatedLeeave;
    }
    /**
     * Returns true as soon as the call is queued, and the callback runs later on the main thread.
     * A non-empty list fills the from-status spinner.
     */
    private boolean getAttendanceDayStatusFrom() {
        showProgressDialog();
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = service.getAttendanceDayStatusFrom();
        call.enqueue(new Callback<JSONResponse>() {

            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "DayStatusFromList : " + response.raw().request().url());
                        if (response.isSuccessful()) {
                            getAttendanceDayStatusFromList = new ArrayList<>(Arrays.asList(jsonResponse.getGetAttendanceDayStatusFromResult()));
                            dismissProgressDialog();
                            Log.e("DayStatusFromList :", "" + getAttendanceDayStatusFromList.size());
                            if (getAttendanceDayStatusFromList.size() > 0) {
                                setFromSpinner();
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
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });

        return true;
    }
    /**
     * Same as getAttendanceDayStatusFrom, for the to-status list and spinner.
     */
    private boolean getAttendanceDayStatusTo() {
        showProgressDialog();
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = service.getAttendanceDayStatusTo();
        call.enqueue(new Callback<JSONResponse>() {

            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "DayStatusToList : " + response.raw().request().url());
                        if (response.isSuccessful()) {
                            getAttendanceDayStatusToList = new ArrayList<>(Arrays.asList(jsonResponse.getGetAttendanceDayStatusToResult()));
                            dismissProgressDialog();
                            Log.e("DayStatusToList :", "DayStatusToList" + getAttendanceDayStatusToList.size());
                            if (getAttendanceDayStatusToList.size() > 0) {
                                setToSpinner();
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
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });

        return true;
    }
    /**
     * Requests the per-day rows for the validated range and both status codes. It rebuilds one row
     * view per day, converting each date from yyyy-MM-dd to dd-MM-yyyy.
     */
    private boolean getAppliedLeaves() {
        showProgressDialog();
        // Until this range's days arrive there is no list to submit.
        appliedLeavesInfoList = null;
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = service.getLeaveDetails(validatedFromDate,validatedToDate,empCode,firstDayHalfStatus,lastDayHalfStatus);
        call.enqueue(new Callback<JSONResponse>() {

            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {

                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "AppliedLeaves : " + response.raw().request().url());
                        if (response.isSuccessful()) {
                            appliedLeavesInfoList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveDetailsResult()));

                            dismissProgressDialog();
                            Log.e("appliedLeavesInfoList :", "appliedLeavesInfoList" + appliedLeavesInfoList.size());
                            // Removes the previous range's rows before adding the new ones. An
                            // empty list also hides the heading.
                            lnContainer.removeAllViews();
                            if (appliedLeavesInfoList.size() > 0) {
                                layout_AppliedLeavesHeading.setVisibility(View.VISIBLE);
                                for (int i = 0; i < appliedLeavesInfoList.size(); i++) {
                                    // Inflated with no parent. The txtDate, txtDayName and
                                    // txtDayStatus fields are reassigned on every pass, so
                                    // afterwards they point at the last row.
                                    LinearLayout dayRow = (LinearLayout) inflater.inflate(R.layout.row_applied_leaves, null);
                                    txtDate = dayRow.findViewById(R.id.txtDate);
                                    txtDayName = dayRow.findViewById(R.id.txtDayName);
                                    txtDayStatus = dayRow.findViewById(R.id.txtDayStatus);

                                    txtDayName.setText("" + appliedLeavesInfoList.get(i).getDayName());
                                    txtDayStatus.setText("" + appliedLeavesInfoList.get(i).getDayType());

                                    formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    formatter1 = new SimpleDateFormat("dd-MM-yyyy");
                                    try {
                                        // If a date fails to parse, that row's date text is left
                                        // unset and the loop continues.
                                        dateofApplied = formatter.parse(appliedLeavesInfoList.get(i).getLaDate());
                                        formatted_date = formatter1.format(dateofApplied);
                                        txtDate.setText("" + formatted_date);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    lnContainer.addView(dayRow);
                                }
                            }
                            else {
                                layout_AppliedLeavesHeading.setVisibility(View.GONE);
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
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });

        return true;
    }
    /**
     * Fetches the employee's leave types, puts a "Select Leave Type" placeholder at index 0 and
     * installs a new adapter. isSyncSuccess becomes true on the first successful reply.
     */
    private boolean getLeaveTypeInLeaveApplication() {
        showProgressDialog();
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = service.getLeaveTypeInLeaveApplication(empCode);
        call.enqueue(new Callback<JSONResponse>() {

            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {

                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        Log.e("response", "LeaveTypeInLeaveApplication" + response.raw().request().url());
                        if (response.isSuccessful()) {
                            LeaveTypeInLeaveApplicationResultList = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveTypeInLeaveApplicationResult()));

                            dismissProgressDialog();
                            isSyncSuccess = true;

                            LeaveTypeInLeaveApplicationInfo spinnerType = new LeaveTypeInLeaveApplicationInfo();
                            spinnerType.setLeaveName("Select Leave Type");

                            LeaveTypeInLeaveApplicationResultList.add(0, spinnerType);

                            if (LeaveTypeInLeaveApplicationResultList.size() > 0) {
                                adapter = new ArrayAdapter<LeaveTypeInLeaveApplicationInfo>(LeaveApplication_copy.this, R.layout.simple_spinner_dropdown_item, LeaveTypeInLeaveApplicationResultList) {
                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        // The placeholder row is drawn grey, and isEnabled below
                                        // makes it unselectable in the dropdown.
                                        if (position == 0) {
                                            tv.setTextColor(Color.GRAY);
                                        } else {
                                            tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                        }
                                        return view;
                                    }

                                    @Override
                                    public boolean isEnabled(int position) {
                                        if (position == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }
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
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });

        return true;
    }
    /**
     * Dismisses only a dialog that exists and is showing, so it can be called from every reply
     * path and from onDestroy.
     */
    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }
    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes away, so the dialog's window is not left attached to
        // a destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }
    /**
     * Does nothing until the from-status list has arrived. Otherwise it builds a new adapter over
     * that list, which resets the spinner to its first row.
     */
    private void setFromSpinner() {
        if (getAttendanceDayStatusFromList != null) {
            spinnerFromStatus = findViewById(R.id.spinnerFromStatus);
            leaveSessionsAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, getAttendanceDayStatusFromList);
            leaveSessionsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerFromStatus.setAdapter(leaveSessionsAdapter);
        }
    }
    /**
     * Same as setFromSpinner, for the to-status list and spinner.
     */
    private void setToSpinner() {
        if (getAttendanceDayStatusToList != null) {
            spinnerToStatus = findViewById(R.id.spinnerToStatus);
            toLeaveSessionsAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, getAttendanceDayStatusToList);
            toLeaveSessionsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            spinnerToStatus.setAdapter(toLeaveSessionsAdapter);
        }
    }

    /**
     * Shows leaveDays less half a day for each end with status "2" or "3". For example, 3 days
     * with a first-day status of "3" and a last-day status of "1" shows "2.5". Zero shows "0", and
     * a negative count shows the invalid-dates error instead. The balance is checked only once a
     * type is chosen and the count is positive.
     */
    private void setLeaveCount() {

        double fromDayHalf = 0.0, toDayHalf = 0.0;
        if (firstDayHalfStatus.equals("2") || firstDayHalfStatus.equals("3")) {
            fromDayHalf = 0.5;
        }
        if (lastDayHalfStatus.equals("2") || lastDayHalfStatus.equals("3")) {
            toDayHalf = 0.5;
        }
         if (leaveDays == 0) {
             txtNoofLeaves.setVisibility(View.VISIBLE);
             txtNoofLeaves.setText("0");
         }
        else if(leaveDays>0) {
             txtNoofLeaves.setVisibility(View.VISIBLE);
            txtNoofLeaves.setText("" + (leaveDays - fromDayHalf - toDayHalf));
        }
        else {
            isValidatedLeeave=false;
            txtNoofLeaves.setVisibility(View.GONE);
            txtErrorInfo.setVisibility(View.VISIBLE);
            txtErrorInfo.setText("Invalid Dates");
            txtNoofLeaves.setTextColor(Color.parseColor("#b20000"));
            Toast.makeText(LeaveApplication_copy.this, "FromDate should be smaller than To Date", Toast.LENGTH_SHORT).show();
        }
        if (leaveCode != null) {
            if (leaveDays > 0) {
                leaveBalanceValidation(leaveDays - fromDayHalf - toDayHalf);
            }
        }
    }
    /**
     * Sends the range, shown count, employee code, leave code, three zeros and both status codes
     * for server validation. If the first reply row has RID "1", it loads the day rows and shows
     * the detail form when the balance allows; otherwise it shows the row's description. It
     * returns true once the call is queued.
     */
    private boolean getLeaveValidation() {

        lvdays = txtNoofLeaves.getText().toString();

        Log.e("lvdays: ", lvdays);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        try {
            // If parsing fails, date1 and date2 keep their earlier values for the formatting
            // below.
            date1 = df.parse(dateFrom);
            date2 = df.parse(dateTo);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // validatedFromDate and validatedToDate are also used later by getAppliedLeaves, so they must
        // be set before it runs.
        validatedFromDate = format.format(date1);
        validatedToDate = format.format(date2);

        Log.e("casualFromDate: ", validatedFromDate);
        Log.e("casualToDate: ", validatedToDate);


        new RetrofitClient(this);
        RequestInterface service = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = service.getLeaveValidation("" + validatedFromDate, "" + validatedToDate, "" + lvdays, "" + empCode, "" + leaveCode, "" + 0, "" + 0, "" + 0,""+firstDayHalfStatus,""+lastDayHalfStatus);

        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();
                    Log.e("response", "" + response.raw().request().url());

                    if (jsonResponse != null) {

                        ArrayList<LeaveValidationInfo> list = new ArrayList<LeaveValidationInfo>(Arrays.asList(jsonResponse.getGetLeaveValidationResult()));
                        if (list.size() > 0) {
                            Log.e("Leave Application", "ListSize: " + list.size());
                            Log.e("Leave Application", "ListCode: " + list.get(0).getRID());

                            if(list.get(0).getRID().equals("1")){
                                Log.e(TAG, "if msg: "+list.get(0).getRDescription() );

                                if(lvdays!=null) {
                                    // leaveDays becomes the shown, half-day-adjusted count, so the
                                    // balance is checked against what is submitted.
                                    leaveDays = Double.parseDouble(lvdays);
                                }
                                // Loads the per-day rows that postJsonleave sends later.
                                // Submit waits for this list to have arrived.
                                getAppliedLeaves();
                                if (leaveBalanceValidation(leaveDays)) {
                                    llLeaveDetails.setVisibility(View.VISIBLE);
                                } else {
                                    llLeaveDetails.setVisibility(View.GONE);
                                }
                                // A visible error text overrides the balance result just above.
                                // Any shown error hides the detail form.
                                if(txtErrorInfo.getVisibility()==View.VISIBLE) {
                                    Log.e(TAG, "Insufficient" );
                                    llLeaveDetails.setVisibility(View.GONE);
                                }
                                else {
                                    Log.e(TAG, "else Insufficient" );

                                    llLeaveDetails.setVisibility(View.VISIBLE);
                                }
                                txtError.setVisibility(View.GONE);

                            }
                            else {
                                // Any RID other than "1" hides the form and day list and shows the
                                // server's description.
                                Log.e(TAG, "else msg"+list.get(0).getRDescription() );
                                llLeaveDetails.setVisibility(View.GONE);
                                layout_AppliedLeavesHeading.setVisibility(View.GONE);
                                txtError.setVisibility(View.VISIBLE);
                                txtError.setText("" + list.get(0).getRDescription());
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
     * Fetches the reasons for the current leave code and installs an adapter with a greyed,
     * unselectable "Select Reason" row at index 0. It returns true once the call is queued.
     */
    private boolean loadJSONReason(String code) {

        RetrofitClient.getInstance().create(RequestInterface.class).getReasonInLeaveApplication(leaveCode).enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    Log.e("response", ""+ response.raw().request().url());
                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        if(response.isSuccessful()) {
                            leaveReasonList = new ArrayList<>(Arrays.asList(jsonResponse.getGetReasonInLeaveApplicationResult()));

                            LeaveReasonInfo data = new LeaveReasonInfo();
                            data.setResName("Select Reason");
                            leaveReasonList.add(0, data);

                            if (leaveReasonList.size() > 0) {
                                leaveReasonAdapter = new ArrayAdapter<LeaveReasonInfo>(LeaveApplication_copy.this, R.layout.simple_spinner_dropdown_item, leaveReasonList) {
                                    @Override
                                    public View getDropDownView(int position, View convertView, ViewGroup parent) {
                                        View view = super.getDropDownView(position, convertView, parent);
                                        TextView tv = (TextView) view;
                                        // reasonCode is also set while the dropdown draws its
                                        // rows, but only by the selected row, so opening the list
                                        // doesn't change it.
                                        boolean selected = position == spinner_type_of_Reason.getSelectedItemPosition();
                                        if (position == 0) {
                                            if (selected) {
                                                reasonCode = "";
                                                reason_types = "";
                                            }
                                            tv.setTextColor(Color.GRAY);
                                        } else {
                                            tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                                            if (selected) {
                                                reasonCode = leaveReasonList.get(position).getResCode();
                                                reason_types = spinner_type_of_Reason.getSelectedItem().toString();
                                            }
                                        }
                                        return view;
                                    }

                                    @Override
                                    public boolean isEnabled(int position) {
                                        if (position == 0) {
                                            return false;
                                        } else {
                                            return true;
                                        }
                                    }
                                };
                                leaveReasonAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinner_type_of_Reason.setAdapter(leaveReasonAdapter);


                            }
                        }
                    }
                    else {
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
     * Builds {"LeaveHD": header, "LeaveDT": one entry per day}, sends it through submitLeave and
     * returns the same text. Empty remarks and address are replaced by fixed placeholder text.
     * Remarks are trimmed at submit but address is not, so an address of only spaces is sent as
     * typed.
     */
    private String postJsonleave() {

        JSONObject json = new JSONObject();
        JSONObject jid = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        if(remarks.equals("")){
            remarks="No Remarks";
        }
        if(address.equals("")){
            address="No Address";
        }

        try {
            // putOpt skips a null key or value, so a closed or unused attachment slot sends no
            // content or extension key.
            jid.putOpt("laCode", leaveCode);
            jid.putOpt("laCreatedBy", 0);
            jid.putOpt("laEmpCode", empCode);
            jid.putOpt("laDateOfApp", currentDate);
            jid.putOpt("laLeaveFrom", formattedFromDate);
            jid.putOpt("laFromHalf", firstDayHalfStatus);
            jid.putOpt("laLeaveTo", formattedToDate);
            jid.putOpt("laToHalf", lastDayHalfStatus);
            jid.putOpt("laLevCode", selectedLeaveCode);
            jid.putOpt("laNoOfDays", totalDays);
            jid.putOpt("laReasonDrop", reasonCode);
            jid.putOpt("laAddress", address);
            jid.putOpt("laPhoneNo", phnNo);
            jid.putOpt("laWrkHandOver", workHandover);
            jid.putOpt("laRemarks", remarks);
            jid.putOpt("ApproveStatus", "");
            jid.putOpt("Employee", employeeName);
            jid.putOpt("pidocFileDes", "");
            jid.putOpt("pidocFileName", fileName1);
            jid.putOpt("pidocExtension", extension1);
            jid.putOpt("pidocFile", byteArrayStringForServer1);
            jid.putOpt("pidocFileDesSecond", "");
            jid.putOpt("pidocFileNameSecond", fileName2);
            jid.putOpt("pidocExtensionSecond", extension2);
            jid.putOpt("pidocFileSecond", byteArrayStringForServer2);

           // One LeaveDT entry per row from getAppliedLeaves. Each carries the leave code, the
           // day's date as the server sent it, and its half-day flag.
           for(int i=0;i<appliedLeavesInfoList.size();i++) {
               JSONObject jsonObj1 = new JSONObject();

               jsonObj1.putOpt("laCode",  leaveCode);
               jsonObj1.putOpt("laDate", appliedLeavesInfoList.get(i).getLaDate());
               jsonObj1.putOpt("IsHalfDay", appliedLeavesInfoList.get(i).getIsHalfDay());

               jsonArray.put(jsonObj1);
               Log.e("applidleavedatesJson", "" + jsonArray.toString());
           }

            json.put("LeaveHD", jid);
            json.put("LeaveDT", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
       submitLeave(json.toString());
        Log.e(TAG, "json" + json.toString());
        return json.toString();
    }
    /**
     * Posts the JSON text as application/json. On success the reply has its double quotes removed;
     * if anything is left, it is toasted and the status screen is opened. This activity is not
     * finished here.
     */
    public void submitLeave(String json) {

        Call<String> jsonResponseCall = RetrofitClient.getInstance().create(RequestInterface.class).postInsertLeave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
        jsonResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response != null) {
                    Log.e("CancelLeave", "" + response.raw().request().url());
                    if (response.isSuccessful()) {
                        Log.e("response  isSuccessful", " isSuccessful");
                        Log.e("response  body", ""+ response.body());
                        String message = response.body().replaceAll("\"", "");
                        if(message.length()>0) {
                            Toast.makeText(getApplication(),""+message , Toast.LENGTH_SHORT).show();
                            Intent in = new Intent(getApplication(), LeaveApplicationStatus.class);
                            // NEW_TASK is needed because the screen is started from the
                            // application context, not from an activity.
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplication().startActivity(in);
                        }
                    } else {
                        Toast.makeText(getApplication(), "Response failed", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Back always goes to ApplicationsHome and finishes this screen, whatever screen came before
     * it.
     */
    @Override
    public void onBackPressed() {
        Intent in = new Intent(LeaveApplication_copy.this, ApplicationsHome.class);
        startActivity(in);
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar's up arrow behaves like back and opens ApplicationsHome.
            case android.R.id.home:
                Intent in = new Intent(LeaveApplication_copy.this, ApplicationsHome.class);
                startActivity(in);
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Creates the shared dialog once and shows it again on later calls. Showing is skipped while
     * the activity is finishing, since a dialog can't be shown then.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(LeaveApplication_copy.this);
            pDialog.setMessage("Loading Leave Balance..."); // Setting Message
        }
        if (!isFinishing()) {
            pDialog.show(); // Display Progress Dialog
        }

    }
    /**
     * Below API 23 the permission is granted at install, so the picker opens directly. Otherwise
     * the picker opens only if the permission is already held. If not, it is requested with code 1
     * and onRequestPermissionsResult opens the picker on a grant.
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
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
        // The request code is not checked, so any granted first result opens the file picker.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is read, since exactly one permission is requested. A cancelled
        // request gives none.
        if(grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            Log.v(TAG,"Permission: "+permissions[0]+ "was "+grantResults[0]);
            //resume tasks needing this permission
           selectFile();

        }else{
            Log.v(TAG,"Permission: "+Arrays.toString(permissions)+ "was "+Arrays.toString(grantResults));
        }
    }

    private void selectFile(){

        // Any MIME type is allowed, and CATEGORY_OPENABLE limits the choice to items whose stream
        // can be opened. Request code 1 is what onActivityResult looks for.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so only a returned Intent with a URI leads to a read.
        if(requestCode ==1){
            if(data!=null) {
                Uri uri = data.getData();
                convertToByteArray(uri);
            }
        }
    }

    public void convertToByteArray(Uri uri){
        if(uri!=null) {
            if (isFrom.equals("layoutfile1")) {
                if (txtfile1 != null) {
                    String uriString = uri.toString();
                    File myFile = new File(uriString);
                    String displayName = null;

                    if (uriString.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, null, null, null, null);

                            if (cursor != null && cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                                fileName1 = displayName;

                                if (fileName1 != null) {

                                    if (txtfile1 != null) {
                                        txtfile1.setText("" + fileName1);
                                    }
                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (uriString.startsWith("file://")) {
                        displayName = myFile.getName();
                        fileName1 = displayName;

                        if (fileName1 != null) {

                            if (txtfile1 != null) {
                                txtfile1.setText("" + fileName1);
                            }
                        }
                    }
                }
                try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                    // Read to the end: available() only estimates what is left, and a single
                    // read() may fill less of a buffer.
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = iStream.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                    byte[] inputData = buffer.toByteArray();

                    // Arrays.toString writes signed bytes as a bracketed list, so the bytes 1 and
                    // -2 become "[1, -2]".
                    byteArrayStringForServer1 = Arrays.toString(inputData);
                    Log.e("file1", "byte[]String : " + byteArrayStringForServer1);

                    // For other URI schemes fileName1 keeps its earlier value, and that value is
                    // used for the extension here.
                    // names without a dot, or no name, have no extension
                    int dotIndex1 = fileName1 == null ? -1 : fileName1.lastIndexOf(".");
                    // The extension keeps its dot and only the last part counts: "scan.page.pdf"
                    // gives ".pdf", and "scan" gives "".
                    extension1 = dotIndex1 >= 0 ? fileName1.substring(dotIndex1) : "";

                    Log.e("extension1", "extension1" + extension1);

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            // Same steps as slot one, writing to fileName2, extension2, byteArrayStringForServer2
            // and txtfile2.
            if (isFrom.equals("layoutfile2")) {

                if (txtfile2 != null) {
                    String uriString = uri.toString();
                    File myFile = new File(uriString);
                    String displayName = null;

                    if (uriString.startsWith("content://")) {
                        Cursor cursor = null;
                        try {
                            cursor = getContentResolver().query(uri, null, null, null, null);

                            if (cursor != null && cursor.moveToFirst()) {
                                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                                fileName2 = displayName;

                                if (fileName2 != null) {

                                    if (txtfile2 != null) {
                                        txtfile2.setText("" + fileName2);
                                    }
                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else if (uriString.startsWith("file://")) {
                        displayName = myFile.getName();
                        fileName2 = displayName;

                        if (fileName2 != null) {

                            if (txtfile2 != null) {
                                txtfile2.setText("" + fileName2);
                            }
                        }
                    }
                }

                try (InputStream iStream = getContentResolver().openInputStream(uri)) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[8192];
                    for (int n; (n = iStream.read(chunk)) != -1; ) buffer.write(chunk, 0, n);
                    byte[] inputData = buffer.toByteArray();

                    // Same bracketed byte list as slot one, for example "[1, -2]" for the bytes 1
                    // and -2.
                    byteArrayStringForServer2 = Arrays.toString(inputData);
                    Log.e("file2", "byte[]String : " + byteArrayStringForServer2);

                    // names without a dot, or no name, have no extension
                    int dotIndex2 = fileName2 == null ? -1 : fileName2.lastIndexOf(".");
                    extension2 = dotIndex2 >= 0 ? fileName2.substring(dotIndex2) : "";

                    Log.e("extension2", "extension2" + extension2);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

}
