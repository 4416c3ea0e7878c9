// Stands in for the app's backend (the RemoteService paths): an in-memory store seeded from seed.json, served on 127.0.0.1.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A handler's answer with an HTTP status other than 200. */
    public static class Reply {
        final int code;
        final Object body;

        public Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Store store;
    /** token -> member ID */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone -> last SMS code sent */
    public final Map<String, String> codes = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(Store store) {
        this.store = store;
        AccountRoutes.register(this);
        CrmRoutes.register(this);
        OrderRoutes.register(this);
        MessageRoutes.register(this);
        HelpRoutes.register(this);
        ProfileRoutes.register(this);
        WorkRoutes.register(this);
        ClientServiceRoutes.register(this);
        NewsRoutes.register(this);
        ClientRoutes.register(this);
        ApprovalRoutes.register(this);
        ReportRoutes.register(this);
        AttendanceRoutes.register(this);
        WorkbenchRoutes.register(this);
        TodoRoutes.register(this);
        ClientPoolRoutes.register(this);
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer(Store.load(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.pool = Executors.newCachedThreadPool();
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The full address of a path on this server (an upload), for the screens that load a path as it is; an empty path stays empty. */
    public String address(String path) {
        return path == null || path.isEmpty() ? path : "http://127.0.0.1:" + getPort() + path;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer listening on http://127.0.0.1:" + s.getPort());
    }

    /** Registers a handler; paths match case-insensitively, a trailing "*" matches any rest. */
    public void route(String method, String path, Handler h) {
        routes.put(key(method, path), h);
    }

    private static String key(String method, String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return method.toUpperCase(Locale.ROOT) + " " + p;
    }

    private Handler find(String method, String path) {
        String k = key(method, path);
        Handler h = routes.get(k);
        if (h != null) return h;
        String best = null;
        for (String r : routes.keySet())
            if (r.endsWith("*") && k.startsWith(r.substring(0, r.length() - 1)) && (best == null || r.length() > best.length()))
                best = r;
        return best == null ? null : routes.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        String path = ex.getRequestURI().getPath();
        try {
            Handler h = find(ex.getRequestMethod(), path);
            if (h == null) {
                code = 404;
                out = fail("接口不存在: " + path);
            } else {
                Req r = new Req(ex);
                synchronized (this) {
                    out = h.handle(r);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = fail(String.valueOf(e));
        }
        if (out instanceof Reply) {
            code = ((Reply) out).code;
            out = ((Reply) out).body;
        }
        // A handler's byte[] is a file and goes out as it is; its String is an HTML page.
        byte[] b = out instanceof byte[] ? (byte[]) out : (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : out instanceof String ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    // ---- answer shapes: Statu/Success/Msg/Data as the entity classes read them ----

    public static JsonObject answer(int statu, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Statu", statu);
        o.addProperty("Success", statu);
        o.addProperty("Msg", msg);
        if (data != null) o.add("Data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject ok(String msg, Object data) {
        return answer(1, msg, data);
    }

    public static JsonObject fail(String msg) {
        return answer(0, msg, null);
    }

    // ---- sign-in ----

    /** Issues a token for the member and answers in MHttpLoginResponse shape. */
    public JsonObject login(JsonObject m, String msg) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, Store.s(m, "ID"));
        return ok(msg, loginData(m, token));
    }

    public static JsonObject loginData(JsonObject m, String token) {
        JsonObject d = new JsonObject();
        for (String f : new String[]{"ID", "UserName", "Phone", "School", "Photo", "Sex", "Signature",
                "IsStudent", "IsSchoolSuperMan", "DoNotDisturb", "VipEndTime", "ForbidEndTime"})
            if (m.has(f)) d.add(f, m.get(f));
        d.addProperty("Token", token);
        return d;
    }

    /** The member whose token the request carries (Authorization header, "Bearer " optional), or null. */
    public JsonObject member(Req r) {
        String id = tokens.get(token(r));
        return id == null ? null : store.find("Member", "ID", id);
    }

    public String token(Req r) {
        String t = r.header("Authorization");
        if (t == null) t = r.str("token");
        return t != null && t.startsWith("Bearer ") ? t.substring(7).trim() : t;
    }

    /** One request: query, form and JSON-body values all readable by name, case-insensitively. */
    public static class Req {
        public final String method;
        public final String path;
        public final JsonObject body;
        /** The request body as sent (a multipart upload is read from it). */
        public final byte[] raw;
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        private final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            decode(ex.getRequestURI().getRawQuery());
            raw = read(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonObject b = null;
            if (text.startsWith("{")) {
                b = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : b.entrySet())
                    if (e.getValue().isJsonPrimitive() && !params.containsKey(e.getKey()))
                        params.put(e.getKey(), e.getValue().getAsString());
            } else if (!text.isEmpty() && !text.startsWith("[") && !text.startsWith("--")) {
                decode(text);
            }
            body = b;
        }

        private void decode(String q) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                if (!params.containsKey(k)) params.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            return bo.toByteArray();
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The named value, or null when absent or empty. */
        public String str(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }
    }
}
