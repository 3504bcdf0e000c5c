// Stand-in for the app's own REST backend, the server behind network/ApiService (not part of the
// app: it is on the test class path only). A small HTTP server on loopback that serves exactly the
// paths and methods ApiService declares and does the work with its own in-memory state and the
// data files in stubs/server/resources/stubserver (countries, device types, program catalogue).
//
// Answers: api/... calls answer the envelope {errCode, errMsg, data} (errCode "0" on success);
// uikit/... calls (UikitManager's analytics reports) answer the plain object. The user is the one
// whose token comes in the header "token" (RetrofitManager sends it); a call that needs a user and
// comes without a valid token answers errCode "401". Files (avatars, the app's package) are
// served at files/NAME.
//
// Settings (Java system properties): project628.server (the base URL the app uses; the server
// listens on its port, default 8628), project628.server.codeMinutes, .appVersion, .appForceBelow,
// .appNotice, .apk, .firmware (see README.md). Verification codes are printed to System.out.
package com.melrirex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An answer other than success: the errCode and errMsg the envelope carries. */
    static final class Fault extends Exception {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        JsonElement handle(Call call) throws Fault;
    }

    /** One request: its path parts, query, body and (for calls that need one) the user. */
    static final class Call {
        final List<String> path = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        byte[] body;
        String contentType;
        String token;
        String host;
        Accounts.User user;

        JsonObject json() throws Fault {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) {
                return new JsonObject();
            }
            try {
                return GSON.fromJson(text, JsonObject.class);
            } catch (RuntimeException e) {
                throw new Fault("400", "the body is not a JSON object");
            }
        }

        String query(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }

        int queryInt(String name) throws Fault {
            try {
                return Integer.parseInt(query(name).trim());
            } catch (NumberFormatException e) {
                throw new Fault("400", name + " is not a number");
            }
        }

        int pathInt(int index) throws Fault {
            try {
                return Integer.parseInt(path.get(index));
            } catch (NumberFormatException e) {
                throw new Fault("400", "not a number: " + path.get(index));
            }
        }

        /** Base URL of this server as the caller reached it. */
        String base() {
            return "http://" + host + "/";
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;
        final boolean needsUser;
        final boolean plain;

        Route(String method, String path, Handler handler, boolean needsUser, boolean plain) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{\\w+\\}", "([^/]+)"));
            this.handler = handler;
            this.needsUser = needsUser;
            this.plain = plain;
        }
    }

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    final Accounts accounts;
    final Devices devices;
    final Programs programs;
    final Records records;

    /** A server on loopback at the port (0: any free port); start() starts it. */
    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        accounts = new Accounts(this);
        devices = new Devices(this);
        programs = new Programs(this);
        records = new Records(this);
    }

    public StubServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app as project628.server. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The verification code last made for the phone or email and account step, or null. */
    public synchronized String getCode(String account, int type) {
        return accounts.code(account, type);
    }

    /** The analytics reports that came to uikit/PATH (UikitManager's), oldest first. */
    public synchronized List<JsonObject> getReports(String path) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement report : records.analytics.getOrDefault(path, new ArrayList<>())) {
            list.add(report.getAsJsonObject());
        }
        return list;
    }

    void route(String method, String path, Handler handler, boolean needsUser) {
        routes.add(new Route(method, path, handler, needsUser, false));
    }

    /** A route whose answer is the plain object, without the envelope. */
    void plainRoute(String path, Handler handler) {
        routes.add(new Route("POST", path, handler, false, true));
    }

    /** Keeps the bytes and answers the URL they are served at. */
    synchronized String putFile(Call call, String name, byte[] bytes) {
        files.put(name, bytes);
        return call.base() + "files/" + name;
    }

    synchronized boolean hasFile(String name) {
        return files.containsKey(name);
    }

    private synchronized void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = exchange.getRequestMethod();
            Call call = new Call();
            call.body = readAll(exchange.getRequestBody());
            if ("GET".equals(method) && path.startsWith("files/")) {
                byte[] file = files.get(path.substring(6));
                if (file == null && path.startsWith("files/app/")) {
                    file = records.appPackage(path.substring(10));
                }
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            for (Route route : routes) {
                Matcher matcher = route.pattern.matcher(path);
                if (!route.method.equals(method) || !matcher.matches()) {
                    continue;
                }
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    call.path.add(URLDecoder.decode(matcher.group(i), "UTF-8"));
                }
                String rawQuery = exchange.getRequestURI().getRawQuery();
                if (rawQuery != null) {
                    for (String pair : rawQuery.split("&")) {
                        int eq = pair.indexOf('=');
                        String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                        call.query.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
                call.contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                call.token = exchange.getRequestHeaders().getFirst("token");
                String host = exchange.getRequestHeaders().getFirst("Host");
                call.host = host != null ? host : "127.0.0.1:" + getPort();
                answer(exchange, route, call);
                return;
            }
            answer(exchange, "404", "no such call: " + method + " " + path, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, "500", e.toString(), null);
        }
    }

    private void answer(HttpExchange exchange, Route route, Call call) throws IOException {
        try {
            if (route.needsUser) {
                call.user = accounts.userOf(call.token);
                if (call.user == null) {
                    throw new Fault("401", "not logged in, or the login has ended");
                }
            }
            JsonElement data = route.handler.handle(call);
            if (route.plain) {
                send(exchange, 200, GSON.toJson(data).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
            } else {
                answer(exchange, "0", "", data);
            }
        } catch (Fault fault) {
            if (route.plain) {
                send(exchange, 400, fault.getMessage().getBytes(StandardCharsets.UTF_8), "text/plain; charset=utf-8");
            } else {
                answer(exchange, fault.code, fault.getMessage(), null);
            }
        }
    }

    private static void answer(HttpExchange exchange, String code, String message, JsonElement data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("errCode", code);
        envelope.addProperty("errMsg", message);
        envelope.add("data", data == null ? JsonNull.INSTANCE : data);
        send(exchange, 200, GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** A data file of stubs/server/resources/stubserver. */
    static JsonElement resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name)) {
            if (in == null) {
                throw new IllegalStateException("missing data file stubserver/" + name);
            }
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String setting(String name, String fallback) {
        return System.getProperty("project628.server." + name, fallback);
    }

    static String str(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static int num(JsonObject object, String name) {
        return (int) dbl(object, name);
    }

    static double dbl(JsonObject object, String name) {
        String value = str(object, name).trim();
        try {
            return value.isEmpty() ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonObject obj(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    static JsonArray arr(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** Runs the server alone, at the port of project628.server (or the first argument). */
    public static void main(String[] args) throws Exception {
        URI base = URI.create(System.getProperty("project628.server", "http://127.0.0.1:8628/"));
        int port = args.length > 0 ? Integer.parseInt(args[0]) : base.getPort() < 0 ? 80 : base.getPort();
        StubServer server = new StubServer(port).start();
        System.out.println("[stub server] listening on " + server.getUrl());
    }
}
