/*
 * Exercises login against the stub store. A user with one office lands on Home with profile and
 * punching-location fields filled. A user with several offices must pick one from a spinner and
 * press Proceed. Further cases cover picking an office that has no coordinates, a wrong password,
 * empty fields, and no network, and the last test stores an employee record that has no fields
 * set. The submit helper opens the login screen from launch, fills both fields and presses login,
 * so every case that uses it starts from a fresh screen and awaits asynchronous results itself.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.sytario.hrms.Manager.SharedPreferenceManager;
import com.sytario.hrms.activities.ui.HomeActivity;
import com.sytario.hrms.activities.ui.LoginActivity;
import com.sytario.hrms.db.access.EmployeeAccess;
import com.sytario.hrms.db.access.UserAccess;
import com.sytario.hrms.model.EmployeeDetailsInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class LoginTest extends AppTestBase {

    @Test
    public void oneOfficeLogsInToHome() {
        // This user has one office, so login reaches Home directly, and the stored employee code
        // matches the ID shown.
        HomeActivity home = login("john", "john@123");
        assertEquals("John Mathew", text(home, R.id.txt_emp_name));
        assertEquals("ID : 1003", text(home, R.id.txt_emp_id));
        assertEquals("Sales Executive", text(home, R.id.txt_emp_designation));
        assertEquals("Sales", text(home, R.id.txt_emp_department));
        assertEquals("Punching Location : Kakkanad Branch", text(home, R.id.txt_office_name));
        assertEquals("Infopark Phase 1, Kakkanad, Kochi", text(home, R.id.txt_location_address));
        assertEquals("1003", new UserAccess().getEmpCode());
    }

    @Test
    public void severalOfficesAskForOneThenProceed() {
        LoginActivity login = submit("asha", "asha@123");
        // While the office picker is visible the login button stays hidden.
        waitUntil("the office picker", () -> login.findViewById(R.id.ll_location_punching).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, login.findViewById(R.id.btn_login).getVisibility());
        Spinner spinner = login.findViewById(R.id.spinner_location);
        // Two offices are listed. Selecting position 1 loads its address, which must be shown
        // before Proceed is pressed.
        assertEquals(2, spinner.getCount());
        spinner.setSelection(1);
        waitUntil("the chosen address", () -> text(login, R.id.txtAddress).equals("Infopark Phase 1, Kakkanad, Kochi"));
        login.findViewById(R.id.btn_proceed).performClick();
        HomeActivity home = startNext(login, HomeActivity.class);
        assertEquals("Asha Menon", text(home, R.id.txt_emp_name));
        assertEquals("Punching Location : Kakkanad Branch", text(home, R.id.txt_office_name));
    }

    @Test
    public void officeWithoutCoordinatesIsNotStored() {
        // Removing lat from office 2 makes the pick at position 1 be refused. The stored office
        // name then stays at Head Office, the one held before the pick.
        stub.store.rows("offices", "locCode", "2").get(0).remove("lat");
        LoginActivity login = submit("asha", "asha@123");
        waitUntil("the office picker", () -> login.findViewById(R.id.ll_location_punching).getVisibility() == View.VISIBLE);
        ((Spinner) login.findViewById(R.id.spinner_location)).setSelection(1);
        waitUntil("the refusal", () -> "Not a valid office address".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Head Office", new SharedPreferenceManager(login).getOfficeName());
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = submit("john", "wrong");
        waitUntil("the refusal", () -> "Invalid username/password".equals(ShadowToast.getTextOfLatestToast()));
        // Since no activity is started, the refusal keeps the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreMarkedOneAtATime() {
        // With both fields empty only the username is flagged. The password error appears only
        // once the username is filled, so validation stops at the first empty field.
        LoginActivity login = submit("", "");
        EditText user = login.findViewById(R.id.edt_emp_id);
        EditText pass = login.findViewById(R.id.edt_password);
        assertEquals("Enter username", String.valueOf(user.getError()));
        assertNull(pass.getError());
        user.setText("john");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Enter password", String.valueOf(pass.getError()));
    }

    @Test
    public void noNetworkOffersToEnableData() {
        // A null active network makes the login press show the enable-data dialog instead of going
        // to the server.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        submit("john", "john@123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet Connection", String.valueOf(shadowOf(dialog).getTitle()));
        assertEquals("Enable", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    /**
     * The login screen is taken as the activity started after launch, so each call begins at the
     * app's entry point.
     */
    private LoginActivity submit(String user, String password) {
        LoginActivity login = startNext(launch(), LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_emp_id)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void employeeDetailsWithoutAddressesAreStored() {
        launch();
        // An employee record with no fields set must still insert and leave the user marked as
        // logged in.
        new EmployeeAccess().insetEmployeeDetails(new ArrayList<>(Arrays.asList(new EmployeeDetailsInfo())));
        assertTrue(new UserAccess().isLogin());
    }
}
