/*
 * Checks the team screens as ravi. The list of direct reports shows each member's name,
 * designation, office address and a link to their own team. The link opens that member's team. A
 * member's punches are shown for today and for a picked day with the phone's locale set to French.
 * An employee without reports gets the empty-data toast and no list. A contact row shows a
 * member's mobile and offers mail through a chooser.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytario.hrms.Adapters.ContactViewHolder;
import com.sytario.hrms.activities.team.AuthorityTeamActivity;
import com.sytario.hrms.activities.team.MyTeamActivity;
import com.sytario.hrms.activities.team.MyTeamDetails;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.model.MyTeamMembersInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Locale;

/** My team (Home "Team" tile), a member's team (row link) and a member's punches for a day (row). */
public class TeamTest extends AppTestBase {

    /** Ravi's team: Asha (2 reports) and Arun (none). */
    private MyTeamActivity myTeam() {
        HomeActivity home = login("ravi", "ravi@123");
        home.findViewById(R.id.ll_team).performClick();
        MyTeamActivity team = startNext(home, MyTeamActivity.class);
        RecyclerView rv = team.findViewById(R.id.my_recycler_view);
        // A non-null adapter is the sign that the team reply has been shown.
        waitUntil("the team list", () -> rv.getAdapter() != null);
        return team;
    }

    @Test
    public void myTeamListsTheDirectReports() {
        RecyclerView rv = myTeam().findViewById(R.id.my_recycler_view);
        assertEquals(2, rv.getAdapter().getItemCount());
        View asha = row(rv, 0), arun = row(rv, 1);
        assertEquals("Asha Menon", text(asha, R.id.txt_emp_name));
        assertEquals("Team Lead", text(asha, R.id.txtEmp_Designation));
        assertEquals("Sytario Towers, MG Road, Kochi", text(asha, R.id.txtAddress));
        // The count in the link is Asha's two reports, the same two listed on her team's screen in
        // the next test.
        assertEquals("View Asha Menon's Team (2)", text(asha, R.id.txtMemberCount));
        assertEquals("Arun Das", text(arun, R.id.txt_emp_name));
        // Arun has no reports, so his row hides the team link.
        assertEquals(View.GONE, arun.findViewById(R.id.authorityLayout).getVisibility());
    }

    @Test
    public void linkOpensTheMembersTeam() {
        MyTeamActivity team = myTeam();
        // Taps the team link of row 0, Asha's row, rather than the row itself.
        row(team.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.authorityLayout).performClick();
        AuthorityTeamActivity sub = startNext(team, AuthorityTeamActivity.class);
        RecyclerView rv = sub.findViewById(R.id.my_recycler_view);
        waitUntil("Asha's team", () -> rv.getAdapter() != null);
        // The sub screen's action bar names whose team it shows.
        assertEquals("Asha Menon's Team", sub.getSupportActionBar().getTitle().toString());
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("John Mathew", text(row(rv, 0), R.id.txt_emp_name));
        assertEquals("Priya Nair", text(row(rv, 1), R.id.txt_emp_name));
    }

    @Test
    public void rowOpensTheMembersPunchesOfThePickedDay() {
        MyTeamActivity team = myTeam();
        // The location part of Asha's row, not the team link, opens her punches.
        row(team.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.locationDetailsLayout).performClick();
        // A phone set to French (Robolectric restores the locale after each test): the server still
        // gets English month names.
        Locale.setDefault(Locale.FRANCE);
        // The locale is already French when the details screen is created, so its first request
        // for the day is built under French.
        MyTeamDetails details = startNext(team, MyTeamDetails.class);
        RecyclerView rv = details.findViewById(R.id.rv_attendance);
        waitUntil("today's punches", () -> rv.getAdapter() != null);
        // Today: one reader punch (header + row).
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is the section header and row 1 the one punch.
        assertEquals("Punching (Reader)", text(row(rv, 0), R.id.tvTitle));
        assertEquals("Checked In", text(row(rv, 1), R.id.txtType));

        RecyclerView.Adapter<?> today = rv.getAdapter();
        pickDate(details.findViewById(R.id.txtDate), LocalDate.now().minusDays(1));
        waitUntil("yesterday's punches", () -> rv.getAdapter() != today);
        // Yesterday holds one header and two punches, an In followed by an Out.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Checked In", text(row(rv, 1), R.id.txtType));
        assertEquals("Checked Out", text(row(rv, 2), R.id.txtType));
    }

    @Test
    public void emptyTeamShowsAMessageAndNoList() {
        // Arun has no reports, so the only sign of the reply is the toast and the list never gets
        // an adapter.
        MyTeamActivity team = Robolectric.buildActivity(MyTeamActivity.class,
                new Intent(login("arun", "arun@123"), MyTeamActivity.class)).setup().get();
        waitUntil("the empty-team message", () -> "No data in server".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(((RecyclerView) team.findViewById(R.id.my_recycler_view)).getAdapter());
    }

    @Test
    public void contactRowShowsTheMobileAndMailsTheMember() {
        // Any live activity of the app can serve as the holder's context. Login is the one the
        // launcher starts for a new user.
        LoginActivity screen = startNext(launch(), LoginActivity.class);
        LinearLayout view = new LinearLayout(screen);
        // Builds the row by hand from three text views carrying the ids the holder reads.
        for (int id : new int[]{R.id.txt_emp_name, R.id.txtMobile, R.id.txt_emp_designation}) {
            TextView t = new TextView(screen);
            t.setId(id);
            view.addView(t);
        }
        MyTeamMembersInfo asha = new MyTeamMembersInfo();
        asha.setEmpName("Asha Menon");
        asha.setMobile("9876543210");
        asha.setEmail("asha@sytario.example");
        // The email is not shown in the row. It is used only when mailing the member.
        new ContactViewHolder(view, screen).bind(asha);
        assertEquals("9876543210", text(view, R.id.txtMobile));
        // A click on the row opens a dialog, and its email option is expected to start a chooser
        // intent.
        view.performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.emailLayout).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }
}
