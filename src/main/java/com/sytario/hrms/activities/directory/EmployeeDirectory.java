/*
 * Shows an employee directory in a list, reading records from the local database and fetching them
 * from the server when the local store is empty or the user asks for a sync. onCreate fills
 * contactList and wraps the list adapter in a scale-in animation. Menu actions and dialog
 * selections replace contactList with a filtered database query and rebind a fresh adapter. Search
 * text filters whatever contactList currently holds. The sync path stores server rows in the
 * database and then re-reads them, so the screen always shows the stored copy.
 */
package com.sytario.hrms.activities.directory;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sytario.hrms.Adapters.EmployeeDirectoryAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.DirectoryAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.EmployeedirectoryInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.recyclerview.animators.adapters.ScaleInAnimationAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeDirectory extends AppCompatActivity implements SearchView.OnQueryTextListener{

    /**
     * Receives a new adapter on every filter, sync or search click; search results are pushed into
     * whichever adapter mAdapter currently points to.
     */
    private RecyclerView mRecyclerView;
    private EmployeeDirectoryAdapter mAdapter;
    private UserAccess userAccess;
    /**
     * Sent as the only argument of the server request in loadJSON; an empty value is still sent if
     * neither the preferences nor UserAccess supply one.
     */
    private String empCode;
    private Toolbar toolbar;
    private ProgressDialog pDialog;
    /**
     * Current working set: the whole directory or a department or designation subset. Search
     * filters run against this list, so they narrow the active filter rather than the full
     * directory.
     */
    private List<EmployeedirectoryInfo> contactList;
    private List<String> designations, department;
    /**
     * Keep the last chosen filter names; they are overwritten on each dialog selection and not
     * otherwise read.
     */
    private String designationname="All Designations", departmentname="All Departments";
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private DirectoryAccess access;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_team);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userAccess = new UserAccess();
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        // The default "" means the stored value is never null here; the null check below matters
        // only for values returned by UserAccess.
        empCode = pref.getString("empCode", "");
        if(empCode == null || empCode.isEmpty()){
            if(userAccess !=null){
                empCode=userAccess.getEmpCode();
                // Only a non-empty code is cached, so the next launch reads it from preferences
                // instead of asking UserAccess again.
                if(empCode!=null && !empCode.isEmpty()){
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }
        contactList = new ArrayList<>();
        access=new DirectoryAccess();
        // The initial ArrayList is replaced by the database result, so the empty-list check tests
        // the stored directory.
        contactList = access.getAllEmployeeDetails();
        // A null result skips the network load; only an empty stored directory triggers the first
        // sync.
        if(contactList!=null && contactList.size()==0){
            loadJSON();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window=getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
         /* 对appbar进行处理*/
        initToolbar();
        // mAdapter keeps a reference to the inner adapter, so animateTo in search still reaches
        // the list the animation wrapper draws from.
        mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
        mRecyclerView.setAdapter(mAdapter);
        ScaleInAnimationAdapter animAdapter = new ScaleInAnimationAdapter(mAdapter);
        animAdapter.setDuration(500);
        // Replaces the adapter set just above; the wrapper animates items with a 500 ms scale-in.
        // Later handlers set a plain adapter, so they drop this animation.
        mRecyclerView.setAdapter(animAdapter);

    }
    private void initToolbar(){
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Posting defers the work until after layout, when getHeight returns the toolbar's
        // measured height instead of 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager=new ScrollManager();
                scrollManager.addView(toolbar,ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());

            }
        });
        getSupportActionBar().setTitle("Directory");


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The action view comes from the inflated menu, so this fails if menu_main has no
        // SearchView item with id action_search.
        final SearchView searchView = (SearchView) MenuItemCompat
                .getActionView(menu.findItem(R.id.action_search));
        searchView.setOnQueryTextListener(this);
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the search rebinds an adapter on the current contactList, so filtering
                // starts from the active working set.
                mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                mRecyclerView.setAdapter(mAdapter);
            }
        });
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            SearchView searchView=(SearchView)MenuItemCompat.getActionView(item);
            searchView.setOnQueryTextListener(this);
            searchView.setOnSearchClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                    mRecyclerView.setAdapter(mAdapter);
                }
            });
                // Search returns here without reaching the superclass; the other items fall
                // through to super.onOptionsItemSelected.
                return true;
        }
        if (id == R.id.action_Sync) {
            loadJSON();
        }
        if (id == R.id.nofilter) {
            // Clears any department or designation filter by reloading every stored employee.
            contactList = access.getAllEmployeeDetails();

            mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);

            mRecyclerView.setAdapter(mAdapter);
        }

        if (id == R.id.department) {
            department = access.getDepartmentNames();
            // Lists the department names from the database; the initial index -1 opens the dialog
            // with nothing selected.
            new MaterialDialog.Builder(EmployeeDirectory.this)
                    .title(R.string.titleDepartment)
                    .items(department)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (text != null) {
                                departmentname = text.toString();
                                // The literal must match the entry the database returns for the
                                // catch-all option; any other text is treated as a department
                                // name.
                                if (text.equals("All Departments")) {
                                    if (access != null)
                                        contactList = access.getAllEmployeeDetails();
                                    mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                                    mRecyclerView.setAdapter(mAdapter);
                                } else {
                                    if (access != null) {
                                        // Unlike the designation branch, the adapter is rebuilt
                                        // only when access exists.
                                        contactList = access.getDepartmentFilterby(departmentname);
                                        mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                                        mRecyclerView.setAdapter(mAdapter);
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Select Department",
                                        Toast.LENGTH_SHORT).show();
                            }
                            // Returning true accepts the choice in the single-choice dialog.
                            return true;
                        }
                    })
                    .positiveText(R.string.Apply).show();
        }
        if (id == R.id.designations) {
            // Same flow as departments, using designation names and the designation query.
            designations = access.getDesignationNames();
            contactList.size();
            new MaterialDialog.Builder(EmployeeDirectory.this)
                    .title(R.string.titledesignation)
                    .items(designations)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            if (text != null) {
                                designationname = text.toString();
                                if (text.equals("All Designations")) {
                                    if (access != null)
                                        contactList = access.getAllEmployeeDetails();
                                    mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                                    mRecyclerView.setAdapter(mAdapter);
                                } else {
                                    if (access != null)
                                        contactList = access.getDesignationFilterby(designationname);
                                    mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                                    mRecyclerView.setAdapter(mAdapter);
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Select Designation",
                                        Toast.LENGTH_SHORT).show();
                            }
                            return true;
                        }
                    })
                    .positiveText(R.string.Apply).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Example: an employee named "Ann" with mobile "12345" gives the text "ann,12345". The
        // query "n,1" matches across the comma, and an empty query keeps everyone.
        final List<EmployeedirectoryInfo> filteredModelList = filter(contactList,  newText);
        mAdapter.animateTo(filteredModelList);
        // Jumps back to the top so the first matches stay visible after the list shrinks.
        mRecyclerView.scrollToPosition(0);
        return true;
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to SearchView; filtering already happens on each
        // text change.
        return false;
    }
    // Matches the query against "name,mobile", case-insensitive
    private List<EmployeedirectoryInfo> filter(List<EmployeedirectoryInfo> employees, String query) {
        // Only the query and the composed text are lowercased, so matching ignores case; null
        // names or mobiles would throw here.
        query = query.toLowerCase();

        final List<EmployeedirectoryInfo> filteredModelList = new ArrayList<>();
        for (EmployeedirectoryInfo model : employees) {
            final String text = model.getEmpName().toLowerCase()+","+model.getMobile().toLowerCase();
            if (text.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    /**
     * Starts an asynchronous request and returns true at once, before any result arrives; the list
     * changes later inside the callback.
     */
    private boolean loadJSON(){
        showProgressDialog();
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        // Asks for the company-wide employee list for the signed-in employee's code.
        Call<JSONResponse> call = request.getEmployeeListGroupCompanyWise(empCode);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if(response !=null){
                    // Logs the full request URL for each response.
                    Log.e("Directory : ", "" + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if(jsonResponse != null) {
                        // A body must be present and the HTTP status successful before the result
                        // array is used.
                        if (response.isSuccessful()){
                            // The response array is copied into an ArrayList so later code works
                            // on a resizable list; it replaces contactList only when not empty.
                            List<EmployeedirectoryInfo> serverList = new ArrayList<EmployeedirectoryInfo>(Arrays.asList(jsonResponse.getGetEmployeeListGroupCompanyWiseResult()));
                            // The dialog is closed before the list is checked, so both the empty
                            // and non-empty cases end with it hidden.
                            dismissProgressDialog();
                            Log.e("directory", "size" + serverList.size());
                            // An empty server result leaves the current list and database
                            // untouched.
                            if(serverList.size()>0) {
                                contactList = serverList;
                                if (access != null) {
                                    access.insertAllEmployee(contactList);
                                    // only updated data displays
                                    contactList = access.getAllEmployeeDetails();
                                }
                                Log.e("directory size", "" + contactList.size());
                                mAdapter = new EmployeeDirectoryAdapter(EmployeeDirectory.this, contactList);
                                mRecyclerView.setAdapter(mAdapter);
                            }else {
                                Toast.makeText(EmployeeDirectory.this.getApplication(), "No data in server", Toast.LENGTH_SHORT).show();
                                dismissProgressDialog();
                            }
                        }else {
                            Toast.makeText(EmployeeDirectory.this.getApplication(), "No Data found", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(EmployeeDirectory.this.getApplication(), "No response", Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }

                }

            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // Network errors and response-parsing failures both arrive here and end with the
                // dialog closed.
                Toast.makeText(EmployeeDirectory.this.getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
        return true;
    }
    private void showProgressDialog() {
        // The dialog is created once and reused, so a second sync shows the same instance.
        if(pDialog == null){
            pDialog = new ProgressDialog(EmployeeDirectory.this);
            pDialog.setMessage("Updating Employee Directory...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }
        // Showing a dialog while the activity is finishing would attach it to a window that is
        // going away.
        if (!EmployeeDirectory.this.isFinishing()) {
            pDialog.show();
        }
    }
    private void dismissProgressDialog() {
        // Safe to call repeatedly; it does nothing when the dialog was never created or is already
        // hidden.
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
    @Override
    protected void onDestroy() {
        // Closes a dialog still visible from an unfinished sync so it does not outlive the
        // activity's window.
        dismissProgressDialog();
        super.onDestroy();
    }

}
