/*
 * onCreate reads the last punch from the intent extras, chooses punchType and starts location
 * updates. Each fix replaces currentLocation. A button tap runs markPunch, which fixes punchTime
 * and either starts GeoTask or saves offline at once. GeoTask answers through setDouble, which
 * fills distance, duration and address and then calls postLocation. A saved response logs the
 * punch and goes back, and a network failure falls back to saveOffline. The format, logPunch and
 * saveOffline steps all read the shared currentLocation and punchTime, so they only run after
 * markPunch has set both.
 */
package com.sytario.hrms.activities.location_online;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.pm.PackageInfoCompat;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.R;
import com.sytario.hrms.activities.location.access.LocationAccess;
import com.sytario.hrms.activities.location.model.LocationList;
import com.sytario.hrms.activities.punching.map.GeoTask;
import com.sytario.hrms.activities.punching.ui.LocationHistory;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.util.ConnectionDetector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Marks a punch at the current location, taken from the platform LocationManager (no map is drawn:
 * the coordinates and the day's last mobile punch, ORIGIN_NAME / ORIGIN_LOCATION / ORIGIN_TYPE, are
 * shown as text). The punch is the other kind than the last one: "Out" after an "In", else "In".
 * Online, GeoTask gives the distance and duration from the last punch and the address, and the
 * punch is saved through postlocations; without a network it is kept in the offline table and
 * LocationHistory opens, where it is synced. Every punch is written to the location log.
 */
public class MapsActivityOnline extends AppCompatActivity implements GeoTask.Geo {
    public static final String TAG = "MapsActivityOnline";
    private Context context = MapsActivityOnline.this;
    private Toolbar toolbar;
    private TextView txtOrigin, txtCurrentLocation, txtDistance;
    private Button btnPunch;
    /**
     * The "" defaults let the equals checks in onCreate work when the intent has no extras.
     * punchType is always assigned in onCreate.
     */
    private String originName = "", originLocation = "", originType = "", punchType;
    private String empCode;
    private SharedPreferenceManager sharedPreferenceManager;
    private ConnectionDetector cd;
    private LocationManager locationManager;
    private Location currentLocation;
    private LocationAccess locAccess;
    /**
     * Set once per tap, so the offline row and the log entry of one punch carry the same instant.
     */
    private Date punchTime;
    /**
     * These defaults are what logPunch records on the offline path, where GeoTask never runs.
     * After a GeoTask answer they keep its last values.
     */
    private String distance = "0", duration = "0", address = "";

    /**
     * Every fix from either provider replaces the current location. The listener is removed in
     * onDestroy.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            setCurrentLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps_online);
        initToolbar();
        txtOrigin = findViewById(R.id.txtOrigin);
        txtCurrentLocation = findViewById(R.id.txtCurrentLocation);
        txtDistance = findViewById(R.id.txtDistance);
        btnPunch = findViewById(R.id.btnPunch);

        sharedPreferenceManager = new SharedPreferenceManager(context);
        // Concatenation turns whatever getEmpCode returns into text for the payload and the local
        // tables.
        empCode = "" + sharedPreferenceManager.getEmpCode();
        cd = new ConnectionDetector(context);
        locAccess = new LocationAccess();

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            originName = "" + extras.getString("ORIGIN_NAME", "");
            originLocation = "" + extras.getString("ORIGIN_LOCATION", "");
            originType = "" + extras.getString("ORIGIN_TYPE", "");
        }
        // Only the exact text "In" gives "Out". "Out", an empty string or any other value gives
        // "In".
        punchType = originType.equals("In") ? "Out" : "In";
        btnPunch.setText("Punch " + punchType);
        // An empty originLocation also makes markPunch measure the distance from the current
        // position.
        if (originLocation.equals("")) {
            txtOrigin.setText("No mobile punch marked today");
        } else {
            txtOrigin.setText("Last punch (" + originType + ") : " + originName + "\n" + originLocation);
        }

        btnPunch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markPunch();
            }
        });
        // Runs after the views are found, because a last known fix is written to
        // txtCurrentLocation at once.
        startLocationUpdates();
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Mark Punching");
        }
    }

    /**
     * Listens to the GPS and network providers that are on, starting from their last known fix.
     * Without a location permission there is nothing to mark, so the screen goes back.
     */
    private void startLocationUpdates() {
        // The screen leaves only when both permissions are refused. Either one alone lets it go
        // on.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(context, "Location permission is needed to mark punching", Toast.LENGTH_LONG).show();
            // goBack finishes the activity. The return keeps locationManager null, which onDestroy
            // checks.
            goBack();
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        for (String provider : providers) {
            try {
                if (locationManager.isProviderEnabled(provider)) {
                    // Minimum time 5000 ms and minimum distance 0 m, so updates are limited by
                    // time only.
                    locationManager.requestLocationUpdates(provider, 5000, 0, locationListener);
                    Location last = locationManager.getLastKnownLocation(provider);
                    // A last known fix is used only while there is no location yet. GPS is tried
                    // first, so its fix wins over the network one, and any later listener fix
                    // replaces both.
                    if (last != null && currentLocation == null) {
                        setCurrentLocation(last);
                    }
                }
            } catch (SecurityException e) {
                // Only coarse location is granted: the GPS provider is refused.
                Log.e(TAG, "provider " + provider + " : " + e.getMessage());
            }
        }
    }

