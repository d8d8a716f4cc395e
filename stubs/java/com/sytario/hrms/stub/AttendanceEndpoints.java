/*
 * Serves the attendance, punching and distance routes from the one shared Store. A punch saved
 * through either save route therefore feeds later day, month and distance answers.
 */
package com.sytario.hrms.stub;

import static com.sytario.hrms.stub.Store.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * STAND-IN endpoints of the HRMS server for attendance and punching:
 * - getMonthDetails: the payroll months, from the month of the calendar's firstDay (months.json)
 *   to the current one; codes count up from 1, so they are consecutive.
 * - getEmployeeMonthlyAttendanceDetails: an employee's day rows of a month up to today, computed
 *   from the stored punches (punches.json: first In, last Out) and approved leave days
 *   (leaveApplications.json).
 * - getEmployeeGeoTagDetails: an employee's punches of a day (the date as yyyy-MM-dd or dd/MMM/yyyy).
 * - AttendanceGeoTaggingSave / AttendanceLocationSave: punches marked on the phone, online or synced
 *   later, stored as punches with cReader "GeoTagging"; distance and duration are measured from the
 *   employee's previous mobile punch of that day.
 * - distancematrix: the answer the app's GeoTask reads for two coordinates: straight-line distance,
 *   travel time at city speed, and the address of the destination (the nearest office's address
 *   when within a kilometre).
 */
class AttendanceEndpoints {

    private static final double CITY_SPEED = 25 / 3.6; // metres a second
    private static final DateTimeFormatter HH_MM = DateTimeFormatter.ofPattern("HH:mm");
    private static final DateTimeFormatter HH_MM_SS = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter[] DATE_TIMES = {
            dateTime("yyyy-MM-dd HH:mm:ss"), dateTime("yyyy-MM-dd HH:mm"),
            dateTime("yyyy-MM-dd hh:mm:ss a"), dateTime("yyyy-MM-dd hh:mm a")};

