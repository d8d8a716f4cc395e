/*
 * Shows the home dashboard for a logged-in employee and routes taps on its tiles to the
 * attendance, location punching, profile and team screens. It reads the employee code, office
 * name, approver count and region from SharedPreferenceManager, and fills the header from the
 * local employee-details table. When opened from the splash or login screen with a network
 * present, it posts the employee code to a settings service and saves the returned version, active
 * and punching flags. checkActiveStatus then either forces a logout or offers an update. The
 * location address comes from preferences, or from an employee lookup when none is stored, and
 * both network calls update views in their Retrofit callbacks.
 */
package com.sytario.hrms.activities.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.attendance.AttendanceActivity;
import com.sytario.hrms.activities.location_online.LocationHistoryOnline;
import com.sytario.hrms.activities.regionpunch.RegionPunchActivity;
import com.sytario.hrms.activities.team.MyTeamActivity;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.settingsInfo;
import com.sytario.hrms.navigation.CircleTransform;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.profile.UserProfileActivity;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.util.ConnectionDetector;
import com.sytario.hrms.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick serves every tile by comparing the clicked view with the tile fields, so each
 * tile must be assigned in onCreate before any click arrives.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = HomeActivity.class.getSimpleName();
    /**
     * Set when the activity is constructed and used for Toasts, Intents and permission checks,
     * including from inside callbacks.
     */
    public Context context = this;
    private Intent intent;
    private ImageView imgUser;
    private TextView txtEmpId, txtEmpName, txtEmpDesignation, txtEmpDepartment, txtOfficeName, txtLocationAddress;
    private LinearLayout llProfile, llTeam, llAttendance, llLocationPunching, llRegionAttendance, llLocationAddress;
    private ProgressBar progressBar;
    private EmployeeDetailsAccess empAccess;
    private UserAccess userAccess;
    private ArrayList<EmployeeDetailsInfo> employeeDetailsList, empDetails;
    /**
     * Written and then returned by IsBase64Encoded, so it only ever holds the result of the latest
     * check.
     */
    private Boolean isValidated = false;
    private Bitmap bitmapImage;
    /**
     * officeName and isFrom start empty, so the string comparisons in onCreate never start from
     * null.
     */
    private String image, officeName = "", isFrom = "";
    private Toolbar toolbar;
    private CircleTransform cTransform;
    private SharedPreferenceManager sharedPreferenceManager;
    private ConnectionDetector cd;
    private boolean isInternetPresent = false;
    private ArrayList<settingsInfo> settingsInfos;
    /**
     * Filled in the getSettings callback; androidUrl is read again by checkForUpdates and by the
     * update dialog's button.
     */
    private String latestversion, activeStatus, androidUrl, punchingStatus;
    private AlertDialog updateAlert;
    private android.app.AlertDialog.Builder alert, alert2;
    /**
     * latestVersion is a separate field from latestversion; it is read back from preferences in
     * checkForUpdates rather than taken from the settings response.
     */
    private String latestVersion, currentVersion, empCode = "";
    /**
     * Both come from preferences in onCreate; a value of 0 keeps the team action and the region
     * tile unavailable.
     */
    private int approverCount = 0, myRegion = 0;
    private String punchingappl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference manager and the connectivity check come first because later steps read
        // them; connectivity is sampled once here and is not refreshed while the screen is open.
        sharedPreferenceManager = new SharedPreferenceManager(context);
        cd = new ConnectionDetector(context);
        isInternetPresent = cd.isNetworkAvailable();
        setContentView(R.layout.activity_home);
        // Must follow setContentView, because initToolbar looks the toolbar up in the inflated
        // layout.
        initToolbar();

        imgUser = findViewById(R.id.iv_user);
        txtEmpId = findViewById(R.id.txt_emp_id);
        txtEmpName = findViewById(R.id.txt_emp_name);
        txtEmpDesignation = findViewById(R.id.txt_emp_designation);
        txtEmpDepartment = findViewById(R.id.txt_emp_department);
        txtOfficeName = findViewById(R.id.txt_office_name);
        llProfile = findViewById(R.id.ll_profile);
        llTeam = findViewById(R.id.ll_team);
        llAttendance = findViewById(R.id.ll_attendance);
        llLocationPunching = findViewById(R.id.ll_location_punching);
        llRegionAttendance = findViewById(R.id.ll_region_attendance);
        llLocationAddress = findViewById(R.id.ll_location_address);
        txtLocationAddress = findViewById(R.id.txt_location_address);
        progressBar = findViewById(R.id.progress_bar);
        // Taps on all six tiles arrive at onClick, which tells them apart by view identity.
        llAttendance.setOnClickListener(this);
        llLocationPunching.setOnClickListener(this);
        llProfile.setOnClickListener(this);
        llTeam.setOnClickListener(this);
        llRegionAttendance.setOnClickListener(this);
        llLocationAddress.setOnClickListener(this);

        cTransform = new CircleTransform();
        empAccess = new EmployeeDetailsAccess();
        userAccess = new UserAccess();

        // Prefixing "" keeps these strings non-null; a null preference becomes the text "null"
        // instead.
        empCode = "" + sharedPreferenceManager.getEmpCode();
        officeName = "" + sharedPreferenceManager.getOfficeName();
        txtOfficeName.setText("Punching Location : " + officeName);
        approverCount = sharedPreferenceManager.getApproverCount();
        myRegion = sharedPreferenceManager.getMyRegion();
        Util.logData("home approverCount", "approverCount : " + approverCount);
        Util.logData("home myRegion", "myRegion C : " + myRegion);
        Util.logData("home approverCount", "ap count after : " + approverCount);
        // && binds tighter than ||, so this reads as (empCode non-null and empty) or officeName
        // empty; moveToLogin finishes the activity, but the rest of onCreate still runs.
        if (empCode!=null && empCode.equals("") || officeName.equals("")) {
            moveToLogin();
        }
        // The region tile is shown for any nonzero region value and hidden for 0.
        if (myRegion == 0)
            llRegionAttendance.setVisibility(View.GONE);
        else
            llRegionAttendance.setVisibility(View.VISIBLE);
        // Three cases: a stored non-empty address is shown in black, a stored empty one shows a
        // red prompt, and a null one means it was never fetched, so loadEmployee fetches it and
        // updates the view later.
        if (sharedPreferenceManager.getLocationAddress() != null) {
            if (!sharedPreferenceManager.getLocationAddress().equals("")) {
                txtLocationAddress.setText("" + sharedPreferenceManager.getLocationAddress());
                txtLocationAddress.setTextColor(getResources().getColor(R.color.black));
            } else {
                txtLocationAddress.setText("Location address not set, Contact HR");
                txtLocationAddress.setTextColor(getResources().getColor(R.color.red_putter));
            }
        } else {
            loadEmployee("" + empCode);
        }
        intent = getIntent();
        // The fetch below runs only when the isFrom extra names SplashActivity or LoginActivity;
        // any other value, including a missing extra that becomes "null", skips it.
        isFrom = "" + intent.getStringExtra("isFrom");
        if (isFrom != null && !isFrom.equals("")) {
            if (isFrom.equals(SplashActivity.class.getSimpleName()) || isFrom.equals(LoginActivity.class.getSimpleName())) {
                if (!isInternetPresent)
                    Toast.makeText(context, "No internet connection, Please enable internet.", Toast.LENGTH_SHORT).show();
                else
                    settigsInfoJsonInput();
            }
        }
        // Reads the local table synchronously, so the header is filled before any network reply
        // arrives.
        setEmpData();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("" + getResources().getString(R.string.app_name));
    }

    /**
     * Only the first row of the local employee table is used; with no rows the header keeps its
     * layout defaults, and any failure while decoding the photo falls back to the no_user
     * drawable.
     */
    public void setEmpData() {
        if (empAccess != null) {
            employeeDetailsList = empAccess.getEmployeeDetails();
            if (employeeDetailsList != null && employeeDetailsList.size() > 0) {
                image = "" + employeeDetailsList.get(0).getEmpPhoto();
                // The photo string is decoded twice, once to check it and once to build the bitmap
                // that is shown.
                if (IsBase64Encoded(image)) {
                    try {
                        bitmapImage = decodeBase64(image);
                        // The decoded bitmap is replaced by the circle-cropped copy that
                        // CircleTransform returns.
                        bitmapImage = cTransform.transform(bitmapImage);
                        imgUser.setImageBitmap(bitmapImage);
                    } catch (Exception e) {
                        Log.e(TAG, "empPhoto ex : " + e.getMessage());
                        imgUser.setImageResource(R.drawable.no_user);
                    }
                } else {
                    imgUser.setImageResource(R.drawable.no_user);
                }
                txtEmpId.setText("ID : " + employeeDetailsList.get(0).getID());
                txtEmpName.setText("" + employeeDetailsList.get(0).getEmployee());
                txtEmpDesignation.setText("" + employeeDetailsList.get(0).getDesignation());
                txtEmpDepartment.setText("" + employeeDetailsList.get(0).getDepartment());
            }
        }
    }

    /**
     * Returns true whenever Base64 decoding and BitmapFactory complete without throwing; the
     * resulting bitmap is not examined.
     */
    private boolean IsBase64Encoded(String image) {
        try {
            byte[] byteArrayP = Base64.decode(image, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(byteArrayP, 0, byteArrayP.length);
            isValidated = true;
        } catch (Exception e) {
            Log.e(TAG, "IsBase64Encoded Catch:" + e.toString());
            isValidated = false;
        }
        return isValidated;
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input, while
     * BitmapFactory.decodeByteArray returns null for bytes that are not an image.
     */
    public static Bitmap decodeBase64(String b64) {
        byte[] apicture = Base64.decode(b64, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(apicture, 0, apicture.length);
        return bitmap;
    }

    /**
     * Builds a body such as {"settingsDetails":[{"empCode":"E12"}]} for code E12, hands it to
     * getSettings and returns the same text, which onCreate does not use.
     */
    private String settigsInfoJsonInput() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            JSONObject obj = new JSONObject();
            // putOpt would skip a null value, but the "" prefix means the key is always written.
            obj.putOpt("empCode", "" + empCode);
            jsonArray.put(obj);
            jsonObject.put("settingsDetails", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // getSettings only enqueues the request, so this log runs before any reply arrives.
        getSettings(jsonObject.toString());
        Log.e("FRAGMENT", "json" + jsonObject.toString());
        return jsonObject.toString();
    }

    /**
     * Wraps the JSON text in a body with the JSON media type and enqueues it. Retrofit on Android
     * delivers the callbacks on the main thread, which is why they can touch views and show Toasts
     * directly.
     */
    private void getSettings(final String json) {
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        request.getSettings(body).enqueue(new Callback<com.sytario.hrms.retrofit.JSONResponse>() {
            @Override
            public void onResponse(Call<com.sytario.hrms.retrofit.JSONResponse> call, Response<com.sytario.hrms.retrofit.JSONResponse> resp) {
                if (resp != null) {
                    Log.e(TAG, "getVersion URL: " + resp.raw().request().url());

                    // Retrofit leaves body() null for a non-2xx reply, so such a reply usually
                    // ends in "No response" rather than "Service Failed".
                    com.sytario.hrms.retrofit.JSONResponse jsonResponse = resp.body();
                    if (jsonResponse != null) {
                        if (resp.isSuccessful()) {
                            // Only the first settings entry is used; an empty array stores nothing
                            // and skips checkActiveStatus.
                            settingsInfos = new ArrayList<>(Arrays.asList(jsonResponse.getGetSettingsResult()));
                            if (settingsInfos.size() > 0) {
                                // The "" prefix turns a null getter result into the text "null",
                                // which is why each value below is also compared with "null".
                                androidUrl = "" + settingsInfos.get(0).getAndroidUrl();
                                latestversion = "" + settingsInfos.get(0).getAndroidVersion();
                                activeStatus = "" + settingsInfos.get(0).getActiveStatus();
                                punchingStatus = "" + settingsInfos.get(0).getPunchStatus();
                                punchingappl = "" + settingsInfos.get(0).getPunchingAppl();
                                Log.e("punchingappl", "" + punchingappl);
                                // Defaults: a missing version becomes "0", which later disables
                                // the update check; a missing active status becomes "1", meaning
                                // active; a missing URL becomes empty.
                                if (latestversion == null || latestversion.equals("") || latestversion.equals("null"))
                                    latestversion = "0";
                                if (activeStatus == null || activeStatus.equals("") || activeStatus.equals("null"))
                                    activeStatus = "1";
                                if (androidUrl == null || androidUrl.equals("") || androidUrl.equals("null"))
                                    androidUrl = "";
                                // The values are saved so that checkActiveStatus and
                                // checkForUpdates read them from preferences, the same path used
                                // when the request fails.
                                sharedPreferenceManager.setLatestversion(latestversion);
                                sharedPreferenceManager.setActiveStatus(activeStatus);
                                sharedPreferenceManager.setAndroidurl(androidUrl);
                                sharedPreferenceManager.setPunchingStatus(punchingStatus);
                                if (punchingappl != null)
                                    sharedPreferenceManager.setPunchingAppl(punchingappl);
                                // Runs only after every value above has been stored.
                                checkActiveStatus();
                            }
                        } else {
                            Toast.makeText(HomeActivity.this, "Service Failed", Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(HomeActivity.this, "No response ", Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(HomeActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<com.sytario.hrms.retrofit.JSONResponse> call, Throwable t) {
                // On a network failure the check still runs on the values stored earlier, so a
                // user already marked inactive is logged out even when offline.
                checkActiveStatus();
                if (t != null && t.getMessage() != null)
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks run in a fixed order: an inactive user is logged out first, then a changed punching
     * location forces logout, and only when both are "1" is an update offered. For example, active
     * "1" with punching "0" shows the Punching Location Changed dialog. Missing values count as
     * "1".
     */
    private void checkActiveStatus() {
        Log.e(TAG, "checkActiveStatus");
        String activeStatus = "" + sharedPreferenceManager.getActiveStatus();
        String punchingStatus = "" + sharedPreferenceManager.getPunchingStatus();
        Log.e(TAG, "activeStatus : " + activeStatus);
        if (activeStatus == null || activeStatus.equals("") || activeStatus.equals("null"))
            activeStatus = "1";
        if (punchingStatus == null || punchingStatus.equals("") || punchingStatus.equals("null"))
            punchingStatus = "1";
        if (!activeStatus.equals("1"))
            logoutUser("Access Denied", "You are no longer an active user");
        else if (!punchingStatus.equals("1"))
            logoutUser("Punching Location Changed", "Please Logout and Login again");
        else
            checkForUpdates();
    }

    /**
     * Compares the installed version code with the stored latest one. With 24 installed, a stored
     * "25" shows the dialog, while "24" or the default "0" shows nothing, because a zero on either
     * side skips the comparison.
     */
    private void checkForUpdates() {
        latestVersion = "" + sharedPreferenceManager.getLatestversion();
        androidUrl = "" + sharedPreferenceManager.getAndroidurl();
        PackageManager pm = this.getPackageManager();
        int currentVersionCode = 0;
        int latestVersionCode = 0;
        try {
            // The long version code is cast to int so it can be compared with the parsed server
            // value.
            currentVersionCode = (int) PackageInfoCompat.getLongVersionCode(pm.getPackageInfo(getPackageName(), 0));
            latestVersionCode = Integer.parseInt(latestVersion);
            Log.e(TAG, "currentVersionCode : " + currentVersionCode);
        } catch (PackageManager.NameNotFoundException | NumberFormatException e1) {
            e1.printStackTrace();
        }
        if (currentVersionCode != 0 && latestVersionCode != 0) {
            if (latestVersionCode > currentVersionCode) {
                showUpdateDialog("New Version Available", "There is a new version available to download");
            } else
                Log.e(TAG, "No updates available");
        }
    }

    /**
     * The dialog is built once and kept in updateAlert, so later calls reuse the title and message
     * of the first call. It cannot be cancelled, and its only button opens androidUrl with
     * ACTION_VIEW when the URL is non-empty.
     */
    public void showUpdateDialog(String title, String message) {
        try {
            if (updateAlert == null) {
                updateAlert = new AlertDialog.Builder(this).create();
                updateAlert.setTitle(title);
                updateAlert.setCancelable(false);
                updateAlert.setMessage(message);
                updateAlert.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (androidUrl != null && !androidUrl.equals("")) {
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse(androidUrl));
                                startActivity(intent);
                                dialog.dismiss();
                            } catch (Exception e) {

                            }
                        }
                    }
                });
            }
            // Showing a dialog on a finishing activity raises a window-token error, so it is shown
            // only while the activity is alive.
            if (!isFinishing())
                updateAlert.show();
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item is matched by comparing its string form with "Logout"; the method returns false
        // in every case.
        if (item.toString().equals("Logout")) {
            logoutUserFromApp("Do you want to Logout?", "Click Yes to Logout");
        }
        return false;
    }

    /*----------Method to Logout and Display Message from User--------*/
    public void logoutUser(String title, String message) {
        alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setCancelable(false);
        alert.setPositiveButton(Html.fromHtml("<b>ok</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLogout();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                dialog.dismiss();
                finish();
            }
        });
        if (!isFinishing())
            alert.show();
    }

    /**
     * Same logout path as logoutUser, but the user chooses it and can back out with Cancel.
     */
    public void logoutUserFromApp(String title, String message) {
        alert2 = new android.app.AlertDialog.Builder(this);
        alert2.setTitle(title);
        alert2.setMessage(message);
        alert2.setPositiveButton(Html.fromHtml("<b>Yes</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLogout();
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                dialog.dismiss();
                finish();
            }
        });
        alert2.setNegativeButton(Html.fromHtml("<b>Cancel</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (!isFinishing())
            alert2.show();
    }

    /**
     * Clears the task and opens LoginActivity without deleting any stored data, unlike the logout
     * dialogs.
     */
    protected void moveToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Deletes the local tables and the user record, then clears preferences, which also drops the
     * cached location address and settings flags.
     */
    private void onLogout() {
        if (userAccess != null) {
            userAccess.deleteTables();
            userAccess.deleteUser();
        }
        sharedPreferenceManager.clearPreferences();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e("requestCode", "" + requestCode);
        // Code 1 matches the request made in onClick; grantResults is not examined, so any answer
        // opens the location history screen.
        if (requestCode == 1) {
            intent = new Intent(this, LocationHistoryOnline.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation instead of closing the activity directly.
        showAlertDialog(context, "" + getResources().getString(R.string.app_name), "Do you want to close app?", false);
    }

    /**
     * Only title and message are used. YES sends the user to the launcher home screen and finishes
     * this activity, and NO just closes the dialog.
     */
    public void showAlertDialog(Context context, String title, String message, Boolean status) {
        alert = new android.app.AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setMessage(message);
        alert.setPositiveButton(Html.fromHtml("<b>YES</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
                finish();
            }
        });
        alert.setNegativeButton(Html.fromHtml("<b>NO</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        if (!isFinishing())
            alert.show();
    }

    @Override
    public void onClick(View view) {
        // Each tile check is a separate if; every navigation here finishes the home activity, so
        // returning to it means relaunching it.
        if (view == llAttendance) {
            intent = new Intent(context, AttendanceActivity.class);
            startActivity(intent);
            finish();
        }
        if (view == llLocationPunching) {
            // A permission request is made only when both location permissions are missing; if
            // either one is granted, the location screen opens.
            if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Runtime permission requests exist only from API 23; on older versions the method
                // returns without doing anything.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Request code 1 ties this request to onRequestPermissionsResult, which opens
                    // the location screen.
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.INTERNET}, 1);
                }
                return;
            }
            intent = new Intent(context, LocationHistoryOnline.class);
            startActivity(intent);
            finish();
        }
        if (view == llProfile) {
            intent = new Intent(context, UserProfileActivity.class);
            startActivity(intent);
            finish();
        }
        if (view == llTeam) {
            // The team screen opens only for a positive approver count read from preferences in
            // onCreate.
            if (approverCount > 0) {
                intent = new Intent(context, MyTeamActivity.class);
                startActivity(intent);
                finish();
            } else
                Toast.makeText(context, "My team not available", Toast.LENGTH_SHORT).show();
        }
        if (view == llRegionAttendance) {
            // The region screen opens only for a positive myRegion; a zero value shows a Toast
            // instead.
            if (myRegion > 0) {
                intent = new Intent(context, RegionPunchActivity.class);
                startActivity(intent);
                finish();
            } else
                Toast.makeText(context, "You have no permission to view", Toast.LENGTH_SHORT).show();
        }
        if (view == llLocationAddress) {
            // A tap on the address tile fetches the address again, even when one is already
            // stored.
            loadEmployee(empCode);
        }
    }

    /**
     * Shows the progress bar, fetches employee details for the given code, stores the first
     * entry's location address in preferences and shows it. Every response and failure path hides
     * the progress bar. It returns true right away, before the reply arrives.
     */
    private boolean loadEmployee(final String userID) {
        progressBar.setVisibility(View.VISIBLE);
        RequestInterface request = RetrofitClient.getInstance().create(RequestInterface.class);
        request.getEmployee(userID).enqueue(new Callback<com.sytario.hrms.retrofit.JSONResponse>() {
            @Override
            public void onResponse(Call<com.sytario.hrms.retrofit.JSONResponse> call, Response<com.sytario.hrms.retrofit.JSONResponse> resp) {
                if (resp != null) {
                    Log.e(TAG, "url getEmployee: " + resp.raw().request().url());
                    com.sytario.hrms.retrofit.JSONResponse jsonResponse = resp.body();
                    if (jsonResponse != null) {
                        if (resp.isSuccessful()) {
                            // An empty result hides the progress bar but leaves the address text
                            // and the stored address unchanged.
                            empDetails = new ArrayList<>(Arrays.asList(jsonResponse.getGetEmployeeDetailsResult()));
                            progressBar.setVisibility(View.GONE);
                            if (empDetails.size() > 0) {
                                Log.e(TAG, "LocationAddress : " + empDetails.get(0).getLocationAddress());
                                sharedPreferenceManager.setLocationAddress(empDetails.get(0).getLocationAddress());
                                // The address is read back from preferences after saving it, so
                                // the view shows exactly what later screens will read.
                                if (!sharedPreferenceManager.getLocationAddress().equals("")) {
                                    txtLocationAddress.setText("" + sharedPreferenceManager.getLocationAddress());
                                    txtLocationAddress.setTextColor(getResources().getColor(R.color.black));
                                } else {
                                    txtLocationAddress.setText("Location address not set, Contact HR");
                                    txtLocationAddress.setTextColor(getResources().getColor(R.color.red_putter));
                                }
                            }
                        } else {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(HomeActivity.this, "Service Failed", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(HomeActivity.this, "No response ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(HomeActivity.this, "Server Problem", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<com.sytario.hrms.retrofit.JSONResponse> call, Throwable t) {
                // A network failure hides the spinner and shows the exception message when there
                // is one.
                progressBar.setVisibility(View.GONE);
                if (t != null && t.getMessage() != null) {
                    Log.e(TAG, "onFailure: " + t.getMessage());
                    Toast.makeText(context, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }
}
