package com.sytario.hrms.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in's data: each table is a JSON array loaded from the classpath resource
 * /stub/<name>.json and then changed in memory. A string value "today", "today-3" or "today+2"
 * in the seed becomes that date as yyyy-MM-dd, so seed punches and leaves stay current.
 */
public class Store {

    private static final Pattern RELATIVE = Pattern.compile("today([+-]\\d+)?");
    private final Map<String, JsonArray> tables = new HashMap<>();

    /** A table, loaded from its seed on first use ([] when there is no seed file). */
    public JsonArray table(String name) {
        JsonArray table = tables.get(name);
        if (table == null) {
            table = new JsonArray();
            InputStream in = Store.class.getResourceAsStream("/stub/" + name + ".json");
            if (in != null) {
                table = resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))).getAsJsonArray();
            }
            tables.put(name, table);
        }
        return table;
    }

    /** The rows of a table as objects. */
    public List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The rows whose field equals value (compared as text). */
    public List<JsonObject> rows(String name, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(name)) {
            if (row.has(field) && row.get(field).getAsString().equals(value)) rows.add(row);
        }
        return rows;
    }

    /** The employee with this code, or null. */
    public JsonObject employee(String empCode) {
        List<JsonObject> found = rows("employees", "empCode", empCode.trim());
        return found.isEmpty() ? null : found.get(0);
    }

    /** A field of a row as text, "" when the row or the field is missing or null. */
    public static String text(JsonObject row, String key) {
        return row == null || !row.has(key) || row.get(key).isJsonNull() ? "" : row.get(key).getAsString();
    }

    /** Back to the seed data. */
    public void reset() {
        tables.clear();
    }

    private static JsonElement resolve(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(resolve(item));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), resolve(entry.getValue()));
            }
            return out;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                return new JsonPrimitive(LocalDate.now().plusDays(days).toString());
            }
        }
        return e;
    }

    private static final DateTimeFormatter[] FORMATS = {
            formatter("yyyy-MM-dd"), formatter("dd-MMM-yyyy"), formatter("dd/MMM/yyyy"),
            formatter("d-MMM-yyyy"), formatter("d/MMM/yyyy"), formatter("dd-MM-yyyy")};

    private static DateTimeFormatter formatter(String pattern) {
        return new DateTimeFormatterBuilder().parseCaseInsensitive().appendPattern(pattern).toFormatter(Locale.ENGLISH);
    }

    /** A request date in any of the forms the app sends (yyyy-MM-dd[ time], dd-MMM-yyyy, dd/MMM/yyyy). */
    public static LocalDate parseDate(String text) {
        String s = text.trim();
        if (s.length() > 10 && s.charAt(4) == '-') s = s.substring(0, 10);
        for (DateTimeFormatter f : FORMATS) {
            try {
                return LocalDate.parse(s, f);
            } catch (Exception ignored) {
                // next form
            }
        }
        throw new IllegalArgumentException("Unreadable date " + text);
    }
}
