package backend;

// Stand-in for the therapist API server the app's Retrofit API talks to: an in-memory server on
// 127.0.0.1 seeded from backend/*.json, answering in the server's envelope. Each area registers its
// routes in its own class (Auth, Profile, Lookups, ...), with its state in public fields for tests.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Backend {
    public static final Gson GSON = new GsonBuilder().create();

    public interface Handler { Object handle(Req r) throws Exception; }

    /** Thrown by handlers (or auth) to answer with an error envelope. */
    public static class Fail extends RuntimeException {
        final int status; final String en, ar;
        Fail(int status, String en, String ar) { super(en); this.status = status; this.en = en; this.ar = ar; }
    }

    /** A finished answer: HTTP status and JSON text. */
    public static class Reply {
        final int status; final String json; final byte[] bytes;
        Reply(int status, String json) { this(status, json, null); }
        Reply(int status, String json, byte[] bytes) { this.status = status; this.json = json; this.bytes = bytes; }
    }

    /** Server settings the version check and configs read; tests change them freely. */
    public static class Settings {
        public String latestVersion, minSupportedVersion, maintenanceEn, maintenanceAr;
        public boolean maintenance, enableNewUI;
    }

    private record Route(String method, String[] parts, boolean auth, Handler h) {}

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    private final byte[] secret = new byte[32];
    final SecureRandom random = new SecureRandom();

    /** Every call as "METHOD path status", in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    public final Map<Integer, User> users = new ConcurrentHashMap<>();
    public final Settings settings;
    /** Lifetime of new access tokens, in seconds. */
    public long accessTokenTtl = 3600;

    public final Auth auth;
    public final Profile profile;
    public final Lookups lookups;
    public final Home home;
    public final Calendar calendar;
    public final Sessions sessions;
    public final Clients clients;
    public final Invoices invoices;

    private Backend() throws Exception {
        random.nextBytes(secret);
        for (User u : this.<List<User>>seed("users", new TypeToken<List<User>>() {}.getType())) users.put(u.id, u);
        settings = seed("settings", Settings.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        get("files/{name}", false, r -> {
            try (var in = Backend.class.getResourceAsStream("/backend/files/" + r.p("name").replace("/", ""))) {
                if (in == null) throw fail(404, "File not found", "الملف غير موجود");
                return new Reply(200, null, in.readAllBytes());
            }
        });
        auth = new Auth(this);
        profile = new Profile(this);
        lookups = new Lookups(this);
        home = new Home(this);
        calendar = new Calendar(this);
        sessions = new Sessions(this);
        clients = new Clients(this);
        invoices = new Invoices(this);
    }

    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server.start();
            return b;
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public void stop() { server.stop(0); }

    public String baseUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    /** The URL of a seeded file (backend/files/NAME) as served here; full URLs and null pass through. */
    public String fileUrl(String name) { return name == null || name.startsWith("http") ? name : baseUrl() + "files/" + name; }

    // ---- seed -----------------------------------------------------------------------------------

    /** Reads backend/NAME.json from the class path into the given type. */
    public <T> T seed(String name, java.lang.reflect.Type type) {
        try (InputStreamReader in = new InputStreamReader(Backend.class.getResourceAsStream("/backend/" + name + ".json"), StandardCharsets.UTF_8)) {
            return GSON.fromJson(in, type);
        } catch (Exception e) { throw new IllegalStateException("seed " + name, e); }
    }

    public User user(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // ---- routing --------------------------------------------------------------------------------

    public void get(String path, boolean auth, Handler h) { route("GET", path, auth, h); }
    public void post(String path, boolean auth, Handler h) { route("POST", path, auth, h); }
    public void put(String path, boolean auth, Handler h) { route("PUT", path, auth, h); }
    public void delete(String path, boolean auth, Handler h) { route("DELETE", path, auth, h); }

    /** Path relative to the root, segments "{name}" bind path parameters. */
    public void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, path.replaceAll("^/+", "").split("/"), auth, h));
    }

    private void serve(HttpExchange ex) {
        Reply reply;
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "");
        try {
            reply = dispatch(ex, path);
        } catch (Fail f) {
            reply = envelope(f.status, f.status, false, f.en, f.ar, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            reply = envelope(500, 500, false, "Something went wrong, please try again", "حدث خطأ ما، يرجى المحاولة مرة أخرى", null, null);
        }
        calls.add(ex.getRequestMethod() + " " + path + " " + reply.status);
        try (OutputStream out = ex.getResponseBody()) {
            byte[] bytes = reply.bytes != null ? reply.bytes : reply.json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", reply.bytes != null ? "image/png" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(reply.status, bytes.length);
            out.write(bytes);
        } catch (Exception ignored) {
        }
    }

    private Reply dispatch(HttpExchange ex, String path) throws Exception {
        String[] segs = path.split("/");
        boolean pathFound = false;
        for (Route rt : routes) {
            Map<String, String> params = match(rt.parts, segs);
            if (params == null) continue;
            pathFound = true;
            if (!rt.method.equals(ex.getRequestMethod())) continue;
            Req r = new Req(this, ex, params);
            if (rt.auth) r.user();
            Object out = rt.h.handle(r);
            return out instanceof Reply reply ? reply : ok(out);
        }
        throw pathFound ? fail(405, "Method not allowed", "الطريقة غير مسموح بها") : fail(404, "Not found", "غير موجود");
    }

    private static Map<String, String> match(String[] parts, String[] segs) {
        if (parts.length != segs.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < parts.length; i++) {
            if (parts[i].startsWith("{") && parts[i].endsWith("}"))
                params.put(parts[i].substring(1, parts[i].length() - 1), decode(segs[i]));
            else if (!parts[i].equals(segs[i])) return null;
        }
        return params;
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    // ---- envelope -------------------------------------------------------------------------------

    public static Fail fail(int status, String en, String ar) { return new Fail(status, en, ar); }

    public static Reply ok(Object data) { return ok(data, "Success", "تمت العملية بنجاح"); }

    public static Reply ok(Object data, String en, String ar) { return envelope(200, 200, true, en, ar, data, null); }

    /** Any status/code with the full envelope, e.g. code 101 for "verification required". */
    public static Reply envelope(int status, int code, boolean success, String en, String ar, Object data, Object pagination) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", code);
        meta.addProperty("errorCode", success ? 0 : code);
        meta.addProperty("success", success);
        JsonObject msg = new JsonObject();
        msg.addProperty("en", en);
        msg.addProperty("ar", ar);
        meta.add("message", msg);
        if (pagination != null) meta.add("pagination", GSON.toJsonTree(pagination));
        JsonObject o = new JsonObject();
        o.add("meta", meta);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return new Reply(status, GSON.toJson(o));
    }

    /** Bare JSON with no envelope (alvelorRefreshToken). */
    public static Reply raw(int status, Object body) { return new Reply(status, GSON.toJson(body)); }

    /** One page (query page from 1, perPage) of items, wrapped into data by wrap, with meta.pagination. */
    public static <T> Reply paged(Req r, List<T> items, int perPage, Function<List<T>, Object> wrap) {
        int per = Math.max(1, r.qi("perPage", perPage)), page = Math.max(1, r.qi("page", 1));
        int total = items.size(), pages = (total + per - 1) / per;
        List<T> slice = items.subList(Math.min(total, (page - 1) * per), Math.min(total, page * per));
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("page", page);
        p.put("perPage", per);
        p.put("nextPage", page < pages ? page + 1 : null);
        p.put("prePage", page > 1 ? page - 1 : null);
        p.put("totalItems", total);
        p.put("totalPages", pages);
        return envelope(200, 200, true, "Success", "تمت العملية بنجاح", wrap.apply(new ArrayList<>(slice)), p);
    }

    // ---- tokens ---------------------------------------------------------------------------------

    /** The server's clock: real time (Robolectric fakes System.currentTimeMillis in code it loads). */
    public static long now() { return java.time.Instant.now().toEpochMilli(); }

    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    public String randomId(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); return b64(b); }

    private byte[] sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    /** A JWT with exactly the claims userId, username, timezone, exp; ttl in seconds (negative = already expired). */
    public String accessToken(User u, long ttl) {
        try {
            JsonObject p = new JsonObject();
            p.addProperty("userId", u.id);
            p.addProperty("username", u.username);
            p.addProperty("timezone", u.timezone);
            p.addProperty("exp", Backend.now() / 1000 + ttl);
            String data = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "." + b64(GSON.toJson(p).getBytes(StandardCharsets.UTF_8));
            return data + "." + b64(sign(data));
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    public String accessToken(User u) { return accessToken(u, accessTokenTtl); }

    /** The user an access token belongs to, or null when it is malformed, forged or expired. */
    public User userOf(String token) {
        try {
            String[] t = token.split("\\.");
            if (t.length != 3 || !java.security.MessageDigest.isEqual(Base64.getUrlDecoder().decode(t[2]), sign(t[0] + "." + t[1]))) return null;
            JsonObject p = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(t[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (p.get("exp").getAsLong() <= Backend.now() / 1000) return null;
            return users.get(p.get("userId").getAsInt());
        } catch (Exception e) { return null; }
    }

    // ---- request --------------------------------------------------------------------------------

    public static class Req {
        public final Backend b;
        public final HttpExchange ex;
        public final Map<String, String> path;
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final String body;
        private User user;

        Req(Backend b, HttpExchange ex, Map<String, String> path) throws Exception {
            this.b = b; this.ex = ex; this.path = path;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                query.computeIfAbsent(decode(i < 0 ? kv : kv.substring(0, i)), k -> new ArrayList<>()).add(i < 0 ? "" : decode(kv.substring(i + 1)));
            }
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }

        public String h(String name) { return ex.getRequestHeaders().getFirst(name); }
        public List<String> hs(String name) { List<String> l = ex.getRequestHeaders().get(name); return l == null ? List.of() : l; }
        public String q(String name) { List<String> l = query.get(name); return l == null ? null : l.get(0); }
        public int qi(String name, int def) {
            try { return q(name) == null ? def : Integer.parseInt(q(name)); } catch (NumberFormatException e) { throw fail(400, "Invalid value for " + name, "قيمة غير صالحة لـ " + name); }
        }
        public String p(String name) { return path.get(name); }
        public int pi(String name) {
            try { return Integer.parseInt(path.get(name)); } catch (NumberFormatException e) { throw fail(404, "Not found", "غير موجود"); }
        }

        /** The JSON body as an object (empty when there is none). */
        public JsonObject json() {
            if (body.isBlank()) return new JsonObject();
            try { return JsonParser.parseString(body).getAsJsonObject(); } catch (Exception e) { throw fail(400, "Invalid request body", "محتوى الطلب غير صالح"); }
        }

        /** A named argument from the query, else the JSON body, else a header. */
        public String arg(String name) {
            String v = q(name);
            if (v == null && body.trim().startsWith("{")) v = s(name);
            return v != null ? v : h(name);
        }

        public <T> T json(Class<T> type) { return GSON.fromJson(json(), type); }

        /** A string field of the JSON body, or null. */
        public String s(String field) { JsonElement e = json().get(field); return e == null || e.isJsonNull() ? null : e.getAsString(); }

        /** The signed-in user from the alvelorToken header; 401 when the token is missing, bad or expired. */
        public User user() {
            if (user == null) user = userOrNull();
            if (user == null) throw fail(401, "Your session has expired, please sign in again", "انتهت صلاحية الجلسة، يرجى تسجيل الدخول مرة أخرى");
            return user;
        }

        public User userOrNull() {
            for (String t : hs("alvelorToken")) { User u = b.userOf(t); if (u != null) return u; }
            return null;
        }
    }
}
