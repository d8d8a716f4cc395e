package com.sytario.hrms.stub;

import static com.sytario.hrms.stub.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * STAND-IN endpoints of the HRMS server for log in, home, profile and password change: checks user
 * names and passwords against employees.json, lists an employee's offices (offices.json), builds the
 * employee record the app caches, records logins, answers the settings and version checks from the
 * app configuration in login.json, and changes passwords. User names and passwords arrive as form
 * fields in a POST body, never in the query string.
 */
class LoginEndpoints {

    static void register(HrmsStub stub) {
        Store store = stub.store;

        stub.route("getUserVerification", r -> {
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject e : store.rows("employees", "userName", r.field("userName"))) {
                if (text(e, "password").equals(r.field("passWord"))) users.add(userInfo(store, e));
            }
            return HrmsStub.result("getUserVerificationResult", users);
        });

        stub.route("getUserLocation", r -> {
            List<JsonObject> locations = new ArrayList<>();
            JsonObject e = store.employee(r.param("empCode"));
            if (e != null) {
                for (JsonObject office : offices(store, e)) {
                    JsonObject l = new JsonObject();
                    l.add("LocCode", office.get("locCode"));
                    l.addProperty("geoLocOfficeName", text(office, "name"));
                    l.addProperty("geoLocOfficeAddress", text(office, "address"));
                    l.add("geoLocLatitude", office.get("lat"));
                    l.add("geoLocLongitude", office.get("lng"));
                    locations.add(l);
                }
            }
            return HrmsStub.result("getUserLocationResult", locations);
        });

        stub.route("getEmployeeDetails", r -> {
            JsonObject e = store.employee(r.param("empCode"));
            List<JsonObject> details = e == null
                    ? Collections.<JsonObject>emptyList() : Collections.singletonList(employeeDetails(store, e));
            return HrmsStub.result("getEmployeeDetailsResult", details);
        });

        stub.route("LoginHistorySave", r -> {
            if (store.employee(r.param("empCode")) == null) return reply("LoginHistorySaveResult", "Employee not found");
            JsonObject entry = new JsonObject();
            entry.addProperty("empCode", r.param("empCode"));
            entry.addProperty("deviceId", r.param("deviceId"));
            entry.addProperty("appVersion", r.param("appVersion"));
            entry.addProperty("time", LocalDateTime.now().toString());
            store.table("loginHistory").add(entry);
            return reply("LoginHistorySaveResult", "Saved");
        });

        stub.route("getSettings", r -> {
            List<JsonObject> settings = new ArrayList<>();
            JsonElement body = r.json();
            if (body.isJsonObject() && body.getAsJsonObject().has("settingsDetails")) {
                for (JsonElement item : body.getAsJsonObject().getAsJsonArray("settingsDetails")) {
                    String empCode = text(item.getAsJsonObject(), "empCode");
                    JsonObject e = store.employee(empCode);
                    if (e == null) continue;
                    JsonObject app = app(store);
                    JsonObject s = new JsonObject();
                    s.addProperty("empCode", empCode);
                    s.addProperty("activeStatus", text(e, "active"));
                    s.addProperty("punchStatus", text(e, "punchStatus"));
                    s.addProperty("punchingAppl", text(e, "punchingAppl"));
                    s.addProperty("updateStatus", text(e, "active"));
                    s.addProperty("androidVersion", text(app, "androidVersion"));
                    s.addProperty("androidUrl", text(app, "androidUrl"));
                    s.addProperty("iosVersion", text(app, "iosVersion"));
                    s.addProperty("iosUrl", text(app, "iosUrl"));
                    settings.add(s);
                }
            }
            return HrmsStub.result("getSettingsResult", settings);
        });

        stub.route("getVersion", r -> {
            JsonObject app = app(store);
            JsonObject v = new JsonObject();
            v.addProperty("AndroidVersion", text(app, "androidVersion"));
            v.addProperty("AndroidUrl", text(app, "androidUrl"));
            v.addProperty("IOSVersion", text(app, "iosVersion"));
            v.addProperty("IOSUrl", text(app, "iosUrl"));
            v.addProperty("updateStatus", text(app, "active"));
            return HrmsStub.result("getVersionResult", Collections.singletonList(v));
        });

