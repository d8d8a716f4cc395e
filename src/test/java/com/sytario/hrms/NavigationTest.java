/*
 * Checks the drawer dashboard after login. Each home grid tile and the profile drawer item must
 * launch their screens. The settings form must validate and change the password so that the next
 * login needs the new one. The version gate must react to server settings changed after Home's own
 * check. The dashboard helper logs in, waits for Home to store version 1, applies a change to the
 * stub store and only then starts the dashboard, so only the dashboard's check sees the change.
 * The openTile and drawer helpers click a grid cell or fire a drawer item, and nextIntent reads
 * where the click led.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.sytario.hrms.activities.applications.ApplicationsHome;
import com.sytario.hrms.activities.approvals.Approvals;
import com.sytario.hrms.activities.attendance.AttendanceActivity;
import com.sytario.hrms.activities.birthdays.CelebrityHome;
import com.sytario.hrms.activities.directory.EmployeeDirectory;
import com.sytario.hrms.activities.growth.CareerHistory;
import com.sytario.hrms.activities.location_online.LocationHistoryOnline;
import com.sytario.hrms.activities.salary.SalaryHome;
import com.sytario.hrms.activities.team.MyTeamActivity;
import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.navigation.NavigationMain;
import com.sytario.hrms.profile.UserProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NavigationTest extends AppTestBase {

    /** Logs in, lets Home's settings check finish, then starts the drawer dashboard by its Intent. */
    private NavigationMain dashboard(String user, String password, Runnable serverChange) {
        HomeActivity home = login(user, password);
        // Waiting until the stored version is 1 ensures Home's check has finished before
        // serverChange runs, so Home never sees the change.
        waitUntil("Home's settings", () -> "1".equals(new SharedPreferenceManager(home).getLatestversion()));
        serverChange.run();
        NavigationMain nav = Robolectric.buildActivity(NavigationMain.class,
                new Intent(RuntimeEnvironment.getApplication(), NavigationMain.class)).setup().get();
        // The grid is polled because it is not yet present when setup returns.
        waitUntil("the home grid", () -> nav.findViewById(R.id.grid_view_image_text) != null);
        return nav;
    }

    private String openTile(NavigationMain nav, int position) {
        GridView grid = nav.findViewById(R.id.grid_view_image_text);
        // The tile view is built from the adapter and clicked by position, and the class of the
        // started activity is returned.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        return nextIntent(nav).getComponent().getClassName();
    }

    private void drawer(NavigationMain nav, int item) {
        ((NavigationView) nav.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void gridTilesAndDrawerProfileOpenTheirScreens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        NavigationMain nav = dashboard("ravi", "ravi@123", () -> { });
        assertEquals("Ravi Kumar", ((TextView) nav.findViewById(R.id.txt_emp_name)).getText().toString());
        GridView grid = nav.findViewById(R.id.grid_view_image_text);
        // Grid order is fixed: tile n must open class n, and the tile count must equal the number
        // of classes listed.
        Class<?>[] screens = {AttendanceActivity.class, LocationHistoryOnline.class, MyTeamActivity.class,
                EmployeeDirectory.class, CareerHistory.class, CelebrityHome.class, SalaryHome.class,
                Approvals.class, ApplicationsHome.class};
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int cell = 0; cell < screens.length; cell++) {
            assertEquals(screens[cell].getName(), openTile(nav, cell));
        }
        drawer(nav, R.id.profile);
        assertEquals(UserProfileActivity.class.getName(), nextIntent(nav).getComponent().getClassName());
    }

    @Test
    public void resetPasswordChecksTheOldOneAndTheNextLoginNeedsTheNewOne() {
        NavigationMain nav = dashboard("john", "john@123", () -> { });
        // Settings opens the reset form inside the dashboard, so its views are looked up on nav.
        drawer(nav, R.id.txtSettings);
        waitUntil("the reset form", () -> nav.findViewById(R.id.btn_reset_password) != null);
        EditText oldPassword = nav.findViewById(R.id.edt_old_password);
        EditText newPassword = nav.findViewById(R.id.edt_new_password);
        View reset = nav.findViewById(R.id.btn_reset_password);
        // Pressing reset with both fields empty flags the old password first.
        reset.performClick();
        assertEquals("Enter old password", String.valueOf(oldPassword.getError()));

        oldPassword.setText("nope");
        newPassword.setText("john@456");
        reset.performClick();
        waitUntil("the refusal", () -> "Old password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        // Only the old password changes between the two attempts, so the success rests on it
        // matching.
        oldPassword.setText("john@123");
        reset.performClick();
        waitUntil("the change", () -> "Password changed successfully".equals(ShadowToast.getTextOfLatestToast()));

        // Logging out clears the login flag, after which the login helper must succeed with the
        // new password.
        drawer(nav, R.id.txtLogOut);
        HomeTest.dialog("Do you want to Logout?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent(nav).getComponent().getClassName());
        assertFalse(new UserAccess().isLogin());
        login("john", "john@456");
    }

    @Test
    public void versionGateLogsOutWhenTheAppIsNoLongerActive() {
        NavigationMain nav = dashboard("john", "john@123",
                () -> stub.store.rows("login").get(0).addProperty("active", "0"));
        HomeTest.dialog("Access Denied").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextIntent(nav).getComponent().getClassName());
    }

    @Test
    public void versionGateOffersANewerVersion() {
        NavigationMain nav = dashboard("john", "john@123",
                () -> stub.store.rows("login").get(0).addProperty("androidVersion", "2"));
        HomeTest.dialog("New Version Available").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://hrms.example/download/hrms.apk", nextIntent(nav).getDataString());
    }
}
