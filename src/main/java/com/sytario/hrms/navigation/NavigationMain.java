/*
 * Hosts the app's main drawer screen, swapping fragments in the container and running a version
 * and active-user check at startup. onCreate reads the employee code from the "MyPref" shared
 * preferences, falls back to the local user store if it is missing, loads employee details, builds
 * the toolbar and drawer, then starts the version check and shows the home fragment. The version
 * check is a chain: checkVersion stores the installed version code, getVersion fetches server
 * values into the same preferences, and checkActiveStatus either forces a logout or calls
 * checkForUpdates, which offers an update when the server version is higher. The page field
 * records which screen is showing so that back press either returns to home or asks to leave the
 * app. Both logout paths clear local tables and restart LoginActivity in a fresh task.
 */
package com.sytario.hrms.navigation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.location.access.LocationAccess;
import com.sytario.hrms.activities.ui.HomePage;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.activities.ui.ResetpasswordFragment;
import com.sytario.hrms.db.access.AttendanceAccess;
import com.sytario.hrms.db.access.EmployeeDetailsAccess;
import com.sytario.hrms.db.access.GreetingsAccess;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.AttendanceDetailsInfo;
import com.sytario.hrms.model.CelebrityDetailsInfo;
import com.sytario.hrms.model.EmployeeDetailsInfo;
import com.sytario.hrms.model.LeaveBalanceInfo;
import com.sytario.hrms.model.LocationInfo;
import com.sytario.hrms.model.SetVersionInfo;
import com.sytario.hrms.model.UserPermissionInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.profile.UserProfileActivity;
import com.sytario.hrms.retrofit.JSONResponse;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.ui.ScrollManager;
import com.sytario.hrms.util.ConnectionDetector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NavigationMain extends AppCompatActivity {

    private static final int DATE_DIALOG_ID = 0;
    public static final String TAG = "NavigationMain";

    private UserAccess userAccess;
    private EmployeeDetailsAccess empAccess;
    private LeaveAccess leaveAccess;
    private LocationAccess locAccess;
    private GreetingsAccess celebrityAccess;

    private TextView txtDate, txtname, txtDesignation;

    private Handler handler;
    private NavigationView mNavigationView;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;

    private DrawerLayout mDrawerLayout;
    private EditText edtReason;

    /**
     * page is 0 for home, 1 for profile, 2 for reset password and 3 after the logout prompt;
     * onBackPressed only offers to exit when it is 0. listsize holds the count of offline location
     * records found by the latest logout prompt.
     */
    private int page,listsize;
    private String dateToday,date;
    private String startdate, updateInfoDate;

    private Calendar startDate;
    private SimpleDateFormat sdfDate, sdfTime;

    private ArrayList<LeaveBalanceInfo> leaveBalanceList ;
    private ArrayList<EmployeeDetailsInfo> employeeDetailslist ;

    private ConnectionDetector cd;

    private ArrayList<CelebrityDetailsInfo> celebrityList ;
    private boolean isInternetPresent = false;

    private CircleTransform cTransform;
    private TextView txtLastUpdate, txtName;

    private RelativeLayout syncLayout;
    /**
     * empCode comes from shared preferences, or from the local user store when the preference is
     * empty.
     */
    private String empCode,buttonstatus;
    private ArrayList<LocationInfo> locationList ;
    private ArrayList<AttendanceDetailsInfo> attendanceList ;

    private AttendanceAccess attendanceAccess;
    private ArrayList<UserPermissionInfo> userPermissionDetails ;
    private ArrayList<UserPermissionInfo> permissionList;

    private ProgressDialog pDialog;

    private String refreshedToken;
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private AlertDialog.Builder alert;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Server values from getVersion: activeStatus "1" means the user is still active, and
     * AndroidUrl is the link the update dialog opens.
     */
    private String latestversion,currentVersion,activeStatus,AndroidUrl;
    private ArrayList<SetVersionInfo> getVersionList;
    private String latestVersion;
    /**
     * Each dialog is built once and kept, so repeated calls show the same dialog instead of
     * stacking new ones.
     */
    private AlertDialog forceLogoutAlert, updateAlert;
    /**
     * Always this activity; the dialog builders use it, and it is cast back to Activity to check
     * isFinishing before showing.
     */
    private final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_main);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Calendar c = Calendar.getInstance();
        // Day-month-year with two-digit day and month, separated by hyphens.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        dateToday = df.format(c.getTime());
        startDate = Calendar.getInstance();
        attendanceAccess = new AttendanceAccess();
        leaveAccess = new LeaveAccess();
        celebrityAccess = new GreetingsAccess();
        empAccess = new EmployeeDetailsAccess();
        cd = new ConnectionDetector(getApplicationContext());
        cTransform = new CircleTransform();
        userAccess = new UserAccess();
        locAccess = new LocationAccess();
        // Every method in this class shares the same "MyPref" file for the employee code and version
        // values.
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        empCode = pref.getString("empCode", "");
        // The fallback code is written back with commit, which is synchronous, so later launches
        // read it straight from preferences.
        if (empCode == null || empCode.isEmpty()) {
            if (userAccess != null) {
                empCode = userAccess.getEmpCode();
                if (empCode != null && !empCode.isEmpty()) {
                    editor.putString("empCode", empCode);
                    editor.commit();
                }
            }
        }
        if (empAccess != null) {
            employeeDetailslist = empAccess.getEmployeeDetails();
        }
        pDialog = new ProgressDialog(NavigationMain.this);
        pDialog.setMessage("Updating details...");
        initToolbar();
        mDrawerLayout = findViewById(R.id.drawer_layout);
        mNavigationView = findViewById(R.id.nav_view);
        // getVersion's callback arrives later, so the home fragment posted by loadHomePage
        // normally appears without waiting for the server.
        checkVersion();
        loadHomePage();
        // Each item is tested in its own if; only the branch matching the id runs.
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                mDrawerLayout.closeDrawers();
                menuItem.setChecked(true);
                if (menuItem.getItemId() == R.id.profile) {
                    page=1;
                    // A new two-element array, both values zero, is passed to the profile screen;
                    // overridePendingTransition(0,0) turns off the default window animation.
                    int location[] = new int[2];
                    UserProfileActivity.startUserProfileFromLocation(location,NavigationMain.this);
                    overridePendingTransition(0,0);
                }
                if (menuItem.getItemId() == R.id.home) {
                    page=0;
                    // mFragmentManager is assigned inside the runnable posted by loadHomePage.
                    // commitAllowingStateLoss avoids the exception thrown when state has already
                    // been saved.
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new HomePage()).commitAllowingStateLoss();
                    getSupportActionBar().setTitle("Sai HRMS");
                }
                if (menuItem.getItemId() == R.id.txtSettings) {
                    page=2;
                    mFragmentManager.beginTransaction().replace(R.id.containerView, new ResetpasswordFragment()).commitAllowingStateLoss();
                    getSupportActionBar().setTitle("Reset Password");
                }
                if (menuItem.getItemId() == R.id.txtLogOut) {
                    // The dialog is asynchronous, so page becomes 3 right away whichever button
                    // the user later picks.
                    showAlertDialogLogOut(getApplicationContext(), "Do you want to Logout?", "Click Yes to Logout", false);
                    page=3;
                }
                // Returning false stops NavigationView from marking the item itself; the item is
                // checked explicitly with setChecked above.
                return false;
            }
        });
    }

    /**
     * Deletes the local tables and the stored user; callers start LoginActivity afterwards.
     */
    private void onLogout() {
        if (userAccess != null) {
            userAccess.deleteTables();
            userAccess.deleteUser();
        }
        Toast.makeText(getApplication(), "Logout", Toast.LENGTH_SHORT).show();
    }

    private void initToolbar() {
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.mipmap.ic_menu_white_24dp);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // Posted so it runs after layout; before that the toolbar height would be 0 and the scroll
        // offset wrong.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                ScrollManager scrollManager = new ScrollManager();
                scrollManager.addView(toolbar, ScrollManager.Direction.UP);
                scrollManager.setInitialOffset(toolbar.getHeight());
            }
        });
        getSupportActionBar().setTitle("Ihits HRMS");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the menu icon set by setHomeAsUpIndicator in initToolbar, so
        // tapping it opens the drawer from the start edge.
        if (id == android.R.id.home) {
            mDrawerLayout.openDrawer(GravityCompat.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showAlertDialogLogOut(Context context, String title, String message, Boolean cancelable) {
        alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        // Counts location records still marked "Offline"; for example 3 records give "You have 3
        // unsynced data in location History...". With no such records no message is set and only
        // the title shows.
        if (locAccess != null) {
            locationList = locAccess.getLocationList("Offline");
            listsize = locationList.size();
        }
        if (listsize > 0) {
            alert.setMessage("You have " + listsize + " unsynced data in location History,data will be lost on LOG OUT");
        }
        alert.setPositiveButton(Html.fromHtml("<b>" + "YES" + "</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onLogout();
                Intent i = new Intent(getApplicationContext(), LoginActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the login
                // screen cannot return here.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                finish();
                dialog.dismiss();
                finish();
            }
        });
        alert.setNegativeButton(Html.fromHtml("<b>" + "NO" + "</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    public void showAlertDialog(Context context, String title, String message, Boolean cancelable) {
        alert = new AlertDialog.Builder(this);
        alert.setTitle(title);
        alert.setPositiveButton(Html.fromHtml("<b>" + "YES" + "</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_MAIN with CATEGORY_HOME brings the launcher to the front before this
                // activity finishes.
                Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                homeIntent.addCategory(Intent.CATEGORY_HOME);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(homeIntent);
                dialog.dismiss();
                finish();
            }
        });
        alert.setNegativeButton(Html.fromHtml("<b>" + "NO" + "</b>"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alert.show();
    }

    /**
     * The transaction is posted to the main thread's queue, so it runs after the current call
     * (such as onCreate) returns. It also assigns mFragmentManager, which the drawer listener uses
     * later.
     */
    public void loadHomePage() {
        Log.e("isRunning", "" + isFinishing());
        if (!isFinishing()) {
            handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    mFragmentManager = getSupportFragmentManager();
                    page = 0;
                    mFragmentTransaction = mFragmentManager.beginTransaction();
                    mFragmentTransaction.replace(R.id.containerView, new HomePage()).commitAllowingStateLoss();
                }
            });
        }
    }

    /**
     * BitmapFactory returns null when the decoded bytes are not an image.
     */
    public static Bitmap decodeBase64(String inputString) {
        byte[] decodedBytes = Base64.decode(inputString, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }

    /**
     * If the package lookup fails, versioncode stays 0; checkForUpdates skips the comparison when
     * either version is 0. The long version code is cast to int before it is stored as a string.
     */
    public void checkVersion(){
        PackageManager manager = this.getPackageManager();
        int versioncode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(
                    this.getPackageName(), 0);
            versioncode = (int) PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        editor.putString("currentVersion", "" + versioncode);
        editor.commit();
        getVersion();
    }

    /**
     * Only the first entry of the server list is used. A missing or blank version becomes "0",
     * which turns off the update prompt, and a missing or blank status becomes "1", treated as
     * active. An empty list writes nothing and runs no further check.
     */
    private void getVersion() {
        RequestInterface api = RetrofitClient.getInstance().create(RequestInterface.class);
        Call<JSONResponse> call = api.getVersion();
        call.enqueue(new Callback<JSONResponse>() {
            @Override
            public void onResponse(Call<JSONResponse> call, Response<JSONResponse> response) {
                // Retrofit delivers this callback on the main thread on Android, so the toasts and
                // dialogs below can touch the UI directly.
                if (response != null) {
                    Log.e(TAG, "getVersion URL: " + response.raw().request().url());
                    JSONResponse resp = response.body();
                    if (resp != null) {
                        if (response.isSuccessful()) {
                            getVersionList = new ArrayList<>(Arrays.asList(resp.getGetVersionResult()));
                            if (getVersionList.size() > 0) {
                                AndroidUrl = getVersionList.get(0).getAndroidUrl();
                                latestversion = getVersionList.get(0).getAndroidVersion();
                                activeStatus = getVersionList.get(0).getUpdateStatus();
                                if (latestversion == null)
                                    latestversion = "0";
                                if (latestversion.equals(""))
                                    latestversion = "0";
                                if (activeStatus == null)
                                    activeStatus = "1";
                                if (activeStatus.equals(""))
                                    activeStatus = "1";
                                editor.putString("latestVersion", latestversion);
                                editor.putString("activeStatus", activeStatus);
                                editor.putString("AndroidUrl", "" + AndroidUrl);
                                editor.commit();
                                checkActiveStatus();
                            }
                        }
                    } else {
                        Toast.makeText(NavigationMain.this, "No response ",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponse> call, Throwable t) {
                // When the request fails, the check runs on whatever values were stored last. A
                // previously received inactive status still forces a logout while offline.
                checkActiveStatus();
            }
        });
    }

    /**
     * The default "1" means a user with no stored status counts as active; any other value forces
     * a logout.
     */
    private void checkActiveStatus() {
        String activeStatus = pref.getString("activeStatus", "1");
        Log.e(TAG, "activeStatus : " + activeStatus);
        if (activeStatus.equals("1")) {
            checkForUpdates();
        } else {
            Log.e(TAG, "You are no longer an active user");
            logoutUser("Access Denied", "You are no longer an active user");
        }
    }

    /**
     * For example, current "12" and latest "14" parse to 12 and 14, and the update dialog is
     * shown; with latest "12" only a log line is written. If parsing throws, every value not yet
     * parsed stays 0 and no comparison happens.
     */
    private void checkForUpdates() {
        currentVersion = pref.getString("currentVersion", "0");
        latestVersion = pref.getString("latestVersion", "0");
        AndroidUrl = pref.getString("AndroidUrl", null);
        Log.e(TAG, "currentVersion : " + currentVersion);
        Log.e(TAG, "latestVersion : " + latestVersion);
        int current = 0;
        int latest = 0;
        try {
            current = Integer.parseInt(currentVersion);
            latest = Integer.parseInt(latestVersion);
        } catch (Exception e) {
            Log.e(TAG, "checkForUpdates Error : " + e.getMessage());
        }
        if (current != 0 && latest != 0) {
            if (latest > current) {
                showUpdateDialog("New Version Available", "There is a new version available to download");
            } else {
                Log.e(TAG, "No updates available");
            }
        }
    }

    /**
     * The first argument becomes the title and the second the body. The dialog cannot be
     * cancelled, so back press cannot close it. The URL is opened only when it is non-null and
     * non-empty. Exceptions are swallowed, so a failure to show the dialog leaves the screen as it
     * was.
     */
    public void showUpdateDialog(String title, String message) {
        try {
            if(updateAlert == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                updateAlert = builder.create();
                updateAlert.setTitle(title);
                updateAlert.setCancelable(false);
                updateAlert.setMessage(message);
                updateAlert.setButton(DialogInterface.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (AndroidUrl != null) {
                            if (!AndroidUrl.equals("")) {
                                try {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(AndroidUrl));
                                    startActivity(intent);
                                    dialog.dismiss();
                                } catch (Exception e) {}
                            }
                        }
                    }
                });
            }
            // Showing a dialog on a finishing activity would throw a window error, so it is
            // skipped.
            if (!((Activity) context).isFinishing()) {
                updateAlert.show();
            }
        } catch (Exception e) {}
    }

    /**
     * Built once and not cancellable; the only way out is OK, which logs out and goes to the login
     * screen.
     */
    public void logoutUser(String title, String message) {
        try {
            if(forceLogoutAlert == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                forceLogoutAlert = builder.create();
                forceLogoutAlert.setTitle("" + title);
                forceLogoutAlert.setCancelable(false);
                forceLogoutAlert.setMessage("" + message);
                forceLogoutAlert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        onLogout();
                        // Resetting the status to "1" keeps a later offline launch, which falls
                        // back to stored values, from forcing an immediate logout before the
                        // server is asked again.
                        editor.putString("activeStatus", "1");
                        editor.commit();
                        Intent i = new Intent(context, LoginActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                        dialog.dismiss();
                        finish();
                    }
                });
            }
            if (!((Activity) context).isFinishing()) {
                forceLogoutAlert.show();
            }
        } catch (Exception e) {}
    }

    /**
     * Re-creates the access objects and reloads the employee code and details on every resume, so
     * changes made on other screens show up here. Unlike onCreate, a fallback code found here is
     * not written back to preferences.
     */
    @Override
    protected void onResume() {
        empAccess = new EmployeeDetailsAccess();
        userAccess = new UserAccess();
        locAccess = new LocationAccess();
        pref = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = pref.edit();
        empCode = pref.getString("empCode", "");
        if (empCode == null || empCode.isEmpty()) {
            if (userAccess != null) {
                empCode = userAccess.getEmpCode();
            }
        }
        if (empAccess != null) {
            employeeDetailslist = empAccess.getEmployeeDetails();
        }
        super.onResume();
    }

    /**
     * On home, asks before leaving the app. Anywhere else it returns to home using commit, which
     * throws if state has already been saved.
     */
    @Override
    public void onBackPressed() {
        if (page == 0) {
            showAlertDialog(NavigationMain.this, "Do you want to close app?", "Click Yes to exit", false);
        } else {
            page = 0;
            mFragmentManager = getSupportFragmentManager();
            mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.replace(R.id.containerView, new HomePage()).commit();
            getSupportActionBar().setTitle("Sai HRMS");
        }
    }
}
