/*
 * Runs the login screen: the typed employee id and password go to a verification service through
 * Retrofit. A successful result is saved through SharedPreferenceManager and EmployeeAccess, and
 * its location count picks the next step. With a count above one, the employee's offices are
 * fetched into a spinner and the Proceed button continues. Otherwise the single office from the
 * verification result is used directly. Both paths end in loadEmployee, which stores the employee
 * details, posts a login-history record and opens HomeActivity. The empCode field, set from the
 * verification result, is shared by the Proceed button, the spinner listener and loadEmployee.
 */
package com.sytario.hrms.activities.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.db.access.EmployeeAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.userLocationInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.retrofit.UserInfo;
import com.sytario.hrms.util.ConnectionDetector;
import com.sytario.hrms.util.Util;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity
{
    /**
     * Used as the log tag and also as the value of the isFrom extra handed to HomeActivity.
     */
    private String TAG = LoginActivity.class.getSimpleName();
    private Context context = LoginActivity.this;
    private ProgressBar progressBar;
    private TextView txtErrorMsg;
    /**
     * Key of the Intent extra that carries TAG to HomeActivity.
     */
    private String isFrom = "isFrom";
    private LinearLayout llLocationLayout;
    private EditText edtEmpId, edtPassword;
    private Button btnLogin;
    private Button btnProceed;
    private ConnectionDetector cd;
    /**
     * Refreshed from ConnectionDetector on every login tap, so it reflects the connection at that
     * moment.
     */
    private boolean isInternetPresent = false;
    private String username;
    private String password;
    private EmployeeAccess empAccess;
    /**
     * Read only after employee details arrive, then sent with the login-history record.
     */
    private String androidDeviceId;
    /**
     * Passed as the third argument of LoginHistorySave; this class does not assign it anywhere
     * else.
     */
    private String currentVersion = "";
    String name;
    String otp;
    String mobileNumber;
    /**
     * Set from the first verification row and reused later by the Proceed button, the spinner
     * listener and the stored preferences.
     */
    String empCode;
    /**
     * Parsed location count from the verification result; above one means the user must pick an
     * office.
     */
    int locCount;
    private SharedPreferenceManager sharedPreferenceManager;
    private Spinner spinner;
    private TextView txtAddress;

    /**
     * Rebuilt on every showAlertDialog call, so each dialog starts from a fresh builder.
     */
    private AlertDialog.Builder alert;

    /**
     * Each of these lists is replaced whenever its response arrives, never appended to.
     */
    private ArrayList<UserInfo> userDetails;
    private ArrayList<EmployeeDetailsInfo> empDetails;
    private ArrayList<userLocationInfo> userLocations;
    private ArrayAdapter<userLocationInfo> mAdapter;

    /**
     * Wires the views and the two button handlers; no network work starts until the login button
     * is tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created before any callback can run, because every response handler writes to it.
        sharedPreferenceManager = new SharedPreferenceManager(context);
        setContentView(R.layout.activity_login);

        edtEmpId = findViewById(R.id.edt_emp_id);
        edtPassword = findViewById(R.id.edt_password);
        btnLogin = findViewById(R.id.btn_login);
        progressBar = findViewById(R.id.progress_bar);
        txtErrorMsg = findViewById(R.id.txt_error_msg);
        llLocationLayout = findViewById(R.id.ll_location_punching);
        spinner = findViewById(R.id.spinner_location);
        txtAddress = findViewById(R.id.txtAddress);
        btnProceed = findViewById(R.id.btn_proceed);

        // Also replaced in onResume, which runs after this, so handlers use the onResume instance.
        empAccess = new EmployeeAccess();

        btnLogin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Trimming means input of only spaces counts as empty and fails the length check
                // below.
                username = edtEmpId.getText().toString().trim() + "";
                password = edtPassword.getText().toString().trim() + "";
                // A new ConnectionDetector is kept in cd so the no-internet dialog's Enable button
                // can use it later.
                cd = new ConnectionDetector(context);
                isInternetPresent = cd.isNetworkAvailable();
                // Both fields must be non-empty; with both empty only the username error is set,
                // because the else-if chain stops at the first match.
                if (username.length() > 0 && password.length() > 0)
                {
                    if (isInternetPresent)
                    {
                        // The returned boolean is not used; the outcome arrives later through the
                        // Retrofit callback.
                        loadJSON(username, password);
                    }
                    else
                    {
                        showAlertDialog(LoginActivity.this,
                                "No Internet Connection",
                                "Please enable internet.", false);
                    }
                }
                else if (username.length() == 0)
                {
                    edtEmpId.setError("Enter username");
                }
                else if (password.length() == 0)
                {
                    edtPassword.setError("Enter password");
                }
            }
        });

        // Proceeds with the empCode from the last verification; the chosen office has already been
        // saved by the spinner's selection listener.
        btnProceed.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadEmployee(empCode);
            }
        });
    }

    /**
     * Always returns true, since the call is only enqueued. Retrofit runs it in the background
     * and, on Android, delivers the callbacks on the main thread, which is why they can touch
     * views directly.
     */
    private boolean loadJSON(String username, String password)
    {
        // Every response branch and onFailure hide the bar again, so it stays up only while a call
        // is pending.
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        request.userVerification(username, password).enqueue(new Callback<JSONResponse>()
        {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response)
            {
                // The checks run in order, each with its own toast: a null response gives "Server
                // Problem", a null body gives "No response" and an unsuccessful status gives
                // "Service Failed".
                if (response != null)
                {
                    Log.e(TAG, "url login: " + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null)
                    {
                        if (response.isSuccessful())
                        {
                            userDetails = new ArrayList<>(Arrays.asList(jsonResponse.getGetUserVerificationResult()));
                            progressBar.setVisibility(View.GONE);
                            // An empty result list is treated as wrong credentials; the bar has
                            // already been hidden above.
                            if (userDetails.size() > 0)
                            {
                                // "" + value turns a null getter result into the string "null", so
                                // these four fields are never null afterwards.
                                name = userDetails.get(0).getMuhName()+"";
                                mobileNumber = userDetails.get(0).getMuhMobile()+"";
                                empCode = userDetails.get(0).getMuhEmpCode()+"";
                                otp = userDetails.get(0).getoTP()+"";

                                // Read without the "" prefix, so a missing count stays null for
                                // the check below.
                                String locationCount = userDetails.get(0).getLocCount();

                                // The approver count is stored before any location check, so it is
                                // saved even when login stops on missing office data.
                                sharedPreferenceManager.setApproverCount(userDetails.get(0).getApprovarCount());
                                // A region that is missing (it becomes "null") or not numeric is
                                // stored as 0, no region.
                                try
                                {
                                    sharedPreferenceManager.setMyRegion(Integer.parseInt(userDetails.get(0).getMyRegion()+""));
                                }
                                catch (NumberFormatException e)
                                {
                                    sharedPreferenceManager.setMyRegion(0);
                                }

                                Util.logData("Login approverCount","approverCount : "+ userDetails.get(0).getApprovarCount());
                                Util.logData("Login myRegion","myRegion C : "+ userDetails.get(0).getMyRegion());
                                Util.logData("Login approverCount","pref approverCount : "+ sharedPreferenceManager.getApproverCount());

                                // A missing count is null here and, like an empty one, reaches
                                // the error branch.
                                if (locationCount != null && !locationCount.equals(""))
                                {
                                    txtErrorMsg.setVisibility(View.GONE);
                                    // Throws NumberFormatException for a non-numeric count.
                                    locCount = Integer.parseInt(locationCount);
                                    Log.e(TAG, "locCount: " + locCount);
                                    if (empAccess != null)
                                    {
                                        // User details are persisted before branching on the
                                        // count, so they are saved even if office data later turns
                                        // out to be missing.
                                        empAccess.insetUserDetails(userDetails);
                                    }
                                    // For example, a count of "3" parses to 3 and goes to the
                                    // office picker, while "1" or "0" uses the single office in
                                    // this verification row.
                                    if (locCount > 1)
                                    {
                                        getLocationDetails(empCode);
                                    }
                                    else
                                    {
                                        // The "" prefix turns a null address into the text "null"
                                        // for display. The name and coordinates are read raw so
                                        // the isEmpty check can catch nulls.
                                        String officeAdd = "" + userDetails.get(0).getGeoLocOfficeAddress();
                                        String officeName = userDetails.get(0).getLocOfficeName();
                                        String loc_lat = userDetails.get(0).getLocLatitude();
                                        String loc_long = userDetails.get(0).getLocLongitude();

                                        Log.e(TAG, "officeAddress: " + officeAdd);
                                        Log.e(TAG, "officeName: " + officeName);
                                        // The address is shown even if the check below fails and
                                        // login stops.
                                        txtAddress.setText("" + officeAdd);

                                        // The office name and coordinates must all be present and
                                        // non-empty before they are stored and the employee is
                                        // loaded; otherwise the error text is shown and login stops
                                        // here.
                                        if (!TextUtils.isEmpty(officeName) && !TextUtils.isEmpty(loc_lat) && !TextUtils.isEmpty(loc_long))
                                        {
                                            sharedPreferenceManager.setOfficeName(officeName);
                                            sharedPreferenceManager.setOfficeLat(loc_lat);
                                            sharedPreferenceManager.setOfficeLong(loc_long);
                                            // The employee code is stored together with the office
                                            // so both come from the same verification.
                                            sharedPreferenceManager.setEmpCode(empCode);
                                            loadEmployee(empCode);
                                        }
                                        else
                                        {
                                            txtErrorMsg.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                else
                                {
                                    txtErrorMsg.setVisibility(View.VISIBLE);
                                }
                            }
                            else
                            {
                                Toast.makeText(context, "Invalid username/password", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, "Service Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Problem", Toast.LENGTH_SHORT).show();
                }
            }

            // The bar is always hidden, but a toast appears only when the throwable carries a
            // message.
            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t)
            {
                progressBar.setVisibility(View.GONE);
                if (t != null && t.getMessage() != null)
                {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }

    /**
     * Always returns true; fetches the offices for the employee code and, on a non-empty list,
     * switches the screen from login to office selection.
     */
    private boolean getLocationDetails(String empCode)
    {
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        request.getUserLocation(empCode).enqueue(new Callback<JSONResponse>()
        {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response)
            {
                if (response != null)
                {
                    Log.e(TAG, "url getUserLocation: " + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null)
                    {
                        if (response.isSuccessful())
                        {
                            userLocations = new ArrayList<>(Arrays.asList(jsonResponse.getGetUserLocationResult()));
                            progressBar.setVisibility(View.GONE);
                            if (userLocations.size() > 0)
                            {
                                llLocationLayout.setVisibility(View.VISIBLE);
                                // Hiding the login button means the user continues through Proceed
                                // instead of verifying again.
                                btnLogin.setVisibility(View.GONE);
                                initialiseSpinner(userLocations);
                            }
                            else
                            {
                                // On an empty list the login button stays visible and the location
                                // layout stays hidden, so the user remains on the login form.
                                Toast.makeText(context, "Punching Location not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, "Service Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Problem", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t)
            {
                progressBar.setVisibility(View.GONE);
                if (t != null && t.getMessage() != null)
                {
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onFailure: " + t.getMessage());
                }
            }
        });
        return true;
    }

    /**
     * Fills the spinner with the given offices and saves whichever one is selected; it is called
     * only from getLocationDetails with a non-empty list.
     */
    public void initialiseSpinner(final ArrayList<userLocationInfo> userLocations)
    {
        // ArrayAdapter shows each row as the item's toString() text in a TextView from the given
        // layout.
        mAdapter = new ArrayAdapter<userLocationInfo>(getApplicationContext(), R.layout.simple_spinner_dropdown_item, userLocations)
        {
            @Override
            public boolean isEnabled(int position)
            {
                // Every office row can be selected.
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent)
            {
                // The row view from the superclass is returned unchanged. The cast requires the
                // dropdown layout's root to be a TextView, or it throws ClassCastException.
                View mView = super.getDropDownView(position, convertView, parent);
                TextView mTextView = (TextView) mView;
                return mView;
            }
        };
        mAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mAdapter);
        // Spinner normally reports its initial selection too, so the first office is saved as soon
        // as the list is shown, without a tap.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                txtAddress.setVisibility(View.VISIBLE);
                // A missing name or coordinate fails the check below, so the office is not stored.
                String officeAdd = "" + userLocations.get(position).getGeoLocOfficeAddress();
                String officeName = userLocations.get(position).getGeoLocOfficeName();
                // Coordinates are stored as strings. The null test below checks the raw getters
                // because "" plus null would already be the non-empty text "null".
                String loc_lat = "" + userLocations.get(position).getGeoLocLatitude();
                String loc_long = "" + userLocations.get(position).getGeoLocLongitude();
                txtAddress.setText("" + officeAdd);
                // Unlike the single-office path, an empty but non-null coordinate passes here;
                // only the name is checked for emptiness.
                if (!TextUtils.isEmpty(officeName) && userLocations.get(position).getGeoLocLatitude() != null && userLocations.get(position).getGeoLocLongitude() != null)
                {
                    sharedPreferenceManager.setOfficeName(officeName);
                    sharedPreferenceManager.setOfficeLat(loc_lat);
                    sharedPreferenceManager.setOfficeLong(loc_long);
                    // empCode is the field set by the last verification, not a value from the
                    // selected office.
                    sharedPreferenceManager.setEmpCode(empCode);
                }
                else
                {
                    // Nothing is written, so whatever office an earlier selection stored stays in
                    // preferences.
                    Toast.makeText(getApplication(), "Not a valid office address", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    /**
     * Always returns true; posts the employee id, device id and version without waiting. It is
     * started just before the activity finishes, so its callbacks can run after the screen has
     * closed.
     */
    private boolean loadLoginHistory(String empId, String deviceId)
    {
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        request.LoginHistorySave(empId, deviceId,currentVersion).enqueue(new Callback<JSONResponse>()
        {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response)
            {
                if (response != null)
                {
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null)
                    {
                        jsonResponse.getLoginHistorySaveResult();
                    }
                    else
                    {
                        // A null body gives a toast; a null response is silently ignored.
                        Toast.makeText(LoginActivity.this, "Not Updated", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                Toast.makeText(getApplication(), "Internet Problem.Please try again...", Toast.LENGTH_SHORT).show();
            }
        });
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Shows a two-button dialog with bold labels. Enable uses cd, which the login tap set just
     * before this dialog could be shown.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status)
    {
        alert = new AlertDialog.Builder(LoginActivity.this);
        // Setting Dialog Title
        alert.setTitle(title);
        // Setting Dialog Message
        alert.setMessage(message);
        alert.setPositiveButton(Html.fromHtml("<b>" + "Enable" + "</b>"),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        try
                        {
                            // Five reflection exceptions are caught and only printed; the dialog
                            // closes either way.
                            cd.setMobileDataEnabled(getApplicationContext(), true);
                        }
                        catch (ClassNotFoundException e)
                        {
                            e.printStackTrace();
                        }
                        catch (NoSuchFieldException e)
                        {
                            e.printStackTrace();
                        }
                        catch (IllegalAccessException e)
                        {
                            e.printStackTrace();
                        }
                        catch (NoSuchMethodException e)
                        {
                            e.printStackTrace();
                        }
                        catch (InvocationTargetException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
        // Cancel does nothing more than the dismissal AlertDialog performs on any button.
        alert.setNegativeButton(Html.fromHtml("<b>" + "Cancel" + "</b>"),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                    }
                });
        alert.show();
    }

    /**
     * A fresh EmployeeAccess on each resume replaces the one from onCreate before any handler uses
     * it.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        empAccess = new EmployeeAccess();
    }

    /**
     * Always returns true; fetches the employee's details. On a non-empty result it stores them,
     * records the login and moves to HomeActivity; otherwise the user stays on this screen with a
     * toast.
     */
    private boolean loadEmployee(String empCode)
    {
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        request.getEmployee(empCode).enqueue(new Callback<JSONResponse>()
        {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response)
            {
                if (response != null)
                {
                    Log.e(TAG, "url getEmployee: " + response.raw().request().url());
                    JSONResponse jsonResponse = response.body();
                    if (jsonResponse != null)
                    {
                        if (response.isSuccessful())
                        {
                            empDetails = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeDetailsResult()));
                            progressBar.setVisibility(View.GONE);

                            if (empDetails.size() > 0)
                            {
                                Toast.makeText(context, "Welcome " + empDetails.get(0).getEmployee(), Toast.LENGTH_SHORT).show();
                                // Details go to the local database before the preferences are
                                // written and the next screen opens.
                                empAccess.insetEmployeeDetails(empDetails);

                                // The "" prefix stores a null approver or employee name as the
                                // text "null"; the location address is passed as is.
                                sharedPreferenceManager.setApproverName("" + empDetails.get(0).getApproverName());
                                sharedPreferenceManager.setEmployeeName("" + empDetails.get(0).getEmployee());
                                sharedPreferenceManager.setLocationAddress(empDetails.get(0).getLocationAddress());

                                // ANDROID_ID identifies the device in the login-history record.
                                androidDeviceId = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                                Log.e(TAG, "approverName : " + empDetails.get(0).getApproverName());
                                Log.e(TAG, "employeeName : " + empDetails.get(0).getEmployee());
                                Log.e(TAG, "androidDeviceId : " + androidDeviceId);

                                // Checks the empCode parameter, which shadows the field of the
                                // same name.
                                if (empCode != null && androidDeviceId != null)
                                {
                                    loadLoginHistory(empCode, androidDeviceId);
                                }
                                Intent intent = new Intent(context, HomeActivity.class);
                                intent.putExtra(isFrom, TAG);
                                startActivity(intent);
                                // Finishing removes the login screen, so Back from HomeActivity
                                // does not return here.
                                finish();
                            }
                            else
                            {
                                // An empty result list leaves the user on this screen with the
                                // progress bar already hidden.
                                Toast.makeText(context, "User data not found", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(context, "Service Failed", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(context, "No response ", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Problem", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t)
            {
                progressBar.setVisibility(View.GONE);
                if (t != null && t.getMessage() != null)
                {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }
}
