/*
 * Lists the logged-in employee's own team, using the code stored by SharedPreferenceManager, with
 * name filtering. onCreate reads that code and the stored latest version, sets a fixed title and
 * calls loadJSON. loadJSON builds its own OkHttp and Retrofit client on RetrofitClient's base URL
 * and enqueues the team request. The callback fills teamMembersList and binds a MyTeamAdapter
 * labelled "MyTeam", and onQueryTextChange filters that list by name. Back and Up return to
 * HomeActivity with CLEAR_TOP.
 */
package com.sytario.hrms.activities.team;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.MyTeamAdapter;
import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.model.MyTeamMembersInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.BasicAuthInterceptor;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyTeamActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private String TAG = MyTeamActivity.class.getSimpleName();

    private MyTeamAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private ProgressDialog pDialog;
    private Context context;
    private SharedPreferenceManager sharedPreferenceManager;

    /**
     * Unfiltered members from the last successful load; every search starts again from this list.
     */
    private ArrayList<MyTeamMembersInfo> teamMembersList;
    private Toolbar toolbar;

    private String empCode;

    /**
     * Comes from preferences rather than the intent and is handed unchanged to MyTeamAdapter.
     */
    private String playstoreVersion;

    /**
     * empCode starts as an empty string so it is non-null even before onCreate reads preferences.
     */
    public MyTeamActivity() {
        this.context = this;
        empCode = "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needs the context set in the constructor, which is why the manager is built in onCreate
        // rather than in a field initializer.
        sharedPreferenceManager = new SharedPreferenceManager(context);
        // Concatenation makes empCode a String whatever getEmpCode returns; a null would become
        // the text "null".
        empCode = ""+sharedPreferenceManager.getEmpCode();


        setContentView(R.layout.my_team);
        // Must follow setContentView, because initToolbar looks up the toolbar inside the my_team
        // layout.
        initToolbar();
        mRecyclerView = findViewById(R.id.my_recycler_view);
        // The same concatenation rule applies, so the adapter always gets a non-null String.
        playstoreVersion = ""+sharedPreferenceManager.getLatestversion();


        loadJSON();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // The title is fixed here, unlike AuthorityTeamActivity, which builds it from the
        // manager's name.
        getSupportActionBar().setTitle("My Team Members");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Uses the same name match as the authority screen and returns to the top of the list
        // after each change.
        final List<MyTeamMembersInfo> filteredModelList = filter(teamMembersList, newText);
        mAdapter.animateTo(filteredModelList);
        mRecyclerView.scrollToPosition(0);
        return true;
    }

    /**
     * Lowercases both sides and keeps members whose name contains the query anywhere. For example,
     * "ee" keeps "Reena" and "Lee" but not "Mona".
     */
    private List<MyTeamMembersInfo> filter(List<MyTeamMembersInfo> models, String query) {
        query = query.toLowerCase();
        final List<MyTeamMembersInfo> filteredModelList = new ArrayList<>();
        for (MyTeamMembersInfo model : models) {
            final String text = model.getEmpName().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }


    /**
     * A new client and Retrofit instance are built on every call. The request therefore carries
     * the interceptor's headers, which calls made through RetrofitClient.getInstance elsewhere are
     * not shown to add.
     */
    private boolean loadJSON() {

        showProgressDialog();

        // This screen builds its own client instead of the shared RetrofitClient. Connect and
        // write wait 30 s, read waits 50 s, and the interceptor adds basic-auth headers to every
        // request, with the service account of the settings hrms.serviceUser and
        // hrms.servicePassword (Java system properties, like hrms.baseUrl).
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .addInterceptor(new BasicAuthInterceptor(System.getProperty("hrms.serviceUser", "YOUR_USERNAME"),
                        System.getProperty("hrms.servicePassword", "YOUR_PASSWORD")))
                .build();

        // Only the base URL is shared with RetrofitClient. The Gson converter maps the response
        // JSON onto JSONResponse.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetrofitClient.getBaseUrl())
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create()).build();

        RequestInterface request = retrofit.create(RequestInterface.class);
        // The parameter is the logged-in user's code read in onCreate.
        Call<JSONResponse> call = request.getMyTeamDetails(empCode);

        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {

                if (response != null) {
                    Log.e("url Myteam", "" + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();

                    // A null body is reported as "No response" before the HTTP status is looked
                    // at.
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            // The result array is copied into a fresh ArrayList, which replaces
                            // any earlier list that filter was reading.
                            teamMembersList = new ArrayList<>(Arrays.asList(jsonResponse.getGetMyTeamDetailsResult()));

                            dismissProgressDialog();

                            Log.e("teamMembersList size", "" + teamMembersList.size());
                            // A non-empty list gets a new adapter and layout manager on each load.
                            // An empty list shows "No data in server" and leaves the previous
                            // adapter, if any, in place.
                            if (teamMembersList.size() > 0) {
                                mAdapter = new MyTeamAdapter(teamMembersList, MyTeamActivity.this, "MyTeam",
                                        playstoreVersion);
                                mRecyclerView.setAdapter(mAdapter);
                                mRecyclerView.setHasFixedSize(true);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(MyTeamActivity.this));
                            } else {
                                Toast.makeText(getApplication(), "No data in server", Toast.LENGTH_SHORT).show();
                                dismissProgressDialog();
                            }
                        } else {
                            // This branch runs only when a body exists but the status is not 2xx.
                            Toast.makeText(getApplication(), "No Data found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                // Logs and toasts only when there is a message, but always dismisses the dialog.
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
     * Keeps the dialog's default settings, so unlike the other team screens the user can cancel
     * it. It is reused across loads and not shown while the activity is finishing.
     */
    private void showProgressDialog() {

        if (pDialog == null) {
            pDialog = new ProgressDialog(MyTeamActivity.this);
            pDialog.setMessage("Loading data...");
        }

        if (!MyTeamActivity.this.isFinishing()){
            pDialog.show();
        }

    }

    /**
     * The null and isShowing checks let any branch, or onDestroy, call this repeatedly.
     */
    private void dismissProgressDialog() {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first here. dismissProgressDialog still only acts if the dialog is
        // showing.
        super.onDestroy();
        dismissProgressDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only android.R.id.home is handled, and false is returned in every case.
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
     * CLEAR_TOP brings back an existing HomeActivity and drops what is above it in the task;
     * finish removes this screen either way.
     */
    public void goBack() {
        Intent intent = new Intent(MyTeamActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