        stub.route("UpdatePassword", r -> {
            JsonObject e = store.employee(r.field("empCode"));
            if (e == null) return reply("UpdatePasswordResult", "Employee not found");
            if (!text(e, "password").equals(r.field("oldPassword"))) {
                return reply("UpdatePasswordResult", "Old password is incorrect");
            }
            if (r.field("newPassword").trim().isEmpty()) return reply("UpdatePasswordResult", "New password is empty");
            e.addProperty("password", r.field("newPassword"));
            return reply("UpdatePasswordResult", "Password changed successfully");
        });
    }

    /** The app's configuration: the one row of login.json (current version, download URL, active flag, photo). */
    private static JsonObject app(Store store) {
        return store.rows("login").get(0);
    }

    private static JsonObject reply(String key, String value) {
        JsonObject reply = new JsonObject();
        reply.addProperty(key, value);
        return reply;
    }

    /** The offices the employee may punch at, in the employee's order. */
    private static List<JsonObject> offices(Store store, JsonObject e) {
        List<JsonObject> offices = new ArrayList<>();
        JsonArray codes = e.getAsJsonArray("offices");
        if (codes != null) {
            for (JsonElement code : codes) offices.addAll(store.rows("offices", "locCode", code.getAsString()));
        }
        return offices;
    }

    private static int reportCount(Store store, String empCode) {
        return store.rows("employees", "approver", empCode).size();
    }

    private static JsonObject userInfo(Store store, JsonObject e) {
        String empCode = text(e, "empCode");
        int reports = reportCount(store, empCode);
        List<JsonObject> offices = offices(store, e);
        JsonObject u = new JsonObject();
        u.addProperty("muhCode", text(e, "userName"));
        u.addProperty("muhEmpCode", empCode);
        u.addProperty("muhName", text(e, "name"));
        u.addProperty("muhMobile", text(e, "mobile"));
        u.addProperty("muhPassword", "");
        u.addProperty("muhESSP", "1");
        u.addProperty("muhHR", "0");
        u.addProperty("muhIsEmployee", "1");
        u.addProperty("muhMIS", "0");
        u.addProperty("muhUserRole", reports > 0 ? "Approver" : "Employee");
        u.addProperty("oTP", "");
        u.addProperty("locCount", offices.size());
        u.addProperty("approvarCount", reports);
        u.addProperty("myRegion", e.has("region") ? e.get("region").getAsInt() : 0);
        JsonObject office = offices.isEmpty() ? new JsonObject() : offices.get(0);
        u.addProperty("locOfficeName", text(office, "name"));
        u.addProperty("geoLocOfficeAddress", text(office, "address"));
        u.addProperty("locLatitude", text(office, "lat"));
        u.addProperty("locLongitude", text(office, "lng"));
        return u;
    }

    /** The cached employee record: every key of the app's EmployeeDetailsInfo, "" where the seed has nothing. */
    private static JsonObject employeeDetails(Store store, JsonObject e) {
        String empCode = text(e, "empCode");
        JsonObject approver = store.employee(text(e, "approver"));
        List<JsonObject> offices = offices(store, e);
        String[][] fields = {
                {"ApproverName", approver == null ? "" : text(approver, "name")},
                {"ID", empCode}, {"empCode", empCode}, {"preEnrollCode", empCode},
                {"Employee", text(e, "name")}, {"Salutation", text(e, "salutation")},
                {"Designation", text(e, "designation")}, {"Position", text(e, "designation")},
                {"Department", text(e, "department")}, {"Division", text(e, "division")},
                {"Section", text(e, "department")}, {"Grade", text(e, "grade")},
                {"LevelOfGrade", text(e, "grade")}, {"Gender", text(e, "gender")},
                {"DOB", text(e, "dob")}, {"DOJ", text(e, "doj")}, {"LocationDOJ", text(e, "doj")},
                {"Location", text(e, "location")}, {"GroupCompany", text(e, "groupCompany")},
                {"PresentMobile", text(e, "mobile")}, {"PermanantMobile", text(e, "mobile")},
                {"PresentEmail", text(e, "email")}, {"PermanantEmail", text(e, "email")},
                {"PresentAddress", text(e, "presentAddress")}, {"PermanantAddress", text(e, "permanentAddress")},
                {"BloodGroup", text(e, "bloodGroup")}, {"MaritalStatus", text(e, "maritalStatus")},
                {"PassportNo", text(e, "passportNo")}, {"PassportIssuePlace", text(e, "passportIssuePlace")},
                {"PassportIssuedDate", text(e, "passportIssuedDate")},
                {"PassportRenewalDate", text(e, "passportRenewalDate")}, {"VotersIdNo", text(e, "votersIdNo")},
                {"DrivingLicenceNo", text(e, "drivingLicenceNo")},
                {"DrivingLicenceIssuedDate", text(e, "drivingLicenceIssuedDate")},
                {"AdhaarNo", text(e, "adhaarNo")}, {"PanCardNo", text(e, "panCardNo")},
                {"empStatus", "1".equals(text(e, "active")) ? "Active" : "Inactive"},
                {"empPhoto", text(app(store), "photo")},
                {"locationAddress", e.has("locationAddress") ? text(e, "locationAddress")
                        : offices.isEmpty() ? "" : text(offices.get(0), "address")},
        };
        String[] blank = {"AccountNo", "AdhaarIssuePlace", "AdhaarIssuedDate", "Age", "BankBranch", "BankCode",
                "Caste", "Category", "ConfirmationDate", "ContactPersonCountry", "ContactPersonEmail",
                "ContactPersonHouse", "ContactPersonMobile", "ContactPersonName", "ContactPersonPin",
                "ContactPersonRelation", "ContactPersonPhone", "ContactPersonState", "ContactPersonStreet", "DOR",
                "DOW", "Disabled", "DrivingLicenceIssuePlace", "EPFno", "Experience", "FileNo", "GratuityNo",
                "Height", "IFSCCode", "PanCardIssuePlace", "PanCardIssuedDate", "PayRivisionDate", "PaymentMode",
                "PayrollGroup", "PermanantPhone", "PlaceOfBirth", "PresentPhone", "PromotionDate", "Religion",
                "SalaryStructure", "Smoker", "UAN", "VotersIdIssuePlace", "VotersIdIssuedDate", "Weight",
                "monthlyCTC", "annualCTC", "monthlyGrossAmount", "annualGrossAmount", "empApproved", "empExclude"};
        JsonObject d = new JsonObject();
        for (String key : blank) d.addProperty(key, "");
        for (String[] f : fields) d.addProperty(f[0], f[1]);
        return d;
    }
}
