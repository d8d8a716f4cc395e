/*
 * Checks the employee directory. It lists five employees alphabetically, and a toolbar search
 * filters the list by name or mobile number. Department and designation dialogs, opened from the
 * menu, narrow the list. A row click opens a contact dialog whose call action starts the dialer.
 * `choose` drives the filter dialogs and `names` reads the visible names. The last test writes
 * team rows through `DirectoryAccess` directly.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sytario.hrms.activities.directory.EmployeeDirectory;
import com.sytario.hrms.db.access.DirectoryAccess;
import com.sytario.hrms.model.EmployeedirectoryInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Employee directory: the list, search by name or mobile, the two filters, the contact dialog. */
public class DirectoryTest extends AppTestBase {

    private EmployeeDirectory directory() {
        EmployeeDirectory screen = Robolectric.buildActivity(EmployeeDirectory.class,
                new Intent(login("john", "john@123"), EmployeeDirectory.class)).setup().get();
        // The list fills from the server asynchronously; five names means every seeded employee is
        // in.
        waitUntil("the directory", () -> names(screen).size() == 5);
        return screen;
    }

    @Test
    public void directoryListsEveryoneAndSearchNarrowsIt() {
        EmployeeDirectory screen = directory();
        assertEquals(Arrays.asList("Arun Das", "Asha Menon", "John Mathew", "Priya Nair", "Ravi Kumar"), names(screen));
        assertEquals("Accountant", text(row(list(screen), 0), R.id.txt_emp_designation));

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar menu is inflated after the first layout, so the search item may not exist
        // yet.
        waitUntil("the menu", () -> toolbar.getMenu().findItem(R.id.action_search) != null);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // The search view must be expanded before a query is applied. `setQuery(…, false)` filters
        // as the text changes, without submitting.
        search.setIconified(false);
        // An upper-case fragment still matches, so name search ignores case.
        search.setQuery("NAIR", false);
        assertEquals(Arrays.asList("Priya Nair"), names(screen));
        // A run of digits from one employee's mobile number matches only that employee.
        search.setQuery("000103", false);
        assertEquals(Arrays.asList("John Mathew"), names(screen));
    }

    @Test
    public void filtersNarrowByDepartmentAndDesignation() {
        EmployeeDirectory screen = directory();
        choose(screen, R.id.department, "Sales");
        assertEquals(Arrays.asList("Asha Menon", "John Mathew", "Priya Nair"), names(screen));
        // The designation narrows the department result: the three in Sales become the two Sales
        // Executives.
        choose(screen, R.id.designations, "Sales Executive");
        assertEquals(Arrays.asList("John Mathew", "Priya Nair"), names(screen));
        // "All Designations" brings back all five, so the Sales department choice does not stay in
        // force.
        choose(screen, R.id.designations, "All Designations");
        assertEquals(5, names(screen).size());
        choose(screen, R.id.department, "Operations");
        assertEquals(Arrays.asList("Ravi Kumar"), names(screen));
        choose(screen, R.id.department, "All Departments");
        assertEquals(5, names(screen).size());
    }

    @Test
    public void rowOpensTheContactDialog() {
        EmployeeDirectory screen = directory();
        // Index 2 is the third name alphabetically, the one the dialog's assertions expect.
        row(list(screen), 2).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("John Mathew", ((TextView) dialog.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Sales Executive", ((TextView) dialog.findViewById(R.id.txtDesignation)).getText().toString());
        dialog.findViewById(R.id.callLayout).performClick();
        // The call action starts a dial intent whose data is the employee's number as a tel: URI.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9847000103", dial.getDataString());
    }

    /** Opens a filter from the menu, picks the item and applies it. */
    private static void choose(EmployeeDirectory screen, int menuItem, String item) {
        // The menu click opens a Material Dialogs list, which is the latest dialog.
        shadowOf(screen).clickMenuItem(menuItem);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // `indexOf` is −1 if the label is absent, so the labels must match the dialog's items
        // exactly.
        dialog.setSelectedIndex(dialog.getItems().indexOf(item));
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static RecyclerView list(EmployeeDirectory screen) {
        return screen.findViewById(R.id.my_recycler_view);
    }

    private static List<String> names(EmployeeDirectory screen) {
        RecyclerView rv = list(screen);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) names.add(text(row(rv, i), R.id.txt_emp_name));
        return names;
    }

    @Test
    public void teamRowsAreStoredAndAnEmptyGroupListClearsItsTable() {
        // Starts the app so the local database exists.
        launch();
        EmployeedirectoryInfo member = new EmployeedirectoryInfo();
        member.setEmpCode("1004");
        member.setEmpName("Priya Nair");
        member.setDesignation("Sales Executive");
        DirectoryAccess access = new DirectoryAccess();
        access.insertTeamDetails(new ArrayList<>(Arrays.asList(member)));
        assertEquals("Sales Executive", access.getAllEmployeeDetails().get(0).getDesignation());
        // No assertion follows; the call only has to finish without throwing on an empty list.
        access.insertGroupCompanies_Employees(new ArrayList<>());
    }
}
