/*
 * Stand-in for the app's content server (release host "https://api.example/", debug host
 * "https://staging.example/"). It is not the real service: a small HTTP server on 127.0.0.1 that
 * answers the paths of the app's Retrofit interface (remote.Condition2, used by
 * outcome.JigsawRepository) from the files in its data folder, stubs/contentserver/data/:
 *
 *   images/*.png           the picture files (plain solid-colour placeholders), served at /images/NAME
 *   pictures/ID.json       one picture: id, paint_id, image, thumb, categories, collections,
 *                          unlock_type, corner_marker, online_date, rank
 *   categories/ID.json     one library category: id, categoryUid, categoryName, title, sort, and
 *                          optionally countries (the content countries it is offered in; all when absent)
 *   collections/ID.json    one collection: id, uuid, name, image (its count is the number of
 *                          pictures that name it)
 *   journeys/ID.json       one journey: travel_uid, names, background, banner, unlock_num,
 *                          start/end as days from the server's start, levels (picture id per level)
 *   banners/N.json         one home banner: sort, type, image, url, or collection (type 4: detail
 *                          is that collection as JSON text)
 *   init.json              config object and the default country
 *
 * Endpoints (all GET; the JSON keys are the @SerializedName keys of com.renleria.puzzle.bean.*):
 *   init                   InitBean: banner, category (those offered in the query's country),
 *                          config, countries (country/af1 query win; an attribution country set
 *                          by reportAttributionCountry() comes before both for af_country)
 *   jigsaw/list            List<JigsawBean> of category goodId (goodId <= 0: all), paged
 *   record/list            List<JigsawBean> of collection goodId; goodId <= 0: every picture
 *                          already online (the daily record), paged
 *   rank/list              List<JigsawBean> by metadata rank, first pageSize
 *   summary/list           List<JourneyBean> with levels_data
 *   detail/list            List<CollectionBean>, by id, after collection detailId (0 or unknown:
 *                          from the first); pageSize <= 0: all
 *   jigsaw                 JigsawBean whose paint_id (or numeric id) is detailId; 404 when none
 *   images/NAME            the file, with single "Range: bytes=" support (206)
 * Paging of the picture lists: newest first (id descending); lastId <= 0 starts at the top,
 * otherwise the page holds the pictures with id < lastId; pageSize <= 0 means 20, at most 100.
 * Every image URL in the JSON points back at this server's own address.
 *
 * The app reads its base URL from app.env.ContentHost (Java system property "content.baseUrl");
 * pointAppHere() sets that property to this server's baseUrl(). The debug screen's test-server
 * switch makes the app use ContentHost's test host ("content.debugBaseUrl"), which
 * pointAppHereAsTestServer() sets to this server's baseUrl().
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class ContentServer {

    /** The system property app.env.ContentHost reads the base URL from. */
    public static final String BASE_URL_PROPERTY = "content.baseUrl";
    /** The system property app.env.ContentHost reads the test host (the debug switch's) from. */
    public static final String TEST_URL_PROPERTY = "content.debugBaseUrl";
    /** Optional system property naming the data folder. */
    public static final String DATA_PROPERTY = "contentserver.data";
    public static final int DEFAULT_PAGE_SIZE = 20;
    public static final int MAX_PAGE_SIZE = 100;

    private static final Gson GSON = new Gson();

    private final Path dataDir;
    private final Path imagesDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final long startSeconds = System.currentTimeMillis() / 1000;

    private final JsonObject init;
    private final List<JsonObject> pictures;     // by id ascending
    private final List<JsonObject> categories;   // by sort, then id
    private final List<JsonObject> collections;  // by id ascending
    private final List<JsonObject> journeys;     // by id ascending
    private final List<JsonObject> banners;      // by sort
    /** The attribution country init reports (reportAttributionCountry), null for the request's. */
    private volatile String attributionCountry;
    /** The paths this server has answered, in order (without the leading slash or the query). */
    public final List<String> served = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ContentServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir.toAbsolutePath().normalize();
        this.imagesDir = this.dataDir.resolve("images");
        if (!Files.isDirectory(imagesDir)) {
            throw new IOException("content server data folder not found: " + this.dataDir);
        }
        init = Files.exists(this.dataDir.resolve("init.json")) ? readObject(this.dataDir.resolve("init.json")) : new JsonObject();
        pictures = readFolder("pictures", "id");
        categories = readFolder("categories", "sort");
        collections = readFolder("collections", "id");
        journeys = readFolder("journeys", "id");
        banners = readFolder("banners", "sort");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on 127.0.0.1, any free port, with the data folder found by {@link #defaultDataDir()}. */
    public static ContentServer start() throws IOException {
        return start(defaultDataDir(), 0);
    }

    /** Starts on 127.0.0.1 with the given data folder; port 0 takes any free port. */
    public static ContentServer start(Path dataDir, int port) throws IOException {
        return new ContentServer(dataDir, port);
    }

    /**
     * The "contentserver.data" property when set, else stubs/contentserver/data under the working
     * directory (the project folder in Maven runs) or one of its parents.
     */
    public static Path defaultDataDir() {
        String prop = System.getProperty(DATA_PROPERTY);
        if (prop != null && !prop.isEmpty()) return Paths.get(prop);
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs/contentserver/data");
            if (Files.isDirectory(candidate)) return candidate;
            dir = dir.getParent();
        }
        return Paths.get("stubs/contentserver/data");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/", ending in a slash as Retrofit wants. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app at this server: sets the "content.baseUrl" system property. */
    public ContentServer pointAppHere() {
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        return this;
    }

    /** Makes this server the app's test host: sets the "content.debugBaseUrl" system property. */
    public ContentServer pointAppHereAsTestServer() {
        System.setProperty(TEST_URL_PROPERTY, baseUrl());
        return this;
    }

    /**
     * Has init report [country] as the install's attribution country (af_country), as for a user
     * whose install was attributed to another country than the one they are in.
     */
    public ContentServer reportAttributionCountry(String country) {
        attributionCountry = country;
        return this;
    }

    /** Stops the server; clears the app settings that still point here. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty(BASE_URL_PROPERTY))) {
            System.clearProperty(BASE_URL_PROPERTY);
        }
        if (baseUrl().equals(System.getProperty(TEST_URL_PROPERTY))) {
            System.clearProperty(TEST_URL_PROPERTY);
        }
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            if (!method.equals("GET") && !method.equals("HEAD")) {
                sendJson(ex, 405, error(405, "only GET"));
                return;
            }
            String path = ex.getRequestURI().getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            served.add(path);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            try {
                if (path.startsWith("images/")) {
                    sendImage(ex, path.substring("images/".length()));
                    return;
                }
                JsonElement body;
                switch (path) {
                    case "init": body = initData(q); break;
                    case "jigsaw/list": body = pictureList(q, "categories"); break;
                    case "record/list": body = recordList(q); break;
                    case "rank/list": body = rankList(q); break;
                    case "summary/list": body = journeyList(); break;
                    case "detail/list": body = collectionList(q); break;
                    case "jigsaw": body = pictureById(q.get("detailId")); break;
                    default:
                        sendJson(ex, 404, error(404, "no such path: /" + path));
                        return;
                }
                if (body == null) {
                    sendJson(ex, 404, error(404, "not found: detailId=" + q.get("detailId")));
                } else {
                    sendJson(ex, 200, body);
                }
            } catch (NumberFormatException e) {
                sendJson(ex, 400, error(400, "bad number: " + e.getMessage()));
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(500, String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private JsonObject initData(Map<String, String> q) {
        JsonObject out = new JsonObject();
        JsonArray bannerArray = new JsonArray();
        for (JsonObject b : banners) {
            JsonObject o = new JsonObject();
            o.addProperty("type", intOf(b, "type", 0));
            o.addProperty("bannerImage", imageUrl(str(b, "image")));
            o.addProperty("url", str(b, "url") == null ? "" : str(b, "url"));
            String detail = "";
            if (b.has("collection")) {
                JsonObject c = findById(collections, b.get("collection").getAsLong());
                if (c != null) detail = GSON.toJson(collectionJson(c));
            }
            o.addProperty("detail", detail);
            bannerArray.add(o);
        }
        out.add("banner", bannerArray);
        String fallback = init.has("default_country") ? init.get("default_country").getAsString() : "US";
        String country = nonEmpty(q.get("country"), fallback);
        JsonArray categoryArray = new JsonArray();
        for (JsonObject c : categories) {
            if (c.has("countries") && !c.getAsJsonArray("countries").contains(new com.google.gson.JsonPrimitive(country))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsLong());
            o.addProperty("categoryUid", str(c, "categoryUid"));
            o.addProperty("categoryName", str(c, "categoryName"));
            o.addProperty("title", str(c, "title"));
            categoryArray.add(o);
        }
        out.add("category", categoryArray);
        out.add("config", init.has("config") ? init.get("config").deepCopy() : new JsonObject());
        JsonObject countries = new JsonObject();
        countries.addProperty("ip_country", country);
        countries.addProperty("af_country", attributionCountry != null ? attributionCountry : nonEmpty(q.get("af1"), country));
        countries.addProperty("content_country", country);
        out.add("countries", countries);
        return out;
    }

    /** Pictures whose `listKey` array names goodId (all when goodId <= 0), paged by lastId. */
    private JsonArray pictureList(Map<String, String> q, String listKey) {
        long goodId = longParam(q, "goodId", 0);
        Stream<JsonObject> s = pictures.stream();
        if (goodId > 0) s = s.filter(p -> arrayHas(p, listKey, goodId));
        return page(s, q);
    }

    private JsonArray recordList(Map<String, String> q) {
        long goodId = longParam(q, "goodId", 0);
        if (goodId > 0) return pictureList(q, "collections");
        return page(pictures.stream().filter(p -> p.get("online_date").getAsLong() <= nowSeconds()), q);
    }

    private JsonArray page(Stream<JsonObject> s, Map<String, String> q) {
        long lastId = longParam(q, "lastId", 0);
        int size = pageSize(q);
        JsonArray out = new JsonArray();
        s.sorted(Comparator.comparingLong((JsonObject p) -> p.get("id").getAsLong()).reversed())
                .filter(p -> lastId <= 0 || p.get("id").getAsLong() < lastId)
                .limit(size)
                .forEach(p -> out.add(pictureJson(p)));
        return out;
    }

    private JsonArray rankList(Map<String, String> q) {
        JsonArray out = new JsonArray();
        pictures.stream()
                .sorted(Comparator.comparingInt((JsonObject p) -> intOf(p, "rank", Integer.MAX_VALUE))
                        .thenComparingLong(p -> p.get("id").getAsLong()))
                .limit(pageSize(q))
                .forEach(p -> out.add(pictureJson(p)));
        return out;
    }

    private JsonArray journeyList() {
        JsonArray out = new JsonArray();
        for (JsonObject j : journeys) {
            JsonObject o = new JsonObject();
            o.addProperty("id", j.get("id").getAsLong());
            o.addProperty("travel_uid", str(j, "travel_uid"));
            o.addProperty("name_language", str(j, "name_language"));
            o.addProperty("name", str(j, "name"));
            o.addProperty("background_img", imageUrl(str(j, "background")));
            o.addProperty("banner_img", imageUrl(str(j, "banner")));
            o.addProperty("unlock_num", intOf(j, "unlock_num", 0));
            o.addProperty("start_datetime", startSeconds + 86400L * intOf(j, "start_offset_days", 0));
            o.addProperty("end_datetime", startSeconds + 86400L * intOf(j, "end_offset_days", 30));
            o.addProperty("time_zone", str(j, "time_zone"));
            JsonArray levels = new JsonArray();
            if (j.has("levels")) {
                for (JsonElement e : j.getAsJsonArray("levels")) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject p = findById(pictures, l.get("picture").getAsLong());
                    if (p == null) continue;
                    JsonObject lo = new JsonObject();
                    lo.addProperty("sort", intOf(l, "sort", 0));
                    lo.addProperty("paint_id", str(p, "paint_id"));
                    lo.addProperty("finished_url", imageUrl(str(p, "image")));
                    lo.addProperty("game_type", intOf(l, "game_type", 0));
                    lo.addProperty("difficulty_p1", intOf(l, "difficulty_p1", 0));
                    lo.addProperty("difficulty_p2", intOf(l, "difficulty_p2", 0));
                    lo.addProperty("has_gift", intOf(l, "has_gift", 0));
                    lo.addProperty("gift_img", l.has("gift") ? imageUrl(str(l, "gift")) : null);
                    lo.addProperty("i512_url", imageUrl(str(p, "thumb")));
                    lo.addProperty("award_num", intOf(l, "award_num", 0));
                    levels.add(lo);
                }
            }
            o.add("levels_data", levels);
            out.add(o);
        }
        return out;
    }

    private JsonArray collectionList(Map<String, String> q) {
        long after = longParam(q, "detailId", 0);
        if (findById(collections, after) == null) after = 0;
        int size = intParam(q, "pageSize", 0);
        JsonArray out = new JsonArray();
        final long from = after;
        collections.stream()
                .filter(c -> c.get("id").getAsLong() > from)
                .limit(size <= 0 ? Long.MAX_VALUE : Math.min(size, MAX_PAGE_SIZE))
                .forEach(c -> out.add(collectionJson(c)));
        return out;
    }

    private JsonObject pictureById(String detailId) {
        if (detailId == null || detailId.isEmpty()) return null;
        for (JsonObject p : pictures) {
            if (detailId.equals(str(p, "paint_id")) || detailId.equals(p.get("id").getAsString())) {
                return pictureJson(p);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- JSON shapes

    private JsonObject pictureJson(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.get("id").getAsLong());
        o.addProperty("paint_id", str(p, "paint_id"));
        o.addProperty("i512_url", imageUrl(str(p, "thumb")));
        o.addProperty("finished_url", imageUrl(str(p, "image")));
        o.addProperty("unlock_type", intOf(p, "unlock_type", 0));
        o.addProperty("corner_marker", intOf(p, "corner_marker", 0));
        List<String> names = new ArrayList<>();
        if (p.has("categories")) {
            for (JsonElement e : p.getAsJsonArray("categories")) {
                JsonObject c = findById(categories, e.getAsLong());
                if (c != null) names.add(str(c, "categoryName"));
            }
        }
        o.addProperty("category_names", String.join(",", names));
        o.addProperty("online_date", p.get("online_date").getAsLong());
        return o;
    }

    private JsonObject collectionJson(JsonObject c) {
        long id = c.get("id").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("uuid", str(c, "uuid"));
        o.addProperty("name", str(c, "name"));
        o.addProperty("collectionImage", imageUrl(str(c, "image")));
        o.addProperty("count", pictures.stream().filter(p -> arrayHas(p, "collections", id)).count());
        return o;
    }

    private String imageUrl(String file) {
        return file == null ? null : baseUrl() + "images/" + file;
    }

    // ---------------------------------------------------------------- files

    private void sendImage(HttpExchange ex, String name) throws IOException {
        Path file = imagesDir.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(imagesDir) || !Files.isRegularFile(file)) {
            sendJson(ex, 404, error(404, "no such image: " + name));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png"
                : (name.endsWith(".jpg") || name.endsWith(".jpeg")) ? "image/jpeg" : "application/octet-stream");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        int from = 0, to = bytes.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] r = range.substring(6).trim().split("-", -1);
            try {
                if (r[0].isEmpty()) {
                    from = Math.max(0, bytes.length - Integer.parseInt(r[1]));
                } else {
                    from = Integer.parseInt(r[0]);
                    if (!r[1].isEmpty()) to = Math.min(to, Integer.parseInt(r[1]));
                }
            } catch (NumberFormatException e) {
                from = bytes.length;
            }
            if (from >= bytes.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        int length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", Integer.toString(length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, length);
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private List<JsonObject> readFolder(String folder, String sortKey) throws IOException {
        Path dir = dataDir.resolve(folder);
        if (!Files.isDirectory(dir)) return new ArrayList<>();
        List<JsonObject> out = new ArrayList<>();
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : files.filter(f -> f.toString().endsWith(".json")).sorted().collect(Collectors.toList())) {
                out.add(readObject(f));
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.has(sortKey) ? o.get(sortKey).getAsLong() : 0L)
                .thenComparingLong(o -> o.has("id") ? o.get("id").getAsLong() : 0L));
        return out;
    }

    private static JsonObject readObject(Path f) throws IOException {
        try (Reader r = Files.newBufferedReader(f, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    // ---------------------------------------------------------------- small helpers

    private long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    private static long longParam(Map<String, String> q, String name, long fallback) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? fallback : Long.parseLong(v.trim());
    }

    private static int intParam(Map<String, String> q, String name, int fallback) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
    }

    private static int pageSize(Map<String, String> q) {
        int size = intParam(q, "pageSize", 0);
        return size <= 0 ? DEFAULT_PAGE_SIZE : Math.min(size, MAX_PAGE_SIZE);
    }

    private static JsonObject findById(List<JsonObject> list, long id) {
        for (JsonObject o : list) {
            if (o.has("id") && o.get("id").getAsLong() == id) return o;
        }
        return null;
    }

    private static boolean arrayHas(JsonObject o, String key, long id) {
        if (!o.has(key)) return false;
        for (JsonElement e : o.getAsJsonArray(key)) {
            if (e.getAsLong() == id) return true;
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static String nonEmpty(String v, String fallback) {
        return v == null || v.isEmpty() ? fallback : v;
    }
}
