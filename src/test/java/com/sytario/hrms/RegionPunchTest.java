/*
 * Checks the region summary that ravi reaches from Home. It has one row per office with the
 * office's name and total, its In count and its Out count. The rows are checked for today and then
 * for picked past days, including a day with no punches that shows only the No Data label. A
 * second run sets the default locale to French and expects the same three office rows to load.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.activities.regionpunch.RegionPunchActivity;
import com.sytario.hrms.activities.ui.HomeActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Locale;

/** Region punch summary (Home region tile, user with a region): per-office counts of today and of picked days. */
public class RegionPunchTest extends AppTestBase {

    @Test
    public void showsPerOfficeCountsForTodayAndPickedDays() {
        HomeActivity home = login("ravi", "ravi@123");
        home.findViewById(R.id.ll_region_attendance).performClick();
        RegionPunchActivity region = startNext(home, RegionPunchActivity.class);
        RecyclerView rv = region.findViewById(R.id.rv_region_punch);
        // A non-null adapter is the sign that today's reply has been shown.
        waitUntil("today's summary", () -> rv.getAdapter() != null);
        // Seed punches today: Head Office 2 in, Kakkanad 1 reader + 1 mobile in, Trivandrum 1 in.
        assertRows(rv, "Head Office (2) |2|0", "Kakkanad Branch (2) |2|0", "Trivandrum Branch (1) |1|0");

        // Today's adapter is kept so the wait below can tell when the summary reloads. Picking a
        // date is expected to set a new adapter, not to change this one.
        RecyclerView.Adapter<?> today = rv.getAdapter();
        pickDate(region.findViewById(R.id.txtDate), LocalDate.now().minusDays(1));
        waitUntil("yesterday's summary", () -> rv.getAdapter() != today);
        // Rows read "name (total) |in|out". For example, yesterday Head Office had 2 In and 2 Out
        // punches, so its total is 4.
        assertRows(rv, "Head Office (4) |2|2", "Kakkanad Branch (2) |1|1", "Trivandrum Branch (2) |1|1");
        assertEquals(View.GONE, region.findViewById(R.id.txt_no_data).getVisibility());

        // No one in the region punched three days back: only "No Data", none of yesterday's rows.
        pickDate(region.findViewById(R.id.txtDate), LocalDate.now().minusDays(3));
        TextView noData = region.findViewById(R.id.txt_no_data);
        waitUntil("the empty summary", () -> noData.getVisibility() == View.VISIBLE);
        assertEquals("No Data", noData.getText().toString());
        // The list is emptied as well, so yesterday's rows do not stay under the message.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void todaysSummaryLoadsOnAPhoneInAnotherLanguage() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE); // its short month names are not the English ones
        try {
            HomeActivity home = login("ravi", "ravi@123");
            home.findViewById(R.id.ll_region_attendance).performClick();
            RegionPunchActivity region = startNext(home, RegionPunchActivity.class);
            RecyclerView rv = region.findViewById(R.id.rv_region_punch);
            waitUntil("today's summary", () -> rv.getAdapter() != null);
            // These are the same three offices as today's rows in the English-locale run.
            assertEquals(3, rv.getAdapter().getItemCount());
        } finally {
            // Restoring the locale in finally keeps French from reaching later tests, even when an
            // assertion fails.
            Locale.setDefault(before);
        }
    }

    /**
     * Checks the row count first, so a missing or extra row fails on the count. Each row is then
     * compared as its name, In and Out texts joined by "|".
     */
    private static void assertRows(RecyclerView rv, String... expected) {
        assertEquals(expected.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            View r = row(rv, i);
            assertEquals(expected[i], text(r, R.id.txt_location_name) + "|" + text(r, R.id.txt_in) + "|" + text(r, R.id.txt_out));
        }
    }
}
