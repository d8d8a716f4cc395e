/*
 * Checks HomeActivity's reactions after login. Most tests edit the server's seeded data in
 * `stub.store` before `login`: an inactive employee, a changed punching office or a newer app
 * version. Each of these produces a titled alert, which `dialog` waits for. The remaining tests
 * cover logout from the menu, the back-press prompt, re-fetching the address from its tile, and
 * the region and team tiles. The logout paths are checked by the next started intent and by the
 * local login state in `UserAccess`.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.activities.regionpunch.RegionPunchActivity;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.db.access.UserAccess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    /** Waits for the dialog with this title and returns it. */
    static AlertDialog dialog(String title) {
        // Polls because the dialog appears only after the server's reply. `String.valueOf` turns a
        // missing title into "null" instead of throwing.
        waitUntil("the dialog " + title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void inactiveUserIsLoggedOut() {
        // Edited before login, so the first status check sees the employee as inactive.
        stub.store.employee("1003").addProperty("active", "0");
        HomeActivity home = login("john", "john@123");
        dialog("Access Denied").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        // Local login state is cleared as well as the screen being left.
        assertFalse(new UserAccess().isLogin());
    }

    @Test
    public void changedPunchingOfficeLogsOut() {
        stub.store.employee("1003").addProperty("punchStatus", "0");
        HomeActivity home = login("john", "john@123");
        dialog("Punching Location Changed").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        // The login reply's version field is raised above the installed app's version.
        stub.store.rows("login").get(0).addProperty("androidVersion", "2");
        HomeActivity home = login("john", "john@123");
        dialog("New Version Available").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent view = nextIntent(home);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://hrms.example/download/hrms.apk", view.getDataString());
    }

    @Test
    public void dottedVersionOffersNoUpdate() {
        stub.store.rows("login").get(0).addProperty("androidVersion", "1.2.0");
        HomeActivity home = login("john", "john@123");
        // Storing the version in preferences shows Home has processed the reply, so the absent
        // dialog below is not just a dialog that has not arrived yet.
        waitUntil("Home's settings", () -> "1.2.0".equals(new SharedPreferenceManager(home).getLatestversion()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void menuLogoutClearsTablesAndPreferences() {
        HomeActivity home = login("john", "john@123");
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Called directly with the toolbar's logout item, as a menu tap would.
        home.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_logout));
        dialog("Do you want to Logout?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent(home).getComponent().getClassName());
        assertFalse(new UserAccess().isLogin());
        // The stored employee code is reset to empty, not left behind.
        assertEquals("", new SharedPreferenceManager(home).getEmpCode());
    }

    @Test
    public void backAsksBeforeClosing() {
        HomeActivity home = login("john", "john@123");
        home.onBackPressed();
        // The close prompt uses the app name as its title.
        AlertDialog close = dialog(home.getString(R.string.app_name));
        assertEquals("Do you want to close app?", shadowOf(close).getMessage().toString());
        close.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming sends the user to the launcher (a `CATEGORY_HOME` intent) and finishes Home.
        assertTrue(nextIntent(home).hasCategory(Intent.CATEGORY_HOME));
        assertTrue(home.isFinishing());
    }

    @Test
    public void addressTileFetchesTheAddressAgain() {
        HomeActivity home = login("john", "john@123");
        // Changed after login, so only the re-fetch started by the tile click sees the empty
        // address.
        stub.store.employee("1003").addProperty("locationAddress", "");
        home.findViewById(R.id.ll_location_address).performClick();
        TextView address = home.findViewById(R.id.txt_location_address);
        waitUntil("the missing address", () -> address.getText().toString().equals("Location address not set, Contact HR"));
        // The not-set message is also drawn in the red colour resource.
        assertEquals(home.getResources().getColor(R.color.red_putter), address.getCurrentTextColor());
    }

    @Test
    public void regionTileOpensTheRegionSummaryForRegionUsers() {
        HomeActivity home = login("ravi", "ravi@123");
        // The region tile is shown only for employees with region access; this login has it.
        View region = home.findViewById(R.id.ll_region_attendance);
        assertEquals(View.VISIBLE, region.getVisibility());
        region.performClick();
        assertEquals(RegionPunchActivity.class.getName(), nextIntent(home).getComponent().getClassName());
    }

    @Test
    public void teamTileStaysClosedWithoutReportsOnEveryVisit() {
        HomeActivity home = login("john", "john@123");
        home.findViewById(R.id.ll_team).performClick();
        assertEquals("My team not available", ShadowToast.getTextOfLatestToast());
        // A second Home instance, built as on a later visit, still refuses to open the team
        // screen.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        again.findViewById(R.id.ll_team).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
