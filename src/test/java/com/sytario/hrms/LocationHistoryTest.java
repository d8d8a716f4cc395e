/*
 * Drives the location history screen through Robolectric in three tests. In the first, a punch
 * marked without network appears as an offline row. Once the network returns, that punch is
 * offered for sync, and after the sync it comes back as a server row tagged as an offline punch.
 * The second test walks the export menu from a storage-permission denial to a grant, picks a date
 * range and reads the written spreadsheet back with jxl. The third writes straight into the local
 * store to check ordering, filtering by type and how an empty history item binds. Network state,
 * the app database and launching come from helpers inherited from PunchTestBase.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.location.access.LocationAccess;
import com.sytario.hrms.activities.location.adpter.LocationHistoryListAdapter;
import com.sytario.hrms.activities.location.model.LocationHistoryInfo;
import com.sytario.hrms.activities.location_online.MapsActivityOnline;
import com.sytario.hrms.activities.punching.ui.LocationHistory;
import com.sytario.hrms.model.MyTeamDetailsInfo;
import com.sytario.hrms.navigation.NavigationMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;

/** Location history: a punch marked without network is kept offline, listed and synced; the log is exported to .xls. */
public class LocationHistoryTest extends PunchTestBase {

    @Test
    public void offlinePunchIsListedThenSyncedToTheServer() throws Exception {
        // With false the punch is taken while offline, as the offline-only rows checked below
        // show.
        MapsActivityOnline map = markPunch(openPunching(), false);
        LocationHistory offline = startNext(map, LocationHistory.class);
        List<String> offlineOnly = Arrays.asList("# Offline Punch Details", "Checked In | Lat : " + LAT + " , Lon : " + LNG);
        assertEquals(offlineOnly, rows(offline.findViewById(R.id.rv_attendance)));

        // With the network back, a freshly built screen finds the stored offline punch and asks
        // before syncing. The count of 1 in the message is that single punch.
        setNetwork(true);
        LocationHistory online = Robolectric.buildActivity(LocationHistory.class).setup().get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("sync 1 offline punches to server?", shadowOf(ask).getMessage().toString());
        // A day without server punches lists the offline punch alone, not the day shown before.
        RecyclerView days = online.findViewById(R.id.rv_attendance);
        // Today's server rows are awaited first so that the later equality check proves the date
        // change replaced them, rather than racing the first load.
        waitUntil("today's punches", () -> rows(days).contains("# Punching (Reader)"));
        pickDate(online.findViewById(R.id.txtDate), LocalDate.now().minusDays(3));
        waitUntil("the offline punch alone", () -> rows(days).equals(offlineOnly));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // dialog buttons answer through the main looper
        // Confirming opens a second dialog, so the latest dialog is looked up again instead of
        // reusing ask.
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        TextView result = report.findViewById(R.id.txt_save_data);
        waitUntil("the sync reply", () -> result.getText().toString().contains("Successfully"));
        // The hint is sampled once the reply is shown and again after 1.5 seconds of main-looper
        // time. An unchanged hint means the animated saving dots were halted by the reply, not
        // left running.
        CharSequence hint = result.getHint();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the saving dots stop with the reply", hint, result.getHint());

        report.findViewById(R.id.btnOk).performClick();
        // Dismissing the report restarts the history screen. The reloaded list must show the punch
        // as a mobile GPS server row carrying the offline marker, with no offline section left.
        LocationHistory reloaded = startNext(online, LocationHistory.class);
        RecyclerView list = reloaded.findViewById(R.id.rv_attendance);
        waitUntil("the synced punch", () -> rows(list).contains("# Punching (Mobile GPS)"));
        assertFalse(rows(list).contains("# Offline Punch Details"));
        assertTrue(rows(list).contains("Checked In | Offline Punch @ Lat:" + LAT + ", Long:" + LNG));

        // Home in the action bar must lead to the navigation dashboard.
        shadowOf(reloaded).clickMenuItem(android.R.id.home);
        assertEquals(NavigationMain.class.getName(), nextIntent(reloaded).getComponent().getClassName());
    }

