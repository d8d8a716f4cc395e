package com.sytario.hrms;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.activities.location_online.LocationHistoryOnline;
import com.sytario.hrms.activities.location_online.MapsActivityOnline;
import com.sytario.hrms.activities.ui.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** Steps of the punching tests: arun (office Head Office) opens the punching screen and marks a punch. */
public abstract class PunchTestBase extends AppTestBase {

    /** About 60 m from Head Office (offices.json: 9.9816, 76.2999). */
    static final double LAT = 9.9820, LNG = 76.3003;

    /** Logs in, allows location and opens the punching screen from Home; waits until the day is loaded. */
    protected LocationHistoryOnline openPunching() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeActivity home = login("arun", "arun@123");
        // the settings reply allows punching (punchingAppl), as a user finds it once Home has loaded
        waitUntil("the settings", () -> "1".equals(new SharedPreferenceManager(home).getPunchingAppl()));
        home.findViewById(R.id.ll_location_punching).performClick();
        LocationHistoryOnline punching = startNext(home, LocationHistoryOnline.class);
        waitUntil("the day's punches", () -> punching.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return punching;
    }

    /** Taps "Mark Punching", then marks the punch on the map screen at LAT, LNG with or without a network. */
    protected MapsActivityOnline markPunch(LocationHistoryOnline punching, boolean online) {
        punching.findViewById(R.id.btnLocation).performClick();
        Intent intent = nextIntent(punching);
        setNetwork(online);
        MapsActivityOnline map = Robolectric.buildActivity(MapsActivityOnline.class, intent).setup().get();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        here.setAccuracy(8f);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle(); // the fix reaches the listener on the main looper
        map.findViewById(R.id.btnPunch).performClick();
        return map;
    }

    static void setNetwork(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** A sectioned punch list as text: "# title" for a section header, "type | address" for a punch. */
    static List<String> rows(RecyclerView rv) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            View row = boundRow(rv, i);
            TextView title = row.findViewById(R.id.tvTitle);
            rows.add(title != null ? "# " + title.getText()
                    : ((TextView) row.findViewById(R.id.txtType)).getText() + " | " + ((TextView) row.findViewById(R.id.txtAddress)).getText());
        }
        return rows;
    }

    /** The row at a position, made and bound by the list's own adapter. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View boundRow(RecyclerView rv, int position) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
