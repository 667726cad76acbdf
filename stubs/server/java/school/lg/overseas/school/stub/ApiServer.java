// Stand-in for the app's API hosts (RestApi, LGWHttp): an in-process HTTP server that answers from seed.json and keeps what the app posts.
package school.lg.overseas.school.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * The app reaches it through the system property school.api.stub=http://127.0.0.1:PORT (read in RetrofitProvider),
 * which sends a request for https://HOST/PATH to http://127.0.0.1:PORT/HOST/PATH. Verification codes are printed.
 */
public class ApiServer {

    public static final String PROPERTY = "school.api.stub";

    interface Handler {
        Object handle(Req r);
    }

    /** One request: the app host it was meant for, its path under that host, and its parameters. */
    static class Req {
        String host, path, token;
        final Map<String, String> p = new HashMap<>();
        final Map<String, List<String>> multi = new HashMap<>();
        JsonObject user;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v;
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static final Gson GSON = new Gson();
    private final JsonObject db;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();      // phone or e-mail -> issued code
    private final Map<String, String> sessions = new HashMap<>();   // token -> uid
    private final Random random = new Random();
    private int seq = 10000;
    private HttpServer http;

    public ApiServer() {
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        // Seed data is parsed once into this in-memory tree. Whatever the routes add or change
        // lives only here and is never written back to seed.json, so it is gone when the process
        // stops, unlike on the real hosts.
        db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {   // a collection may be written as a table: cols and rows
            if (!e.getValue().isJsonObject() || !e.getValue().getAsJsonObject().has("rows")) continue;
            JsonArray cols = e.getValue().getAsJsonObject().getAsJsonArray("cols"), items = new JsonArray();
            for (JsonElement row : e.getValue().getAsJsonObject().getAsJsonArray("rows")) {
                JsonObject item = new JsonObject();
                for (int i = 0; i < cols.size(); i++)
                    if (!row.getAsJsonArray().get(i).isJsonNull()) item.add(cols.get(i).getAsString(), row.getAsJsonArray().get(i));
                items.add(item);
            }
            e.setValue(items);
        }
        for (JsonObject d : all("dayReports")) {     // daily reports are dated relative to today
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_MONTH, -Content.num(d, "daysAgo"));
            d.addProperty("date", String.format("%tF", c));
        }
        routes();
    }

    /** Starts the server on the given port (0 picks a free one) and returns it. */
    public static ApiServer start(int port) throws Exception {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("API stand-in on " + s.url() + " (" + s.routes.size() + " paths); set -D" + PROPERTY + "=" + s.url());
        return s;
    }

    /** Starts it and points the app at it (the setting that RetrofitProvider reads). */
    public static ApiServer startForApp() throws Exception {
        ApiServer s = start(0);
        System.setProperty(PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/files/")) {   // a seed picture
                // The requested file name is ignored: every /files/ path gets the one picture
                // built below, where the real hosts return the named file.
                byte[] png = picture();
                ex.getResponseHeaders().add("Content-Type", "image/png");
                ex.sendResponseHeaders(200, png.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(png);
                }
                return;
            }
            String[] parts = raw.substring(1).split("/", 2);
            r.host = parts[0];
            r.path = URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8").trim();
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = read(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                multipart(r, body, type.substring(type.indexOf("boundary=") + 9));
            } else {
                form(r, new String(body, StandardCharsets.UTF_8));
            }
            r.token = ex.getRequestHeaders().getFirst("token");
            String cookie = ex.getRequestHeaders().getFirst("cookie");
            if (empty(r.token) && cookie != null && cookie.contains("PHPSESSID=")) {
                r.token = cookie.replaceAll(".*PHPSESSID=([^;]*).*", "$1");
            }
            Object out;
            synchronized (this) {
                String uid = sessions.get(empty(r.token) ? r.s("token") : r.token);
                r.user = uid == null ? null : find("users", "uid", uid);
                if (!routes.containsKey(r.path) && r.path.startsWith("cn/")) r.path = r.path.substring(3); // the school host's base URL ends in cn/
                Handler h = routes.get(r.path);
                out = h == null ? null : h.handle(r);
            }
            System.out.println("[api-stub] " + ex.getRequestMethod() + " " + r.host + "/" + r.path + " " + r.p.keySet() + (out == null ? " -> 404" : ""));
            byte[] bytes = (out == null ? "{\"code\":0,\"message\":\"no such path\"}" : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            if (out instanceof JsonObject && ((JsonObject) out).has("sslToken")) {
                ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + ((JsonObject) out).get("sslToken").getAsString() + "; path=/");
            }
            ex.sendResponseHeaders(out == null ? 404 : 200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** The seed's pictures are plain: one solid colour each. */
    private static byte[] picture() throws Exception {
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) for (int x = 0; x < image.getWidth(); x++) image.setRGB(x, y, 0x4A90D9);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) bo.write(b, 0, n);
        return bo.toByteArray();
    }

