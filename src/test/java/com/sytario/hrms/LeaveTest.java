/*
 * Drives the leave screens from the leave menu, whose grid tiles 0, 1 and 2 open the balance, the
 * application and the employee's own status list. The server checks each application, and a
 * refusal shows the reason on screen. The shared helpers must run in a fixed order. Picking a
 * valid date range makes the app reload the leave types, which resets the chosen type. So
 * `proceed` sets both dates, then the from-half, then the leave type, and only then presses
 * Proceed. Several tests change the default time zone, the default locale or `hrms.baseUrl`
 * mid-test, and restore them afterwards.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytario.hrms.activities.applications.ApplicationsHome;
import com.sytario.hrms.activities.applications.leave_applications.LeaveApplication;
import com.sytario.hrms.activities.applications.leave_applications.LeaveApplicationStatus;
import com.sytario.hrms.activities.applications.leave_applications.LeaveHomeActivity;
import com.sytario.hrms.db.access.LeaveAccess;
import com.sytario.hrms.model.LeaveDetailsInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.TimeZone;

/** Leave: the menu, the balance, applying (validated by the stand-in) and the own status list. */
public class LeaveTest extends AppTestBase {

    /** Logs in and opens the leave menu's tile at this position. */
    private <T extends Activity> T open(String user, Class<T> screen, int tile) {
        // The password is the user name followed by "@123", as the seeded logins use.
        ApplicationsHome menu = Robolectric.buildActivity(ApplicationsHome.class,
                new Intent(login(user, user + "@123"), ApplicationsHome.class)).setup().get();
        GridView grid = menu.findViewById(R.id.grid_view);
        // The grid's children must already be laid out, which `setup()` ensures.
        grid.performItemClick(grid.getChildAt(tile), tile, 0);
        return startNext(menu, screen);
    }

