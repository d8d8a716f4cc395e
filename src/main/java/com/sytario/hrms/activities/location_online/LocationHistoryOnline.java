/*
 * Shows one employee's punching history for a day and can open a map screen from it. loadJSON asks
 * the server for the employee code and a date. It stores the returned rows through LocationAccess,
 * reads them back split into "reader" and "online" lists, and shows each non-empty list as a
 * section of one RecyclerView. The first load uses today's date and the TODAY mode, which fills
 * the origin fields from the last mobile punch; a date picked later reloads with SELECTED_DAY. The
 * location button reads those origin fields and passes them to MapsActivityOnline, but only after
 * a load has set btnEnable, the user may punch, the network is up and a location permission is
 * granted.
 */
package com.sytario.hrms.activities.location_online;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.LocationListAdapter;
import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.SectionalRecyclerView.SectionedRecyclerViewAdapter;
import com.sytario.hrms.activities.location.navigation.ScrollManager;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.db.access.LocationAccess;
import com.sytario.hrms.model.LocationInfo;
import com.sytario.hrms.model.MyTeamDetailsInfo;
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

public class LocationHistoryOnline extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * The activity itself, used as the Context for SharedPreferenceManager and ConnectionDetector.
     */
    private Context context = LocationHistoryOnline.this;
    private Toolbar toolbar;
    private ArrayList<MyTeamDetailsInfo> locationListFromServer;
    private ProgressBar progressBar;
    private TextView txtEmptyView;
    private RelativeLayout emptyLayout;
    private SharedPreferenceManager sharedPreferenceManager;
    private String empCode;
    /**
     * Only the value "1" lets the location button open the map; any other value shows a toast
     * instead.
     */
    private String punchingappl = "";
    /**
     * Starts false, so button clicks do nothing until loadJSON gets a successful response with a
     * body; nothing in this class sets it back to false.
     */
    private Boolean btnEnable = false;
    /**
     * Each loadJSON call empties originName and originLocation; originType keeps its last value
     * until a TODAY load replaces it.
     */
    private String originName = "";
    private String originLocation = "";
    private String originType = "";
    /**
     * Both lists are filled from locAccess after each successful response, not straight from the
     * server array.
     */
    private ArrayList<LocationInfo> mobilePunchList;
    private ArrayList<LocationInfo> readerPunchList;
    private Button btnLocation;
    private LocationAccess locAccess;
    private SectionedRecyclerViewAdapter mAdapter;
    /**
     * Holds the last picked date as dd/MM/yyyy; it stays null until the first pick.
     */
    private String pickedDate;
    /**
     * yyyy-MM-dd is the date format sent in the server request, and selectedDate in the picker
     * uses the same format.
     */
    private String dateToday;
    private TextView txtDate;
    private String displayDate;
    private ConnectionDetector cd;
    private boolean isInternetPresent = false;
    public static final String TAG = "LocationHistoryOnline";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_history);

        sharedPreferenceManager = new SharedPreferenceManager(context);

        // String concatenation turns whatever getEmpCode returns into text, which becomes the
        // employee key in every request.
        empCode = "" + sharedPreferenceManager.getEmpCode();
        // The click handler calls equals on this value, so it relies on it being non-null.
        punchingappl = sharedPreferenceManager.getPunchingAppl();

        Log.e("punchingappl", "" + punchingappl);

        cd = new ConnectionDetector(context);
        // The network is checked once here, and this result only decides the first load; the
        // button checks again on each click.
        isInternetPresent = cd.isNetworkAvailable();


        initToolbar();
        mRecyclerView = findViewById(R.id.rv_location_history);
        txtDate = findViewById(R.id.txtDate);
        txtEmptyView = findViewById(R.id.txt_empty_view);
        emptyLayout = findViewById(R.id.emptyLayout);
        progressBar = findViewById(R.id.progressBar);
        btnLocation = findViewById(R.id.btnLocation);
        originName = "";
        originLocation = "";
        originType = "";
        locAccess = new LocationAccess();
        // A placeholder; each successful response replaces it with a fresh adapter.
        mAdapter = new SectionedRecyclerViewAdapter();

        dateToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        // The dd/MMM/yyyy display format matches the format the picker writes back into txtDate.
        displayDate = new SimpleDateFormat("dd/MMM/yyyy").format(new Date());


        txtDate.setText("" + displayDate);
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDateFromPicker(txtDate);
            }
        });

        // Only this first load uses TODAY, and only a TODAY load fills the origin fields the
        // button needs.
        if (isInternetPresent) {
            loadJSON("TODAY", dateToday);
        } else {
            showEmptyLayout("Weak/No Internet.\nNeed an active internet to view Location History");
        }

        // Asks for location permission at start-up, so the first button tap is less likely to stop
        // at the permission request.
        configure_button();

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (btnEnable) {
                    // Checks the network again at tap time instead of reusing the value from
                    // onCreate.
                    cd = new ConnectionDetector(LocationHistoryOnline.this);
                    isInternetPresent = cd.isNetworkAvailable();
                    if (isInternetPresent) {
                        if (punchingappl.equals("1")) {
                            // The check passes if either fine or coarse location is granted.
                            // Otherwise permissions are requested with code 10 and this tap ends,
                            // so the user has to tap again to open the map.
                            if (ActivityCompat.checkSelfPermission(LocationHistoryOnline.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(LocationHistoryOnline.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                // requestPermissions exists only from API 23, so on older releases
                                // the tap just returns.
                                if (Build.VERSION.SDK_INT >= 23)
                                    requestPermissions(new String[]
                                                    {Manifest.permission.ACCESS_COARSE_LOCATION
                                                            , Manifest.permission.ACCESS_FINE_LOCATION
                                                            , Manifest.permission.INTERNET}
                                            , 10);
                                return;
                            }
                            Log.e("debug", "originName : " + originName);
                            Log.e("debug", "originLocation : " + originLocation);
                            Log.e("debug", "originType : " + originType);
                            Intent i = new Intent(LocationHistoryOnline.this, MapsActivityOnline.class);
                            i.putExtra("ORIGIN_NAME", "" + originName);
                            // The origin goes to the map as a "latitude,longitude" string built in
                            // loadJSON.
                            i.putExtra("ORIGIN_LOCATION", "" + originLocation);
                            i.putExtra("ORIGIN_TYPE", "" + originType);
                            startActivity(i);
                            // Finishing removes this screen from the back stack once the map
                            // opens.
                            finish();
                        } else {
                            Toast.makeText(LocationHistoryOnline.this, "You have no permission to mark punching. Please contact HR", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(LocationHistoryOnline.this, "Weak/No Internet. Please try again", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Opens a date dialog preset to today; the chosen date is handled in onDateSet. The returned
     * pickedDate is read as soon as the dialog shows, before any choice, so it holds the previous
     * pick or null. onCreate ignores it.
     */
    protected String setDateFromPicker(TextView txtDate) {
        Calendar mcurrentDate = Calendar.getInstance();
        int year = mcurrentDate.get(Calendar.YEAR);
        int month = mcurrentDate.get(Calendar.MONTH);
        int day = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                // DatePicker months are zero-based, so this shifts them to 1–12; for example 0
                // becomes 1 and is then padded to "01".
                selectedMonth = selectedMonth + 1;
                String dayStr = "";
                // Pads day and month to two digits; for example 7 becomes "07" and 12 stays "12".
                if (selectedDay < 10) {
                    dayStr = "0" + selectedDay;
                } else {
                    dayStr = "" + selectedDay;
                }
                String monthStr = "";
                if (selectedMonth < 10) {
                    monthStr = "0" + selectedMonth;
                } else {
                    monthStr = "" + selectedMonth;
                }
                // pickedDate (dd/MM/yyyy) is only used to rebuild the display text, while
                // selectedDate (yyyy-MM-dd) goes to the server.
                pickedDate = dayStr + "/" + monthStr + "/" + selectedYear;
                String selectedDate = selectedYear + "-" + monthStr + "-" + dayStr;
                Log.e("selectedDate", "" + pickedDate);

                // Parses the numeric date and formats it again so the month shows as a short name,
                // for example "07/01/…" becomes "07/Jan/…", using the default locale.
                DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
                Date dateObj = null;
                try {
                    dateObj = inputFormat.parse(pickedDate);
                } catch (ParseException pe) {
                    pe.printStackTrace();
                }
                DateFormat outputFormat = new SimpleDateFormat("dd/MMM/yyyy");
                String finalString = outputFormat.format(dateObj);
                Log.e("finalString", "" + finalString);
                txtDate.setText(" " + finalString);
                // SELECTED_DAY leaves the origin fields unset, so the map origin comes only from a
                // TODAY load.
                loadJSON("SELECTED_DAY", selectedDate);
            }
        }, year, month, day);

        mDatePicker.show();
        return pickedDate;
    }

    /**
     * Turns on the up arrow, which onOptionsItemSelected handles, and sets the toolbar title.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
        // post runs after layout, so getHeight returns the measured toolbar height used as the
        // ScrollManager offset instead of 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                final ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        });

        getSupportActionBar().setTitle("Punching History");

    }

    /**
     * Uses the same rule as the click handler: it requests permissions with code 10 only when
     * neither fine nor coarse location is granted.
     */
    void configure_button() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23)
                requestPermissions(new String[]
                                {Manifest.permission.ACCESS_COARSE_LOCATION
                                        , Manifest.permission.ACCESS_FINE_LOCATION
                                        , Manifest.permission.INTERNET}
                        , 10);
        }
    }

    /**
     * Sends the request asynchronously and returns true at once, whatever the result. Retrofit on
     * Android runs the callbacks on the main thread, which lets them change views directly. Each
     * call first clears the origin name and location and shows the loading panel.
     */
    private boolean loadJSON(String dayType, String date) {
        originName = "";
        originLocation = "";
        showProgress("Loading History...");
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = request.getEmployeeGeoTagDetails(empCode, date);
        call.enqueue(new Callback<JSONResponse>() {

            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {

                // The panel is hidden first; every branch below then either shows the list or
                // calls showEmptyLayout.
                hideProgress();

                if (response != null) {
                    Log.e(TAG, "response url : " + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            // Turns the server array into a list; its size decides below whether
                            // sections or the empty message are shown.
                            locationListFromServer = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeGeoTagDetailsResult()));

                            if (locAccess != null) {
                                // Rows go to local storage only when the server sent some. The two
                                // typed lists are then read back from locAccess.
                                if (locationListFromServer.size() > 0) {

                                    locAccess.insertLocation(locationListFromServer);
                                }

                                readerPunchList = locAccess.getLocationListByType("reader");
                                mobilePunchList = locAccess.getLocationListByType("online");
                            }
                            // A new adapter for each response, so sections from an earlier date do
                            // not stay.
                            mAdapter = new SectionedRecyclerViewAdapter();
                            if (locationListFromServer.size() > 0) {
                                // The reader section is added before the mobile section, so reader
                                // punches show on top.
                                if (readerPunchList.size() > 0) {
                                    Log.e("readerPunchList", "true");
                                    mAdapter.addSection(new LocationListAdapter("Punching (Reader)", readerPunchList, readerPunchList.size()));
                                }

                                if (mobilePunchList.size() > 0) {

                                    Log.e("debug", "dayType : " + dayType);
                                    // Today's last mobile punch becomes the map's origin
                                    if (dayType != null && dayType.equals("TODAY")) {
                                        // Uses the last element of mobilePunchList; with three
                                        // mobile punches that is index 2. Its latitude and
                                        // longitude are joined as "lat,lng".
                                        originName = mobilePunchList.get(mobilePunchList.size() - 1).getAddress();
                                        originLocation = mobilePunchList.get(mobilePunchList.size() - 1).getLatitude() + "," + mobilePunchList.get(mobilePunchList.size() - 1).getLongitude();
                                        originType = mobilePunchList.get(mobilePunchList.size() - 1).getType();
                                        Log.e("debug", "originName : " + originName);
                                        Log.e("debug", "originLocation : " + originLocation);
                                        Log.e("debug", "originType : " + originType);
                                    }
                                    Log.e("mobilePunchList", "true");
                                    mAdapter.addSection(new LocationListAdapter("Punching (Mobile GPS)", mobilePunchList, mobilePunchList.size()));
                                }

                                emptyLayout.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                // The layout manager and adapter are attached again on each
                                // response because the adapter instance changes.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(LocationHistoryOnline.this));
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();

                            }

                            // An empty server list clears all sections and shows the not-found
                            // message, but the button is still enabled below.
                            if (locationListFromServer.size() == 0) {
                                mAdapter.removeAllSections();
                                showEmptyLayout("Punching history not found");
                            }
                            // Set for any successful response with a body, including an empty one;
                            // failures leave it unchanged.
                            btnEnable = true;


                        } else {
                            // The server answered with a body but a non-success status.
                            Toast.makeText(LocationHistoryOnline.this, "Service Failed", Toast.LENGTH_SHORT).show();
                            showEmptyLayout("Service Failed");
                        }
                    } else {
                        Toast.makeText(LocationHistoryOnline.this, "No response ", Toast.LENGTH_SHORT).show();
                        showEmptyLayout("No response ");
                    }
                } else {
                    Toast.makeText(LocationHistoryOnline.this, "Server Problem", Toast.LENGTH_SHORT).show();
                    showEmptyLayout("Server Problem");
                }
            }

            // The empty layout shows the error's message, or the no-internet text when it has none.
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                if (t != null && t.getMessage() != null) {
                    Toast.makeText(LocationHistoryOnline.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    showEmptyLayout("" + t.getMessage());
                } else {
                    showEmptyLayout("Weak/No Internet.\nNeed an active internet to view Location History");
                }
            }
        });
        // This return value comes before any callback runs, so it says nothing about whether the
        // load worked.
        return true;
    }

    /**
     * Starts HomeActivity and closes this screen; both the up arrow and Back go this way.
     */
    public void goBack() {
        Intent i = new Intent(this, HomeActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Uses the empty-layout panel as a loading panel that shows the message next to the spinner,
     * and hides the list.
     */
    public void showProgress(String msg) {
        progressBar.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.VISIBLE);
        txtEmptyView.setText("" + msg);
        mRecyclerView.setVisibility(View.GONE);

    }

    /**
     * Hides the spinner and the panel and shows the list; callers that end with no data then call
     * showEmptyLayout.
     */
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the panel with a message but no spinner, and hides the list.
     */
    public void showEmptyLayout(String msg) {

        emptyLayout.setVisibility(View.VISIBLE);
        txtEmptyView.setText("" + msg);
        progressBar.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow starts HomeActivity instead of the default up navigation; the
        // method returns false even after handling it.
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and goBack then also starts HomeActivity, so Back always
        // lands on the home screen.
        super.onBackPressed();
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