    @Test
    public void exportWritesTheLoggedPunchesOfTheRangeOnceStorageIsAllowed() throws Exception {
        // Marking with true is what puts this punch into the log that export reads.
        MapsActivityOnline map = markPunch(openPunching(), true);
        nextIntent(map); // saved and logged: back on the punching screen
        LocationHistory history = Robolectric.buildActivity(LocationHistory.class).setup().get();

        // The first export asks for storage permission, and a denial fed back through the result
        // callback must raise the toast.
        shadowOf(history).clickMenuItem(R.id.action_export);
        history.onRequestPermissionsResult(LocationHistory.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("App Doesn't have Storage Permission!", ShadowToast.getTextOfLatestToast());
        // Once denied, the next export asks again.
        shadowOf(history.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        // The last request is captured before the second export. A different object afterwards
        // shows a fresh request was made rather than the old one staying in place.
        Object denied = shadowOf(history).getLastRequestedPermission();
        shadowOf(history).clickMenuItem(R.id.action_export);
        assertNotSame(denied, shadowOf(history).getLastRequestedPermission());

        // With storage granted, export skips the request and opens the date-range dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(history).clickMenuItem(R.id.action_export);
        Dialog export = ShadowDialog.getLatestDialog();
        // Each date field opens a picker that is accepted without changing its date. Idling after
        // each one lets the picker's result reach its field before the next field is opened.
        for (int field : new int[]{R.id.txtFromDate, R.id.txtToDate}) {
            export.findViewById(field).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        export.findViewById(R.id.dlg_btn_add).performClick();

        // The report is read from the root of external storage. Two rows means row 0 plus the one
        // logged punch in row 1.
        Sheet sheet = Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), "EasternLocationReport.xls")).getSheet(0);
        assertEquals(2, sheet.getRows());
        // Columns are read out of order: column 2 holds the employee code, 5 the reader, 6 the
        // status, and 3 and 4 the latitude and longitude.
        assertEquals("1005|GeoTagging|In|" + LAT + "|" + LNG, sheet.getCell(2, 1).getContents() + "|" + sheet.getCell(5, 1).getContents()
                + "|" + sheet.getCell(6, 1).getContents() + "|" + sheet.getCell(3, 1).getContents() + "|" + sheet.getCell(4, 1).getContents());
    }

    @Test
    public void storedPunchesAreReadBackWhateverTheirTimeOrMissingFields() {
        launch(); // puts the app's database in place
        LocationAccess store = new LocationAccess();
        // Punches are inserted oldest first. The read must return the 17:20:00 Out ahead of the
        // 09:10:00 In, formatted on a 12-hour clock as 05:20 PM.
        store.insertOffLineLocation("", "1005", LAT, LNG, "GeoTagging", "In", "09:10:00", "0", "8.0", "1", "M", "D");
        store.insertOffLineLocation("", "1005", LAT, LNG, "GeoTagging", "Out", "17:20:00", "0", "8.0", "1", "M", "D");
        assertEquals("05:20 PM", store.getLocationList("Offline").get(0).getTime()); // newest first

        // These are two server-style records: a reader Out with no address and a GeoTagging In.
        MyTeamDetailsInfo readerOut = new MyTeamDetailsInfo(), mobileIn = new MyTeamDetailsInfo();
        readerOut.setcReader("Reader-1"); // no address
        readerOut.setcStatus("Out");
        readerOut.setcTime("18:05:00");
        mobileIn.setcReader("GeoTagging");
        mobileIn.setcStatus("In");
        mobileIn.setcTime("09:10:00");
        store.insertLocation(new ArrayList<>(Arrays.asList(readerOut, mobileIn)));
        // Both are stored as Online even though the reader record lacks an address.
        assertEquals(2, store.getLocationList("Online").size());
        assertEquals(1, store.getLocationListByType("mobile").size()); // the GeoTagging In, not the reader's Out

        // A lone LocationHistoryInfo with no fields set is bound, and its type column shows the
        // text null instead of failing.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new LocationHistoryListAdapter(new ArrayList<>(Collections.singletonList(new LocationHistoryInfo())),
                RuntimeEnvironment.getApplication()));
        assertEquals("null", ((TextView) boundRow(list, 0).findViewById(R.id.txtType)).getText().toString());
    }
}
