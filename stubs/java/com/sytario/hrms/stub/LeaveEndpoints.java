/*
 * Answers the app's leave calls from the shared Store, which keeps each application in the
 * leaveApplications table with one row per day, and every count is taken from those day statuses.
 * register binds each endpoint name to a lambda. Validation and InsertLeave both run check. check,
 * InsertLeave and the day breakdown all use days to split a date range, and only the first and
 * last day take a half-day code. sum gives the balances by adding 1 or 0.5 for each day of one
 * status in one year. ApproveLeave marks each posted day approved or rejected, rejects any day
 * still pending, then sets the application's status.
 */
package com.sytario.hrms.stub;

import static com.sytario.hrms.stub.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN endpoints for leave: day statuses, leave types and reasons, validation against the
 * balance, the day breakdown, applying, the employee's own list, balances, and the approver's list,
 * details and per-day approval. Seed: leaveDayStatus.json, leaveTypes.json (every employee's yearly
 * opening per type), leaveReasons.json, leaveApplications.json.
 *
 * Table "leaveApplications", one object per application (other endpoints may read it):
 * <pre>
 *   laCode      int, the application's own code
 *   empCode     "1003", the applicant
 *   leaveCode   "1", leaveName "Casual Leave"
 *   dateOfApp, leaveFrom, leaveTo   "yyyy-MM-dd";  fromHalf, toHalf  "1" full, "2" first half, "3" second half
 *   noOfDays    number (half days count 0.5)
 *   reasonCode, reason (text), handover, address, phone, remarks, files (attached file names)
 *   documents   the attached files' contents as sent (pidocFile text), one per name in files
 *   status      "P" pending, "A" approved (all or some days), "R" rejected
 *   appUser, appComments, appDate   set by the approval
 *   days        [{laDtCode int, laDate "yyyy-MM-dd", IsHalfDay "1"|"2"|"3", status "P"|"A"|"R"}]
 * </pre>
 * A day's value is 1 when IsHalfDay is "1" (full day), else 0.5. Only days with status "A" are
 * leave taken; days with status "P" are leave applied for.
 */