    /** The balance card of a leave type, as "Taken : .. | LeaveOpening : .. | ..", or null (also while "no data" shows). */
    private static String card(Activity screen, String leaveName) {
        LinearLayout cards = screen.findViewById(R.id.lncontainer);
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            // Children without a leave-type field, such as the no-data layout, are skipped, so the
            // method returns null until real cards appear.
            if (card.findViewById(R.id.txtleaveType) != null && text(card, R.id.txtleaveType).equals(leaveName)) {
                return text(card, R.id.txtLeaveTaken) + " | " + text(card, R.id.txtleaveOpening) + " | "
                        + text(card, R.id.txtleaveClosing) + " | " + text(card, R.id.txtleaveApplied);
            }
        }
        return null;
    }

    /** Picks a date; a valid range reloads the leave types, which resets the chosen type. */
    private static void pick(Activity screen, int field, LocalDate date, boolean valid) {
        Spinner types = screen.findViewById(R.id.spinner_type_of_leave);
        // The adapter object before the pick. A valid range replaces it, and waiting for a
        // different object ensures the type reload has finished before a type is chosen.
        Object before = types.getAdapter();
        pickDate(screen.findViewById(field), date);
        String shown = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        waitUntil("the date", () -> text(screen, field).equals(shown));
        // An invalid range reloads nothing, so waiting here would never end.
        if (valid) waitUntil("the leave types", () -> types.getAdapter() != null && types.getAdapter() != before);
    }

    private static void select(Spinner spinner, String item) {
        // Retries until the item is present and selected in the current adapter, because the
        // adapter can be replaced while the test waits.
        waitUntil(item + " in the list", () -> {
            for (int i = 0; spinner.getAdapter() != null && i < spinner.getAdapter().getCount(); i++) {
                if (item.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                    spinner.setSelection(i);
                    return true;
                }
            }
            return false;
        });
        // A second wait, because a late reload can reset the selection made above.
        waitUntil(item + " selected", () -> item.equals(String.valueOf(spinner.getSelectedItem())));
    }

    /** Picks the dates (and the from-half), chooses the leave type and presses Proceed. */
    private LeaveApplication proceed(String user, LocalDate from, LocalDate to, String fromHalf, String leave) {
        return proceed(open(user, LeaveApplication.class, 1), from, to, fromHalf, leave);
    }

    private static LeaveApplication proceed(LeaveApplication apply, LocalDate from, LocalDate to, String fromHalf, String leave) {
        // The day-status spinners get their adapter once the first replies are in; picking dates
        // earlier would race with that load.
        waitUntil("the day statuses", () -> ((Spinner) apply.findViewById(R.id.spinnerToStatus)).getAdapter() != null);
        pick(apply, R.id.edtFromDate, from, true);
        // Both dates are picked before the type, since each valid pick resets the type.
        pick(apply, R.id.edtToDate, to, true);
        select(apply.findViewById(R.id.spinnerFromStatus), fromHalf);
        select(apply.findViewById(R.id.spinner_type_of_leave), leave);
        apply.findViewById(R.id.btn_proceed).performClick();
        return apply;
    }

    @Test
    public void balanceShowsTheEntitlementsOfEachType() {
        LeaveHomeActivity balance = open("john", LeaveHomeActivity.class, 0);
        waitUntil("the balance cards", () -> ((LinearLayout) balance.findViewById(R.id.lncontainer)).getChildCount() == 3);
        assertEquals("Taken : 0.0 | LeaveOpening : 8.0 | LeaveClosing : 8.0 | LeaveApplied : 0.0", card(balance, "Casual Leave"));
        assertEquals("Taken : 0.0 | LeaveOpening : 5.0 | LeaveClosing : 5.0 | LeaveApplied : 0.0", card(balance, "Sick Leave"));
        // The summary lists the closing balances, largest first.
        LinearLayout summary = balance.findViewById(R.id.lncontainer1);
        // Sorted largest first, Earned Leave's 12.0 leads and Sick Leave's 5.0 is third.
        assertEquals("Earned Leave 12.0", text(summary.getChildAt(0), R.id.leaveName1) + " " + text(summary.getChildAt(0), R.id.leaveCount1));
        assertEquals("Sick Leave 5.0", text(summary.getChildAt(2), R.id.leaveName1) + " " + text(summary.getChildAt(2), R.id.leaveCount1));
    }

    @Test
    public void applyingForTwoDaysShowsPendingAndCountsAsApplied() throws Exception {
        LocalDate from = LocalDate.now().plusDays(10);
        // Ten days ahead for two full days, from + 0 and from + 1, of Casual Leave.
        LeaveApplication apply = proceed("john", from, from.plusDays(1), "Full Day", "Casual Leave");
        LinearLayout days = apply.findViewById(R.id.lncontainer);
        waitUntil("the day breakdown", () -> days.getChildCount() == 2
                && apply.findViewById(R.id.ll_leave_details).getVisibility() == View.VISIBLE);
        assertEquals("2.0", text(apply, R.id.txtNoofLeaves));
        assertEquals("Full Day", text(days.getChildAt(1), R.id.txtDayStatus));
        // The approver's name comes from the server with the day breakdown.
        assertEquals("Asha Menon", text(apply, R.id.txtApproverName));
        Spinner reasons = apply.findViewById(R.id.spinnerReason);
        select(reasons, "Personal work");
        // Opening the list draws every row; the chosen reason stays.
        for (int i = 0; i < reasons.getAdapter().getCount(); i++) reasons.getAdapter().getDropDownView(i, null, reasons);
        ((EditText) apply.findViewById(R.id.edtWorkHandover)).setText("Priya Nair");
        // The permission dialog is dismissed: the request ends with no results.
        apply.findViewById(R.id.layoutfile1).performClick();
        // Without permission, the first attachment tap only asks for it; Robolectric records the
        // request as a started intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextIntent(apply).getAction());
        // Empty permission and result arrays are what a dismissed permission dialog delivers.
        apply.onRequestPermissionsResult(1, new String[0], new int[0]);
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply.findViewById(R.id.layoutfile1).performClick();
        File note = File.createTempFile("note", ".txt");
        Files.write(note.toPath(), "sick note".getBytes());
        // The provider's stream says only part of the file is available at first.
        shadowOf(apply.getContentResolver()).registerInputStream(Uri.fromFile(note), new SequenceInputStream(
                new ByteArrayInputStream("sick ".getBytes()), new ByteArrayInputStream("note".getBytes())));
        // Returns the picker's result to the activity, naming the temp file as the chosen file.
        shadowOf(apply).receiveResult(nextIntent(apply), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(note)));
        assertEquals(note.getName(), text(apply, R.id.txtfile1));
        // A second file, named without an extension, is picked and removed again.
        apply.findViewById(R.id.layoutfile2).performClick();
        // An empty suffix gives a file name without an extension.
        File scan = File.createTempFile("scan", "");
        shadowOf(apply).receiveResult(nextIntent(apply), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(scan)));
        assertEquals(scan.getName(), text(apply, R.id.txtfile2));
        // Removing the second file leaves only the first to upload, as the single-entry "files"
        // array below shows.
        apply.findViewById(R.id.btn_close2).performClick();
        apply.findViewById(R.id.btnSubmit).performClick();

        LeaveApplicationStatus status = startNext(apply, LeaveApplicationStatus.class);
        RecyclerView list = status.findViewById(R.id.rv_attendance);
        waitUntil("the request", () -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("Pending with Asha Menon", text(row, R.id.txtStatus));
        assertEquals(Color.parseColor("#FF4500"), ((TextView) row.findViewById(R.id.txtStatus)).getCurrentTextColor());
        assertEquals("Personal work", text(row, R.id.txtReason));
        assertEquals("Days : 2.0", text(row, R.id.txttotaldays));
        JsonObject stored = stub.store.rows("leaveApplications", "empCode", "1003").get(0);
        assertEquals("[\"" + note.getName() + "\"]", stored.get("files").toString());
        // The stored document is the `Arrays.toString` form of all of "sick note", proving both
        // parts of the stream were read.
        assertEquals(Arrays.toString("sick note".getBytes()), stored.getAsJsonArray("documents").get(0).getAsString());

        // A fresh balance screen shows the 2.0 days under Applied, while the closing balance stays
        // at 8.0.
        LeaveHomeActivity balance = Robolectric.buildActivity(LeaveHomeActivity.class).setup().get();
        waitUntil("the balance", () -> ("Taken : 0.0 | LeaveOpening : 8.0 | LeaveClosing : 8.0 | LeaveApplied : 2.0")
                .equals(card(balance, "Casual Leave")));
    }

    @Test
    public void submittingBeforeTheRepliesAsksAgainAndPostsNothing() {
        LocalDate from = LocalDate.now().plusDays(10);
        LeaveApplication apply = open("john", LeaveApplication.class, 1);
        waitUntil("the day statuses", () -> ((Spinner) apply.findViewById(R.id.spinnerToStatus)).getAdapter() != null);
        pick(apply, R.id.edtFromDate, from, true);
        pick(apply, R.id.edtToDate, from.plusDays(1), true);
        select(apply.findViewById(R.id.spinner_type_of_leave), "Casual Leave");
        // The from-half is never chosen here.
        apply.findViewById(R.id.btn_proceed).performClick();
        // The reasons have not come yet.
        apply.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please Select Reason", ShadowToast.getTextOfLatestToast());

        // The day breakdown can't be had (no server at that address): Submit asks to try again.
        System.setProperty("hrms.baseUrl", "http://127.0.0.1:1/Service1.svc/");
        waitUntil("the details", () -> apply.findViewById(R.id.ll_leave_details).getVisibility() == View.VISIBLE);
        // The real server is restored before the reason is chosen, so the retry toast below comes
        // from the failed earlier request, not from this one.
        System.setProperty("hrms.baseUrl", stub.baseUrl());
        select(apply.findViewById(R.id.spinnerReason), "Personal work");
        ((EditText) apply.findViewById(R.id.edtWorkHandover)).setText("Priya Nair");
        apply.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Internet Problem.Please try after some time", ShadowToast.getTextOfLatestToast());
        // The server holds no application for employee 1003, so nothing was posted.
        assertTrue(stub.store.rows("leaveApplications", "empCode", "1003").isEmpty());
    }

    @Test
    public void countsFollowTheShownDatesAndHalves() {
        TimeZone zone = TimeZone.getDefault();
        // London moves its clocks forward inside the chosen range, so one of the days is 23 hours
        // long.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/London"));
        try {
            LeaveApplication apply = open("john", LeaveApplication.class, 1);
            waitUntil("the day statuses", () -> ((Spinner) apply.findViewById(R.id.spinnerToStatus)).getAdapter() != null);
            // 30 March to 1 April 2030 spans the clock change of 31 March: three days.
            LocalDate from = LocalDate.of(2030, 3, 30);
            pick(apply, R.id.edtFromDate, from, true);
            pick(apply, R.id.edtToDate, from.plusDays(2), true);
            // Three calendar days count as 3.0; the count follows the shown dates, not elapsed
            // hours.
            assertEquals("3.0", text(apply, R.id.txtNoofLeaves));
            // A second-half start stays deducted when only the to-date changes.
            select(apply.findViewById(R.id.spinnerFromStatus), "Second Half");
            pick(apply, R.id.edtToDate, from.plusDays(3), true);
            // Four days with a second-half start: 4 − 0.5 = 3.5. The half deduction remains after
            // only the to-date changes.
            assertEquals("3.5", text(apply, R.id.txtNoofLeaves));
            // Opening the from-date picker and cancelling it keeps the from-date.
            apply.findViewById(R.id.edtFromDate).performClick();
            ShadowDialog.getLatestDialog().cancel();
            pick(apply, R.id.edtToDate, from.plusDays(4), true);
            // Five days minus the half is 4.5, so the cancelled picker changed neither the
            // from-date nor its half.
            assertEquals("4.5", text(apply, R.id.txtNoofLeaves));
        } finally {
            // Restored in `finally` so later tests run in the original zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aFrenchDeviceGetsItsBalanceAndDayBreakdown() {
        Locale locale = Locale.getDefault();
        // A French default locale writes decimals with a comma; the test checks that the balance
        // and the day breakdown still load.
        Locale.setDefault(Locale.FRANCE);
        try {
            LeaveHomeActivity balance = open("john", LeaveHomeActivity.class, 0);
            waitUntil("the balance cards", () -> card(balance, "Casual Leave") != null);
            LocalDate from = LocalDate.now().plusDays(10);
            // Built directly, since the login from `open` persists; `proceed` then fills in the
            // form.
            LeaveApplication apply = proceed(Robolectric.buildActivity(LeaveApplication.class).setup().get(),
                    from, from.plusDays(1), "Full Day", "Casual Leave");
            waitUntil("the day breakdown", () -> ((LinearLayout) apply.findViewById(R.id.lncontainer)).getChildCount() == 2);
        } finally {
            // Restored in `finally` so later tests use the original locale.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aRequestWithoutAnEndDateStillShowsTheOthers() {
        // Removes the end date from employee 1005's stored application before the status list
        // loads it.
        stub.store.rows("leaveApplications", "empCode", "1005").get(0).remove("leaveTo");
        LeaveApplicationStatus status = open("arun", LeaveApplicationStatus.class, 2);
        RecyclerView list = status.findViewById(R.id.rv_attendance);
        waitUntil("the request", () -> list.getChildCount() == 1);
        String from = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The row still shows, with the from-date followed by an empty to part.
        assertEquals(from + "   to   ", text(list.getChildAt(0), R.id.txtleaveDates));
    }

    @Test
    public void applyingBeyondTheBalanceShowsWhyAndPostsNothing() {
        LocalDate from = LocalDate.now().plusDays(10);
        // Six days, from + 0 through from + 5, ask 6.0 against the 5.0 of sick leave.
        LeaveApplication apply = proceed("john", from, from.plusDays(5), "Full Day", "Sick Leave");
        waitUntil("the refusal", () -> apply.findViewById(R.id.txtError).getVisibility() == View.VISIBLE);
        assertEquals("Not enough Sick Leave balance: 5.0 day(s) left, 6.0 asked", text(apply, R.id.txtError));
        // On refusal the detail section stays hidden and nothing is stored.
        assertEquals(View.GONE, apply.findViewById(R.id.ll_leave_details).getVisibility());
        assertTrue(stub.store.rows("leaveApplications", "empCode", "1003").isEmpty());
    }

    @Test
    public void halfDaysCountHalfAndDatesOutOfOrderAreRefused() {
        // Six days starting with a second half are 5.5 days: more than the 5 of sick leave.
        LocalDate from = LocalDate.now().plusDays(10);
        LeaveApplication apply = proceed("john", from, from.plusDays(5), "Second Half", "Sick Leave");
        waitUntil("the refusal", () -> apply.findViewById(R.id.txtError).getVisibility() == View.VISIBLE);
        assertEquals("5.5", text(apply, R.id.txtNoofLeaves));
        assertEquals("Not enough Sick Leave balance: 5.0 day(s) left, 5.5 asked", text(apply, R.id.txtError));

        // Five days starting with a first half are 4.5: allowed, and the first day shows as a half.
        pick(apply, R.id.edtFromDate, from, true);
        pick(apply, R.id.edtToDate, from.plusDays(4), true);
        select(apply.findViewById(R.id.spinnerFromStatus), "First Half");
        select(apply.findViewById(R.id.spinner_type_of_leave), "Sick Leave");
        apply.findViewById(R.id.btn_proceed).performClick();
        LinearLayout days = apply.findViewById(R.id.lncontainer);
        waitUntil("the day breakdown", () -> days.getChildCount() == 5);
        // Five days with a first-half start give 5 − 0.5 = 4.5, within the 5.0 of sick leave.
        assertEquals("4.5", text(apply, R.id.txtNoofLeaves));
        assertEquals("First Half", text(days.getChildAt(0), R.id.txtDayStatus));
        assertEquals("Full Day", text(days.getChildAt(4), R.id.txtDayStatus));

        // A to-date before the from-date is refused before anything is asked of the server.
        pick(apply, R.id.edtToDate, from.minusDays(2), false);
        assertEquals("FromDate should be smaller than To Date", text(apply, R.id.txtErrorInfo));
        apply.findViewById(R.id.btn_proceed).performClick();
        // Proceed gives its own toast as well as the inline error above.
        assertEquals("To-Date must be greater than From-Date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavesFromTheServerAreStoredWithTheirReasonAsSentOrWithout() {
        // Starts the app so the local database exists before `LeaveAccess` writes to it.
        launch();
        LeaveAccess access = new LeaveAccess();
        access.insertLeaveDetails(new ArrayList<>(Arrays.asList(leave(null), leave("Sister's wedding"))));
        // Rows come back in insertion order. A null reason stays null, and a reason with an
        // apostrophe comes back unchanged.
        assertNull(access.getLeaveDetails("Casual Leave").get(0).getLeaveReason());
        assertEquals("Sister's wedding", access.getLeaveDetails("Casual Leave").get(1).getLeaveReason());
    }

    private static LeaveDetailsInfo leave(String reason) {
        LeaveDetailsInfo leave = new LeaveDetailsInfo();
        leave.setEmpCode(1003);
        leave.setEmpName("John Mathew");
        leave.setLeaveFrom("2024-03-05");
        leave.setLeaveTo("2024-03-05");
        leave.setLeaveName("Casual Leave");
        leave.setLeaveReason(reason);
        return leave;
    }
}
