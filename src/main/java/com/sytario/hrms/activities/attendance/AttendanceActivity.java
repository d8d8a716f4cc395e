/*
 * Shows one employee's monthly attendance. On creation it reads the employee code from shared
 * preferences, fills a month spinner from the local month store, and shows the stored attendance
 * rows up to today. Two Retrofit calls then refresh from the server: one reloads the month list
 * into the store and rebuilds the spinner, the other fetches a month's attendance, writes it
 * through AttendanceAccess and re-reads the store into the RecyclerView. Picking a month repeats
 * the attendance fetch for that month. One shared progress dialog covers fetches and is closed by
 * a callback or a three-second timer.
 */
package com.sytario.hrms.activities.attendance;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.AttendanceDetailAdapter;
import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.db.access.AttendanceAccess;
import com.sytario.hrms.db.access.MonthAccess;
import com.sytario.hrms.model.AttendanceDetailsInfo;
import com.sytario.hrms.model.MonthInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.util.ConnectionDetector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AttendanceActivity extends AppCompatActivity {
    private Context context = this;
    /**
     * attendanceAccess stays null until loadAttendance assigns it, and the fetch callbacks write
     * rows only when it is set; access is assigned in onCreate and gates the list binding in
     * loadAttendance.
     */
    private AttendanceAccess attendanceAccess, access;
    private SharedPreferenceManager sharedPreferenceManager;
    private MonthAccess monthAccess;
    private Toolbar toolbar;
    private Spinner spinner;
    /**
     * Months in spinner order; the selection listener indexes this field by position, so it must
     * be replaced together with monthListAdapter.
     */
    private ArrayList<MonthInfo> monthList;
    private ArrayAdapter<MonthInfo> monthListAdapter;
    private String TAG;
    private String empCode;
    private ConnectionDetector cd;
    private ProgressDialog pDialog;
    /**
     * Current month code as read from MonthAccess; it is sent as text to the attendance endpoint
     * for the first fetch.
     */
    private int monthCode;
    /**
     * Today's date as four-digit year, two-digit month and two-digit day, used as the upper bound
     * when reading attendance rows from local storage.
     */
    private String dateToday;
    private ArrayList<AttendanceDetailsInfo> attendanceList;
    /**
     * Network state is sampled once, in onCreate, and not refreshed afterwards.
     */
    private boolean isInternetPresent = false;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private TextView txtEmptyView;

    /**
     * Runs before onCreate, so only plain field setup happens here; the data access objects and
     * views are created in onCreate.
     */
    public AttendanceActivity() {
        TAG = AttendanceActivity.class.getSimpleName();
        access = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferenceManager = new SharedPreferenceManager(context);
        // Concatenating with an empty string turns the stored code into text for the request
        // parameters.
        empCode = ""+sharedPreferenceManager.getEmpCode();
        cd = new ConnectionDetector(context);
        isInternetPresent = cd.isNetworkAvailable();
        setContentView(R.layout.activity_attendance);
        setupActionBar();
        spinner = findViewById(R.id.spinner_month);
        progressBar = findViewById(R.id.progress_bar);
        recyclerView = findViewById(R.id.rv_attendance);
        txtEmptyView = findViewById(R.id.txt_empty_view);
        final Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateToday = dateFormat.format(calendar.getTime());
        access = new AttendanceAccess();

        monthAccess = new MonthAccess();
        // Starts the asynchronous month refresh; its result replaces the spinner contents later,
        // while the lines below fill the spinner from the store right away.
        loadJSONMonth();
        if (monthAccess!=null){
            monthCode = monthAccess.getCurrentMonthCode();
            monthList = monthAccess.getMonthList(monthCode);
        }

        spinner.setFocusable(true);
        // The adapter is built on the monthList read from the store just above, so the spinner is
        // filled before any server response.
        monthListAdapter = new ArrayAdapter<MonthInfo>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, monthList);
        monthListAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(monthListAdapter);
        // Requests the current month from the server, then, without waiting, shows what the store
        // already holds; loadAttendance also assigns attendanceAccess before any callback can run.
        loadJSON(""+monthCode);
        loadAttendance();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The position maps into the current monthList, whose element supplies the month
                // code. Android also reports the spinner's initial selection once it is laid out,
                // so this runs after setup too.
                loadJSON(""+monthList.get(i).getMonthCode());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //load the month json
    private boolean loadJSONMonth() {
        // Returns true at once in every case; the month data arrives later on the callback.
        Retrofit restAdapter = RetrofitClient.getInstance();
        RequestInterface api = restAdapter.create(RequestInterface.class);
        Call<JSONResponse> call = api.getMonthDetails();
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        // The final request URL is logged so the exact call can be traced.
                        String url = response.raw().request().url() + "";
                        Log.e("response", "" + url);
                        if (response.isSuccessful()) {
                            // Copies the response array into a growable list; an empty array leads
                            // to the no-data branch below.
                            monthList = new ArrayList<MonthInfo>(Arrays.asList(jsonResponse.getGetMonthDetailsResult()));

                            dismissProgressDialog();
                            if (monthList.size() > 0) {
                                // Stores the fetched months, then reads the current month code and
                                // list back from the store, so the spinner shows the stored view
                                // rather than the raw response.
                                monthAccess.insertMonthDetails(monthList);
                                monthCode = monthAccess.getCurrentMonthCode();
                                monthList = monthAccess.getMonthList(monthCode);
                                Log.e("monthList", "monthList: " + monthList);
                                Log.e("Current monthCode", "Current month " + monthCode);
                                spinner.setFocusable(true);

                                // A new adapter is built on the reloaded list, keeping the
                                // listener's position lookups in step with what the spinner shows.
                                monthListAdapter = new ArrayAdapter<MonthInfo>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, monthList);


                                monthListAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                // attaching data adapter to spinner
                                spinner.setAdapter(monthListAdapter);

                            } else {
                                // Replaces the whole screen with the no-data layout, so the
                                // spinner and attendance list are no longer shown.
                                setContentView(R.layout.no_data_toolbar);
                            }


                        }

                    } else {
                        // Retrofit leaves the body null for unsuccessful status codes, so this
                        // branch also covers server errors.
                        Toast.makeText(getApplication(), "No response", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // Retrofit calls this when the request cannot complete, such as on a network
                // error, so no data is changed.
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
        return true;
    }

    /*Load the data from the webservice*/
    private boolean loadJSON(String month) {
        // The dialog is shown and its dismissal scheduled after 3000 ms, so it closes after three
        // seconds even if no callback dismisses it.
        showProgressDialog();
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                dismissProgressDialog();
            }
        };
        handler.postDelayed(runnable, 3000);

        Retrofit restAdapter = RetrofitClient.getInstance();
        RequestInterface api = restAdapter.create(RequestInterface.class);
        // Both parameters are sent as text: the stored employee code and the chosen month code.
        Call<JSONResponse> call = api.getEmployeeMonthlyAttendanceDetails(""+empCode,""+month);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        String url = response.raw().request().url() + "";
                        Log.e("response", "" + url);

                        if (response.isSuccessful()) {
                            dismissProgressDialog();
                            // Holds the server rows only briefly; loadAttendance below overwrites
                            // attendanceList with the rows read back from the store.
                            attendanceList = new ArrayList<AttendanceDetailsInfo>(Arrays.asList(jsonResponse.getGetEmployeeMonthlyAttendanceDetailsResult()));
                            if (attendanceList.size() > 0) {
                                // onCreate calls loadAttendance before returning, and Retrofit
                                // delivers callbacks on the main thread afterwards, so in this
                                // flow the field is set and the rows are written.
                                if (attendanceAccess != null) {
                                    attendanceAccess.insertAttendanceDetails(attendanceList);
                                    Log.e("mDate", "" + attendanceList.get(0).getmDate());
                                }
                                // Re-reads the stored rows up to dateToday; the insert above
                                // replaced them with the month just fetched.
                                loadAttendance();

                                Toast.makeText(getApplication(), "Attendance details updated", Toast.LENGTH_SHORT).show();
                            } else {
                                // A month with no rows closes the dialog and leaves the list
                                // showing whatever it held before.
                                dismissProgressDialog();
                                Toast.makeText(getApplication(), "No data in server", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        // A null body closes the dialog without any message.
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
     * Rebuilds the list from local storage: it reads rows up to dateToday, then, when access
     * exists, reads them again through access and binds a fresh adapter with a vertical
     * LinearLayoutManager. The rows shown depend on what insertAttendanceDetails kept, not on the
     * response itself.
     */
    private void loadAttendance(){
        // Assigning a new instance here is also what lets the fetch callbacks insert rows.
        attendanceAccess = new AttendanceAccess();
        attendanceList = attendanceAccess.getAttendanceMonthlyy(dateToday);
        if (access!=null){
            attendanceList = access.getAttendanceMonthlyy(dateToday);
            AttendanceDetailAdapter adapter = new AttendanceDetailAdapter(attendanceList,getApplication());
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
        }
    }

    /*Load the data from the webservice*/
    private boolean loadJSON1(String month) {
        // Fetches a month the same way as loadJSON, but binds the response rows straight to the
        // list instead of re-reading the store, and fills the empty view when the month has no
        // rows.
        showProgressDialog();
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            public void run() {
                dismissProgressDialog();
            }
        };
        handler.postDelayed(runnable, 3000);

        Retrofit restAdapter = RetrofitClient.getInstance();
        RequestInterface api = restAdapter.create(RequestInterface.class);
        Call<JSONResponse> call = api.getEmployeeMonthlyAttendanceDetails(""+empCode,""+month);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        String url = response.raw().request().url() + "";
                        Log.e("response", "" + url);

                        if (response.isSuccessful()) {
                            dismissProgressDialog();
                            attendanceList = new ArrayList<AttendanceDetailsInfo>(Arrays.asList(jsonResponse.getGetEmployeeMonthlyAttendanceDetailsResult()));
                            if (attendanceList.size() > 0) {
                                if (attendanceAccess != null) {
                                    attendanceAccess.insertAttendanceDetails(attendanceList);
                                    Log.e("mDate", "" + attendanceList.get(0).getmDate());
                                }
                                AttendanceDetailAdapter adapter = new AttendanceDetailAdapter(attendanceList, getApplication());
                                recyclerView.setAdapter(adapter);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                                Toast.makeText(getApplication(), "Attendance details updated", Toast.LENGTH_SHORT).show();
                            } else {
                                // Makes the empty-state text visible; it is not hidden again by a
                                // later non-empty response.
                                txtEmptyView.setVisibility(View.VISIBLE);
                                txtEmptyView.setText("No Data");
                                dismissProgressDialog();
                            }
                        }
                    } else {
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
     * The dialog is created once and reused by every fetch; setCancelable(false) keeps the user
     * from dismissing it by tapping outside or pressing back.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(AttendanceActivity.this);
            pDialog.setMessage("Loading data...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }

        // Showing a dialog for an activity that is finishing can fail because its window is going
        // away, so that case is skipped.
        if (!isFinishing()) {
            pDialog.show();
        }

    }

    private void dismissProgressDialog() {
        // Calling this when the dialog was never created or is already hidden does nothing, so the
        // timer and each callback can all call it.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the dialog before the activity is destroyed so its window is not left attached.
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Re-reads the employee code so fetches after a pause use the code currently stored.
        empCode = ""+sharedPreferenceManager.getEmpCode();
        super.onResume();
    }

    //handle the action bar item functionality
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar takes the same path as the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                goBack();
                break;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * go back to the home page
     */
    public void goBack() {
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity forward and removes activities
        // above it; finish then drops this screen.
        Intent in = new Intent(AttendanceActivity.this, HomeActivity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(in);
        finish();
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout.
     */
    private void setupActionBar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();

        if (mActionBar != null) {
            // Enabling the up arrow makes the toolbar report android.R.id.home, which
            // onOptionsItemSelected handles.
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Attendance Details");


    }


}