class LeaveEndpoints {

    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    static void register(HrmsStub stub) {
        Store store = stub.store;
        stub.route("getAttendanceDayStatusFrom", r -> HrmsStub.result("getAttendanceDayStatusFromResult", store.rows("leaveDayStatus")));
        stub.route("getAttendanceDayStatusTo", r -> HrmsStub.result("getAttendanceDayStatusToResult", store.rows("leaveDayStatus")));
        stub.route("getLeaveTypeInLeaveApplication", r -> {
            List<JsonObject> types = new ArrayList<>();
            if (store.employee(r.param("empCode")) != null) {
                for (JsonObject t : store.rows("leaveTypes")) {
                    JsonObject o = new JsonObject();
                    o.add("leaveCode", t.get("leaveCode"));
                    o.add("leaveName", t.get("leaveName"));
                    types.add(o);
                }
            }
            return HrmsStub.result("getLeaveTypeInLeaveApplicationResult", types);
        });
        stub.route("getReasonInLeaveApplication", r -> {
            List<JsonObject> reasons = new ArrayList<>();
            for (JsonObject reason : store.rows("leaveReasons", "leaveCode", r.param("levCode"))) {
                JsonObject o = new JsonObject();
                o.add("resCode", reason.get("resCode"));
                o.add("resName", reason.get("resName"));
                reasons.add(o);
            }
            return HrmsStub.result("getReasonInLeaveApplicationResult", reasons);
        });
        stub.route("getLeaveValidation", r -> {
            String why = check(store, r.param("EmpCode"), r.param("Leave"), r.param("FromDate"), r.param("ToDate"),
                    r.param("FNHF"), r.param("ANHF"));
            JsonObject o = new JsonObject();
            o.addProperty("R_ID", why == null ? "1" : "0");
            o.addProperty("R_Description", why == null ? "Leave can be applied" : why);
            return HrmsStub.result("getLeaveValidationResult", List.of(o));
        });
        stub.route("getLeaveDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject day : days(r.param("FromDate"), r.param("ToDate"), r.param("FromHalf"), r.param("ToHalf"))) {
                rows.add(dayRow(store, day));
            }
            return HrmsStub.result("getLeaveDetailsResult", rows);
        });
        stub.route("InsertLeave", r -> insert(store, r.json().getAsJsonObject()));
        stub.route("getLeavePreviousList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.rows("leaveApplications", "empCode", r.param("empCode").trim())) {
                JsonObject o = header(store, a);
                o.addProperty("LeaveStatus", statusText(store, a));
                rows.add(0, o);
            }
            return HrmsStub.result("getLeavePreviousListResult", rows);
        });
        stub.route("getLeaveBalanceDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            String empCode = r.param("empCode").trim();
            if (store.employee(empCode) != null) {
                int year = r.param("fromDate").isEmpty() ? LocalDate.now().getYear() : Store.parseDate(r.param("fromDate")).getYear();
                for (JsonObject t : store.rows("leaveTypes")) {
                    String code = t.get("leaveCode").getAsString();
                    double opening = t.get("opening").getAsDouble();
                    double taken = sum(store, empCode, code, "A", year);
                    JsonObject o = new JsonObject();
                    o.addProperty("leaveCode", code);
                    o.add("leaveName", t.get("leaveName"));
                    o.addProperty("leaveOpening", opening);
                    o.addProperty("leaveTaken", taken);
                    o.addProperty("leaveAlreadyApplied", sum(store, empCode, code, "P", year));
                    o.addProperty("leaveClosing", opening - taken);
                    o.addProperty("Increment", 0.0);
                    o.addProperty("Decrement", 0.0);
                    o.addProperty("leaveSurrender", 0.0);
                    rows.add(o);
                }
            }
            return HrmsStub.result("getLeaveBalanceDetailsResult", rows);
        });
        stub.route("getLeaveApprovalList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : store.rows("leaveApplications", "status", "P")) {
                JsonObject applicant = store.employee(a.get("empCode").getAsString());
                if (applicant != null && applicant.get("approver").getAsString().equals(r.param("empCode").trim())) {
                    rows.add(header(store, a));
                }
            }
            return HrmsStub.result("getLeaveApprovalListResult", rows);
        });
        stub.route("getLeaveHeadDetails", r -> {
            JsonObject a = application(store, r.param("empCode"), r.param("trnCode"));
            return HrmsStub.result("getLeaveHeadDetailsResult", a == null ? List.of() : List.of(header(store, a)));
        });
        stub.route("getLeaveDtDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject a = application(store, r.param("empCode"), r.param("trnCode"));
            if (a != null) {
                for (JsonElement e : a.getAsJsonArray("days")) {
                    JsonObject day = e.getAsJsonObject();
                    JsonObject o = dayRow(store, day);
                    o.add("laDtCode", day.get("laDtCode"));
                    o.add("laCode", a.get("laCode"));
                    o.add("laDtLeaveCode", a.get("leaveCode"));
                    o.add("Status", day.get("status"));
                    rows.add(o);
                }
            }
            return HrmsStub.result("getLeaveDtDetailsResult", rows);
        });
        stub.route("ApproveLeave", r -> approve(store, r.json()));
    }

    /** Why the leave can't be applied for, or null when it can. */
    private static String check(Store store, String empCode, String leaveCode, String from, String to, String fromHalf, String toHalf) {
        if (store.employee(empCode) == null) return "Unknown employee";
        JsonObject type = type(store, leaveCode);
        if (type == null) return "Select a leave type";
        LocalDate start = Store.parseDate(from), end = Store.parseDate(to);
        if (start.isAfter(end)) return "From Date must not be after To Date";
        List<JsonObject> days = days(from, to, fromHalf, toHalf);
        double asked = 0;
        for (JsonObject day : days) {
            asked += value(day);
            for (JsonObject a : store.rows("leaveApplications", "empCode", empCode.trim())) {
                for (JsonElement e : a.getAsJsonArray("days")) {
                    JsonObject taken = e.getAsJsonObject();
                    if (!taken.get("status").getAsString().equals("R") && taken.get("laDate").getAsString().equals(day.get("laDate").getAsString())) {
                        return "Leave already applied for " + SHOWN.format(Store.parseDate(day.get("laDate").getAsString()));
                    }
                }
            }
        }
        if (asked <= 0) return "Select Dates";
        int year = start.getYear();
        double left = type.get("opening").getAsDouble() - sum(store, empCode.trim(), leaveCode, "A", year) - sum(store, empCode.trim(), leaveCode, "P", year);
        if (asked > left) {
            return "Not enough " + type.get("leaveName").getAsString() + " balance: " + left + " day(s) left, " + asked + " asked";
        }
        return null;
    }

    /** The days from..to, each {laDate, IsHalfDay}: the first day takes fromHalf, the last toHalf. */
    private static List<JsonObject> days(String from, String to, String fromHalf, String toHalf) {
        List<JsonObject> days = new ArrayList<>();
        LocalDate start = Store.parseDate(from), end = Store.parseDate(to);
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            String half = "1";
            if (d.equals(start) && !"1".equals(half(fromHalf))) half = half(fromHalf);
            if (d.equals(end) && !"1".equals(half(toHalf))) half = half(toHalf);
            JsonObject day = new JsonObject();
            day.addProperty("laDate", d.toString());
            day.addProperty("IsHalfDay", half);
            days.add(day);
        }
        return days;
    }

    private static String half(String code) {
        return code == null || code.isEmpty() ? "1" : code;
    }

    private static double value(JsonObject day) {
        return day.get("IsHalfDay").getAsString().equals("1") ? 1 : 0.5;
    }

    /** A day as the app shows it: laDate, DayName, DayType (the status's description), IsHalfDay. */
    private static JsonObject dayRow(Store store, JsonObject day) {
        JsonObject o = new JsonObject();
        o.add("laDate", day.get("laDate"));
        o.addProperty("DayName", Store.parseDate(day.get("laDate").getAsString()).getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        String desc = "";
        for (JsonObject s : store.rows("leaveDayStatus", "adsCode", day.get("IsHalfDay").getAsString())) desc = s.get("adsDesc").getAsString();
        o.addProperty("DayType", desc);
        o.add("IsHalfDay", day.get("IsHalfDay"));
        return o;
    }

    /** The days of this employee's leave of this type with this status in this year. */
    private static double sum(Store store, String empCode, String leaveCode, String status, int year) {
        double total = 0;
        for (JsonObject a : store.rows("leaveApplications", "empCode", empCode)) {
            if (!a.get("leaveCode").getAsString().equals(leaveCode)) continue;
            for (JsonElement e : a.getAsJsonArray("days")) {
                JsonObject day = e.getAsJsonObject();
                if (day.get("status").getAsString().equals(status) && Store.parseDate(day.get("laDate").getAsString()).getYear() == year) {
                    total += value(day);
                }
            }
        }
        return total;
    }

    private static JsonObject type(Store store, String leaveCode) {
        List<JsonObject> found = store.rows("leaveTypes", "leaveCode", leaveCode == null ? "" : leaveCode.trim());
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject application(Store store, String empCode, String laCode) {
        for (JsonObject a : store.rows("leaveApplications", "laCode", laCode.trim())) {
            if (a.get("empCode").getAsString().equals(empCode.trim())) return a;
        }
        return null;
    }

    /** InsertLeave: {"LeaveHD": {...}, "LeaveDT": [{laDate, IsHalfDay}]}; stored as pending. */
    private static String insert(Store store, JsonObject body) {
        JsonObject hd = body.getAsJsonObject("LeaveHD");
        String empCode = text(hd, "laEmpCode");
        String leaveCode = text(hd, "laLevCode");
        String why = check(store, empCode, leaveCode, text(hd, "laLeaveFrom"), text(hd, "laLeaveTo"), text(hd, "laFromHalf"), text(hd, "laToHalf"));
        if (why != null) return why;
        int laCode = 1;
        int dtCode = 1;
        for (JsonObject a : store.rows("leaveApplications")) {
            laCode = Math.max(laCode, a.get("laCode").getAsInt() + 1);
            for (JsonElement e : a.getAsJsonArray("days")) dtCode = Math.max(dtCode, e.getAsJsonObject().get("laDtCode").getAsInt() + 1);
        }
        List<JsonObject> posted = new ArrayList<>();
        if (body.has("LeaveDT")) for (JsonElement e : body.getAsJsonArray("LeaveDT")) posted.add(e.getAsJsonObject());
        if (posted.isEmpty()) posted = days(text(hd, "laLeaveFrom"), text(hd, "laLeaveTo"), text(hd, "laFromHalf"), text(hd, "laToHalf"));
        JsonArray days = new JsonArray();
        double total = 0;
        for (JsonObject p : posted) {
            JsonObject day = new JsonObject();
            day.addProperty("laDtCode", dtCode++);
            day.addProperty("laDate", Store.parseDate(text(p, "laDate")).toString());
            day.addProperty("IsHalfDay", half(text(p, "IsHalfDay")));
            day.addProperty("status", "P");
            total += value(day);
            days.add(day);
        }
        String reason = "";
        for (JsonObject res : store.rows("leaveReasons", "resCode", text(hd, "laReasonDrop"))) reason = res.get("resName").getAsString();
        JsonArray files = new JsonArray(), documents = new JsonArray();
        if (!text(hd, "pidocFileName").isEmpty()) {
            files.add(text(hd, "pidocFileName"));
            documents.add(text(hd, "pidocFile"));
        }
        if (!text(hd, "pidocFileNameSecond").isEmpty()) {
            files.add(text(hd, "pidocFileNameSecond"));
            documents.add(text(hd, "pidocFileSecond"));
        }
        JsonObject a = new JsonObject();
        a.addProperty("laCode", laCode);
        a.addProperty("empCode", empCode.trim());
        a.addProperty("leaveCode", leaveCode);
        a.add("leaveName", type(store, leaveCode).get("leaveName"));
        a.addProperty("dateOfApp", text(hd, "laDateOfApp").isEmpty() ? LocalDate.now().toString() : Store.parseDate(text(hd, "laDateOfApp")).toString());
        a.addProperty("leaveFrom", Store.parseDate(text(hd, "laLeaveFrom")).toString());
        a.addProperty("fromHalf", half(text(hd, "laFromHalf")));
        a.addProperty("leaveTo", Store.parseDate(text(hd, "laLeaveTo")).toString());
        a.addProperty("toHalf", half(text(hd, "laToHalf")));
        a.addProperty("noOfDays", total);
        a.addProperty("reasonCode", text(hd, "laReasonDrop"));
        a.addProperty("reason", reason);
        a.addProperty("handover", text(hd, "laWrkHandOver"));
        a.addProperty("address", text(hd, "laAddress"));
        a.addProperty("phone", text(hd, "laPhoneNo"));
        a.addProperty("remarks", text(hd, "laRemarks"));
        a.add("files", files);
        a.add("documents", documents);
        a.addProperty("status", "P");
        a.add("days", days);
        store.table("leaveApplications").add(a);
        return "Leave applied successfully";
    }

    /** ApproveLeave: each listed day approved ("Approve" "true") or rejected; the application follows. */
    private static String approve(Store store, JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("LeaveHD")) return "No leave to approve";
        JsonObject hd = json.getAsJsonObject().getAsJsonObject("LeaveHD");
        JsonObject a = application(store, text(hd, "laEmpCode"), text(hd, "laCode"));
        if (a == null) return "Leave application not found";
        if (!a.get("status").getAsString().equals("P")) return "Leave application already processed";
        JsonObject applicant = store.employee(a.get("empCode").getAsString());
        if (!applicant.get("approver").getAsString().equals(text(hd, "AppUser").trim())) return "You are not the approver of this leave";
        boolean anyApproved = false;
        for (JsonElement e : json.getAsJsonObject().getAsJsonArray("LeaveDT")) {
            JsonObject posted = e.getAsJsonObject();
            for (JsonElement d : a.getAsJsonArray("days")) {
                JsonObject day = d.getAsJsonObject();
                if (day.get("laDtCode").getAsString().equals(text(posted, "laDtCode"))) {
                    boolean ok = text(posted, "Approve").equals("true");
                    day.addProperty("status", ok ? "A" : "R");
                    anyApproved |= ok;
                }
            }
        }
        for (JsonElement d : a.getAsJsonArray("days")) {
            if (d.getAsJsonObject().get("status").getAsString().equals("P")) d.getAsJsonObject().addProperty("status", "R");
        }
        a.addProperty("status", anyApproved ? "A" : "R");
        a.addProperty("appUser", text(hd, "AppUser"));
        a.addProperty("appComments", text(hd, "AppComments"));
        a.addProperty("appDate", LocalDate.now().toString());
        return anyApproved ? "Leave approved successfully" : "Leave rejected";
    }

    /** An application in the reply shape of LeaveApprovalDetailsInfo. */
    private static JsonObject header(Store store, JsonObject a) {
        JsonObject applicant = store.employee(a.get("empCode").getAsString());
        JsonObject o = new JsonObject();
        o.add("laCode", a.get("laCode"));
        o.addProperty("laEmpCode", a.get("empCode").getAsInt());
        o.addProperty("Employee", applicant == null ? "" : applicant.get("name").getAsString());
        o.addProperty("laLevCode", a.get("leaveCode").getAsInt());
        o.add("LeaveName", a.get("leaveName"));
        o.add("laDateOfApp", a.get("dateOfApp"));
        o.add("laLeaveFrom", a.get("leaveFrom"));
        o.addProperty("laFromHalf", a.get("fromHalf").getAsInt());
        o.add("laLeaveTo", a.get("leaveTo"));
        o.addProperty("laToHalf", a.get("toHalf").getAsInt());
        o.add("laNoOfDays", a.get("noOfDays"));
        o.add("laReason", a.get("reason"));
        o.add("laWrkHandOver", a.get("handover"));
        o.add("laAddress", a.get("address"));
        o.add("laPhoneNo", a.get("phone"));
        o.add("laRemarks", a.get("remarks"));
        o.add("ApproveStatus", a.get("status"));
        if (applicant != null) {
            JsonObject approver = store.employee(applicant.get("approver").getAsString());
            if (approver != null) o.add("ApproverName", approver.get("name"));
        }
        return o;
    }

    /** "Pending with ...", "Approved", "Rejected", or per day "Approved for d1; Rejected for d2". */
    private static String statusText(Store store, JsonObject a) {
        String status = a.get("status").getAsString();
        if (status.equals("P")) {
            JsonObject applicant = store.employee(a.get("empCode").getAsString());
            JsonObject approver = applicant == null ? null : store.employee(applicant.get("approver").getAsString());
            return approver == null ? "Pending" : "Pending with " + approver.get("name").getAsString();
        }
        List<String> approved = new ArrayList<>(), rejected = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("days")) {
            JsonObject day = e.getAsJsonObject();
            String shown = SHOWN.format(Store.parseDate(day.get("laDate").getAsString()));
            (day.get("status").getAsString().equals("A") ? approved : rejected).add(shown);
        }
        if (rejected.isEmpty()) return "Approved";
        if (approved.isEmpty()) return "Rejected";
        return "Approved for " + String.join(", ", approved) + "; Rejected for " + String.join(", ", rejected);
    }
}
