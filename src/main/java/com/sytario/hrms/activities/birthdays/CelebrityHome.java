/*
 * Shows today's birthday greetings for the signed-in employee. onCreate reads the employee code
 * from the "MyPref" preferences, starts an asynchronous server request, and fills the list from
 * the local GreetingsAccess store right away, so cached entries appear before any reply. When the
 * reply carries entries, they are written to the local store and read back filtered to today's
 * birthdays. The layout, toolbar and adapter are then rebuilt around that list. A reply with no
 * entries, or with no body, calls updateGreetingsSync instead. A progress dialog spans the
 * request, and greetingsCall is kept so onDestroy can cancel it.
 */
package com.sytario.hrms.activities.birthdays;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.GreetingsAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.GreetingsAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.CelebrityDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CelebrityHome extends AppCompatActivity {

    private RecyclerView mRecyclerView;

    private GreetingsAdapter mAdapter;

    /**
     * event is fixed to "BirthDay" in onCreate and passed both to the local query and to every
     * adapter. dateToday uses the "dd/MMM" pattern, so in an English locale 5 March becomes
     * "05/Mar".
     */
    private String event, dateToday;
    private int greetingsCurrentDate;

    private ArrayList<CelebrityDetailsInfo> greetingsData;

    private LinearLayout weddnglayout, joininglayout, bdaylayout;
    private Toolbar toolbar;
    private TextView txtgreetingshdr;
    private TextView txtEmptyView;
    private UserAccess userAccess;
    private String empCode;
    private GreetingsAccess access;
    /**
     * Preference key for the employee code; if it is missing, getString yields "" and that value
     * is sent to the server as is.
     */
    private String EMP_CODE = "empCode";
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    private ProgressDialog pDialog;
    private Call<JSONResponse> greetingsCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrity_home);
        mRecyclerView = findViewById(R.id.rv_attendance);
        txtEmptyView = findViewById(R.id.txt_empty_view);
        Calendar todayCal = Calendar.getInstance();
        // No locale is given, so the month abbreviation follows the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM");
        dateToday = dateFormat.format(todayCal.getTime());
        userAccess = new UserAccess();
        pref = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE); // 0 - for private mode
        editor = pref.edit();
        empCode = pref.getString(EMP_CODE, "");
        access = new GreetingsAccess();
        event = "BirthDay";
        // Started before the local read; enqueue returns at once and Retrofit delivers the
        // callback later on the main thread, so the cached list below is shown first.
        serverCallGreetings();
        greetingsData = new ArrayList<>();
        if (access != null) {
            greetingsData = access.getAllGreetingsList(event, "today");
            greetingsCurrentDate = GreetingsAccess.getCurretntDateGreeting(dateToday);
        }
        // With no cached entries, the screen switches to the no-data layout.
        if (greetingsData.size() == 0) {

            setContentView(R.layout.no_data_toolbar);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GreetingsAdapter(greetingsData, event, this);
        mRecyclerView.setAdapter(mAdapter);
        initToolbar();
    }


    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Posting defers the work until the toolbar has been laid out, so getHeight returns its
        // measured height rather than 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager manager = new ScrollManager();
                manager.addView(toolbar, ScrollManager.Direction.UP);
                manager.setInitialOffset(toolbar.getHeight());
            }
        });
        getSupportActionBar().setTitle("Birthdays");
    }


    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mAdapter = new GreetingsAdapter(greetingsData, event, CelebrityHome.this);
            mRecyclerView.setAdapter(mAdapter);
        }
    };

    /**
     * Always returns true; the outcome is handled only inside the callback.
     */
    private boolean serverCallGreetings() {
        showProgressDialog();
        final RequestInterface apiService = RetrofitClient.getInstance().create(RequestInterface.class);
        final Call<JSONResponse> call = apiService.getCelebrityDetails(empCode);
        greetingsCall = call;
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {

                if (response != null) {
                    JSONResponse resp = response.body();
                    Log.e("response code ", response.code() + "");
                    if (resp != null) {

                        if (response.isSuccessful()) {
                            // Arrays.asList only wraps the server array, so it is copied into an
                            // ArrayList to replace the field.
                            greetingsData = new ArrayList<>(Arrays.asList(resp.getGetCelebrityDetailsResult()));
                            dismissProgressDialog();
                            Log.e("response", "" + response.raw().request().url());
                            if (greetingsData.size() > 0) {
                                access.insertCelebrityDetails(greetingsData);
                                // The full server array is not shown directly; reading back from
                                // the store limits the list to today's entries for the event.
                                greetingsData = access.getAllGreetingsList(event, "today");
                                // checkEmptyEvent replaces the content view and discards the old
                                // views. That is why the toolbar, layout manager and adapter are
                                // set up again after it.
                                checkEmptyEvent(greetingsData);

                                initToolbar();
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(CelebrityHome.this));
                                mAdapter = new GreetingsAdapter(greetingsData, event, CelebrityHome.this);
                                mRecyclerView.setAdapter(mAdapter);
                                Toast.makeText(getApplication(), "Birthday list updated", Toast.LENGTH_SHORT).show();
                            } else {

                                // An empty server list leaves the current screen as it is and only
                                // updates the sync state.
                                access.updateGreetingsSync();
                            }

                        }
                    } else {
                        Toast.makeText(getApplication(), "No data.Server problem ", Toast.LENGTH_SHORT).show();
                        access.updateGreetingsSync();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // A call cancelled at onDestroy is no network problem.
                if (!call.isCanceled())
                    Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
        return true;
    }

    /**
     * Each call inflates a fresh layout; the list view reference is looked up again only when
     * there are entries to show.
     */
    private void checkEmptyEvent(ArrayList<CelebrityDetailsInfo> greetingsData) {
        if (greetingsData.size() == 0) {
            setContentView(R.layout.no_data_toolbar);
        } else {
            setContentView(R.layout.activity_celebrity_home);
            mRecyclerView = findViewById(R.id.rv_attendance);
        }
    }

    /**
     * The dialog is built once and reused on later calls. It is not shown while the activity is
     * finishing, so no window opens over a closing screen.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Updating details...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }
        if (!isFinishing())
            pDialog.show();
    }

    /**
     * Called from both callback paths and from onDestroy; the isShowing check makes any call after
     * the first do nothing.
     */
    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so the dialog window is not leaked when the activity goes
        // away with the request in flight; the request is cancelled so its reply no longer
        // rebuilds this screen.
        dismissProgressDialog();
        if (greetingsCall != null)
            greetingsCall.cancel();
        super.onDestroy();
    }
}
