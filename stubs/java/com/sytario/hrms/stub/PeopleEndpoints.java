package com.sytario.hrms.stub;

import static com.sytario.hrms.stub.Store.text;

import com.google.gson.JsonObject;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType0Font;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN endpoints of the HRMS server for birthdays, the employee directory, career history,
 * salary and pay slips. Birthdays and the directory come from employees.json; career rows from
 * people-growth.json; the salary structure from people-structure.json; salary months from
 * people-salary.json (month and LOP days), whose gross, deduction, LOP and net amounts are
 * computed from the structure; a pay slip is a PDF written (with PDFBox) from that month.
 */
class PeopleEndpoints {

    private static final DateTimeFormatter EVENT_DATE = DateTimeFormatter.ofPattern("d/MMM", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH_CODE = DateTimeFormatter.ofPattern("yyyyMM", Locale.ENGLISH);
    private static final DateTimeFormatter MONTH_NAME = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);

    static void register(HrmsStub stub) {
        Store store = stub.store;

        // Birthdays (and joining days) of everyone in the company, as "d/MMM" without a year.
        stub.route("getCelebrityDetails", r -> {
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject e : colleagues(store, r.param("empCode"))) {
                events.add(event(e, "dob", "BirthDay", "Birth Day"));
                events.add(event(e, "doj", "Joining", "Joining Day"));
            }
            return HrmsStub.result("getCelebrityDetailsResult", events);
        });

