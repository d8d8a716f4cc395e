/*
 * Shows an employee's region punch records for one day in a RecyclerView, fetched through Retrofit
 * with the employee code read from SharedPreferenceManager. onCreate loads the current day at
 * once. Tapping the date label opens a DatePickerDialog whose choice relabels it and reloads the
 * list. getRegionPunch owns the loading and empty states: it shows the progress bar, enqueues the
 * call, and in the callback builds a fresh adapter, shows the no-data text, or toasts an error.
 * Both back paths start HomeActivity and finish this screen.
 */
package com.sytario.hrms.activities.regionpunch;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.RegionPunchAdapter;
import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.model.RegionPunchInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.util.ConnectionDetector;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegionPunchActivity extends AppCompatActivity {

    private String TAG = RegionPunchActivity.class.getSimpleName();
    private Context context = this;

    private SharedPreferenceManager sharedPreferenceManager;
    private ArrayList<RegionPunchInfo> regionPunchList;
    private ProgressBar progressBar;
    private RecyclerView rvRegionPunch;
    private TextView txtNoData, txtDate;
    /**
     * Current day in the same dd/MMM/yyyy form as the label; only logged.
     */
    private String currentDate = "";
    /**
     * Current day as yyyy-MM-dd, the same form the picker sends; sent on the first load and by the
     * conditional load at the end of onCreate.
     */
    private String dateToday;
    private String displayDate;
    private String empCode = "";
    /**
     * Assigned only inside onFailure, from ConnectionDetector.
     */
    private boolean isInternetPresent = false;
    private ConnectionDetector cd;
    /**
     * Last picked date as dd/MM/yyyy, written only inside the picker callback.
     */
    private String pickedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_punch);

        txtDate = findViewById(R.id.txtDate);
        sharedPreferenceManager = new SharedPreferenceManager(context);
        // Concatenating with "" turns a null code into the text "null" rather than passing null
        // into the request.
        empCode = "" + sharedPreferenceManager.getEmpCode();
        // The toolbar and views must be bound before getRegionPunch runs, because it touches
        // progressBar and txtNoData immediately.
        setupToolbar();
        initializeViews();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateToday = sdf.format(new Date());
        SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MMM/yyyy");
        displayDate = displayFormat.format(new Date());
        txtDate.setText("" + displayDate);
        currentDate = "" + currentDate();
        Log.e(TAG, "currentDate: " + currentDate);
        getRegionPunch(dateToday);
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFromPicker(txtDate); // setting date from picker

            }
        });

        // isInternetPresent changes only in onFailure, which runs later on the main thread, so
        // here it still holds its initial value.
        if (isInternetPresent) {
            Log.e("Test ", "on create isInternetPresent");
            getRegionPunch(dateToday);
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Region Punch Summary");
    }

    private void initializeViews() {
        progressBar = findViewById(R.id.progress_bar);
        rvRegionPunch = findViewById(R.id.rv_region_punch);
        txtNoData = findViewById(R.id.txt_no_data);
    }

    private String currentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy");
        String formattedDate = sdf.format(c.getTime());
        return formattedDate;
    }

    /**
     * Returns true as soon as the call is queued; the outcome shows only through the views in the
     * callbacks, which Retrofit delivers on the main thread on Android.
     */
    private boolean getRegionPunch(String currentDate) {
        progressBar.setVisibility(View.VISIBLE);
        txtNoData.setVisibility(View.GONE);
        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = requestInterface.getMyRegionAttenDetails("" + empCode, "" + currentDate);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response == null) {
                    return;
                }
                JSONResponse jsonResponse = response.body();
                // For an unsuccessful HTTP status Retrofit's body() is null, so such responses end
                // here with both progress and no-data views hidden.
                if (jsonResponse == null) {
                    progressBar.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.GONE);
                    Toast.makeText(context, "No response ", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e(TAG, "region punch response url : " + response.raw().request().url());
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);

                    // The list is rebuilt on every load, so results for a newly picked date never
                    // mix with earlier ones.
                    regionPunchList = new ArrayList<>(Arrays.asList(jsonResponse.getGetMyRegionAttenDetailsResult()));
                    if (regionPunchList != null && regionPunchList.size() > 0) {
                        setupRecyclerView();

                    } else {
                        // An empty result shows the no-data text over an empty list.
                        setupRecyclerView();
                        txtNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    txtNoData.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Problem", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                progressBar.setVisibility(View.GONE);
                txtNoData.setVisibility(View.GONE);
                // Connectivity is checked only after a failure: with a network the failure's own
                // message is toasted, or nothing if it has none; without one a generic retry
                // message is shown.
                cd = new ConnectionDetector(context);
                isInternetPresent = cd.isNetworkAvailable();
                if (isInternetPresent) {
                    if (t != null && t.getMessage() != null)
                        Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(context, "Internet Problem" + ".Please try again...", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }

    private void setupRecyclerView() {
        // A new adapter and layout manager are created on each successful load instead of updating
        // an existing adapter.
        RegionPunchAdapter adapter = new RegionPunchAdapter(regionPunchList, context);
        rvRegionPunch.setAdapter(adapter);
        rvRegionPunch.setHasFixedSize(true);
        rvRegionPunch.setLayoutManager(new LinearLayoutManager(context));
    }

    protected String setDateFromPicker(final TextView txtDate) {
        // The dialog opens on the current day every time, not on the last picked date.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months are zero-based, hence the +1. Day and month are zero-padded to
                // two digits, so selectedDay=5 and selectedMonth=8 give days "05" and months "09".
                int monthNumber = selectedMonth + 1;
                String days, months;
                if (selectedDay < 10) {
                    days = "0" + selectedDay;
                } else {
                    days = "" + selectedDay;
                }
                if (monthNumber < 10) {
                    months = "0" + monthNumber;
                } else {
                    months = "" + monthNumber;
                }
                // Two forms are built: pickedDate as dd/MM/yyyy for the label and requestDate as
                // yyyy-MM-dd for the request.
                pickedDate = days + "/" + months + "/" + selectedYear;
                String requestDate = selectedYear + "-" + months + "-" + days;
                Log.e("selectedDate", "" + pickedDate);
                // Parsing pickedDate back and formatting it with MMM turns the numeric month into
                // its short name, matching the dd/MMM/yyyy label from onCreate apart from a
                // leading space.
                DateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date date = null;
                try {
                    date = originalFormat.parse(pickedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                DateFormat targetFormat = new SimpleDateFormat("dd/MMM/yyyy");
                String finalString = targetFormat.format(date);
                Log.e("finalString", "" + finalString);
                txtDate.setText(" " + finalString);
                getRegionPunch(requestDate);

            }
        }, year, month, day).show();
        // show() does not wait for the user, so this returns whatever an earlier pick left, or
        // null before any pick; the chosen date takes effect inside onDateSet instead.
        return pickedDate;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
        // Returns false even after handling the home button.
        return false;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, then goBack starts HomeActivity and calls
        // finish again, so back lands on a home screen.
        super.onBackPressed();
        goBack();
    }

    private void goBack() {
        // HomeActivity is started as a new instance without intent flags before this screen
        // finishes.
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
