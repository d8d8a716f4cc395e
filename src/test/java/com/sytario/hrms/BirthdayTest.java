/*
 * Checks the birthday screen, whose empty local list shows a no-data layout until the server's
 * rows arrive. Once they arrive, the list shows only birthdays, and today's reads "Today". The
 * test also checks that the screen opens no new SQLite handle. The second test writes events
 * directly through `GreetingsAccess` and checks its counts and coming days. Both its counts and
 * its coming days compare the day and month of a date that also carries a year.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.GreetingsAdapter;
import com.sytario.hrms.activities.birthdays.CelebrityHome;
import com.sytario.hrms.db.access.GreetingsAccess;
import com.sytario.hrms.model.CelebrityDetailsInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Birthdays (CelebrityHome): every employee's birthday, today's marked "Today". */
public class BirthdayTest extends AppTestBase {

    @Test
    public void birthdaysListEveryoneAndMarkToday() throws Exception {
        Intent intent = new Intent(login("john", "john@123"), CelebrityHome.class);
        // Snapshot of open database handles, compared with the set after the screen has loaded.
        Set<SQLiteDatabase> before = StartTest.openDatabases();
        CelebrityHome screen = Robolectric.buildActivity(CelebrityHome.class, intent).setup().get();
        // The empty local list shows the no-data layout until the server's rows arrive.
        waitUntil("the birthdays", () -> screen.findViewById(R.id.rv_attendance) != null);
        RecyclerView rv = screen.findViewById(R.id.rv_attendance);
        // Joining days come too, but only the birthdays are listed.
        assertEquals(5, rv.getAdapter().getItemCount());
        // Names map to their date text, so the checks below do not depend on row order.
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            View row = row(rv, i);
            shown.put(text(row, R.id.txt_emp_name), text(row, R.id.empDob));
        }
        assertEquals("Today", shown.get("Priya Nair"));
        // `dob` builds the expected text: "Today" if the date equals today's day/month, otherwise
        // "DOB : " plus the date. This keeps the assertion right on any run day.
        assertEquals(dob("17/Feb"), shown.get("John Mathew"));
        assertEquals(dob("5/Dec"), shown.get("Arun Das"));
        // A date that carries its year is matched on its day and month.
        assertEquals("03-07", ((GreetingsAdapter) rv.getAdapter()).modifyDateFormat("7/Mar/1990"));
        Set<SQLiteDatabase> opened = StartTest.openDatabases();
        opened.removeAll(before);
        assertEquals(Collections.emptySet(), opened);
    }

    @Test
    public void countsAndComingDaysMatchTheDayAndTypeOfDatesWithAYear() {
        // Starts the app so the local database exists before `GreetingsAccess` writes to it.
        launch();
        LocalDate today = LocalDate.now();
        GreetingsAccess access = new GreetingsAccess();
        // Three events: a birthday and a joining day on today's day and month, and a birthday
        // three days ahead. All three fall in 1990. The counts below are 1 birthday, 1 joining and
        // 0 weddings, and one coming birthday.
        access.insertCelebrityDetails(new ArrayList<>(Arrays.asList(event("BirthDay", today),
                event("Joining", today), event("BirthDay", today.plusDays(3)))));
        assertEquals(1, GreetingsAccess.getBirthdayCount());
        assertEquals(1, GreetingsAccess.getJoiningAnniversaryCount());
        assertEquals(0, GreetingsAccess.getWeddingAnniversaryCount());
        assertEquals(1, access.getComingGreetings("empdob").size());
    }

    /** An event on that day and month of 1990, dated as "d/MMM/yyyy". */
    private static CelebrityDetailsInfo event(String type, LocalDate day) {
        CelebrityDetailsInfo event = new CelebrityDetailsInfo();
        event.setEmpCode(1004);
        event.setEmpName("Priya Nair");
        event.setcType(type);
        event.setEventName(type);
        // `Locale.ENGLISH` keeps the month abbreviation in English whatever the default locale is.
        event.setEventDate(day.format(DateTimeFormatter.ofPattern("d/MMM", Locale.ENGLISH)) + "/1990");
        return event;
    }

    private static String dob(String date) {
        // Compares against today's date formatted the same "d/MMM" way, so a birthday falling
        // today is expected as "Today".
        return date.equals(new SimpleDateFormat("d/MMM", Locale.ENGLISH).format(new Date())) ? "Today" : "DOB : " + date;
    }
}
