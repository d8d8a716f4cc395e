/*
 * Checks the punching screen that arun reaches from Home. It lists the day's reader punch. A punch
 * marked on the map at the test point is added under a Mobile GPS section and makes the next
 * offered punch an Out. The map screen sends the user back to the history when location is denied.
 * The local location store reads back a logged row and counts only GeoTagging punches as mobile
 * ones. The screen steps and the LAT, LNG point come from PunchTestBase.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.location_online.LocationHistoryOnline;
import com.sytario.hrms.activities.location_online.MapsActivityOnline;
import com.sytario.hrms.db.access.LocationAccess;
import com.sytario.hrms.model.MyTeamDetailsInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Own punching history (Home punching tile) and marking a punch at the current location. */
public class PunchTest extends PunchTestBase {

    /**
     * This address is expected for the seeded reader punch and for the new map punch. The test
     * point lies about 60 m from this office, well inside the 1 km within which the
     * distance-matrix stub answers with the office's own address.
     */
    private static final String HEAD_OFFICE = "Sytario Towers, MG Road, Kochi";

    @Test
    public void marksAnInPunchAndListsItThenOffersOut() {
        LocationHistoryOnline punching = openPunching();
        RecyclerView rv = punching.findViewById(R.id.rv_location_history);
        assertEquals(Arrays.asList("# Punching (Reader)", "Checked In | " + HEAD_OFFICE), rows(rv));

        MapsActivityOnline map = markPunch(punching, true);
        LocationHistoryOnline after = startNext(map, LocationHistoryOnline.class);
        RecyclerView list = after.findViewById(R.id.rv_location_history);
        // The new history loads in the background, so the test waits for four rows: two sections,
        // each a header followed by one punch.
        waitUntil("the new punch", () -> rows(list).size() == 4);
        assertEquals(Arrays.asList("# Punching (Reader)", "Checked In | " + HEAD_OFFICE,
                "# Punching (Mobile GPS)", "Checked In | " + HEAD_OFFICE), rows(list));

        // The day's last mobile punch is an In, so the next one offered is an Out.
        after.findViewById(R.id.btnLocation).performClick();
        // Mark Punching is expected to pass the last known position on as "lat,lng", built from
        // the LAT and LNG that markPunch simulated.
        Intent next = nextIntent(after);
        assertEquals(LAT + "," + LNG, next.getStringExtra("ORIGIN_LOCATION"));
        // Building the map screen from that same intent shows which punch type it offers next.
        MapsActivityOnline again = Robolectric.buildActivity(MapsActivityOnline.class, next).setup().get();
        assertEquals("Punch Out", ((Button) again.findViewById(R.id.btnPunch)).getText().toString());
    }

    @Test
    public void withoutLocationPermissionTheMapGoesBack() {
        login("arun", "arun@123");
        // Both fine and coarse location are denied, so the map screen is expected to start the
        // punching history and finish as soon as it is set up.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MapsActivityOnline map = Robolectric.buildActivity(MapsActivityOnline.class, new Intent()).setup().get();
        assertEquals(LocationHistoryOnline.class.getName(), nextIntent(map).getComponent().getClassName());
        assertTrue(map.isFinishing());
    }

    @Test
    public void theLocalLogReadsItsRowsAndMobilePunchesAreGeoTaggedOnly() {
        launch();
        LocationAccess access = new LocationAccess();
        // The arguments are positional. With empty filters and "all", the read below is expected
        // to include this row, found by its cAddress column.
        access.insertlogLocation("MG Road", "2024-03-05", "1001", 9.97, 76.28, "GeoTagging", "In", "09:02", "1", "10", "1.0", "x");
        Cursor log = access.getLocationLog("", "", "all");
        assertTrue(log.moveToFirst());
        assertEquals("MG Road", log.getString(log.getColumnIndex("cAddress")));
        log.close();

        // Of the two punches, only the one with reader GeoTagging counts as mobile. The Gate 1
        // punch is a reader punch, so the mobile list holds 1.
        access.insertLocation(new ArrayList<>(Arrays.asList(punch("GeoTagging", "In"), punch("Gate 1", "Out"))));
        assertEquals(1, access.getLocationListByType("mobile").size());
    }

    /**
     * Builds punches that share an address and time and differ only in reader and status.
     */
    private static MyTeamDetailsInfo punch(String reader, String status) {
        MyTeamDetailsInfo punch = new MyTeamDetailsInfo();
        punch.setcAddress("MG Road");
        punch.setcReader(reader);
        punch.setcStatus(status);
        punch.setcTime("2024-03-05 09:02:00");
        return punch;
    }
}
