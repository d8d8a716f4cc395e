package com.sytario.hrms;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.GreetingsAdapter;
import com.sytario.hrms.activities.birthdays.CelebrityHome;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Birthdays (CelebrityHome): every employee's birthday, today's marked "Today". */
public class BirthdayTest extends AppTestBase {

    @Test
    public void birthdaysListEveryoneAndMarkToday() {
        CelebrityHome screen = Robolectric.buildActivity(CelebrityHome.class,
                new Intent(login("john", "john@123"), CelebrityHome.class)).setup().get();
        // The empty local list shows the no-data layout until the server's rows arrive.
        waitUntil("the birthdays", () -> screen.findViewById(R.id.rv_attendance) != null);
        RecyclerView rv = screen.findViewById(R.id.rv_attendance);
        // Joining days come too, but only the birthdays are listed.
        assertEquals(5, rv.getAdapter().getItemCount());
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < 5; i++) {
            View row = row(rv, i);
            shown.put(text(row, R.id.txt_emp_name), text(row, R.id.empDob));
        }
        assertEquals("Today", shown.get("Priya Nair"));
        assertEquals(dob("17/Feb"), shown.get("John Mathew"));
        assertEquals(dob("5/Dec"), shown.get("Arun Das"));
        // A date that carries its year is matched on its day and month.
        assertEquals("03-07", ((GreetingsAdapter) rv.getAdapter()).modifyDateFormat("7/Mar/1990"));
    }

    private static String dob(String date) {
        return date.equals(new SimpleDateFormat("d/MMM", Locale.ENGLISH).format(new Date())) ? "Today" : "DOB : " + date;
    }
}