    static void register(HrmsStub stub) {
        Store store = stub.store;

        stub.route("getMonthDetails", r -> HrmsStub.result("getMonthDetailsResult", months(store)));

        stub.route("getEmployeeMonthlyAttendanceDetails", r -> {
            List<JsonObject> days = new ArrayList<>();
            String empCode = r.param("empCode").trim();
            for (JsonObject month : months(store)) {
                if (!month.get("mpCode").getAsString().equals(r.param("monthCode").trim()) || store.employee(empCode) == null) {
                    continue;
                }
                LocalDate to = LocalDate.parse(month.get("mpDateTo").getAsString());
                if (to.isAfter(LocalDate.now())) to = LocalDate.now();
                for (LocalDate d = LocalDate.parse(month.get("mpDateFrom").getAsString()); !d.isAfter(to); d = d.plusDays(1)) {
                    days.add(dayRow(store, empCode, d));
                }
            }
            return HrmsStub.result("getEmployeeMonthlyAttendanceDetailsResult", days);
        });

        stub.route("getEmployeeGeoTagDetails", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : punches(store, r.param("empCode").trim(), Store.parseDate(r.param("cDate")))) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"cAddress", "cCardId", "cDate", "cEmpCode", "cLatitude", "cLongitude",
                        "cReader", "cStatus", "cTime", "cAppVersion", "distance", "duration"}) {
                    o.addProperty(key, text(p, key));
                }
                rows.add(o);
            }
            return HrmsStub.result("getEmployeeGeoTagDetailsResult", rows);
        });

        stub.route("AttendanceGeoTaggingSave", r -> {
            JsonArray saved = new JsonArray();
            for (JsonObject d : saveDetails(r)) {
                if (storePunch(store, d)) saved.add(d);
            }
            JsonObject reply = new JsonObject();
            reply.add("SaveDetails", saved);
            return reply;
        });

        stub.route("AttendanceLocationSave", r -> {
            int saved = 0;
            List<JsonObject> details = saveDetails(r);
            for (JsonObject d : details) {
                if (storePunch(store, d)) saved++;
            }
            if (saved == 0) return "No location saved";
            return saved + " of " + details.size() + " locations saved Successfully";
        });

        // Unlike the public Distance Matrix web service, this route measures straight-line
        // distance rather than distance by road. It gives each distance and duration only as a
        // numeric value, with no text form, and leaves out origin_addresses. It takes the
        // destination address from the nearest stored office instead of geocoding: the office's
        // address within 1 km, otherwise text such as "2.3 km from " and the office name for 2,345
        // m, or empty when no offices are stored.
        stub.route("distancematrix", r -> {
            JsonObject element = new JsonObject();
            String address = "";
            double[] from = coordinates(r.param("origins"));
            double[] to = coordinates(r.param("destinations"));
            if (from == null || to == null) {
                element.addProperty("status", "NOT_FOUND");
            } else {
                long metres = Math.round(metres(from[0], from[1], to[0], to[1]));
                element.addProperty("status", "OK");
                element.add("duration", value(Math.round(metres / CITY_SPEED)));
                element.add("distance", value(metres));
                address = address(store, to[0], to[1]);
            }
            JsonArray elements = new JsonArray();
            elements.add(element);
            JsonObject row = new JsonObject();
            row.add("elements", elements);
            JsonArray rows = new JsonArray();
            rows.add(row);
            JsonArray destinations = new JsonArray();
            destinations.add(address);
            JsonObject reply = new JsonObject();
            reply.add("destination_addresses", destinations);
            reply.add("rows", rows);
            // The top-level status stays OK even when a coordinate cannot be read. Only the
            // element status then says NOT_FOUND.
            reply.addProperty("status", "OK");
            return reply;
        });
    }

    /** The payroll months of every calendar in months.json, oldest first. */
    private static List<JsonObject> months(Store store) {
        List<JsonObject> months = new ArrayList<>();
        for (JsonObject calendar : store.rows("months")) {
            int code = 1;
            YearMonth now = YearMonth.now();
            for (YearMonth m = YearMonth.from(Store.parseDate(text(calendar, "firstDay"))); !m.isAfter(now); m = m.plusMonths(1)) {
                JsonObject month = new JsonObject();
                month.addProperty("mpCode", code++);
                month.addProperty("mpName", m.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " " + m.getYear());
                month.addProperty("mpDateFrom", m.atDay(1).toString());
                month.addProperty("mpDateTo", m.atEndOfMonth().toString());
                months.add(month);
            }
        }
        return months;
    }

    /** One day: first In, last Out, the time between, an approved leave, and the status they give. */
    private static JsonObject dayRow(Store store, String empCode, LocalDate date) {
        LocalTime in = null;
        LocalTime out = null;
        for (JsonObject p : punches(store, empCode, date)) {
            LocalTime t = LocalTime.parse(text(p, "cTime"));
            if (text(p, "cStatus").equals("In") && (in == null || t.isBefore(in))) in = t;
            if (text(p, "cStatus").equals("Out") && (out == null || t.isAfter(out))) out = t;
        }
        if (in != null && out != null && out.isBefore(in)) out = null;
        String leaveName = "";
        String leaveType = "";
        for (JsonObject a : store.rows("leaveApplications", "empCode", empCode)) {
            for (JsonElement e : a.getAsJsonArray("days")) {
                JsonObject day = e.getAsJsonObject();
                if (text(day, "status").equals("A") && Store.parseDate(text(day, "laDate")).equals(date)) {
                    leaveName = text(a, "leaveName");
                    leaveType = text(day, "IsHalfDay").equals("1") ? "Full Day" : "Half Day";
                }
            }
        }
        String status;
        if (in != null) status = "Present";
        else if (!leaveName.isEmpty()) status = "Leave";
        else if (date.getDayOfWeek().getValue() == 7) status = "Week Off";
        else if (date.equals(LocalDate.now())) status = "";
        else status = "Absent";

        JsonObject o = new JsonObject();
        o.addProperty("mDate", date.toString());
        o.addProperty("mDayOfWeek", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
        o.addProperty("mDayStatus", status);
        o.addProperty("mIntime", in == null ? "" : in.format(HH_MM));
        o.addProperty("mOutTime", out == null ? "" : out.format(HH_MM));
        o.addProperty("mTotalTime", in == null || out == null ? "" : hoursMinutes(Duration.between(in, out)));
        o.addProperty("mLeaveName", leaveName);
        o.addProperty("mLeaveType", leaveType);
        return o;
    }

    /** An employee's punches of a day, by time. */
    private static List<JsonObject> punches(Store store, String empCode, LocalDate date) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.rows("punches", "cEmpCode", empCode)) {
            if (Store.parseDate(text(p, "cDate")).equals(date)) found.add(p);
        }
        found.sort(Comparator.comparing(p -> LocalTime.parse(text(p, "cTime"))));
        return found;
    }

    private static List<JsonObject> saveDetails(Request r) {
        List<JsonObject> details = new ArrayList<>();
        JsonElement body = r.json();
        if (body.isJsonObject() && body.getAsJsonObject().has("SaveDetails")) {
            for (JsonElement e : body.getAsJsonObject().getAsJsonArray("SaveDetails")) details.add(e.getAsJsonObject());
        }
        return details;
    }

    /** Stores one SaveDetails entry as a mobile punch; false when the employee or the time is unknown. */
    private static boolean storePunch(Store store, JsonObject d) {
        String empCode = text(d, "geoEmpCode").trim();
        LocalDateTime at = parseDateTime(text(d, "geoDateTime"));
        double[] here = coordinates(text(d, "geoLatitude") + "," + text(d, "geoLongitude"));
        if (store.employee(empCode) == null || at == null || here == null) return false;
        long metres = 0;
        long seconds = 0;
        for (JsonObject p : punches(store, empCode, at.toLocalDate())) {
            if (text(p, "cReader").equals("GeoTagging") && LocalTime.parse(text(p, "cTime")).isBefore(at.toLocalTime())) {
                metres = Math.round(metres(Double.parseDouble(text(p, "cLatitude")), Double.parseDouble(text(p, "cLongitude")), here[0], here[1]));
                seconds = Math.round(metres / CITY_SPEED);
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("cEmpCode", empCode);
        p.addProperty("cDate", at.toLocalDate().toString());
        p.addProperty("cTime", at.toLocalTime().format(HH_MM_SS));
        p.addProperty("cReader", "GeoTagging");
        p.addProperty("cStatus", text(d, "geoType"));
        p.addProperty("cLatitude", text(d, "geoLatitude"));
        p.addProperty("cLongitude", text(d, "geoLongitude"));
        p.addProperty("cAddress", text(d, "geoAddress"));
        p.addProperty("cCardId", "");
        p.addProperty("cAppVersion", text(d, "geoAppVersion"));
        p.addProperty("distance", "" + metres);
        p.addProperty("duration", "" + seconds);
        JsonObject office = nearestOffice(store, here[0], here[1]);
        if (office != null) p.add("locCode", office.get("locCode"));
        store.table("punches").add(p);
        return true;
    }

    private static String address(Store store, double lat, double lng) {
        JsonObject office = nearestOffice(store, lat, lng);
        if (office == null) return "";
        double metres = metres(lat, lng, office.get("lat").getAsDouble(), office.get("lng").getAsDouble());
        if (metres <= 1000) return text(office, "address");
        return String.format(Locale.ENGLISH, "%.1f km from %s", metres / 1000, text(office, "name"));
    }

    private static JsonObject nearestOffice(Store store, double lat, double lng) {
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject office : store.rows("offices")) {
            double m = metres(lat, lng, office.get("lat").getAsDouble(), office.get("lng").getAsDouble());
            if (m < best) {
                best = m;
                nearest = office;
            }
        }
        return nearest;
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "lat,lng" as two numbers, or null. */
    private static double[] coordinates(String text) {
        String[] parts = text.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static LocalDateTime parseDateTime(String text) {
        for (DateTimeFormatter f : DATE_TIMES) {
            try {
                return LocalDateTime.parse(text.trim(), f);
            } catch (Exception ignored) {
                // next form
            }
        }
        return null;
    }

    private static DateTimeFormatter dateTime(String pattern) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.ENGLISH);
    }

    private static JsonObject value(long value) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        return o;
    }

    private static String hoursMinutes(Duration d) {
        return String.format(Locale.ENGLISH, "%02d:%02d", d.toHours(), d.toMinutes() % 60);
    }
}