        stub.route("getEmployeeListGroupCompanyWise", r -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject me = store.employee(r.param("empCode"));
            if (me != null) {
                for (JsonObject e : colleagues(store, r.param("empCode"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("Company", text(e, "company"));
                    d.addProperty("Department", text(e, "department"));
                    d.addProperty("Designation", text(e, "designation"));
                    d.addProperty("Email", text(e, "email"));
                    d.addProperty("GroupCompany", text(e, "groupCompany"));
                    d.addProperty("LiveMessage", "");
                    d.addProperty("LiveStatus", "1".equals(text(e, "active")) ? "Active" : "Inactive");
                    d.addProperty("LiveStatusCode", text(e, "active"));
                    d.addProperty("LiveStatusDate", LocalDate.now().toString());
                    d.addProperty("Location", text(e, "location"));
                    d.addProperty("Mobile", text(e, "mobile"));
                    d.addProperty("Photo", text(e, "empCode") + ".jpg");
                    d.addProperty("empCode", text(e, "empCode"));
                    d.addProperty("empName", text(e, "name"));
                    d.addProperty("empUserCode", text(e, "empCode"));
                    d.addProperty("GroupCompanyCount", store.rows("employees", "groupCompany", text(e, "groupCompany")).size());
                    list.add(d);
                }
            }
            return HrmsStub.result("getEmployeeListGroupCompanyWiseResult", list);
        });

        stub.route("getGrowthHistoryDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : store.rows("people-growth", "empCode", r.param("empCode").trim())) {
                JsonObject h = new JsonObject();
                for (String key : new String[]{"HisCTC", "HisCode", "HisDate", "HisDepartment", "HisDesignation",
                        "HisGrade", "HisLocation", "HisType"}) {
                    h.addProperty(key, text(g, key));
                }
                rows.add(h);
            }
            rows.sort(Comparator.comparing(h -> text(h, "HisDate")));
            return HrmsStub.result("getGrowthHistoryDetailsResult", rows);
        });

        stub.route("getEmployeeSalaryStructure", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : store.rows("people-structure", "empCode", r.param("empCode").trim())) {
                JsonObject s = new JsonObject();
                s.addProperty("cType", text(c, "cType"));
                s.addProperty("Fixed_Allownces", text(c, "component"));
                s.addProperty("Amount", String.valueOf(c.get("amount").getAsInt()));
                s.addProperty("AnnualAmount", String.valueOf(c.get("amount").getAsInt() * 12));
                rows.add(s);
            }
            return HrmsStub.result("getEmployeeSalaryStructureResult", rows);
        });

        stub.route("getEmployeeSalaryDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : store.rows("people-salary", "empCode", r.param("empCode").trim())) {
                rows.add(salaryMonth(store, m));
            }
            return HrmsStub.result("getEmployeeSalaryDetailsResult", rows);
        });

        // The pay slip of one month, as the bytes of a PDF built from that month's figures.
        stub.route("getMyPaySlip", r -> {
            List<JsonObject> slips = new ArrayList<>();
            for (JsonObject m : store.rows("people-salary", "empCode", r.param("empCode").trim())) {
                JsonObject month = salaryMonth(store, m);
                if (!text(month, "monthCode").equals(r.param("MonthCode"))) continue;
                JsonObject slip = new JsonObject();
                slip.addProperty("EmpCode", text(month, "empCode"));
                slip.addProperty("MonthCode", text(month, "monthCode"));
                slip.add("Data", HrmsStub.GSON.toJsonTree(paySlipPdf(store, month)));
                slips.add(slip);
            }
            return HrmsStub.result("getMyPaySlipResult", slips);
        });
    }

    /** Everyone in the company of empCode, or in every company when the code is unknown or empty. */
    private static List<JsonObject> colleagues(Store store, String empCode) {
        JsonObject me = store.employee(empCode);
        return me == null ? store.rows("employees") : store.rows("employees", "company", text(me, "company"));
    }

    private static JsonObject event(JsonObject e, String dateKey, String cType, String eventName) {
        JsonObject c = new JsonObject();
        c.addProperty("empCode", Integer.parseInt(text(e, "empCode")));
        c.addProperty("empUserCode", text(e, "empCode"));
        c.addProperty("empName", text(e, "name"));
        c.addProperty("eventName", eventName);
        c.addProperty("eventDate", Store.parseDate(text(e, dateKey)).format(EVENT_DATE));
        c.addProperty("cType", cType);
        c.addProperty("Remarks", "");
        return c;
    }

    /** A salary month: gross and deductions from the structure, LOP pro rata for the days lost. */
    private static JsonObject salaryMonth(Store store, JsonObject m) {
        String empCode = text(m, "empCode");
        YearMonth month = YearMonth.parse(text(m, "monthCode"), MONTH_CODE);
        int gross = 0;
        int deduction = 0;
        for (JsonObject c : store.rows("people-structure", "empCode", empCode)) {
            if ("Deduction".equals(text(c, "cType"))) deduction += c.get("amount").getAsInt();
            else gross += c.get("amount").getAsInt();
        }
        int lop = Math.round(gross * m.get("lopDays").getAsInt() / (float) month.lengthOfMonth());
        JsonObject s = new JsonObject();
        s.addProperty("empCode", empCode);
        s.addProperty("empName", text(store.employee(empCode), "name"));
        s.addProperty("monthCode", month.format(MONTH_CODE));
        s.addProperty("monthName", month.format(MONTH_NAME));
        s.addProperty("empGrosspay", String.valueOf(gross));
        s.addProperty("empGrossDed", String.valueOf(deduction));
        s.addProperty("empLopAmount", String.valueOf(lop));
        s.addProperty("empNetpay", String.valueOf(gross - deduction - lop));
        return s;
    }

    private static byte[] paySlipPdf(Store store, JsonObject month) throws Exception {
        List<String> lines = new ArrayList<>();
        lines.add("Pay slip " + text(month, "monthName"));
        lines.add("Employee: " + text(month, "empName") + " (" + text(month, "empCode") + ")");
        for (JsonObject c : store.rows("people-structure", "empCode", text(month, "empCode"))) {
            lines.add(text(c, "component") + ": " + c.get("amount").getAsInt());
        }
        lines.add("Gross pay: " + text(month, "empGrosspay"));
        lines.add("Deductions: " + text(month, "empGrossDed"));
        lines.add("Loss of pay: " + text(month, "empLopAmount"));
        lines.add("Net pay: " + text(month, "empNetpay"));
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                // The font PDFBox ships, embedded: no look-up of the machine's fonts.
                text.setFont(PDType0Font.load(doc, PDDocument.class.getResourceAsStream(
                        "/org/apache/pdfbox/resources/ttf/LiberationSans-Regular.ttf")), 12);
                text.newLineAtOffset(50, 740);
                for (String line : lines) {
                    text.showText(line);
                    text.newLineAtOffset(0, -18);
                }
                text.endText();
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }
}
