/*
 * Runs the leave-approval flow under Robolectric against the test server, logged in as the
 * approver. A request goes from the Approvals menu to the list, then the details, then the
 * per-date screen. The confirmation dialog's positive button sends the decision, and the app
 * returns to the approval list. `confirm` then asks the server directly for employee 1005's
 * previous leaves and returns the resulting status string. The last two tests change the
 * `hrms.baseUrl` system property so that the date load or the save fails.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.approvals.Approvals;
import com.sytario.hrms.activities.approvals.leave_approvals.LeaveApproval;
import com.sytario.hrms.activities.approvals.leave_approvals.LeaveApprovalDetails;
import com.sytario.hrms.activities.approvals.leave_approvals.LeaveSaveDetails;
import com.sytario.hrms.model.LeaveApprovalDetailsInfo;
import com.sytario.hrms.network.RetrofitClient;
import com.sytario.hrms.retrofit.RequestInterface;
import com.sytario.hrms.stub.HrmsStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * Leave approvals: ravi approves arun's leave (seeded: two full days from today+5), per date,
 * from the list and the details, and the applicant's own list follows.
 */
public class ApprovalTest extends AppTestBase {

    /**
     * The seeded request's two days (today+5 and today+6) in the dd-MM-yyyy form that the list
     * row, the details and the final status text all use.
     */
    private static final String FIRST = LocalDate.now().plusDays(5).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    private static final String SECOND = LocalDate.now().plusDays(6).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));

    /** The per-date screen of arun's leave, as the details' Next button starts it. */
    private LeaveSaveDetails dates() {
        Intent intent = new Intent(login("ravi", "ravi@123"), LeaveSaveDetails.class);
        // The extras carry ISO dates (`LocalDate.toString`), not the displayed dd-MM-yyyy form.
        // The range must match the seeded request, or the wait below for exactly two rows never
        // ends.
        intent.putExtra("ToDate", LocalDate.now().plusDays(6).toString());
        intent.putExtra("FrDate", LocalDate.now().plusDays(5).toString());
        intent.putExtra("DOA", LocalDate.now().toString());
        intent.putExtra("EmpCode", "1005");
        intent.putExtra("TRN_CODE", "1");
        intent.putExtra("type", "A");
        // `setup()` takes the activity through create, start and resume, so its request for the
        // dates is already sent when this returns.
        LeaveSaveDetails save = Robolectric.buildActivity(LeaveSaveDetails.class, intent).setup().get();
        // Rows arrive asynchronously, so this polls until the `ListView` has laid out one child
        // per date.
        waitUntil("the dates", () -> ((ListView) save.findViewById(R.id.list_view)).getChildCount() == 2);
        return save;
    }

    /** Confirms the dialog, checks the approver is back on an empty list, returns arun's status. */
    private String confirm(LeaveSaveDetails save, String message) throws Exception {
        // The latest alert dialog is the confirmation opened by Submit or Cancel. Its message
        // shows which case the screen chose from the number of dates selected.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Confirming sends the decision, and the screen then starts the approval list, which
        // `startNext` picks up.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LeaveApproval list = startNext(save, LeaveApproval.class);
        // The list reloads from the server. It is empty only because the single pending request is
        // no longer pending.
        waitUntil("the empty list", () -> list.findViewById(R.id.txt_empty_view).getVisibility() == View.VISIBLE);
        // A synchronous Retrofit call on the test thread, through the app's own client and
        // interface. `mine[0]` relies on employee 1005 having just this one previous leave.
        LeaveApprovalDetailsInfo[] mine = RetrofitClient.getInstance().create(RequestInterface.class)
                .getLeavePreviousList("1005").execute().body().getGetLeavePreviousListResult();
        return mine[0].getLeaveStatus();
    }

    @Test
    public void approvingOneOfTwoDatesRejectsTheOther() throws Exception {
        Approvals menu = Robolectric.buildActivity(Approvals.class,
                new Intent(login("ravi", "ravi@123"), Approvals.class)).setup().get();
        GridView grid = menu.findViewById(R.id.grid_view);
        // Tile 0 of the Approvals grid opens the leave approvals list.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        LeaveApproval list = startNext(menu, LeaveApproval.class);
        RecyclerView rv = list.findViewById(R.id.rv_attendance);
        // The adapter is attached only after the server replies, so it is checked for null before
        // its count is read.
        waitUntil("arun's request", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        View request = row(rv, 0);
        assertEquals("Arun Das", text(request, R.id.txtName));
        assertEquals(FIRST + " - " + SECOND, text(request, R.id.txtLeaveDays));
        request.performClick();

        LeaveApprovalDetails details = startNext(list, LeaveApprovalDetails.class);
        // The details fill in after their own reply; waiting on the reason text ensures the other
        // fields below are populated too.
        waitUntil("the details", () -> text(details, R.id.txtReason).equals("Family function"));
        assertEquals("Ravi Kumar", text(details, R.id.txtHandOver));
        assertEquals("Das Nivas Alappuzha", text(details, R.id.txtaddrs));
        assertEquals(FIRST, text(details, R.id.txtLeaveFrom));
        assertEquals("2.0", text(details, R.id.txtTotalLeaves));
        details.findViewById(R.id.btnNext).performClick();

        LeaveSaveDetails save = startNext(details, LeaveSaveDetails.class);
        ListView days = save.findViewById(R.id.list_view);
        waitUntil("the dates", () -> days.getChildCount() == 2);
        // "FD" is the day status the server sends for the second date.
        assertEquals("FD", text(days.getChildAt(1), R.id.txtDayStatus));
        // Only the first date is ticked. One of two selected gives the "1 out of 2" message, and
        // the server records an approval for that date and a rejection for the other.
        days.getChildAt(0).findViewById(R.id.checkbox).performClick();
        save.findViewById(R.id.btnSubmit).performClick();
        String status = confirm(save, "You have selected 1 out of 2 dates for Approval. Unseleted dates will be marked as Rejected");
        assertEquals("Approved for " + FIRST + "; Rejected for " + SECOND, status);
    }

    @Test
    public void selectingAllApprovesTheWholeLeave() throws Exception {
        LeaveSaveDetails save = dates();
        // `findViewById` on the activity returns the first `R.id.checkbox` in the tree. The label
        // flipping to "Deselect All" shows this is the select-all box, not a row's box.
        save.findViewById(R.id.checkbox).performClick();
        assertEquals("Deselect All", text(save, R.id.selectText));
        save.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Approved", confirm(save, "You have selected all the dates for Approval"));
    }

    @Test
    public void rejectRejectsEveryDate() throws Exception {
        LeaveSaveDetails save = dates();
        ListView days = save.findViewById(R.id.list_view);
        // A date is ticked before pressing Cancel. Rejection still covers both dates, as the
        // message and the "Rejected" status show.
        days.getChildAt(1).findViewById(R.id.checkbox).performClick();
        save.findViewById(R.id.btnCancel).performClick();
        assertEquals("Rejected", confirm(save, "All 2 dates will be Rejected"));
    }

    @Test
    public void rejectWithoutDatesAsksForOne() {
        // No date extras are passed.
        Intent intent = new Intent(login("ravi", "ravi@123"), LeaveSaveDetails.class);
        intent.putExtra("EmpCode", "1005");
        intent.putExtra("TRN_CODE", "1");
        intent.putExtra("type", "A");
        // No server at that address: the dates never come.
        System.setProperty("hrms.baseUrl", "http://127.0.0.1:1/Service1.svc/");
        // The property is set before the activity is built, so the date request goes to a port
        // where nothing listens and the list stays empty.
        LeaveSaveDetails save = Robolectric.buildActivity(LeaveSaveDetails.class, intent).setup().get();
        waitUntil("the failure", () -> "Internet Problem.Please try again...".equals(ShadowToast.getTextOfLatestToast()));
        save.findViewById(R.id.btnCancel).performClick();
        // With no rows to select, Cancel only shows a toast and opens no confirmation.
        assertEquals("Select Atleast One item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedSaveClosesItsProgressDialog() throws Exception {
        // The selection and the Submit press happen against the normal server, so the dates load
        // and the confirmation dialog opens.
        LeaveSaveDetails save = dates();
        save.findViewById(R.id.checkbox).performClick();
        save.findViewById(R.id.btnSubmit).performClick();
        // A server that answers the save with an error status.
        HrmsStub failing = new HrmsStub(0);
        failing.route("ApproveLeave", r -> {
            throw new IllegalStateException("database offline");
        });
        // Switched after the dialog is up but before it is confirmed, so only the save request
        // reaches the failing server.
        System.setProperty("hrms.baseUrl", failing.baseUrl());
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil("the refusal", () -> "Response failed".equals(ShadowToast.getTextOfLatestToast()));
            // The latest dialog is the progress dialog shown while saving. After the "Response
            // failed" toast it must no longer be showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // In `finally` so the failing server is stopped even when an assertion above fails.
            failing.stop();
        }
    }
}
