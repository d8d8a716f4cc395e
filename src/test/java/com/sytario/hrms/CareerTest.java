/*
 * Checks the career history screen, opened directly with the intent of a logged-in employee. One
 * employee has two growth rows, listed newest first with date, CTC, designation, location and
 * type. Another has none, so the server's empty reply shows a toast and leaves the list's adapter
 * with no items.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.growth.CareerHistory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Career history (CareerHistory): the employee's growth rows, newest first. */
public class CareerTest extends AppTestBase {

    /**
     * The password is passed through to the shared `login` helper, and the intent is built from
     * the Home activity it returns.
     */
    private CareerHistory open(String user, String password) {
        return Robolectric.buildActivity(CareerHistory.class,
                new Intent(login(user, password), CareerHistory.class)).setup().get();
    }

    @Test
    public void careerHistoryListsTheEmployeesRows() {
        CareerHistory screen = open("priya", "priya@123");
        RecyclerView rv = screen.findViewById(R.id.rv_attendance);
        waitUntil("the growth rows", () -> rv.getAdapter().getItemCount() == 2);
        // Row 0 is the newer increment and row 1 the older joining entry.
        View increment = row(rv, 0), joining = row(rv, 1);
        assertEquals("01-04-2023", text(increment, R.id.txtHisDate));
        assertEquals("360000", text(increment, R.id.txtHisCTC));
        assertEquals("Type : Increment", text(increment, R.id.txtHisType));
        assertEquals("02-11-2020", text(joining, R.id.txtHisDate));
        assertEquals("Sales Executive", text(joining, R.id.txtHisDesignation));
        assertEquals("Trivandrum Branch", text(joining, R.id.txtHisLocation));
        assertEquals("Type : Joining", text(joining, R.id.txtHisType));
    }

    @Test
    public void noHistoryShowsAnEmptyList() {
        CareerHistory screen = open("ravi", "ravi@123");
        // The toast is the screen's reaction to an empty server reply, and it comes after the
        // adapter is set.
        waitUntil("the empty reply", () -> "No data in server".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.rv_attendance)).getAdapter().getItemCount());
    }
}
