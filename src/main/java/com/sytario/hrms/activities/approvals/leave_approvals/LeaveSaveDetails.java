/*
 * Shows the leave dates of one leave request so an approver can approve or reject them, then posts
 * the decision to the server. onCreate reads the request keys from the launching intent and
 * resolves the approver's employee code, then loadLeaveDTDetails fetches the dates asynchronously
 * and builds the checkable list. A button click records which list positions are checked into
 * approvedList and rejecteddList. It then asks for confirmation with alert, and on confirm
 * getItems turns those index lists into a header-plus-dates JSON body that submitLeave posts. Both
 * fetch and post share the single pDialog progress dialog.
 */
package com.sytario.hrms.activities.approvals.leave_approvals;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sytario.hrms.Adapters.ListAdapter;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.LeaveApprovalPostSaveInfo;
import com.sytario.hrms.model.LeaveDtDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveSaveDetails extends AppCompatActivity
{


    private CheckBox selectCheckBox;
    private TextView selectText;

    private ListAdapter adapter;

    /**
     * Hold positions into datesInfos, not date codes; getItems looks each index up in datesInfos,
     * so both lists must be built against the same datesInfos that was loaded.
     */
    ArrayList<Integer> approvedList, rejecteddList;

    /**
     * Replaced as a whole when the date fetch succeeds, so it stays empty until then and every
     * click loop over it does nothing before the data arrives.
     */
    private ArrayList<LeaveDtDetailsInfo> datesInfos;

    private JSONObject saveObject;

    private Toolbar toolbar;
    /**
     * type1 is always "D" and is passed to the date fetch with the other keys; frDate, toDate and
     * doa are carried back when navigating up or back.
     */
    private String frDate, toDate, selectedEmpCode, code, type,type1, approverCode, doa;


    private EditText edtComments;

    private Button btnSubmit, btnCancel;

    private Context context;

    private ProgressDialog pDialog;

    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Holds the adapter's checked positions from the last submit click; SparseBooleanArray.get
     * returns false for any position never set, which is how unchecked dates end up counted as
     * rejected.
     */
    SparseBooleanArray checkedPositions;

    /**
     * Rebuilt on every click and later read by getItems when the dialog is confirmed, so it
     * carries the comment and codes as they were at the last click.
     */
    LeaveApprovalPostSaveInfo leaveApprovalSaveInfo;
    private ArrayList<String> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_save_details);
        toolbar = findViewById(R.id.toolbar);
        selectCheckBox = findViewById(R.id.checkbox);
        selectText = findViewById(R.id.selectText);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);

        edtComments= findViewById(R.id.edtComments);


        selectCheckBox.setOnClickListener(listener);
        btnSubmit.setOnClickListener(listener);
        btnCancel.setOnClickListener(listener);


        // The "type" extra is used only for the date fetch and is not passed back by onBackPressed
        // or the up button.
        Intent intent = getIntent();
        toDate = intent.getStringExtra("ToDate");
        frDate = intent.getStringExtra("FrDate");
        doa = intent.getStringExtra("DOA");
        selectedEmpCode = intent.getStringExtra("EmpCode");
        code = intent.getStringExtra("TRN_CODE");
        type = intent.getStringExtra("type");

        type1="D";

        UserAccess userAccess = new UserAccess();

        datesInfos = new ArrayList<>();

        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);

        editor = pref.edit();


        // The cached code is read first; UserAccess is asked only when nothing was cached, and a
        // value found there is saved with commit, which writes synchronously, so later screens
        // read it from preferences.
        approverCode = pref.getString("empCode", "");

        if (approverCode == null || approverCode == "") {
            approverCode = userAccess.getEmpCode();

            if (approverCode != null && approverCode != "") {
                editor.putString("empCode", approverCode);
                editor.commit();
            }

        }

        Log.e("selectedEmpCode: ", "" + selectedEmpCode);
        Log.e("ToDate save: ", "" + toDate);


        initToolbar();

        // The call is asynchronous, so the adapter is still null when onCreate returns and until
        // the response arrives.
        loadLeaveDTDetails();

    }



    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Posted so the block runs after the toolbar has been laid out and getHeight returns its
        // real height, which becomes the scroll offset.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        });
        getSupportActionBar().setTitle("Leave Approval Details");
    }


    /**
     * One listener serves the approve button, the reject button and the select-all checkbox,
     * telling them apart by view identity. The comment, approver and request codes are copied into
     * a fresh leaveApprovalSaveInfo and both index lists are cleared on every click, including
     * checkbox clicks. An empty comment is sent as "No Comments".
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            leaveApprovalSaveInfo = new LeaveApprovalPostSaveInfo();

            approvedList = new ArrayList<Integer>();
            rejecteddList = new ArrayList<Integer>();

            String comments=edtComments.getText().toString();

            if(comments==null || comments.isEmpty())
            {
                comments="No Comments";
            }


            leaveApprovalSaveInfo.setAppComments(comments);
            leaveApprovalSaveInfo.setAppUser(approverCode);
            leaveApprovalSaveInfo.setLaCode(code);
            leaveApprovalSaveInfo.setLaEmpCode(selectedEmpCode);


            if (v == btnSubmit) {

                Log.e("Approve","clicked");


                if (adapter != null)
                {
                    checkedPositions = adapter.getSelectedIds();
                }

                // Each position lands in exactly one list. For example, with 5 dates and positions
                // 0, 2 and 4 checked, approvedList is [0, 2, 4] and rejecteddList is [1, 3].
                for (int i = 0; i < datesInfos.size(); i++)
                {
                    if (checkedPositions.get(i) == true)
                    {
                        approvedList.add(i);
                    }
                    if (checkedPositions.get(i) == false)
                    {
                        rejecteddList.add(i);
                    }
                }

                if (approvedList.size() >0)
                {

                    String caseOfRequest;

                    // Continuing the example, 3 of 5 approved gives "partial", so the dialog warns
                    // that the 2 unchecked dates will be rejected; checking all 5 gives "full".
                    if(approvedList.size()==datesInfos.size())
                    {
                        caseOfRequest="full";
                    }
                    else
                    {
                        caseOfRequest="partial";
                    }

                    alert("Approval",caseOfRequest,datesInfos.size(),approvedList.size());

                }
                else
                {
                    Toast.makeText(LeaveSaveDetails.this, "Select Atleast One item", Toast.LENGTH_SHORT).show();
                }


            }

            if (v == btnCancel)
            {

                Log.e("Reject","clicked");



                // At least one date must be checked to proceed, but the list is then refilled with
                // every position, so all dates are rejected whichever ones were checked. The
                // 5-date example always sends 5 rejections. Before any dates are shown there is
                // no adapter and nothing is checked.
                SparseBooleanArray checkedPositions = adapter != null ? adapter.getSelectedIds() : new SparseBooleanArray();

                for (int i = 0; i < datesInfos.size(); i++)
                {
                    if (checkedPositions.get(i) == true)
                    {
                        rejecteddList.add(i);
                    }
                }

                if (rejecteddList.size() > 0)
                {
                    rejecteddList = new ArrayList<Integer>();

                    for (int i = 0; i < datesInfos.size(); i++)
                    {
                        rejecteddList.add(i);
                    }

                    alert("Reject","full",datesInfos.size(),rejecteddList.size());

                }
                else
                {
                    Toast.makeText(LeaveSaveDetails.this, "Select Atleast One item", Toast.LENGTH_SHORT).show();
                }

            }

            if (v == selectCheckBox)
            {
                // The label text decides the direction: when it reads the select-all string, every
                // row is checked and the label flips to deselect-all; otherwise the adapter's
                // selection is cleared and the label flips back.
                if (selectText.getText().toString().equals(getResources().getString(R.string.select_all)))
                {
                    for (int i = 0; i < datesInfos.size(); i++) {
                        adapter.checkCheckBox(i, true);
                    }
                    selectText.setText(getResources().getString(R.string.deselect_all));
                }
                else
                {
                    if (adapter != null)
                    {
                        adapter.removeSelection();
                    }
                    selectText.setText(getResources().getString(R.string.select_all));
                }

            }
        }
    };

    /**
     * Runs only from the dialog's Confirm button, after the click listener has filled the index
     * lists that getItems reads.
     */
    public void submitJson() {

        String items = getItems();

        submitLeave(items);

        Log.e("Json", "" + items);

    }

    /**
     * approve picks the title ("Approval" or anything else for reject). alertCaseOfRequest is
     * checked only for approvals, and size and selectedSize only feed the message text. Cancel
     * just closes the dialog and leaves the lists as they are.
     */
    public void alert(String approve,String alertCaseOfRequest,int size,int selectedSize) {


        AlertDialog alertDialog = new AlertDialog.Builder(LeaveSaveDetails.this).create();

        Log.e("caseOfRequest","" + alertCaseOfRequest);

        if(approve.equals("Approval"))
        {
            alertDialog.setTitle("Confirm Approval");
            if(alertCaseOfRequest.equals("full"))
            {
                alertDialog.setMessage("You have selected all the dates for Approval");

            }
            else
            {
                alertDialog.setMessage("You have selected " + selectedSize + " out of " + size + " dates for Approval. Unseleted dates will be marked as Rejected");
            }

        }
        else
        {
            alertDialog.setTitle("Confirm Reject");
            {
                alertDialog.setMessage("All "+size+" dates will be Rejected");

            }
        }



        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Confirm",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submitJson();
                    }
                });

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        alertDialog.cancel();
                    }
                });


        alertDialog.show();
    }

    /**
     * Wraps the current datesInfos; the final true argument is passed to ListAdapter as is. From
     * here on the click listener can read getSelectedIds.
     */
    private void loadListView() {
        ListView listView = findViewById(R.id.list_view);
        adapter = new ListAdapter(LeaveSaveDetails.this, datesInfos, true);
        listView.setAdapter(adapter);

    }

    /**
     * Builds {"LeaveHD": {...}, "LeaveDT": [...]}, with approved dates first, each with Approve
     * "true", then rejected dates with Approve "false". One header object is reused and its fields
     * are overwritten on every pass. Its ApproveStatus therefore ends as "R" whenever
     * rejecteddList is non-empty and "A" only when every date was approved. In the 5-date example
     * LeaveDT has 5 entries and the header says "R". If both lists are empty, LeaveHD is an empty
     * object.
     */
    private String getItems() {
        JSONObject jsonMain = new JSONObject();
        try {

            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObject = new JSONObject();

            JSONObject dateObject = new JSONObject();

            for (int i = 0; i < approvedList.size(); i++) {
                dateObject = new JSONObject();

                jsonObject.putOpt("laCode", leaveApprovalSaveInfo.getLaCode());
                jsonObject.putOpt("laEmpCode", leaveApprovalSaveInfo.getLaEmpCode());
                jsonObject.putOpt("laDateOfApp", doa);
                jsonObject.putOpt("ApproveStatus", "A");
                jsonObject.putOpt("AppComments", leaveApprovalSaveInfo.getAppComments());
                jsonObject.putOpt("AppUser", leaveApprovalSaveInfo.getAppUser());

                dateObject.putOpt("laDtCode", datesInfos.get(approvedList.get(i)).getLaDtCode());
                dateObject.putOpt("laCode", datesInfos.get(approvedList.get(i)).getLaCode());
                dateObject.putOpt("laDate", datesInfos.get(approvedList.get(i)).getLaDate());
                dateObject.putOpt("IsHalfDay", datesInfos.get(approvedList.get(i)).getIsHalfDay());
                dateObject.putOpt("Approve", "true");
                dateObject.putOpt("laDtLeaveCode", datesInfos.get(approvedList.get(i)).getLaDtLeaveCode());


                jsonArray.put(dateObject);
            }


            for (int i = 0; i < rejecteddList.size(); i++)
            {
                dateObject = new JSONObject();
                jsonObject.putOpt("laCode", leaveApprovalSaveInfo.getLaCode());
                jsonObject.putOpt("laEmpCode", leaveApprovalSaveInfo.getLaEmpCode());
                jsonObject.putOpt("laDateOfApp", doa);
                jsonObject.putOpt("ApproveStatus", "R");
                jsonObject.putOpt("AppComments", leaveApprovalSaveInfo.getAppComments());
                jsonObject.putOpt("AppUser", leaveApprovalSaveInfo.getAppUser());

                dateObject.putOpt("laDtCode", datesInfos.get(rejecteddList.get(i)).getLaDtCode());
                dateObject.putOpt("laCode", datesInfos.get(rejecteddList.get(i)).getLaCode());
                dateObject.putOpt("laDate", datesInfos.get(rejecteddList.get(i)).getLaDate());
                dateObject.putOpt("IsHalfDay", datesInfos.get(rejecteddList.get(i)).getIsHalfDay());
                dateObject.putOpt("Approve", "false");
                dateObject.putOpt("laDtLeaveCode", datesInfos.get(rejecteddList.get(i)).getLaDtLeaveCode());

                jsonArray.put(dateObject);
            }
            // If any put throws, the catch only prints the trace and the partly built jsonMain is
            // still returned, possibly without these keys.
            jsonMain.put("LeaveHD", jsonObject);
            jsonMain.put("LeaveDT", jsonArray);

            saveObject = jsonMain;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonMain.toString();
    }

    /**
     * Sends the JSON as an application/json body and shows the progress dialog until the reply
     * arrives.
     */
    public void submitLeave(String saveDetails) {

        showProgressDialog();


        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<String> call = requestInterface.postApproveLeave(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), saveDetails));

        call.enqueue( new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response != null) {
                    Log.e("url", "" + response.raw().request().url());

                    if (response.isSuccessful())
                    {
                        dismissProgressDialog();
                        Log.e("response " + " isSuccessful", " isSuccessful");

                        Log.e("response " + " body", "" + response.body());

                        // Surrounding quotes are stripped from the plain string reply, so
                        // "\"Saved\"" is shown as Saved; an empty result shows no toast.
                        String message = response.body().replaceAll("\"", "");

                        if(message.length()>0)
                            Toast.makeText(getApplication(), ""+message, Toast.LENGTH_SHORT).show();

                    }
                    else
                    {
                        dismissProgressDialog();
                        Toast.makeText(LeaveSaveDetails.this.getApplication(), "Response failed", Toast.LENGTH_SHORT).show();
                    }

                    // Reached for both successful and unsuccessful HTTP replies, so the screen
                    // returns to the LeaveApproval list either way; only onFailure keeps the user
                    // here.
                    Intent intent= new Intent(LeaveSaveDetails.this,LeaveApproval.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.d("onFailiure", "" + t.getMessage());
                Toast.makeText(LeaveSaveDetails.this.getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();

            }
        });

    }

    /**
     * Always returns true immediately because the request is only queued. Results arrive on the
     * callback, which replaces datesInfos. It builds the list only when at least one date came
     * back, so with zero dates the adapter stays null.
     */
    private boolean loadLeaveDTDetails() {


        RequestInterface requestInterface = RetrofitClient.getInstance().create(RequestInterface.class);

        Call<JSONResponse> call = requestInterface.getLeaveDtDetails(selectedEmpCode, code,type,type1);
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                if (response != null) {
                    Log.e("url", "" + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null)
                    {
                        if (response.isSuccessful()) {
                            // getGetLeaveDtDetailsResult returns an array; wrapping Arrays.asList
                            // in a new ArrayList gives a list that can be resized.
                            datesInfos = new ArrayList<>(Arrays.asList(jsonResponse.getGetLeaveDtDetailsResult()));

                                if (datesInfos.size() > 0) {
                                    loadListView();
                                }

                        }
                        else {
                            Toast.makeText(LeaveSaveDetails.this.getApplication(), "No response", Toast.LENGTH_SHORT).show();
                            // dismissProgressDialog does nothing when no dialog is showing, which
                            // is the case during this fetch since showProgressDialog is called
                            // only by submitLeave.
                            dismissProgressDialog();
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                Toast.makeText(LeaveSaveDetails.this.getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }


        });



        return true;

    }

    /**
     * super.onBackPressed already finishes this screen; the details screen is then restarted with
     * the same request extras, and CLEAR_TOP reuses an existing instance of it on the back stack
     * instead of stacking a new one.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, LeaveApprovalDetails.class);
        intent.putExtra("ToDate", toDate);
        intent.putExtra("FrDate", frDate);
        intent.putExtra("DOA", doa);
        intent.putExtra("EmpCode", selectedEmpCode);
        intent.putExtra("TRN_CODE", code);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * The toolbar's up arrow, enabled in initToolbar, does the same navigation as the back button
     * without calling super.onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent intent = new Intent(this, LeaveApprovalDetails.class);
                intent.putExtra("ToDate", toDate);
                intent.putExtra("FrDate", frDate);
                intent.putExtra("DOA", doa);
                intent.putExtra("EmpCode", selectedEmpCode);
                intent.putExtra("TRN_CODE", code);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is created once and reused for later submissions. It is not cancelable, so only
     * dismissProgressDialog closes it. It is not shown while the activity is finishing, to avoid
     * showing a window for a closing activity.
     */
    private void showProgressDialog()
    {
        if (pDialog == null)
        {
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading data...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
        }
        if (!isFinishing())
        {
            pDialog.show();
        }

    }

    private void dismissProgressDialog() {
        if (pDialog != null && pDialog.isShowing())
        {
            pDialog.dismiss();
        }

    }
    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }

}
