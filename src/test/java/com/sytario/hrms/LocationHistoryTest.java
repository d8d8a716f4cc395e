package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.location_online.MapsActivityOnline;
import com.sytario.hrms.activities.punching.ui.LocationHistory;
import com.sytario.hrms.navigation.NavigationMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import jxl.Sheet;
import jxl.Workbook;

/** Location history: a punch marked without network is kept offline, listed and synced; the log is exported to .xls. */
public class LocationHistoryTest extends PunchTestBase {

    @Test
    public void offlinePunchIsListedThenSyncedToTheServer() {
        MapsActivityOnline map = markPunch(openPunching(), false);
        LocationHistory offline = startNext(map, LocationHistory.class);
        assertEquals(Arrays.asList("# Offline Punch Details", "Checked In | Lat : " + LAT + " , Lon : " + LNG),
                rows(offline.findViewById(R.id.rv_attendance)));

        setNetwork(true);
        LocationHistory online = Robolectric.buildActivity(LocationHistory.class).setup().get();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("sync 1 offline punches to server?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // dialog buttons answer through the main looper
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        TextView result = report.findViewById(R.id.txt_save_data);
        waitUntil("the sync reply", () -> result.getText().toString().contains("Successfully"));

        report.findViewById(R.id.btnOk).performClick();
        LocationHistory reloaded = startNext(online, LocationHistory.class);
        RecyclerView list = reloaded.findViewById(R.id.rv_attendance);
        waitUntil("the synced punch", () -> rows(list).contains("# Punching (Mobile GPS)"));
        assertFalse(rows(list).contains("# Offline Punch Details"));
        assertTrue(rows(list).contains("Checked In | Offline Punch @ Lat:" + LAT + ", Long:" + LNG));

        shadowOf(reloaded).clickMenuItem(android.R.id.home);
        assertEquals(NavigationMain.class.getName(), nextIntent(reloaded).getComponent().getClassName());
    }

    @Test
    public void exportWritesTheLoggedPunchesOfTheRangeOnceStorageIsAllowed() throws Exception {
        MapsActivityOnline map = markPunch(openPunching(), true);
        nextIntent(map); // saved and logged: back on the punching screen
        LocationHistory history = Robolectric.buildActivity(LocationHistory.class).setup().get();

        shadowOf(history).clickMenuItem(R.id.action_export);
        history.onRequestPermissionsResult(LocationHistory.MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("App Doesn't have Storage Permission!", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(history).clickMenuItem(R.id.action_export);
        Dialog export = ShadowDialog.getLatestDialog();
        for (int field : new int[]{R.id.txtFromDate, R.id.txtToDate}) {
            export.findViewById(field).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        export.findViewById(R.id.dlg_btn_add).performClick();

        Sheet sheet = Workbook.getWorkbook(new File(Environment.getExternalStorageDirectory(), "EasternLocationReport.xls")).getSheet(0);
        assertEquals(2, sheet.getRows());
        assertEquals("1005|GeoTagging|In|" + LAT + "|" + LNG, sheet.getCell(2, 1).getContents() + "|" + sheet.getCell(5, 1).getContents()
                + "|" + sheet.getCell(6, 1).getContents() + "|" + sheet.getCell(3, 1).getContents() + "|" + sheet.getCell(4, 1).getContents());
    }
}
