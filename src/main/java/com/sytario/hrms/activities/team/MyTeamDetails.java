/*
 * Shows one team member's punch records for a single day, split into reader and mobile GPS
 * sections. The member's name, position and code come from intent extras. onCreate shows today's
 * date and loads it, and tapping the date opens a picker whose choice is reformatted the same way
 * and loaded again. loadLocations fetches the geo-tag details for that code and date and hands
 * them to LocationAccess. It then reads them back by type "reader" and "online" and builds one
 * adapter section per non-empty type, or shows "No Data". A progress dialog covers each load and
 * is also closed by a 3-second timer.
 */
package com.sytario.hrms.activities.team;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.MyTeamDetailsAdapter;
import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.SectionalRecyclerView.SectionedRecyclerViewAdapter;
import com.sytario.hrms.activities.location.access.LocationAccess;
import com.sytario.hrms.model.LocationInfo;
import com.sytario.hrms.model.MyTeamDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyTeamDetails extends AppCompatActivity {


    private String TAG = MyTeamDetails.class.getSimpleName();


    private ArrayList<LocationInfo> locationList;

    private SectionedRecyclerViewAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private ProgressDialog pDialog;
    private Context context;

    private Calendar c;
    private String dateToday;
    private SimpleDateFormat sdf;

    private LocationAccess locAccess;
    /**
     * Raw result of the latest request, used to decide between the list and the "No Data" view.
     */
    private ArrayList<MyTeamDetailsInfo> locationListFromServer;

    private TextView txtEmptyView;
    private Toolbar toolbar;
    private TextView name, empDesignation;
    private TextView txtDate;

    private String empName;
    private String pos;
    /**
     * The viewed member's code from the extras; this code, not the logged-in user's, goes into the
     * geo-tag request.
     */
    private String code;

    private String empCode;
    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Both lists are replaced on every load with what LocationAccess returns for their type.
     */
    private ArrayList<LocationInfo> mobilePunchList;
    private ArrayList<LocationInfo> readerPunchList;

    /**
     * pickedDate holds the last picked day in dd/MM/yyyy form and is set only inside the picker
     * callback.
     */
    private String pickedDate, selectedDate, fromDate;

    /**
     * The activity is its own context, used by SharedPreferenceManager and the failure toast.
     */
    public MyTeamDetails() {
        context = MyTeamDetails.this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sharedPreferenceManager= new SharedPreferenceManager(context);

        empCode = ""+sharedPreferenceManager.getEmpCode();

        setContentView(R.layout.activity_my_team_details);

        name = findViewById(R.id.txt_emp_name);
        empDesignation = findViewById(R.id.txt_emp_designation);
        txtDate = findViewById(R.id.txtDate);


        mRecyclerView = findViewById(R.id.rv_attendance);
        txtEmptyView = findViewById(R.id.txt_empty_view);
        txtEmptyView.setVisibility(View.GONE);

        // The three keys are read from the extras. empName feeds the title, code feeds the
        // request, and pos is only logged.
        Bundle bundle = getIntent().getExtras();
        empName = bundle.getString("EmpName");
        pos = bundle.getString("PosName");
        code = bundle.getString("EmpCode");
        locAccess = new LocationAccess();
        // A placeholder adapter; each successful non-empty load replaces it with a fresh one.
        mAdapter = new SectionedRecyclerViewAdapter();

        Log.e("result", empName + "," + pos + "," + code);

        c = Calendar.getInstance();
        // The request date uses the dd/MMM/yyyy pattern, with the English month abbreviation the
        // server reads whatever the device's language. Picked dates are converted to the same form.
        sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
        dateToday = sdf.format(c.getTime());

        // The first load uses this unpadded string, while later picks are displayed with a leading
        // space.
        txtDate.setText(""+dateToday);
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFromPicker(txtDate);
            }
        });

        initToolbar();
        loadLocations(dateToday);

    }


    /**
     * The picker opens on the device's current date. The method returns pickedDate as it stands
     * when the dialog opens, which is the previous pick or null. The new choice is displayed and
     * loaded inside onDateSet.
     */
    protected String setDateFromPicker(TextView edtDate) {

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(MyTeamDetails.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int date) {
                // DatePicker months count from 0, so adding 1 makes the month 1 to 12 before
                // padding.
                month = month + 1;

                // Zero-pad day and month to two digits
                String mDay = date < 10 ? "0" + date : "" + date;
                String mMonth = month < 10 ? "0" + month : "" + month;

                // A pick of day 7 in the third month gives "07/03/" followed by the four-digit
                // year.
                pickedDate = mDay + "/" + mMonth + "/" + year;
                Log.e("selectedDate", "" + pickedDate);

                // Round-tripping through a Date turns the numeric month into the English
                // abbreviation. "07/03/yyyy" parses here, and newFormat then writes it as
                // "07/Mar/yyyy".
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                Date parsedDate = null;
                try {
                    parsedDate = formatter.parse(pickedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat newFormat = new SimpleDateFormat("dd/MMM/yyyy", Locale.ENGLISH);
                String finalString = newFormat.format(parsedDate);
                Log.e("selectedDate", "" + finalString);

                // The label gets a leading space, but loadLocations receives the unspaced string.
                edtDate.setText(" " + finalString);
                loadLocations(finalString);
            }
        }, year, month, day);
        datePickerDialog.show();

        return pickedDate;
    }


    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Posting waits until the toolbar has been laid out, so getHeight returns its real height
        // rather than 0 when ScrollManager receives it as the initial offset.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager manager = new ScrollManager();
                manager.addView(toolbar, ScrollManager.Direction.UP);
                manager.setInitialOffset(toolbar.getHeight());
            }
        });
        getSupportActionBar().setTitle("" + empName);
    }


    /**
     * The date must already be in dd/MMM/yyyy form. The method returns true as soon as the request
     * is enqueued.
     */
    private boolean loadLocations(final String date){

        showProgressDialog();

        // The dialog closes after 3000 ms even if no response has arrived. The runnable is not
        // cancelled, so when the callback has already dismissed it, the later run finds it hidden
        // and does nothing.
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                dismissProgressDialog();
            }
        };
        handler.postDelayed(r, 3000);

        RequestInterface request = RetrofitClient
                .getInstance().create(RequestInterface.class);

        // Sends the member's code and the requested day.
        Call<JSONResponse> call = request.getEmployeeGeoTagDetails(code,date);


        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {

                if(response != null) {

                    Log.e("MyteamDetails", "" + response.raw().request().url());

                    JSONResponse jsonResponse = response.body();

                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            locationListFromServer = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeGeoTagDetailsResult()));

                            dismissProgressDialog();

                            // The sections are built from what LocationAccess returns for each
                            // type after this insert, not from the server list directly.
                            locAccess.insertLocation(locationListFromServer);

                            readerPunchList = locAccess.getLocationListByType("reader");
                            mobilePunchList = locAccess.getLocationListByType("online");

                            // Emptiness is judged on the server list. Records of neither type
                            // therefore give a visible list with no sections rather than "No
                            // Data".
                            if (locationListFromServer.size() > 0) {

                                // A new adapter per load means sections from a previously viewed
                                // date never linger.
                                mAdapter = new SectionedRecyclerViewAdapter();

                                // Each section gets a header title, its list and that list's size,
                                // and a type with no records adds no section.
                                if (readerPunchList.size() > 0)
                                    mAdapter.addSection(new MyTeamDetailsAdapter("Punching (Reader)", readerPunchList, readerPunchList.size()));


                                if (mobilePunchList.size() > 0)
                                    mAdapter.addSection(new MyTeamDetailsAdapter("Punching (Mobile GPS)", mobilePunchList, mobilePunchList.size()));

                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplication());
                                mRecyclerView.setLayoutManager(layoutManager);
                                mRecyclerView.setAdapter(mAdapter);

                                // This resets the visibility in case an earlier date had switched
                                // to the empty view.
                                txtEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);

                                mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                                mRecyclerView.setAdapter(mAdapter);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                txtEmptyView.setVisibility(View.VISIBLE);
                                txtEmptyView.setText("No Data");
                            }
                        } else {
                            // Reached only when a body exists but the HTTP status is not 2xx; the
                            // list from the last load stays on screen.
                            Toast.makeText(getApplication(), "Data not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Covers a null body, before the status is considered.
                        Toast.makeText(getApplication(), "No response", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                // The message is shown only when the throwable has one, and the dialog is
                // dismissed either way.
                if (t != null && t.getMessage() != null) {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                dismissProgressDialog();
            }
        });

        return true;
    }

    /**
     * The dialog is created once and reused for each date. It can't be cancelled, so it closes
     * through the callback or the 3-second timer. It is not shown while the activity is finishing.
     */
    private void showProgressDialog() {

        if (pDialog == null) {
            pDialog = new ProgressDialog(MyTeamDetails.this);
            pDialog.setMessage("Loading data...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }

        if (!MyTeamDetails.this.isFinishing()) {
            pDialog.show();
        }
    }

    /**
     * The checks let the callback, the timer and onDestroy all call this without regard to order.
     */
    private void dismissProgressDialog() {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        dismissProgressDialog();
        super.onDestroy();
    }

}
