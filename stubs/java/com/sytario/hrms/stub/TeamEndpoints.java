package com.sytario.hrms.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * STAND-IN endpoints for the team screens and the region punch summary, computed from the seed
 * employees (reporting lines via "approver"), offices (regions) and the stored punches. Any Basic
 * credentials are accepted: sign-in is not rebuilt here.
 */
class TeamEndpoints {

    static void register(HrmsStub stub) {
        stub.route("getMyTeamDetails", r -> HrmsStub.result("getMyTeamDetailsResult",
                team(stub.store, r.param("empCode").trim())));
        stub.route("getMyRegionAttenDetails", r -> HrmsStub.result("getMyRegionAttenDetailsResult",
                region(stub.store, r.param("empCode").trim(), Store.parseDate(r.param("Date")))));
    }

    /** The direct reports of empCode, each with its own report count and live status from its latest punch. */
    static List<Map<String, Object>> team(Store store, String empCode) {
        List<Map<String, Object>> members = new ArrayList<>();
        if (empCode.isEmpty()) return members;
        for (JsonObject e : store.rows("employees", "approver", empCode)) {
            String code = text(e, "empCode");
            JsonObject last = latestPunch(store, code);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Email", text(e, "email"));
            m.put("Mobile", text(e, "mobile"));
            m.put("Photo", code + ".jpg");
            m.put("empCode", code);
            m.put("empName", text(e, "name"));
            m.put("empUserCode", code);
            m.put("oRole", text(e, "grade"));
            m.put("posName", text(e, "designation"));
            m.put("LiveStatus", last == null ? "" : text(last, "cStatus"));
            m.put("LiveStatusDate", last == null ? "" : day(last) + " " + time(last));
            m.put("LiveMessage", last == null ? null : text(last, "cAddress"));
            m.put("Reporting_Count", store.rows("employees", "approver", code).size());
            m.put("appVersion", last == null ? "" : text(last, "cAppVersion"));
            members.add(m);
        }
        return members;
    }

    /** Per office of the caller's region: the punches stored for that day, in, out and total. [] without a region. */
    static List<Map<String, Object>> region(Store store, String empCode, LocalDate date) {
        List<Map<String, Object>> rows = new ArrayList<>();
        JsonObject caller = store.employee(empCode);
        if (caller == null || !caller.has("region") || caller.get("region").getAsInt() <= 0) return rows;
        String region = caller.get("region").getAsString();
        for (JsonObject office : store.rows("offices", "region", region)) {
            String locCode = office.get("locCode").getAsString();
            int in = 0, out = 0, total = 0;
            for (JsonObject p : store.rows("punches")) {
                if (!day(p).equals(date.toString()) || !locCode.equals(officeOf(store, p))) continue;
                total++;
                if ("In".equals(text(p, "cStatus"))) in++;
                if ("Out".equals(text(p, "cStatus"))) out++;
            }
            if (total == 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("locName", text(office, "name"));
            row.put("InCount", "" + in);
            row.put("OutCount", "" + out);
            row.put("TotalCount", "" + total);
            rows.add(row);
        }
        return rows;
    }

    /** The punch's office: its locCode, or else the first office of the employee who punched. */
    private static String officeOf(Store store, JsonObject punch) {
        if (punch.has("locCode") && !punch.get("locCode").isJsonNull()) return punch.get("locCode").getAsString();
        JsonObject e = store.employee(text(punch, "cEmpCode"));
        if (e == null || !e.has("offices") || e.getAsJsonArray("offices").size() == 0) return "";
        return e.getAsJsonArray("offices").get(0).getAsString();
    }

    private static JsonObject latestPunch(Store store, String empCode) {
        JsonObject latest = null;
        for (JsonObject p : store.rows("punches", "cEmpCode", empCode)) {
            if (latest == null || (day(p) + time(p)).compareTo(day(latest) + time(latest)) >= 0) latest = p;
        }
        return latest;
    }

    /** cDate as yyyy-MM-dd (a stored punch may carry a time after it). */
    private static String day(JsonObject punch) {
        return Store.parseDate(text(punch, "cDate")).toString();
    }

    /** cTime as HH:mm:ss (a stored punch may carry the date before it). */
    private static String time(JsonObject punch) {
        String t = text(punch, "cTime").trim();
        return t.contains(" ") ? t.substring(t.lastIndexOf(' ') + 1) : t;
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }
}
