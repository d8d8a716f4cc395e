package com.sytario.hrms.stub;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN for the HRMS back end ("Service1.svc") that the app calls through Retrofit. The real
 * server can't be had here, so this small server, written from the app's own calls, does the work
 * over its seed data (stubs/resources/stub/*.json): it checks passwords, looks employees up, stores
 * punches and leave applications, applies approvals and computes balances. Every reply is HTTP 200
 * with the "<name>Result" array the app reads, or a JSON string literal for the Call<String> calls.
 *
 * Started in-process by the tests on a free 127.0.0.1 port, or standalone:
 * {@code java ... com.sytario.hrms.stub.HrmsStub [port]}.
 */
public class HrmsStub {

    /** One endpoint: returns a JsonElement, a String (sent as a JSON string literal) or any object Gson writes. */
    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    public final Store store = new Store();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer server;

    public HrmsStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        LoginEndpoints.register(this);
        AttendanceEndpoints.register(this);
        TeamEndpoints.register(this);
        PeopleEndpoints.register(this);
        LeaveEndpoints.register(this);
        server.start();
    }

    /** Registers an endpoint under the last segment of its path, e.g. "getUserVerification". */
    public void route(String name, Endpoint endpoint) {
        routes.put(name, endpoint);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Service1.svc/";
    }

    public void stop() {
        server.stop(0);
    }

    /** {"key": [items]}: the shape of every list reply. */
    public static JsonObject result(String key, Collection<?> items) {
        JsonObject reply = new JsonObject();
        reply.add(key, GSON.toJsonTree(items));
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Endpoint endpoint = routes.get(name);
        byte[] body;
        int status = 200;
        try {
            if (endpoint == null) {
                status = 404;
                body = ("\"No endpoint " + name + "\"").getBytes(StandardCharsets.UTF_8);
            } else {
                Request request = new Request(exchange.getRequestMethod(), name,
                        query(exchange.getRequestURI().getRawQuery()), readAll(exchange.getRequestBody()));
                Object reply;
                synchronized (store) {
                    reply = endpoint.handle(request);
                }
                String text = reply instanceof JsonElement ? reply.toString() : GSON.toJson(reply);
                body = text.getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = GSON.toJson(String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(key), decode(value));
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws Exception {
        HrmsStub stub = new HrmsStub(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("HRMS stand-in listening at " + stub.baseUrl());
    }
}
