/*
 * Shows an employee's punch locations for one day, merged from a server request and a local store,
 * and lets the user sync stored offline punches and export a date range to a spreadsheet. onCreate
 * reads the employee code and a once-per-day sync marker from the "MyPref" preferences, then
 * either fetches the day's records through Retrofit in loadJSON or, with no network, lists only
 * the locally stored offline punches. A sync runs syncAlert, then ReverseGeocodingList geocodes
 * each offline punch in the background, getItemsConverted builds the JSON batch, and
 * postJsonLocations uploads it and clears the offline table when the reply reports success. Export
 * runs checkStoragePermission, exportDialogue, Datepicker for both ends of the range, then
 * exportoXLS, which writes the workbook and opens or shares it. The list adapter, the punch lists
 * and the status-animation handler are fields shared by all these callbacks, so their order of
 * calls matters.
 */
package com.sytario.hrms.activities.punching.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.LocationListAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.SectionalRecyclerView.SectionedRecyclerViewAdapter;
import com.sytario.hrms.activities.location.access.LocationAccess;
import com.sytario.hrms.activities.location.navigation.ScrollManager;
import com.sytario.hrms.model.LocationInfo;
import com.sytario.hrms.model.MyTeamDetailsInfo;
import com.sytario.hrms.navigation.NavigationMain;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.util.ConnectionDetector;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationHistory extends AppCompatActivity {
    private ProgressBar progressBar;
    /**
     * Request code for the storage permission; onRequestPermissionsResult matches it and opens the
     * export dialog once the permission is granted.
     */
    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1010;
    public static final String TAG = "LocationHistory";
    private ConnectionDetector cd;
    private LocationAccess locAccess;
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;
    private SectionedRecyclerViewAdapter mAdapter;
    private Toolbar toolbar;
    /**
     * Holds the last server reply for the chosen date; its size decides whether the reader and
     * mobile sections are shown and whether the empty view appears.
     */
    private ArrayList<MyTeamDetailsInfo> locationListFromServer;
    /**
     * readerPunchList and mobilePunchList are read back from the local store by type after each
     * server insert, offlinePunchList comes from getLocDetails, locationListoffline is what the
     * sync prompt counts and ReverseGeocodingList walks, and convertedListToServer collects the
     * geocoded records that getItemsConverted serializes.
     */
    private ArrayList<LocationInfo> readerPunchList, mobilePunchList, offlinePunchList, locationListoffline, convertedListToServer;
    private TextView txtDate, txtFromDate, txtToDate, txtEmptyView;
    /**
     * date is today in yyyy-MM-dd form and is compared with syncDate; syncDate stays "0" until the
     * user picks "Later" in the sync prompt, after which it holds today's date and stops the
     * automatic prompt for the rest of that day.
     */
    private String dateToday, displayDate, fromDate, pickedDate, date, empCode, syncDate;
    private boolean isInternetPresent = false;
    private RecyclerView mRecyclerView;
    /**
     * The two export dates stay null until picked, and the export button refuses to run while
     * either is null. action is read only in exportoXLS: when it equals "download" the file is
     * opened, otherwise, including when null, it is shared.
     */
    private String fromExportDate = null, toExportDate = null, action;
    /**
     * handler, update and timer are owned by setLocationStatus for the dotted "saving" animation;
     * onDestroy cancels the timer and removes any pending update callbacks.
     */
    private Handler handler;
    private Runnable update;
    private Timer timer;
    private final long DELAY_MS = 100;//delay in milliseconds before task is to be executed
    private final long PERIOD_MS = 1000; // time in milliseconds between successive task executions.
    /**
     * Counts 0 to 3 to choose how many dots follow the status message, then wraps back to 0.
     */
    private int mRunCount = 0;
    private final static int RC_HANDLE_CAMERA_PERM = 2;
    /**
     * Must match a FileProvider authority declared for the app; openXls and shareXls pass it to
     * FileProvider.getUriForFile, which throws IllegalArgumentException when no provider matches.
     */
    private static final String AUTHORITY = "com.novelty.hrms";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.map_activity_main);
        toolbar = findViewById(R.id.toolbar);
        mRecyclerView = findViewById(R.id.rv_attendance);
        txtDate = findViewById(R.id.txtDate);
        txtEmptyView = findViewById(R.id.txt_empty_view);
        progressBar = findViewById(R.id.progressBar);
        txtEmptyView.setVisibility(View.GONE);
        // Sets up the action bar and the toolbar scroll behaviour before any data loads.
        initToolbar();


        cd = new ConnectionDetector(this);
        // Connectivity is sampled once here; syncAlert and the choice between server and offline
        // loading both rely on this value rather than a fresh check.
        isInternetPresent = cd.isNetworkAvailable();

        // Today's date in yyyy-MM-dd form, the same shape stored as syncDate, so a plain string
        // comparison tells whether the marker was set today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        date = sdf.format(new Date());
        pref = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        editor = pref.edit();

        syncDate = pref.getString("syncDate", "0");
        // A marker saved on any day other than today is reset to "0", so the sync prompt can
        // appear again on the first launch of a new day.
        if (!date.equals(syncDate)) {
            editor.putString("syncDate", "0");
            editor.apply();
            syncDate = pref.getString("syncDate", "0");
        }
        // Defaults to an empty string when no employee code is stored; the value is sent unchanged
        // in the geo-tag request and in every uploaded record.
        empCode = pref.getString("empCode", "");

        locAccess = new LocationAccess();
        // Created empty so loadofflinedata can add its section; loadJSON replaces it with a fresh
        // adapter on every successful reply.
        mAdapter = new SectionedRecyclerViewAdapter();


        // dateToday uses the same yyyy-MM-dd form that the picker later passes to loadJSON;
        // displayDate uses dd/MMM/yyyy for the header text.
        dateToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        displayDate = new SimpleDateFormat("dd/MMM/yyyy").format(new Date());
        txtDate.setText("" + displayDate);
        // setDateFromPicker returns right after showing the dialog, so fromDate receives whatever
        // pickedDate held before this pick; the new date takes effect through the listener's own
        // loadJSON call.
        txtDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fromDate = setDateFromPicker(txtDate);
            }
        });
        // Online, today's server records are fetched, and the reply handler also adds the offline
        // section; offline, only the stored offline punches are listed.
        if (isInternetPresent) {
            loadJSON(dateToday);
        } else {
            loadofflinedata();
        }

        // Asks for location permission only when neither coarse nor fine location is granted.
        configure_button();

        if (!isInternetPresent) {
            Toast.makeText(LocationHistory.this, "Offline Mode", Toast.LENGTH_LONG).show();
        } else {
            // Only online: offline-type records are loaded for the prompt, which is shown only
            // when there are some and the user has not chosen "Later" today.
            locationListoffline = new ArrayList<>();
            locationListoffline = locAccess.getLocationList("Offline");
            if (locationListoffline.size() > 0 && syncDate.equals("0")) {
                syncAlert();
            }
        }

    }

    /**
     * With the permission granted it opens the export dialog at once. Otherwise it requests the
     * permission, after a toast when a rationale should be shown, and onRequestPermissionsResult
     * opens the dialog if the user grants it.
     */
    private void checkStoragePermission() {
        int rc = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (rc != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplication(), "App Doesn't have Storage Permission!", Toast.LENGTH_SHORT).show();
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            exportDialogue();
        }
    }

    /**
     * Serializes convertedListToServer as an object whose "SaveDetails" key holds one JSON object
     * per punch. Every value becomes a string by concatenation with "", so a null getter result is
     * sent as the text "null", and geoOnlineStatus is always "0". If a JSONException occurs,
     * whatever was built so far is returned.
     */
    private String getItemsConverted() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();

            // Must run after ReverseGeocodingList has filled convertedListToServer; onPostExecute
            // calls it only after all addresses are converted.
            for (int i = 0; i < convertedListToServer.size(); i++) {
                JSONObject obj = new JSONObject();
                obj.putOpt("geoEmpCode", "" + empCode);
                obj.putOpt("geoLatitude", "" + convertedListToServer.get(i).getLatitude());
                obj.putOpt("geoLongitude", "" + convertedListToServer.get(i).getLongitude());
                obj.putOpt("geoAddress", "" + convertedListToServer.get(i).getAddress());
                // Dots are stripped from the date text, so for example "10:30 a.m." is sent as
                // "10:30 am".
                obj.putOpt("geoDateTime", "" + convertedListToServer.get(i).getDate().replace(".", ""));
                obj.putOpt("geoType", "" + convertedListToServer.get(i).getType());
                obj.putOpt("geoOnlineStatus", "0");
                obj.putOpt("geoAccuracy", "" + convertedListToServer.get(i).getAccuracy());
                obj.putOpt("geoAppVersion", "" + convertedListToServer.get(i).getAppVersion());
                obj.putOpt("geoModel", "" + convertedListToServer.get(i).getModel());
                obj.putOpt("geoDeviceId", "" + convertedListToServer.get(i).getDeviceId());
                array.put(obj);
            }
            json.put("SaveDetails", array);
            Log.e(TAG, "getItemsConverted:" + json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    /**
     * Avoids repeating the manufacturer when the model string already starts with it, a
     * case-sensitive test. Example: manufacturer "abc" with model "z9" gives "Abc z9", while model
     * "abc z9" gives "Abc Z9" because the whole model is capitalized.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    // Upper-cases the first letter of every whitespace-separated word
    private static String capitalize(String s) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] chars = s.toCharArray();
        StringBuilder builder = new StringBuilder();
        boolean capitalizeNext = true;
        for (char c : chars) {
            // capitalizeNext stays true across non-letters, so the first letter after digits or
            // punctuation is still raised: "9abc" becomes "9Abc".
            if (capitalizeNext && Character.isLetter(c)) {
                builder.append(Character.toUpperCase(c));
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Adds the stored offline punches as one section and shows the list, or shows "No Data" when
     * there are none; nothing happens if locAccess is null.
     */
    public void loadofflinedata() {
        if (locAccess != null) {
            offlinePunchList = locAccess.getLocDetails();
            Log.e("Offline", "No Internet");
            Log.e("offlinepunchlist", "size" + offlinePunchList.size());
            if (offlinePunchList.size() > 0) {
                mAdapter.addSection(new LocationListAdapter("Offline Punch Details",
                        offlinePunchList, offlinePunchList.size()));
                txtEmptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplication()));
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                txtEmptyView.setText("No Data");
                txtEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The picker opens on today's date. On selection it builds a dd/MM/yyyy string in the shared
     * pickedDate field, parses it back to reformat the header as dd/MMM/yyyy, and reloads the list
     * by calling loadJSON with the yyyy-MM-dd form of the same day.
     */
    protected String setDateFromPicker(final TextView txtDate) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePicker = new DatePickerDialog(LocationHistory.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // set day of month , month and year value in the edit text
                        selectedMonth = selectedMonth + 1;
                        String day = "";
                        if (selectedDay < 10) {
                            day = "0" + selectedDay;
                        } else {
                            day = "" + selectedDay;
                        }
                        String month = "";
                        if (selectedMonth < 10) {
                            month = "0" + selectedMonth;
                        } else {
                            month = "" + selectedMonth;
                        }

                        // pickedDate is a field shared with Datepicker, so the last pick from
                        // either dialog is what it holds.
                        pickedDate = day + "/" + month + "/"
                                + selectedYear;

                        // Built from the padded parts directly, giving the yyyy-MM-dd form the
                        // server request uses.
                        String mPickedDate = selectedYear + "-" + month + "-"
                                + day;
                        Log.e("selectedDate", "" + pickedDate);

                        DateFormat fromFormat = new SimpleDateFormat("dd/MM/yyyy");

                        Date date = null;

                        // The dd/MM/yyyy string is parsed back into a Date only so it can be
                        // reformatted with a month abbreviation.
                        try {
                            date = fromFormat.parse(pickedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        SimpleDateFormat sdfs = new SimpleDateFormat("dd/MMM/yyyy");

                        String finalString = sdfs.format(date);
                        Log.e("finalString", "" + finalString);

                        // The header text keeps a leading space in front of the formatted date.
                        txtDate.setText(" " + finalString);
                        loadJSON(mPickedDate);
                    }
                }, mYear, mMonth, mDay);
        datePicker.show();
        // Returns as soon as the dialog is shown, before any date is chosen, so the value is the
        // one left by an earlier pick.
        return pickedDate;
    }

    /**
     * Same picker as setDateFromPicker but for the export range: it does not load data, it only
     * fills the tapped field and stores the yyyy-MM-dd date. The tapped view is compared by
     * identity with txtFromDate, and any other view sets toExportDate.
     */
    protected String Datepicker(final TextView txtDate) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        DatePickerDialog datePicker = new DatePickerDialog(LocationHistory.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedYear, int selectedMonth, int selectedDay) {
                        // set day of month , month and year value in the edit text
                        selectedMonth = selectedMonth + 1;
                        String day = "";
                        if (selectedDay < 10) {
                            day = "0" + selectedDay;
                        } else {
                            day = "" + selectedDay;
                        }
                        String month = "";
                        if (selectedMonth < 10) {
                            month = "0" + selectedMonth;
                        } else {
                            month = "" + selectedMonth;
                        }


                        pickedDate = day + "/" + month + "/"
                                + selectedYear;
                        Log.e("selectedDate", "" + pickedDate);
                        DateFormat fromFormat = new SimpleDateFormat("dd/MM/yyyy");
                        Date date = null;

                        try {
                            date = fromFormat.parse(pickedDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat sdfs = new SimpleDateFormat("dd/MMM/yyyy");
                        String finalString = sdfs.format(date);
                        txtDate.setText(" " + finalString);
                        // This yyyy-MM-dd string is what exportoXLS passes to getLocationLog as a
                        // range bound.
                        String mPickedDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        if (txtDate == txtFromDate) {
                            fromExportDate = mPickedDate;
                        } else {
                            toExportDate = mPickedDate;
                        }

                    }
                }, mYear, mMonth, mDay);
        datePicker.show();
        return pickedDate;
    }

    /**
     * Simple method que inicializa el toolbar
     */
    private void initToolbar() {
        // Looks up the toolbar again and installs it as the support action bar with an up arrow.
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Posted so it runs after the toolbar has been laid out; getHeight() read directly in
        // onCreate would return 0 before layout.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        });
        getSupportActionBar().setTitle("Location History");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 10 comes from configure_button, which re-runs the check and asks again if both
        // location permissions are still denied.
        switch (requestCode) {
            case 10:
                configure_button();
                break;

            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
                {
                    // An empty grantResults array, which can occur when the request is
                    // interrupted, is treated as a denial.
                    if(grantResults.length>0 && grantResults[0]==PackageManager.PERMISSION_GRANTED){
                        exportDialogue();
                    }else {
                        Toast.makeText(getApplication(), "App Doesn't have Storage Permission!", Toast.LENGTH_SHORT).show();

                    }
                    return;
                }

        }
    }

    void configure_button() {
        // first check for permissions
        int permissionCheckCoarse = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        int permissionCheckFine = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Either location permission alone is enough; a request is made only when both are denied.
        if ((permissionCheckFine != PackageManager.PERMISSION_GRANTED) && (permissionCheckCoarse != PackageManager.PERMISSION_GRANTED))
        {
            // Runtime permission requests exist only from API 23; on older versions permissions
            // are granted at install, so nothing is asked.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET}, 10);
            }
        }
    }

    /**
     * Requests empCode's geo-tag records for the given yyyy-MM-dd date asynchronously and returns
     * true immediately, so the result does not reflect the outcome. The progress bar stays visible
     * until onResponse or onFailure hides it.
     */
    private boolean loadJSON(String date) {
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface requestinterface = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = requestinterface.getEmployeeGeoTagDetails(empCode, date);
        call.enqueue(new Callback<JSONResponse>() {

            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response != null) {
                    Log.e(TAG, "response url : " + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            // The server array is copied into a mutable list that drives both the
                            // insert and the section choices below.
                            locationListFromServer = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeGeoTagDetailsResult()));

                            //insert to database

                            if (locAccess != null) {
                                if (locationListFromServer.size() > 0) {
                                    // Server records are written into the local store first, and
                                    // the reader and online lists are then read back from the
                                    // store by type, so the sections show stored data rather than
                                    // the reply directly.
                                    locAccess.insertLocation(locationListFromServer);
                                }
                                readerPunchList = locAccess.getLocationListByType("reader");
                                mobilePunchList = locAccess.getLocationListByType("online");
                                if (locationListFromServer.size() > 0 && mobilePunchList != null) {
                                    mobilePunchList.size();

                                }

                                offlinePunchList = locAccess.getLocDetails();
                            }
                            // A fresh adapter per reply drops sections from a previously viewed
                            // date; sections are added in the order offline, reader, mobile.
                            mAdapter = new SectionedRecyclerViewAdapter();
                            if (offlinePunchList.size() > 0) {
                                mAdapter.addSection(new LocationListAdapter("Offline Punch Details",
                                        offlinePunchList, offlinePunchList.size()));
                            }
                            // The reader and mobile sections are added only when the server
                            // returned at least one record; the list is attached and shown when
                            // there is a server record or an offline punch.
                            if (locationListFromServer.size() > 0) {
                                if (readerPunchList.size() > 0) {
                                    mAdapter.addSection(new LocationListAdapter("Punching (Reader)",
                                            readerPunchList, readerPunchList.size()));
                                }
                                if (mobilePunchList.size() > 0) {
                                    mAdapter.addSection(new LocationListAdapter("Punching (Mobile GPS)",
                                            mobilePunchList, mobilePunchList.size()));
                                }
                                txtEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(LocationHistory.this));
                                mRecyclerView.setAdapter(mAdapter);
                            } else if (offlinePunchList.size() > 0) {
                                txtEmptyView.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(LocationHistory.this));
                                mRecyclerView.setAdapter(mAdapter);
                            }
                            // The empty view appears only when both the server reply and the
                            // offline store are empty.
                            if (locationListFromServer.size() == 0 && offlinePunchList.size() == 0) {
                                mAdapter.removeAllSections();

                                mRecyclerView.setVisibility(View.GONE);
                                txtEmptyView.setVisibility(View.VISIBLE);
                                txtEmptyView.setText("No Data");
                            }
                        } else {
                            // A reply with a body but a non-success status only shows a toast and
                            // leaves the list as it was.
                            Toast.makeText(LocationHistory.this, "No Data", Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        Toast.makeText(LocationHistory.this, "No response ", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                // Network or parsing failures leave the current list unchanged and only hide the
                // progress bar.
                Toast.makeText(LocationHistory.this, "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
        return true;
    }

    /**
     * Posts the JSON batch as application/json. On a successful reply whose text contains
     * "Successfully" it deletes the local offline table; on every other outcome the offline
     * records stay, so a later sync sends them again. In each branch it stops the dotted
     * animation, shows the result in textView in green or red, and reveals btnOK.
     */
    public void postJsonLocations(String locationListJson, final TextView textView, final Button btnOK) {
        Log.e("location address", "");
        RequestInterface requestinterface = RetrofitClient.getInstance().create(RequestInterface.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), locationListJson);
        Call<String> call = requestinterface.postJsonLocations(body);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    Log.e(TAG, "response url : " + response.raw().request().url());
                    String responseBody = response.body();
                    if (responseBody != null) {
                        if (response.isSuccessful()) {
                            // The success test is a case-sensitive substring match on the reply
                            // text.
                            if (responseBody.contains("Successfully")) {
                                locAccess.deletegpsofflineTable();
                                if (textView != null) {
                                    // An empty message cancels the pending animation callbacks and
                                    // hides the view, which is then made visible again with the
                                    // final result.
                                    setLocationStatus("", textView);
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setTextColor(Color.GREEN);
                                    textView.setText("" + responseBody);
                                }
                                if (btnOK != null) {
                                    btnOK.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (textView != null) {
                                    setLocationStatus("", textView);
                                    textView.setVisibility(View.VISIBLE);
                                    textView.setTextColor(Color.RED);
                                    textView.setText("Save Failed " + responseBody);
                                }
                                if (btnOK != null) {
                                    btnOK.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (textView != null) {
                            setLocationStatus("", textView);
                            textView.setVisibility(View.VISIBLE);
                            textView.setTextColor(Color.RED);
                            textView.setText("Save Failed ");
                        }
                        if (btnOK != null) {
                            btnOK.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (textView != null) {
                        setLocationStatus("", textView);
                        textView.setVisibility(View.VISIBLE);
                        textView.setTextColor(Color.RED);
                        textView.setText("Save Failed ");
                    }
                    if (btnOK != null) {
                        btnOK.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (textView != null) {
                    setLocationStatus("", textView);
                    textView.setVisibility(View.VISIBLE);
                    textView.setTextColor(Color.RED);
                    textView.setText("Save Failed ");
                }
                if (btnOK != null) {
                    btnOK.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Alert for Sync
     **/
    public void syncAlert() {
        // Relies on isInternetPresent captured in onCreate; that check also means
        // locationListoffline was filled there, since onCreate only loads it when online.
        if (isInternetPresent) {
            final AlertDialog alertDialog = new AlertDialog.Builder(LocationHistory.this).create();
            if (locationListoffline.size() > 0) {
                alertDialog.setTitle("Found Offline Punches");
                String msg = "sync " + locationListoffline.size() + " offline punches to server?";
                alertDialog.setMessage(msg);
            } else {
                alertDialog.setMessage("No Offline Data Present");
            }
            if (locationListoffline.size() > 0) {
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Sync Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // convertedListToServer is reset before each run because the task only
                        // appends to it; without this a second sync would resend earlier records.
                        convertedListToServer = new ArrayList<>();
                        new ReverseGeocodingList().execute();
                    }
                });
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Storing today's date marks the prompt as deferred, so onCreate skips it
                        // until the date changes; the Sync menu item still calls syncAlert
                        // directly.
                        editor.putString("syncDate", "" + date);
                        editor.apply();
                        alertDialog.cancel();
                    }
                });
            } else {
                alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.cancel();
                    }
                });
            }
            // Skips showing the dialog when the activity is finishing, since its window can no
            // longer host one.
            if (!isFinishing()) {
                alertDialog.show();
            }
        } else {
            Toast.makeText(this, "No Internet Please Try Again", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty message stops the animation and hides the view. Otherwise it shows the view and
     * starts a Timer that, after DELAY_MS and then every PERIOD_MS, posts update to the Handler,
     * which sets the hint to the message plus zero to three dots in turn. The hint is only visible
     * while the view's text is empty.
     */
    public void setLocationStatus(final String message, final TextView textView) {
        if (message.equals("")) {
            if (timer != null) {
                timer.cancel();
            }
            if (handler != null && update != null) {
                handler.removeCallbacks(update);
            }
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The Handler binds to the looper of the calling thread; it is called from
            // onPostExecute, which runs on the main thread, so the hint updates run there.
            handler = new Handler();
            update = new Runnable() {
                public void run() {
                    try {
                        if (mRunCount == 0) {
                            textView.setHint(message + " ");
                        }
                        if (mRunCount == 1) {
                            textView.setHint(message + " . ");
                        }
                        if (mRunCount == 2) {
                            textView.setHint(message + " . . ");
                        }
                        if (mRunCount == 3) {
                            textView.setHint(message + " . . .");
                        }
                        // Wrapping at 4 makes the fifth tick show the bare message again, giving
                        // the sequence "Saving Location ", "Saving Location . ", and so on.
                        mRunCount = mRunCount + 1;
                        if (mRunCount == 4) {
                            mRunCount = 0;
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The Timer thread may not touch views, so it only posts update onto handler, which
            // runs it on the handler's thread.
            timer = new Timer();//This will create a new Thread
            timer.schedule(new TimerTask() { //task to be scheduled
                @Override
                public void run() {
                    handler.post(update);
                }
            }, DELAY_MS, PERIOD_MS);
        }
    }

    /**
     * Shows a one-button message dialog; concatenation with "" turns a null header or message into
     * the text "null".
     */
    public void exportDataAlert(String header, String message) {
        final AlertDialog alertDialog = new AlertDialog.Builder(LocationHistory.this).create();
        alertDialog.setTitle("" + header);
        alertDialog.setMessage("" + message);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.cancel();
            }
        });

        if (!isFinishing()) {
            alertDialog.show();
        }
    }

    /**
     * Shows a dialog with from-date and to-date fields and an export button. The field views are
     * kept in txtFromDate and txtToDate so Datepicker can tell which one was tapped. The stored
     * export dates are not reset when the dialog opens again, so earlier picks carry over.
     */
    public void exportDialogue() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.export_dialogue_layout);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        txtFromDate = dialog.findViewById(R.id.txtFromDate);
        txtToDate = dialog.findViewById(R.id.txtToDate);
        Button btn_add = dialog.findViewById(R.id.dlg_btn_add);

        txtFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Datepicker(txtFromDate);
            }
        });
        txtToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Datepicker(txtToDate);
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in order, from-date first, and an error is shown on the first
                // one still unset.
                if (fromExportDate == null) {
                    txtFromDate.setError("From Date cannot be Empty");
                } else if (toExportDate == null) {
                    txtToDate.setError("To Date cannot be Empty");
                } else if (fromExportDate != null && toExportDate != null) {
                    exportoXLS(fromExportDate, toExportDate);
                    dialog.dismiss();
                }

            }
        });
    }

    /**
     * Queries the local store for records between the two yyyy-MM-dd dates, writes them to a fixed
     * file name at the external storage root (overwriting any earlier export), then opens or
     * shares that file. Row 0 holds the 13 column names; the cursor record at position p goes to
     * sheet row p + 1, so the first record lands in row 1.
     */
    public void exportoXLS(String fromDate, String toDate) {
        locAccess = new LocationAccess();
        Cursor data = locAccess.getLocationLog(fromDate, toDate, "selection");
        if (data!= null && data.getCount() > 0) {

            File sd = Environment.getExternalStorageDirectory();
            String xlsFileName = "EasternLocationReport.xls";
            String directory_path = sd.getAbsolutePath();
            File file = new File(directory_path);
            // Creates the directory if it is missing before the workbook file is made inside it.
            if (!file.isDirectory()) {
                file.mkdirs();
            }
            try {
                File xlsFile = new File(file, xlsFileName);
                WorkbookSettings wbSettings = new WorkbookSettings();
                wbSettings.setLocale(new Locale("en", "EN"));
                WritableWorkbook workbook;
                workbook = Workbook.createWorkbook(xlsFile, wbSettings);
                //Excel sheet name. 0 represents first sheet
                WritableSheet sheet = workbook.createSheet("userList", 0);
                sheet.addCell(new Label(0, 0, "cAddress"));
                sheet.addCell(new Label(1, 0, "cDate"));
                sheet.addCell(new Label(2, 0, "cEmpCode"));
                sheet.addCell(new Label(3, 0, "cLatitude"));
                sheet.addCell(new Label(4, 0, "cLongitude"));
                sheet.addCell(new Label(5, 0, "cReader"));
                sheet.addCell(new Label(6, 0, "cStatus"));
                sheet.addCell(new Label(7, 0, "cTime"));
                sheet.addCell(new Label(8, 0, "cInternetStatus"));

                sheet.addCell(new Label(9, 0, "cAccuracy"));
                sheet.addCell(new Label(10, 0, "cAppVersion"));
                sheet.addCell(new Label(11, 0, "cModel"));
                sheet.addCell(new Label(12, 0, "cDeviceId"));


                if (data.moveToFirst()) {
                    do {
                        // Columns are read by name; a missing column makes getColumnIndex return
                        // -1, getString then throws, and the outer catch ends the export with only
                        // a stack trace.
                        String cAddress = data.getString(data.getColumnIndex("cAddress"));
                        String cDate = data.getString(data.getColumnIndex("cDate"));
                        String cEmpCode = data.getString(data.getColumnIndex("cEmpCode"));
                        String cLatitude = data.getString(data.getColumnIndex("cLatitude"));
                        String cLongitude = data.getString(data.getColumnIndex("cLongitude"));
                        String cReader = data.getString(data.getColumnIndex("cReader"));
                        String cStatus = data.getString(data.getColumnIndex("cStatus"));
                        String cTime = data.getString(data.getColumnIndex("cTime"));
                        String cInternetStatus = data.getString(data.getColumnIndex("cInternetStatus"));
                        String cAccuracy = data.getString(data.getColumnIndex("cAccuracy"));
                        String cAppVersion = data.getString(data.getColumnIndex("cAppVersion"));
                        String cModel = data.getString(data.getColumnIndex("cModel"));
                        String cDeviceId = data.getString(data.getColumnIndex("cDeviceId"));


                        int i = data.getPosition() + 1;
                        sheet.addCell(new Label(0, i, cAddress));
                        sheet.addCell(new Label(1, i, cDate));
                        sheet.addCell(new Label(2, i, cEmpCode));
                        sheet.addCell(new Label(3, i, cLatitude));
                        sheet.addCell(new Label(4, i, cLongitude));
                        sheet.addCell(new Label(5, i, cReader));
                        sheet.addCell(new Label(6, i, cStatus));
                        sheet.addCell(new Label(7, i, cTime));
                        sheet.addCell(new Label(8, i, cInternetStatus));
                        sheet.addCell(new Label(9, i, cAccuracy));
                        sheet.addCell(new Label(10, i, cAppVersion));
                        sheet.addCell(new Label(11, i, cModel));
                        sheet.addCell(new Label(12, i, cDeviceId));


                    } while (data.moveToNext());
                }
                data.close();
                // write() must come before close() for the cells to reach the file.
                workbook.write();
                workbook.close();
                Toast.makeText(this, "Data Exported in a Excel Sheet", Toast.LENGTH_SHORT).show();
                // Opening uses ACTION_VIEW through openXls; the default path shares through a
                // chooser.
                if (action != null && action.equals("download")) {
                    openXls(xlsFile);

                } else {
                    shareXls(xlsFile);
                }

            } catch (Exception e) {
                // Any failure while writing only prints a stack trace; the user sees no message.
                e.printStackTrace();
            }
        } else {
            // No matching records, or a null cursor, produce an alert instead of a file.
            exportDataAlert("No Data", "No Data found on selected Dates");
        }
    }


    /**
     * onPreExecute builds a progress dialog sized to the offline count, doInBackground geocodes
     * each offline punch and reports progress, and onPostExecute starts the saving animation,
     * builds the JSON and posts it. It must be started after syncAlert resets
     * convertedListToServer.
     */
    private class ReverseGeocodingList extends AsyncTask<Integer, Integer, String> {
        ProgressBar progressBar;
        TextView txtCount, txt_save_data;
        AlertDialog alertDialog;
        Button btnOk;

        @Override
        protected String doInBackground(Integer... params) {
            String address = "";

            for (int i = 0; i < locationListoffline.size(); i++) {
                Double latitude = locationListoffline.get(i).getLatitude();
                Double longitude = locationListoffline.get(i).getLongitude();
                address = locationListoffline.get(i).getAddress();
                // The stored address is replaced by the geocoded one; the value read on the line
                // above is overwritten.
                address = getCompleteAddressString(latitude, longitude);
                // The fallback text carries the raw coordinates when no address was found ("").
                if (address.equals("")) {
                    address = "Offline Punch @ Lat:" + latitude + ", Long:" + longitude;
                }
                Log.e("Address", i + ": " + address.length());
                // Reports i + 1 so the count reads 1 after the first record and equals the list
                // size at the end.
                publishProgress(i + 1);
                LocationInfo info = new LocationInfo();
                // The list element itself is reused, so convertedListToServer holds the same
                // objects as locationListoffline and the address change also appears there.
                info = locationListoffline.get(i);
                info.setAddress(address);
                convertedListToServer.add(info);
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(LocationHistory.this);
                View view = getLayoutInflater().inflate(R.layout.dialog_location_report, null);
                builder.setView(view);
                progressBar = view.findViewById(R.id.progressBar);
                TextView txtAddressCount = view.findViewById(R.id.txtAddressCount);
                txtCount = view.findViewById(R.id.txtCount);
                txt_save_data = view.findViewById(R.id.txt_save_data);
                btnOk = view.findViewById(R.id.btnOk);
                // The bar's maximum equals the record count, so it fills exactly when the last
                // record is converted.
                progressBar.setMax(locationListoffline.size());
                txtAddressCount.setText("Total Offline Address : " + locationListoffline.size());
                // Dismissing restarts the activity through moveToLocationHistory so the list
                // reloads without the synced records; postJsonLocations makes this button visible
                // once the upload finishes.
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                            moveToLocationHistory();
                        }
                    }
                });
                alertDialog = builder.create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String address) {
            super.onPostExecute(address);
            // Runs on the main thread after all addresses are converted, so the animation's
            // Handler binds to the main looper.
            setLocationStatus("Saving Location", txt_save_data);

            String locationJson = getItemsConverted();
            postJsonLocations(locationJson, txt_save_data, btnOk);
            Log.e("locationJson", "txt_save_data");
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Runs on the main thread, where updating the views is allowed.
            progressBar.setProgress(progress[0]);
            txtCount.setText(progress[0] + " Addresses Converted");

        }
    }


    /**
     * Asks the Geocoder for one result and joins its address lines, each followed by a newline:
     * lines "A" and "B" give "A\nB\n". When getMaxAddressLineIndex is -1 the loop adds nothing and
     * "" is returned. Any exception, such as an I/O failure or an empty result list where get(0)
     * throws, is logged and "" is returned.
     */
    private String getCompleteAddressString(double LATITUDE, double LONGITUDE) {
        String strAdd = "";
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(LATITUDE, LONGITUDE, 1);
            if (addresses != null) {
                Address returnedAddress = addresses.get(0);
                StringBuilder strReturnedAddress = new StringBuilder("");
                for (int i = 0; i <= returnedAddress.getMaxAddressLineIndex(); i++) {
                    strReturnedAddress.append(returnedAddress.getAddressLine(i)).append("\n");
                }
                strAdd = strReturnedAddress.toString();
                Log.e("location address", strReturnedAddress.toString());
            } else {
                Toast.makeText(LocationHistory.this, "Service Not Available", Toast.LENGTH_SHORT).show();
                Log.e("location address", "No Address returned!");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("loction address", "Canont get Address!");
        }
        return strAdd;
    }

    public void openXls(File file) {
        // The file is exposed as a content URI through FileProvider, with read permission granted
        // to the receiving app.
        Intent intent = new Intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(this, AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without an app that handles the view intent, a toast is shown instead of a crash.
            Toast.makeText(getApplicationContext(), "No Excel Viewer Found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the file as a stream extra under a spreadsheet MIME type through a chooser, granting
     * read access on the URI.
     */
    public void shareXls(File file) {
        Intent intent_upload = new Intent(Intent.ACTION_SEND);
        intent_upload.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent_upload.setType("application/excel");
        intent_upload.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this, AUTHORITY, file));
        startActivity(Intent.createChooser(intent_upload, "Share via"));
    }

    /**
     * Starting a new instance and finishing this one re-runs onCreate, which reloads the list and
     * re-evaluates the sync prompt.
     */
    public void moveToLocationHistory() {
        Intent detailScreen = new Intent(this, LocationHistory.class);
        startActivity(detailScreen);
        finish();
    }

    public void goBack() {
        Intent dashboard = new Intent(this, NavigationMain.class);
        // CLEAR_TOP removes any activities above an existing NavigationMain instance, so back
        // navigation does not stack another copy.
        dashboard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(dashboard);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locationhistory, menu);
        // The map item from the shared menu is hidden on this screen.
        menu.findItem(R.id.action_map).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_Sync:
                // Uses the connectivity recorded in onCreate, not a fresh check.
                syncAlert();

                break;
            case R.id.action_export:
                checkStoragePermission();
                break;
            case android.R.id.home:
                // Reaches the same dashboard navigation as the back button.
                goBack();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and removes pending hint updates so no posted update runs against views
        // of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        if (handler != null && update != null) {
            handler.removeCallbacks(update);
        }
        super.onDestroy();
    }
}
