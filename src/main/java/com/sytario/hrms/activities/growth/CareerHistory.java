/*
 * Shows an employee's growth history as a list, first from rows already stored through
 * SalaryAccess and then from a fresh network fetch. onCreate finds the employee code in shared
 * preferences, falling back to UserAccess. It then sets up the toolbar and starts the fetch before
 * binding the stored rows. When the call returns a non-empty result, the rows are saved locally
 * and the list is rebuilt from local storage. A progress dialog covers the fetch and is dismissed
 * by the callback or by a three-second timer, whichever comes first.
 */
package com.sytario.hrms.activities.growth;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.GrowthHistoryDetailsAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.SalaryAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.GrowthHistoryInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerHistory extends AppCompatActivity {

    /**
     * Holds the last server result; it is only filled inside the network callback.
     */
    private ArrayList<GrowthHistoryInfo> growthHistoryDetails = null;
    /**
     * Rows read back from local storage; these, not the raw server rows, are what the adapter
     * displays.
     */
    private ArrayList<GrowthHistoryInfo> salaryInfos;
    private SalaryAccess salaryAccess;
    private RecyclerView recyclerView;
    private UserAccess userAccess;
    private String empCode;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    //created for progress bar
    private ProgressDialog pDialog;

    @SuppressLint("CommitPrefEdits")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_growth_history);

        salaryAccess = new SalaryAccess();
        salaryInfos = salaryAccess.getGrowthHistoryDetails();
        userAccess = new UserAccess();
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // The empty default means a missing key and an empty stored value both fall through to the
        // UserAccess lookup.
        empCode = pref.getString("empCode", "");
        if (empCode == null || empCode.isEmpty()) {
            if (userAccess != null) {
                empCode = userAccess.getEmpCode();
                if (empCode != null && !empCode.isEmpty()) {
                    // Caching the code lets later launches skip the UserAccess lookup; commit
                    // writes synchronously before onCreate continues.
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }
        initToolbar();
        // enqueue returns at once, so the adapter below is bound to the stored rows first and the
        // callback later swaps in a new adapter. The callback looks up the RecyclerView itself, so
        // it does not rely on the field assigned just below.
        loadJSONHistory();
        recyclerView = findViewById(R.id.rv_attendance);
        // created an Object for Adapter
        GrowthHistoryDetailsAdapter growthHistoryDetailsAdapter = new GrowthHistoryDetailsAdapter(salaryInfos);

        // set the adapter object to the Recyclerview
        recyclerView.setAdapter(growthHistoryDetailsAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle("Growth History");
    }

    /**
     * Always returns true, and onCreate ignores the value; it only means the request was queued,
     * not that it succeeded.
     */
    private boolean loadJSONHistory() {
        showProgressDialog();

        Runnable progressRunnable = new Runnable() {

            @Override
            public void run() {
                dismissProgressDialog();
            }
        };

        // Runs on the main thread's looper and closes the dialog after 3000 ms even when no
        // callback has arrived yet.
        Handler pdCanceller = new Handler();
        pdCanceller.postDelayed(progressRunnable, 3000);

        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);
        // Sends the code resolved in onCreate, which may still be empty or null if neither source
        // had one.
        Call<JSONResponse> call = requestInterface.getGrowthHistoryDetails(empCode);// empcode
        call.enqueue(new Callback<JSONResponse>() {

            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    Log.e("url", response.raw().request().url() + "");
                    JSONResponse jsonResponse = response.body();
                    // A null body (an HTTP error status) is reported as a failed sync.
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            growthHistoryDetails = new ArrayList<>(Arrays.asList(jsonResponse.getGetGrowthHistoryDetailsResult()));
                            dismissProgressDialog();

                            // Non-empty results are stored first and then read back, so the list
                            // reflects the local table after the insert.
                            if (growthHistoryDetails.size() > 0) {
                                salaryAccess.insertGrowth(growthHistoryDetails);// insert data to growth history table

                                recyclerView = findViewById(R.id.rv_attendance);
                                salaryInfos = salaryAccess.getGrowthHistoryDetails();

                                // created an Object for Adapter

                                GrowthHistoryDetailsAdapter growthHistoryDetailsAdapter = new GrowthHistoryDetailsAdapter(salaryInfos);

                                // set the adapter object to the Recyclerview
                                recyclerView.setAdapter(growthHistoryDetailsAdapter);
                                recyclerView.setHasFixedSize(true);
                                recyclerView.setLayoutManager(new LinearLayoutManager(CareerHistory.this));
                                Toast.makeText(CareerHistory.this, "Growth history updated", Toast.LENGTH_SHORT).show();

                            } else {
                                // An empty array from the server is reported as no data rather
                                // than as a failure.
                                Toast.makeText(getApplication(), "No data in server", Toast.LENGTH_SHORT).show();
                                salaryAccess.updateSalarySync();
                                dismissProgressDialog();
                            }
                        } else {
                            Toast.makeText(getApplication(), "Data sync failed", Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    } else {
                        Toast.makeText(getApplication(), "Data sync failed", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            // Called for transport errors such as no connection; HTTP error codes arrive in
            // onResponse instead.
            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });

        return true;
    }

    /**
     * One dialog is created lazily and reused across calls. The isFinishing check avoids showing
     * it over an activity that is already closing.
     */
    private void showProgressDialog() {
        if (pDialog == null) {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading data...");
        }

        if (!this.isFinishing())
            pDialog.show();
    }

    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * Dismissing before super.onDestroy keeps the dialog window from staying attached to the
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
