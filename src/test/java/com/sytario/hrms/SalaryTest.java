/*
 * Checks the salary screen and its two tab fragments. The months tab lists payroll months newest
 * first, with gross pay, deductions, loss of pay and net pay. The structure tab lists the pay
 * components with their monthly and annual amounts. Tapping a month writes a PDF pay slip into
 * Documents and starts a viewer for it. An employee with no salary gets the empty-data toast.
 * Fragment views are found through the support fragment manager and exist only once a fragment has
 * created them, so every check first waits for them.
 */
package com.sytario.hrms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.sytario.hrms.Adapters.SalaryStructureAdapter;
import com.sytario.hrms.activities.salary.SalaryDetailsFragment;
import com.sytario.hrms.activities.salary.SalaryHome;
import com.sytario.hrms.activities.salary.SalaryStructureFragment;
import com.sytario.hrms.model.SalaryStructureInfo;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

/** Salary (SalaryHome): the months tab, the structure tab and a month's pay slip. */
public class SalaryTest extends AppTestBase {

    /**
     * Logs in, then starts SalaryHome directly from the returned Home activity rather than through
     * a tile. Returns once the structure tab's fragment has a view.
     */
    private SalaryHome open(String user, String password) {
        SalaryHome screen = Robolectric.buildActivity(SalaryHome.class,
                new Intent(login(user, password), SalaryHome.class)).setup().get();
        waitUntil("the tabs", () -> view(screen, SalaryStructureFragment.class) != null);
        return screen;
    }

    @Test
    public void salaryListsTheMonthsAndTheStructure() {
        SalaryHome screen = open("priya", "priya@123");
        // The two tabs fill from separate replies, so the wait is for both the two month rows and
        // the six structure components.
        waitUntil("the months", () -> months(screen).getChildCount() == 2
                && structure(screen).getAdapter().getCount() == 6);
        // Newest first; March has one day's loss of pay (30,000 / 31).
        View march = months(screen).getChildAt(0);
        assertEquals("March 2025", text(march, R.id.txtMonthName));
        assertEquals("30,000", text(march, R.id.txtGrossPay));
        assertEquals("2,360", text(march, R.id.txtGrossDeduction));
        // Loss of pay for one day is 30,000 / 31 = 967.74, shown rounded as 968. Net pay is then
        // 30,000 - 2,360 - 968 = 26,672.
        assertEquals("968", text(march, R.id.txtLopamount));
        assertEquals("26,672", text(march, R.id.txtNetpay));
        assertEquals("February 2025", text(months(screen).getChildAt(1), R.id.txtMonthName));

        LinearLayout tab = (LinearLayout) view(screen, SalaryStructureFragment.class);
        View header = tab.getChildAt(0);
        assertEquals("Fixed allowances|Amount|Annual Amt", text(header, R.id.txtFixed_allowances) + "|"
                + text(header, R.id.txtAmount) + "|" + text(header, R.id.txtAnnual_Amount));
        // The row container is expected right after the header as the tab's second child.
        assertEquals(R.id.lnparentrow, tab.getChildAt(1).getId());
        // Takes row 0 from the adapter itself rather than from the ListView's children.
        View basic = structure(screen).getAdapter().getView(0, null, structure(screen));
        assertEquals("Basic", text(basic, R.id.txtFixed_allowances));
        assertEquals("18,000", text(basic, R.id.txtAmount));
        // The annual amount is 18,000 × 12 = 216,000.
        assertEquals("216,000", text(basic, R.id.txtAnnual_Amount));
        // An amount with a decimal part, or an empty one, still makes a row.
        ArrayList<SalaryStructureInfo> rows = new ArrayList<>();
        rows.add(new SalaryStructureInfo());
        rows.get(0).setAmount("1200.75");
        rows.get(0).setAnnualAmount("");
        // A separate adapter on hand-made data checks only the formatting. 1200.75 shows rounded
        // as 1,201, and an empty annual amount leaves its text empty.
        View odd = new SalaryStructureAdapter(screen, rows, "SalaryStructureFragment").getView(0, null, structure(screen));
        assertEquals("1,201|", text(odd, R.id.txtAmount) + "|" + text(odd, R.id.txtAnnual_Amount));
    }

    @Test
    public void tappingAMonthWritesAndOpensItsPaySlip() throws Exception {
        SalaryHome screen = open("priya", "priya@123");
        waitUntil("the months", () -> months(screen).getChildCount() == 2);
        // As on a device: Documents lies in external storage (the FileProvider's root), and the
        // user grants the storage permission.
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // Roots external storage at the parent of Documents, so the written slip falls under the
        // directory the app's FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(documents.getParentFile().toPath());
        // Without this grant the slip would not be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        months(screen).getChildAt(0).performClick();
        Intent view = nextIntent(screen);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The URI path is the provider's "external" root followed by the file's place under
        // external storage. The file name is the month name with "payslip.pdf" appended and no
        // space between them.
        assertEquals("/external/Documents/March 2025payslip.pdf", view.getData().getPath());
        File pdf = new File(documents, "March 2025payslip.pdf");
        // Reads the written file back with PDFBox. The net pay appears there as 26672, with no
        // thousands separator.
        try (PDDocument doc = Loader.loadPDF(pdf)) {
            String text = new PDFTextStripper().getText(doc);
            assertTrue(text, text.contains("Pay slip March 2025") && text.contains("Net pay: 26672"));
        }
    }

    @Test
    public void noSalaryShowsNoMonthsAndNoComponents() {
        SalaryHome screen = open("ravi", "ravi@123");
        // With no months and no components, the empty replies show only as this toast.
        waitUntil("the empty replies", () -> "No data in server".equals(ShadowToast.getTextOfLatestToast()));
        // The container still holds one child, but it has no month name view, so it is not a month
        // row.
        assertEquals(1, months(screen).getChildCount());
        assertNull(months(screen).findViewById(R.id.txtMonthName));
        assertEquals(0, structure(screen).getAdapter().getCount());
    }

    /**
     * Returns the view of the first fragment of that type that has created one, or null while none
     * has. The waits rely on that null.
     */
    private static View view(SalaryHome screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    private static LinearLayout months(SalaryHome screen) {
        // Throws NullPointerException if called before the months fragment has a view, which is
        // why callers wait first.
        return view(screen, SalaryDetailsFragment.class).findViewById(R.id.lncontainer);
    }

    private static ListView structure(SalaryHome screen) {
        return view(screen, SalaryStructureFragment.class).findViewById(R.id.listViewSales);
    }
}
