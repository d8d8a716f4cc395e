/*
 * Shows the team of another employee, whose code and name arrive as intent extras, in a list
 * filtered by name. onCreate reads the extras, titles the toolbar and calls loadJSON. loadJSON
 * shows a blocking progress dialog and enqueues the team request through the shared
 * RetrofitClient. Its callback stores the result in teamMembersList and binds a MyTeamAdapter when
 * at least one member came back. onQueryTextChange later narrows that same list, and both Back and
 * the Up arrow return to MyTeamActivity.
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
import com.sytario.hrms.R;
import com.sytario.hrms.model.MyTeamMembersInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthorityTeamActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private String TAG = AuthorityTeamActivity.class.getSimpleName();

    private MyTeamAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private ProgressDialog pDialog;
    private Context context;

    /**
     * Full result of the last successful load. filter always reads from here, so deleting search
     * characters brings hidden members back.
     */
    private ArrayList<MyTeamMembersInfo> teamMembersList;
    private Toolbar toolbar;

    private String empCode, empName;
    /**
     * Passed unchanged to MyTeamAdapter together with the "AuthorityTeam" label.
     */
    private String playStoreVersion;

    /**
     * The activity is its own context; it is used only for the failure toast.
     */
    public AuthorityTeamActivity() {
        this.context = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_team);
        mRecyclerView = findViewById(R.id.my_recycler_view);

        Intent intent = getIntent();
        // A missing extra reads as null. empCode is the request parameter for the team lookup, not
        // the logged-in user's code.
        empCode = intent.getStringExtra("EmpCode");
        empName = intent.getStringExtra("EmpName");
        playStoreVersion = intent.getStringExtra("STORE_VERSION");
        // The toolbar title needs empName, so it is set up after the extras are read
        initToolbar();
        loadJSON();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // String concatenation builds the title: empName "Lead" gives "Lead's Team", and a null
        // name gives "null's Team".
        getSupportActionBar().setTitle(empName + "'s Team");
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens as
        // the text changes instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke is matched against all members, not against the adapter's current subset.
        // animateTo moves the adapter to the new subset, and scrolling to 0 brings the first match
        // into view.
        final List<MyTeamMembersInfo> filteredModelList = filter(teamMembersList, newText);
        mAdapter.animateTo(filteredModelList);
        mRecyclerView.scrollToPosition(0);
        return true;
    }

    /**
     * Case-insensitive substring match on the name that keeps the input order. For example, the
     * query "AN" becomes "an" and keeps "Grant" and "Lane" but drops "Ross".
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
     * Returns true as soon as the call is enqueued, so the value says nothing about the outcome.
     * The list arrives later in onResponse on the main thread.
     */
    private boolean loadJSON() {

        showProgressDialog();

        final RequestInterface request = RetrofitClient
                .getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = request.getMyTeamDetails(empCode);

        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {

                if (response != null) {
                    Log.e("url Myteam", "" + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();

                    // The body is checked before the status, so a null body always shows "No
                    // response" whatever the HTTP code.
                    if (jsonResponse != null) {
                        if (response.isSuccessful()) {
                            // The ArrayList constructor copies the array's elements into a list
                            // that filter and the adapter can share.
                            teamMembersList = new ArrayList<>(Arrays.asList(jsonResponse.getGetMyTeamDetailsResult()));

                            dismissProgressDialog();

                            Log.e("teamMembersList size", "" + teamMembersList.size());
                            // An empty team binds no adapter and shows no message, so the list
                            // stays blank.
                            if (teamMembersList.size() > 0) {
                                mAdapter = new MyTeamAdapter(teamMembersList, AuthorityTeamActivity.this, "AuthorityTeam", playStoreVersion);
                                mRecyclerView.setAdapter(mAdapter);
                                mRecyclerView.setHasFixedSize(true);
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(AuthorityTeamActivity.this));
                            }
                        } else {
                            Toast.makeText(getApplication(), "User not found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getApplication(), "No response", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {

                // The toast needs a non-null message, but the dialog is dismissed on every
                // failure.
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
     * The dialog is created once and reused by later loads. It can't be cancelled, so it stays
     * until dismissProgressDialog runs. show is skipped while the activity is finishing, because
     * its window may already be going away.
     */
    private void showProgressDialog() {


        if (pDialog == null) {
            pDialog = new ProgressDialog(AuthorityTeamActivity.this);
            pDialog.setMessage("Loading data...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }

        if (!AuthorityTeamActivity.this.isFinishing()){
            pDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden, so the callback and onDestroy
     * may both call it.
     */
    private void dismissProgressDialog() {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    /**
     * The dialog is dismissed before super.onDestroy, so its window does not outlive the
     * activity's.
     */
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the Up arrow is handled, and false is returned for every item, including home after
        // goBack.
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
     * With CLEAR_TOP, an existing MyTeamActivity in the task has the activities above it cleared.
     * Without a single-top flag it is recreated, so it loads its list again. finish then closes
     * this screen.
     */
    public void goBack() {
        Intent intent = new Intent(AuthorityTeamActivity.this, MyTeamActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
