/*
 * Checks the monthly attendance screen, reached from Home's attendance tile after the employee
 * logs in. The screen fills a day list from the server's punches for the month chosen in a
 * spinner. If the server has no month, it shows a no-data layout instead. A third test compares
 * `StartTest.openDatabases()` before and after loading the months, to check that no new SQLite
 * handle is opened.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.attendance.AttendanceActivity;
import com.sytario.hrms.activities.ui.HomeActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Set;

/** Monthly attendance (Home attendance tile): the days of the month picked, computed from the punches. */
public class AttendanceTest extends AppTestBase {

    @Test
    public void listsTheDaysOfTheMonthPicked() {
        AttendanceActivity screen = open();
        RecyclerView rv = screen.findViewById(R.id.rv_attendance);
        LocalDate today = LocalDate.now();
        // The current month lists days 1 up to today, so the row count equals today's day of month
        // and the last index (dayOfMonth − 1) is today.
        waitUntil("this month's days", () -> rv.getAdapter().getItemCount() == today.getDayOfMonth());
        // Seed: arun punched In at 09:02 today.
        assertEquals(today + "|Present|09:02", day(rv, today.getDayOfMonth() - 1));

        Spinner months = screen.findViewById(R.id.spinner_month);
        // The server offers six months, with the current month at position 0.
        assertEquals(6, months.getCount());
        // Position 1 is last month. It is a whole past month, so it has `lengthOfMonth()` rows,
        // the first of them dated the 1st.
        months.setSelection(1);
        LocalDate last = today.minusMonths(1);
        waitUntil("last month's days", () -> rv.getAdapter().getItemCount() == last.lengthOfMonth());
        assertEquals(last.withDayOfMonth(1).toString(), day(rv, 0).split("\\|")[0]);
    }

    @Test
    public void noMonthsOnTheServerShowsTheNoDataScreen() {
        // Runs before login, so the screen gets a month list without that row.
        stub.store.table("months").remove(0);
        AttendanceActivity screen = open();
        // The no-data layout replaces the one holding the spinner, so a null spinner means the
        // swap has happened.
        waitUntil("the no-data screen", () -> screen.findViewById(R.id.spinner_month) == null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_no_data).getVisibility());
    }

    @Test
    public void theMonthsAreReadThroughTheSharedDatabaseHandle() throws Exception {
        HomeActivity home = login("arun", "arun@123");
        // The handles open before the tile is clicked. Any handle left after removing these was
        // opened by the attendance screen.
        Set<SQLiteDatabase> before = StartTest.openDatabases();
        home.findViewById(R.id.ll_attendance).performClick();
        AttendanceActivity screen = startNext(home, AttendanceActivity.class);
        waitUntil("the months", () -> screen.findViewById(R.id.spinner_month) != null
                && ((Spinner) screen.findViewById(R.id.spinner_month)).getCount() == 6);
        Set<SQLiteDatabase> opened = StartTest.openDatabases();
        opened.removeAll(before);
        assertEquals(Collections.emptySet(), opened);
    }

    private AttendanceActivity open() {
        HomeActivity home = login("arun", "arun@123");
        home.findViewById(R.id.ll_attendance).performClick();
        return startNext(home, AttendanceActivity.class);
    }

    /** "date|status|in time" of a day row, made and bound by the list's own adapter. */
    private static String day(RecyclerView rv, int position) {
        // `boundRow` has the list's own adapter create and bind the row, so the test sees what the
        // adapter produces for that position.
        View row = PunchTestBase.boundRow(rv, position);
        return text(row, R.id.txt_date) + "|" + text(row, R.id.txt_status) + "|" + text(row, R.id.txt_in_time);
    }
}