    private void setCurrentLocation(Location location) {
        currentLocation = location;
        txtCurrentLocation.setText("Lat : " + location.getLatitude() + " , Lon : " + location.getLongitude()
                + "\nAccuracy : " + location.getAccuracy() + " m");
    }

    private void markPunch() {
        // A tap before the first fix only shows a message, and nothing is saved.
        if (currentLocation == null) {
            Toast.makeText(context, "Getting your location. Please wait...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Taken here, before either branch, so both the online and the offline path format the
        // same time.
        punchTime = new Date();
        if (cd.isNetworkAvailable()) {
            String here = currentLocation.getLatitude() + "," + currentLocation.getLongitude();
            // Without an earlier mobile punch today the distance is measured from here, i.e. zero.
            String origin = originLocation.equals("") ? here : originLocation;
            // Example: origin "12.9,77.6" and here "12.91,77.61" give the base URL plus
            // "distancematrix?origins=12.9,77.6&destinations=12.91,77.61". The answer arrives in
            // setDouble.
            new GeoTask(context).execute(RetrofitClient.getBaseUrl() + "distancematrix?origins=" + origin + "&destinations=" + here);
        } else {
            saveOffline();
        }
    }

    /**
     * GeoTask's answer "duration#&distance#&status#&address": the address is the one of the
     * current location when the status is "ok".
     */
    @Override
    public void setDouble(String result) {
        // The limit -1 keeps trailing empty parts. "120#&850#&ok#&Main Road" gives duration "120",
        // distance "850" and address "Main Road", and "120#&850#&ok#&" gives an empty address.
        String[] parts = result.split("#&", -1);
        duration = parts[0];
        // An answer with no separator keeps distance at "0".
        distance = parts.length > 1 ? parts[1] : "0";
        // When the status is not "ok", the address stays as it was, which is "" until a first
        // successful answer.
        if (parts.length > 3 && parts[2].equals("ok")) {
            address = parts[3];
        }
        txtDistance.setText("Distance : " + distance + " m , Duration : " + duration + " s");
        // Posting waits for GeoTask so the payload carries the address, and the later log carries
        // the distance and duration.
        postLocation();
    }

    private void postLocation() {
        // Payload shape: {"SaveDetails":[{...}]} with one element. geoOnlineStatus "1" marks it as
        // sent online.
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject obj = new JSONObject();
            obj.putOpt("geoEmpCode", "" + empCode);
            obj.putOpt("geoLatitude", "" + currentLocation.getLatitude());
            obj.putOpt("geoLongitude", "" + currentLocation.getLongitude());
            obj.putOpt("geoAddress", "" + address);
            obj.putOpt("geoDateTime", "" + format("yyyy-MM-dd HH:mm:ss"));
            obj.putOpt("geoType", "" + punchType);
            obj.putOpt("geoOnlineStatus", "1");
            array.put(obj);
            json.put("SaveDetails", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestInterface requestinterface = RetrofitClient.getInstance().create(RequestInterface.class);
        // The JSON text is sent as the request body with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        Call<LocationList> call = requestinterface.postlocations(body);
        // enqueue runs the call in the background, and Retrofit on Android delivers the callbacks
        // on the main thread.
        call.enqueue(new Callback<LocationList>() {
            @Override
            public void onResponse(Call<LocationList> call, Response<LocationList> response) {
                LocationList saved = response.body();
                // The punch counts as marked only on an HTTP success with a body whose SaveDetails
                // list is not empty. Any other answer just shows a message, so the user can tap
                // again.
                if (response.isSuccessful() && saved != null && saved.getSaveDetails() != null && saved.getSaveDetails().size() > 0) {
                    logPunch("1");
                    Toast.makeText(context, "Punch " + punchType + " marked", Toast.LENGTH_SHORT).show();
                    goBack();
                } else {
                    Toast.makeText(context, "Punching failed. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LocationList> call, Throwable t) {
                Log.e(TAG, "postlocations : " + t.getMessage());
                // When the server cannot be reached, the punch is still kept locally and logged
                // with status "0".
                saveOffline();
            }
        });
    }

    /**
     * Keeps the punch for a later sync (LocationHistory sends cDate, here the date and time) and
     * opens LocationHistory.
     */
    private void saveOffline() {
        // The offline row stores the full date-time, the time alone again, status "0" and the
        // accuracy as text.
        locAccess.insertOffLineLocation(format("yyyy-MM-dd HH:mm:ss"), empCode, currentLocation.getLatitude(),
                currentLocation.getLongitude(), "GeoTagging", punchType, format("HH:mm:ss"), "0",
                "" + currentLocation.getAccuracy(), getAppVersion(), LocationHistory.getDeviceName(), getAndroidId());
        logPunch("0");
        Toast.makeText(context, "No Internet. Punch saved offline, sync it from Location History", Toast.LENGTH_LONG).show();
        // Opens the offline history, whereas goBack opens LocationHistoryOnline. finish keeps Back
        // from returning to this screen.
        startActivity(new Intent(context, LocationHistory.class));
        finish();
    }

    private void logPunch(String internetStatus) {
        // Unlike the offline row, the log stores only the date, plus the address, distance and
        // duration.
        locAccess.insertlogLocation(address, format("yyyy-MM-dd"), empCode, currentLocation.getLatitude(),
                currentLocation.getLongitude(), "GeoTagging", punchType, format("HH:mm:ss"), internetStatus,
                "" + currentLocation.getAccuracy(), getAppVersion(), LocationHistory.getDeviceName(), getAndroidId(),
                distance, duration);
    }

    private String format(String pattern) {
        // Locale.ENGLISH keeps the formatted digits and text independent of the device language.
        // It needs punchTime, which is set only in markPunch.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(punchTime);
    }

    private String getAppVersion() {
        try {
            // An unknown package name yields an empty version string instead of an error.
            return "" + PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    private String getAndroidId() {
        // A null ANDROID_ID would become the text "null".
        return "" + Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public void goBack() {
        // Every exit path here, whether toolbar home, Back or a saved punch, lands on
        // LocationHistoryOnline and closes this screen.
        Intent i = new Intent(this, LocationHistoryOnline.class);
        startActivity(i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goBack();
        }
        // The home case has already navigated. Returning false leaves any other item to default
        // handling.
        return false;
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never just pops this screen.
        goBack();
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            // The manager is null when the permission check sent the screen back before updates
            // started.
            locationManager.removeUpdates(locationListener);
        }
        super.onDestroy();
    }
}
