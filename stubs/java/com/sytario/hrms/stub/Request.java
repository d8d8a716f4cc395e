package com.sytario.hrms.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;

import java.util.Map;

/** One call to the stand-in: method, endpoint name, query parameters and body (JSON or form fields). */
public class Request {

    public final String method;
    public final String name;
    public final Map<String, String> query;
    public final String body;

    Request(String method, String name, Map<String, String> query, String body) {
        this.method = method;
        this.name = name;
        this.query = query;
        this.body = body;
    }

    /** A query parameter, "" when absent. */
    public String param(String key) {
        String value = query.get(key);
        return value == null ? "" : value;
    }

    /** A field of a form-encoded body (application/x-www-form-urlencoded), "" when absent. */
    public String field(String key) {
        String value = HrmsStub.query(body).get(key);
        return value == null ? "" : value;
    }

    /** The body parsed as JSON, JsonNull when empty. */
    public JsonElement json() {
        return body == null || body.trim().isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(body);
    }
}