    private static void form(Req r, String s) throws Exception {
        if (empty(s)) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e < 0) continue;
            put(r, URLDecoder.decode(kv.substring(0, e), "UTF-8").trim(), URLDecoder.decode(kv.substring(e + 1), "UTF-8"));
        }
    }

    private static void put(Req r, String k, String v) {
        r.p.put(k, v);
        r.multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part.substring(0, h));
            if (!m.find()) continue;
            // For a file part only its filename is kept and its bytes are dropped, so no upload is
            // ever stored.
            String value = m.group(3) != null ? m.group(3)
                    : new String(part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            put(r, m.group(1), value);
        }
    }

    // ---------------------------------------------------------------- data helpers

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object x : items) l.add(x);
        return l;
    }

    static JsonObject ok(Object data) {
        JsonObject o = o("code", 1, "message", "操作成功");
        if (data != null) {
            o.add("data", GSON.toJsonTree(data));
            o.add("info", GSON.toJsonTree(data));
        }
        return o;
    }

    static JsonObject fail(String message) {
        return o("code", 0, "message", message);
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    List<JsonObject> all(String coll) {
        List<JsonObject> l = new ArrayList<>();
        JsonArray a = db.getAsJsonArray(coll);
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    /** Items whose field equals value; an empty value does not filter. */
    List<JsonObject> where(String coll, String field, String value) {
        return filter(all(coll), field, value);
    }

    static List<JsonObject> filter(List<JsonObject> l, String field, String value) {
        if (empty(value)) return l;
        return select(l, x -> str(x, field).equals(value));
    }

    static List<JsonObject> select(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : l) if (p.test(x)) out.add(x);
        return out;
    }

    /** Items where any of the fields contains the keyword; an empty keyword keeps all. */
    static List<JsonObject> search(List<JsonObject> l, String kw, String... fields) {
        if (empty(kw)) return l;
        return select(l, x -> {
            for (String f : fields) if (str(x, f).toLowerCase().contains(kw.trim().toLowerCase())) return true;
            return false;
        });
    }

    JsonObject find(String coll, String field, String value) {
        for (JsonObject x : all(coll)) if (str(x, field).equals(value)) return x;
        return null;
    }

    JsonObject byId(String coll, String id) {
        JsonObject x = find(coll, "id", id);
        if (x == null && empty(id) && !all(coll).isEmpty()) x = all(coll).get(0);
        return x;
    }

    static List<JsonObject> page(List<JsonObject> l, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    static List<JsonObject> page(List<JsonObject> l, Req r, int size) {
        int asked = r.i("pageSize", size);
        return page(l, r.i("page", 1), asked > 0 ? asked : size);
    }

    JsonObject add(String coll, JsonObject item) {
        if (!db.has(coll)) db.add(coll, new JsonArray());
        if (!item.has("id")) item.addProperty("id", String.valueOf(++seq));
        if (!item.has("createTime")) item.addProperty("createTime", now());
        db.getAsJsonArray(coll).add(item);
        return item;
    }

    void remove(String coll, Predicate<JsonObject> p) {
        JsonArray a = db.getAsJsonArray(coll);
        if (a == null) return;
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    /** The item with its createTime in epoch seconds, the form some screens read it in. */
    static JsonObject seconds(JsonObject x) {
        try {
            long t = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(x, "createTime")).getTime() / 1000;
            return with(x, "createTime", String.valueOf(t));
        } catch (java.text.ParseException e) {
            return x;
        }
    }

    static String now() {
        Calendar c = Calendar.getInstance();
        return String.format("%tF %<tT", c);
    }

    static JsonObject with(JsonObject x, Object... kv) {
        JsonObject c = x == null ? new JsonObject() : x.deepCopy();
        for (Map.Entry<String, JsonElement> e : o(kv).entrySet()) c.add(e.getKey(), e.getValue());
        return c;
    }

    static String decode64(String s) {
        try {
            return new String(Base64.getDecoder().decode(s.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** The value the app sent, Base64-decoded when the request says encrypt=1. */
    static String plain(Req r, String k) {
        return "1".equals(r.s("encrypt")) ? decode64(r.s(k)) : r.s(k);
    }

    String uid(Req r) {
        return r.user != null ? str(r.user, "uid") : r.s("uid");
    }

    /** A user's marks (likes, collections, shares, ...) of one kind, newest last. */
    List<JsonObject> marks(Req r, String kind) {
        String uid = uid(r);
        return select(all("marks"), x -> str(x, "kind").equals(kind) && str(x, "uid").equals(uid));
    }

    /** Toggles a like or a collection; returns true when it is now set. */
    boolean toggle(Req r, String kind, String contentId, String type) {
        String uid = uid(r);
        Predicate<JsonObject> same = x -> str(x, "kind").equals(kind) && str(x, "uid").equals(uid)
                && str(x, "contentId").equals(contentId) && str(x, "type").equals(type);
        if (!select(all("marks"), same).isEmpty()) {
            remove("marks", same);
            return false;
        }
        add("marks", o("kind", kind, "uid", uid, "contentId", contentId, "type", type));
        return true;
    }

    int likes(String kind, String contentId) {
        return select(all("marks"), x -> str(x, "kind").equals(kind) && str(x, "contentId").equals(contentId)).size();
    }

    JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, str(user, "uid"));
        return o("code", 1, "message", "登录成功", "sslToken", token);
    }

    JsonObject userView(JsonObject u) {
        return o("uid", str(u, "uid"), "username", str(u, "username"), "nickname", str(u, "nickname"), "phone", str(u, "phone"),
                "email", str(u, "email"), "image", str(u, "image"), "check", 1);
    }

    String issueCode(String target) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(target, code);
        System.out.println("[api-stub] verification code for " + target + ": " + code);
        return code;
    }

    /** Checks a code issued to a phone or e-mail; a right code is used up. */
    boolean checkCode(String target, String code) {
        boolean ok = !empty(code) && code.equals(codes.get(target));
        if (ok) codes.remove(target);
        return ok;
    }

    JsonObject db() {
        return db;
    }

    int next() {
        return ++seq;
    }

    void logout(String token) {
        if (token != null) sessions.remove(token);
    }

    boolean isRead(String uid, String messageId) {
        for (JsonObject m : all("marks"))
            if (str(m, "kind").equals("read") && str(m, "uid").equals(uid) && str(m, "contentId").equals(messageId)) return true;
        return false;
    }

    JsonObject isCollected(Req r, String contentId, String type) {
        for (JsonObject m : marks(r, "collect"))
            if (str(m, "contentId").equals(contentId) && str(m, "type").equals(type)) return m;
        return null;
    }

    /** Reads an item and counts the view. */
    JsonObject viewed(String coll, String id) {
        JsonObject x = find(coll, "id", id);
        if (x != null) x.addProperty("viewCount", String.valueOf(Content.num(x, "viewCount") + 1));
        return x;
    }

    /** What a user collected or shared, as the list items of the "mine" pages, for one content type. */
    List<JsonObject> markedContent(Req r, String kind, String prefix) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : marks(r, kind)) {
            if (!str(m, "type").equals(r.s("type"))) continue;
            JsonObject x = null;
            String coll = "";
            for (String c : str(db.getAsJsonObject("contentTypes"), r.s("type")).split(","))
                if (x == null && (x = find(coll = c, "id", str(m, "contentId"))) != null) break;
            if (x == null) continue;
            JsonObject item = with(x, prefix + "Id", str(m, "id"), prefix + "Type", r.i("type", 0), "createTime", str(m, "createTime"));
            if (coll.equals("questions")) item = with(item, "content", str(x, "contents"));
            if (coll.equals("articles")) item = with(item, "abstract", str(x, "description"));   // the lines the rows show under the name
            if (coll.equals("activities")) item = with(item, "listeningFile", str(x, "description"));
            if (coll.equals("schools")) item = o("id", str(x, "id"), "name", str(x, "name"), "title", str(x, "title"), "image", str(x, "image"),
                    "article", str(x, "qsrank"), "country", str(x, "countryName"), prefix + "Id", str(m, "id"), prefix + "Type", r.i("type", 0),
                    "createTime", str(m, "createTime"));
            out.add(item);
        }
        return page(out, r.i("page", 1), 10);
    }

    /** A product, service or course that can be ordered. */
    JsonObject product(String id) {
        JsonObject x = find("courses", "id", id);
        return x != null ? x : find("products", "id", id);
    }

    /** The pay SDK's request for an order; the order itself stays unpaid here. */
    JsonObject payRequest(JsonObject order) {
        String id = str(order, "id"), nonce = UUID.randomUUID().toString().substring(0, 16);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The appid and partner id here are constants, and the sign is the MD5 of only the order
        // id, nonce and time, where a real pay backend signs the request fields with its merchant
        // key.
        return o("orderId", Integer.parseInt(id), "appid", "wx-stub", "partnerid", "stub-partner", "prepayid", "prepay" + id,
                "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay",
                "sign", Accounts.md5(id + nonce + ts), "response", "out_trade_no=" + str(order, "orderNumber") + "&total_amount=" + str(order, "payable")
                        + "&subject=" + str(order, "contentName"));
    }

    /** Schools of a country, in a rank band (1..4) and offering a major category, by rank. */
    List<JsonObject> schools(String country, String band, String majorCat) {
        List<JsonObject> l = where("schools", "countryId", country);
        int b = 0;
        try {
            b = Integer.parseInt(band);
        } catch (NumberFormatException ignored) {
        }
        if (b >= 1 && b <= Content.RANK_BANDS.length) {
            int[] range = Content.RANK_BANDS[b - 1];
            l = select(l, x -> Content.num(x, "qsrank") >= range[0] && Content.num(x, "qsrank") <= range[1]);
        }
        if (!empty(majorCat)) l = select(l, x -> str(x, "majorCats").contains(majorCat));
        l.sort((a, c) -> Content.num(a, "qsrank") - Content.num(c, "qsrank"));
        return l;
    }

    /** A school as its screens read it: cnName is its introduction (with its departments), alternatives its location. */
    JsonObject schoolView(JsonObject x) {
        if (x == null) return null;
        List<String> departments = new ArrayList<>();
        for (JsonObject m : where("majors", "schoolId", str(x, "id"))) if (!departments.contains(str(m, "setup"))) departments.add(str(m, "setup"));
        String intro = "<p>" + str(x, "name") + "（" + str(x, "title") + "）位于" + str(x, "countryName") + str(x, "seat") + "，QS世界大学排名第"
                + str(x, "qsrank") + "位。</p><p>院系设置</p><p>" + String.join("、", departments) + "</p>";
        return with(x, "relationId", str(x, "id"), "country", str(x, "countryName"), "cnName", intro, "alternatives", str(x, "seat"));
    }

    JsonObject teacherView(JsonObject a) {
        if (a == null) return null;
        return with(a, "job", str(a, "a"), "alternatives", str(a, "answer"), "performance", a.get("tag"));
    }

    /** A case with what the lists show: its admitted school(s) as schools (the background tier is background), collect state, comment and like counts. */
    JsonObject caseView(JsonObject c) {
        int collected = select(all("marks"), x -> str(x, "kind").equals("collect") && str(x, "type").equals("6")
                && str(x, "contentId").equals(str(c, "id"))).size();
        String[] score = str(c, "new_score").split("/");
        return with(c, "schools", str(c, "abroadSchool"), "score", str(c, "new_score"), "landmark", score[score.length - 1].trim(), "collect", String.valueOf(collected), "comment", String.valueOf(where("comments", "contentId", str(c, "id")).size()),
                "new_zan", String.valueOf(Content.num(c, "new_zan") + likes("like-cn/app-api/case-support", str(c, "id"))));
    }

    JsonObject comment(Req r, String contentId, String pid, String text, String kind) {
        return o("contentId", contentId, "pid", empty(pid) ? "0" : pid, "uid", uid(r), "nickname", str(r.user, "nickname"),
                "image", str(r.user, "image"), "content", text, "comment", text, "type", kind);
    }

    JsonObject commentView(Req r, JsonObject c) {
        String id = str(c, "id");
        List<JsonObject> sons = new ArrayList<>();
        for (JsonObject s : where("comments", "pid", id)) sons.add(commentView(r, s));
        boolean liked = !select(marks(r, "like-comment"), x -> str(x, "contentId").equals(id)).isEmpty();
        return with(c, "fane", String.valueOf(likes("like-comment", id)), "liked", liked ? "1" : "0", "sonData", sons, "code", 1);
    }

    /** Top-level comments of a content item, newest first, ten a page, with their replies. */
    List<JsonObject> thread(Req r, String contentId, String kind, int page) {
        List<JsonObject> top = select(where("comments", "contentId", contentId),
                x -> (empty(kind) || str(x, "type").equals(kind)) && (str(x, "pid").equals("0") || empty(str(x, "pid"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(Content.newest(top), page, 10)) out.add(commentView(r, c));
        return out;
    }

    JsonObject topicView(Req r, JsonObject t) {
        String id = str(t, "topicId");
        boolean follow = !select(marks(r, "follow-topic"), x -> str(x, "contentId").equals(id)).isEmpty();
        int questions = select(all("questions"), x -> str(x, "topics").contains(id)).size();
        return with(t, "follow", follow ? 1 : 2, "questionNum", String.valueOf(questions));
    }

    // ---------------------------------------------------------------- routes

    private void on(String paths, Handler h) {
        for (String p : paths.split(" ")) routes.put(p, h);
    }

    private void routes() {
        Accounts.routes(this);
        Content.routes(this);
        Services.routes(this);
    }

    void route(String paths, Handler h) {
        on(paths, h);
    }
}
