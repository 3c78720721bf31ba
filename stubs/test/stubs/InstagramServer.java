// Stand-in for Instagram's web API (a server that can't be had here): a small HTTP server on 127.0.0.1
// that computes the three calls the app makes, and serves the media files, from a folder that it is given.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves, from a folder:
 * <pre>
 * posts/&lt;shortcode&gt;/meta.json   {"owner": "&lt;user pk&gt;", "caption": "...", "location": "..."} (caption, location optional)
 * posts/&lt;shortcode&gt;/&lt;id&gt;.png|.jpg  an image; with &lt;id&gt;.mp4 beside it, a video and its thumbnail
 * users/&lt;pk&gt;/meta.json         {"username": "...", "full_name": "...", "is_verified": false, "is_private": false}
 * users/&lt;pk&gt;/profile.png       the profile picture
 * users/&lt;pk&gt;/&lt;story pk&gt;.png|.mp4  the user's stories, as media files are given in a post
 * </pre>
 * A post of one media file is that media (its id computed from the shortcode, as Instagram's shortcodes
 * encode it); a post of several is a carousel whose children are ids of their file names. Sizes come from
 * the images, video durations from the mp4 files, times from the files' dates. The calls:
 * {@code GET /p/<shortcode>/?__a=1}, {@code GET /api/v1/feed/reels_tray/},
 * {@code GET /api/v1/feed/user/<pk>/reel_media/}, and {@code GET /media/<path in the folder>}.
 * With {@link #requireLogin} set, a request without a sessionid cookie gets the login page (post) or a
 * 403 (API), as the site answers when logged out.
 */
public final class InstagramServer {
    private static final String SHORTCODE_ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    private static final Pattern POST = Pattern.compile("/(?:p|reel|tv)/([A-Za-z0-9_-]+)/?");
    private static final Pattern USER_REEL = Pattern.compile("/api/v1/feed/user/(\\d+)/reel_media/?");
    private static final String LOGIN_PAGE =
            "<!DOCTYPE html><html><head><title>Login • Instagram</title></head><body></body></html>";

    private final File folder;
    private final HttpServer server;
    private final Gson gson = new Gson();
    public volatile boolean requireLogin;

    public InstagramServer(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port and points the app's Instagram client at it. */
    public static InstagramServer startForApp(File folder) throws IOException {
        InstagramServer server = new InstagramServer(folder, 0);
        server.server.start();
        System.setProperty("saver.instagram.server", server.baseUrl());
        return server;
    }

    public String baseUrl() {
        // Plain HTTP on the loopback address, where Instagram is served over HTTPS from its own
        // hosts.
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("saver.instagram.server");
    }

    public static void main(String[] args) throws IOException {
        InstagramServer server = new InstagramServer(new File(args[0]), Integer.parseInt(args[1]));
        server.requireLogin = args.length > 2 && args[2].equals("login");
        server.server.start();
        System.out.println("Instagram stand-in on " + server.baseUrl() + " serving " + args[0]);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String host = exchange.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + server.getAddress().getPort());
            String cookie = exchange.getRequestHeaders().getFirst("cookie");
            // Any cookie holding sessionid= counts as logged in, whatever its value, where
            // Instagram checks that the session is valid.
            boolean loggedIn = !requireLogin || (cookie != null && cookie.contains("sessionid="));
            Matcher post = POST.matcher(path);
            Matcher userReel = USER_REEL.matcher(path);
            if (path.startsWith("/media/")) {
                File file = new File(folder, path.substring("/media/".length()));
                if (!file.isFile() || !file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
                    send(exchange, 404, "text/plain", "Not found");
                } else {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                }
            } else if (post.matches()) {
                String query = exchange.getRequestURI().getQuery();
                File dir = new File(folder, "posts/" + post.group(1));
                // A logged-in browser asking Instagram for a post without __a=1 gets the post's
                // page, but this stub answers with the login page whenever __a=1 is missing.
                if (!loggedIn || query == null || !query.contains("__a=1")) {
                    send(exchange, 200, "text/html; charset=utf-8", LOGIN_PAGE);
                } else if (!dir.isDirectory()) {
                    send(exchange, 404, "text/html; charset=utf-8", "<html><body>Page Not Found</body></html>");
                } else {
                    JsonObject graphql = new JsonObject();
                    graphql.add("shortcode_media", shortcodeMedia(dir, base));
                    JsonObject response = new JsonObject();
                    response.add("graphql", graphql);
                    sendJson(exchange, 200, response);
                }
            } else if (!loggedIn && path.startsWith("/api/")) {
                sendJson(exchange, 403, message("login_required"));
            } else if (path.matches("/api/v1/feed/reels_tray/?")) {
                sendJson(exchange, 200, reelsTray(base));
            } else if (userReel.matches() && new File(folder, "users/" + userReel.group(1)).isDirectory()) {
                sendJson(exchange, 200, userReel(new File(folder, "users/" + userReel.group(1)), base));
            } else {
                sendJson(exchange, 404, message("Page not found"));
            }
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---- posts

    private JsonObject shortcodeMedia(File dir, String base) throws IOException {
        JsonObject meta = readMeta(dir);
        String shortcode = dir.getName();
        String id = Long.toString(idOfShortcode(shortcode));
        List<File[]> items = mediaItems(dir);
        JsonObject media = items.size() == 1 ? node(items.get(0), id, shortcode, base) : new JsonObject();
        if (items.size() != 1) {
            media.addProperty("__typename", "GraphSidecar");
            media.addProperty("id", id);
            media.addProperty("shortcode", shortcode);
            JsonObject first = node(items.get(0), id, shortcode, base);
            for (String key : new String[]{"dimensions", "display_url", "display_resources", "is_video", "tracking_token", "edge_media_to_tagged_user"}) {
                media.add(key, first.get(key));
            }
            JsonArray edges = new JsonArray();
            for (File[] item : items) {
                // Each child's id is its file's base name as it stands, where Instagram gives
                // every carousel child its own numeric media id.
                edges.add(edge(node(item, baseName(item[0]), shortcode, base)));
            }
            JsonObject children = new JsonObject();
            children.add("edges", edges);
            media.add("edge_sidecar_to_children", children);
        }
        JsonArray captions = new JsonArray();
        if (meta.has("caption")) {
            JsonObject text = new JsonObject();
            text.add("text", meta.get("caption"));
            captions.add(edge(text));
        }
        JsonObject caption = new JsonObject();
        caption.add("edges", captions);
        media.add("edge_media_to_caption", caption);
        if (meta.has("location")) {
            String name = meta.get("location").getAsString();
            JsonObject location = new JsonObject();
            // Instagram's location ids are its own records; this one is the name's hash read as
            // unsigned, and address_json is always an empty object.
            location.addProperty("id", Long.toString(Integer.toUnsignedLong(name.hashCode())));
            location.addProperty("has_public_page", true);
            location.addProperty("name", name);
            location.addProperty("slug", name.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
            location.addProperty("address_json", "{}");
            media.add("location", location);
        }
        media.addProperty("viewer_can_reshare", true);
        media.addProperty("is_ad", false);
        media.add("owner", owner(meta.get("owner").getAsString(), base));
        return media;
    }

    /** One image or video of a post: {image} or {video, its thumbnail}. */
    private JsonObject node(File[] item, String id, String shortcode, String base) throws IOException {
        File image = item[item.length - 1];
        BufferedImage picture = ImageIO.read(image);
        JsonObject node = new JsonObject();
        node.addProperty("__typename", item.length == 2 ? "GraphVideo" : "GraphImage");
        node.addProperty("id", id);
        node.addProperty("shortcode", shortcode);
        JsonObject dimensions = new JsonObject();
        dimensions.addProperty("height", picture.getHeight());
        dimensions.addProperty("width", picture.getWidth());
        node.add("dimensions", dimensions);
        // Media URLs point back at this server's /media/ path instead of Instagram's media hosts,
        // and display_resources holds one full-size entry where Instagram lists several widths.
        node.addProperty("display_url", url(base, image));
        JsonObject resource = new JsonObject();
        resource.addProperty("src", url(base, image));
        resource.addProperty("config_width", picture.getWidth());
        resource.addProperty("config_height", picture.getHeight());
        JsonArray resources = new JsonArray();
        resources.add(resource);
        node.add("display_resources", resources);
        node.addProperty("accessibility_caption", "");
        node.addProperty("is_video", item.length == 2);
        if (item.length == 2) node.addProperty("video_url", url(base, item[0]));
        node.addProperty("tracking_token", "");
        JsonObject tagged = new JsonObject();
        tagged.add("edges", new JsonArray());
        node.add("edge_media_to_tagged_user", tagged);
        return node;
    }

    private JsonObject owner(String pk, String base) throws IOException {
        File dir = new File(folder, "users/" + pk);
        JsonObject meta = readMeta(dir);
        int posts = 0;
        File[] postDirs = new File(folder, "posts").listFiles(File::isDirectory);
        for (File postDir : postDirs != null ? postDirs : new File[0]) {
            if (pk.equals(readMeta(postDir).get("owner").getAsString())) posts++;
        }
        JsonObject owner = new JsonObject();
        owner.addProperty("id", pk);
        owner.addProperty("is_verified", flag(meta, "is_verified"));
        owner.addProperty("profile_pic_url", profilePicUrl(dir, base));
        owner.addProperty("username", meta.get("username").getAsString());
        owner.addProperty("full_name", meta.get("full_name").getAsString());
        owner.addProperty("is_private", flag(meta, "is_private"));
        for (String key : new String[]{"blocked_by_viewer", "restricted_by_viewer", "followed_by_viewer",
                "has_blocked_viewer", "is_unpublished", "requested_by_viewer", "pass_tiering_recommendation"}) {
            owner.addProperty(key, false);
        }
        owner.add("edge_owner_to_timeline_media", count(posts));
        // The follower count is always 0, unlike Instagram, which reports the account's real
        // number.
        owner.add("edge_followed_by", count(0));
        return owner;
    }

    /** Instagram's shortcode is the media id in base 64 with its own alphabet. */
    static long idOfShortcode(String shortcode) {
        long id = 0;
        for (char c : shortcode.toCharArray()) id = id * 64 + SHORTCODE_ALPHABET.indexOf(c);
        return id;
    }

    // ---- stories

    private JsonObject reelsTray(String base) throws IOException {
        List<JsonObject> reels = new ArrayList<>();
        // Every user folder with stories enters the tray, where Instagram lists only accounts the
        // viewer follows; seen is always 0 here, whatever the viewer has watched.
        File[] userDirs = new File(folder, "users").listFiles(File::isDirectory);
        for (File dir : userDirs != null ? userDirs : new File[0]) {
            List<File[]> items = storyItems(dir);
            if (items.isEmpty()) continue;
            long latest = 0;
            boolean hasVideo = false;
            for (File[] item : items) {
                latest = Math.max(latest, takenAt(item[0]));
                hasVideo |= item.length == 2;
            }
            JsonObject reel = new JsonObject();
            reel.addProperty("id", Long.parseLong(dir.getName()));
            reel.add("user", user(dir, base));
            reel.addProperty("can_gif_quick_reply", true);
            reel.addProperty("can_reply", true);
            reel.addProperty("can_reshare", true);
            reel.addProperty("expiring_at", latest + 86400);
            reel.addProperty("has_pride_media", false);
            reel.addProperty("has_video", hasVideo);
            reel.addProperty("latest_reel_media", latest);
            reel.addProperty("media_count", items.size());
            reel.addProperty("muted", false);
            reel.addProperty("prefetch_count", 0);
            reel.addProperty("reel_type", "user_reel");
            reel.addProperty("seen", 0);
            reels.add(reel);
        }
        reels.sort((a, b) -> Long.compare(b.get("latest_reel_media").getAsLong(), a.get("latest_reel_media").getAsLong()));
        JsonArray tray = new JsonArray();
        for (int i = 0; i < reels.size(); i++) {
            reels.get(i).addProperty("ranked_position", i + 1);
            reels.get(i).addProperty("seen_ranked_position", i + 1);
            tray.add(reels.get(i));
        }
        JsonObject response = new JsonObject();
        response.add("tray", tray);
        response.addProperty("status", "ok");
        return response;
    }

    private JsonObject userReel(File dir, String base) throws IOException {
        JsonArray items = new JsonArray();
        long latest = 0;
        for (File[] item : storyItems(dir)) {
            long takenAt = takenAt(item[0]);
            latest = Math.max(latest, takenAt);
            File image = item[item.length - 1];
            BufferedImage picture = ImageIO.read(image);
            JsonObject story = new JsonObject();
            story.addProperty("id", baseName(image) + "_" + dir.getName());
            story.addProperty("pk", Long.parseLong(baseName(image)));
            story.addProperty("code", "");
            story.addProperty("taken_at", takenAt);
            story.addProperty("device_timestamp", takenAt * 1000);
            story.addProperty("expiring_at", takenAt + 86400);
            story.addProperty("media_type", item.length == 2 ? 2 : 1);
            story.addProperty("has_audio", item.length == 2);
            story.addProperty("original_width", picture.getWidth());
            story.addProperty("original_height", picture.getHeight());
            JsonObject candidate = new JsonObject();
            candidate.addProperty("width", picture.getWidth());
            candidate.addProperty("height", picture.getHeight());
            candidate.addProperty("url", url(base, image));
            candidate.addProperty("scans_profile", "");
            JsonArray candidates = new JsonArray();
            candidates.add(candidate);
            JsonObject imageVersions = new JsonObject();
            imageVersions.add("candidates", candidates);
            story.add("image_versions2", imageVersions);
            if (item.length == 2) {
                JsonObject version = new JsonObject();
                // The video version takes its width and height from the thumbnail image, not from
                // the mp4 itself as Instagram reports them.
                version.addProperty("width", picture.getWidth());
                version.addProperty("height", picture.getHeight());
                version.addProperty("type", 101);
                version.addProperty("id", baseName(item[0]));
                version.addProperty("url", url(base, item[0]));
                JsonArray versions = new JsonArray();
                versions.add(version);
                story.add("video_versions", versions);
                story.addProperty("video_duration", mp4Duration(item[0]));
            }
            story.addProperty("product_type", "story");
            story.addProperty("is_reel_media", true);
            story.addProperty("can_reply", true);
            story.addProperty("can_reshare", true);
            items.add(story);
        }
        JsonObject reel = new JsonObject();
        reel.addProperty("id", Long.parseLong(dir.getName()));
        reel.addProperty("latest_reel_media", latest);
        reel.addProperty("expiring_at", latest + 86400);
        reel.addProperty("seen", 0);
        reel.addProperty("can_reply", true);
        reel.addProperty("can_gif_quick_reply", true);
        reel.addProperty("can_reshare", true);
        reel.addProperty("reel_type", "user_reel");
        reel.addProperty("is_sensitive_vertical_ad", false);
        reel.add("user", user(dir, base));
        reel.add("items", items);
        reel.addProperty("status", "ok");
        return reel;
    }

    private JsonObject user(File dir, String base) throws IOException {
        JsonObject meta = readMeta(dir);
        JsonObject user = new JsonObject();
        user.addProperty("pk", Long.parseLong(dir.getName()));
        user.addProperty("username", meta.get("username").getAsString());
        user.addProperty("full_name", meta.get("full_name").getAsString());
        user.addProperty("is_private", flag(meta, "is_private"));
        user.addProperty("is_verified", flag(meta, "is_verified"));
        user.addProperty("profile_pic_url", profilePicUrl(dir, base));
        user.addProperty("profile_pic_id", dir.getName() + "_" + dir.getName());
        return user;
    }

    private List<File[]> storyItems(File dir) {
        List<File[]> items = mediaItems(dir);
        items.removeIf(item -> baseName(item[0]).equals("profile"));
        return items;
    }

    // ---- files

    /** The folder's media, by file name: {image} or {video, thumbnail}. */
    private static List<File[]> mediaItems(File dir) {
        Map<String, List<File>> byName = new TreeMap<>();
        File[] files = dir.listFiles((d, name) -> name.matches(".*\\.(png|jpg|jpeg|mp4)"));
        for (File file : files != null ? files : new File[0]) {
            byName.computeIfAbsent(baseName(file), k -> new ArrayList<>()).add(file);
        }
        List<File[]> items = new ArrayList<>();
        for (List<File> files1 : byName.values()) {
            files1.sort((a, b) -> Boolean.compare(!a.getName().endsWith(".mp4"), !b.getName().endsWith(".mp4")));
            items.add(files1.toArray(new File[0]));
        }
        return items;
    }

    /** A video's length in seconds, from its movie header (mvhd) box. */
    static double mp4Duration(File mp4) throws IOException {
        byte[] bytes = Files.readAllBytes(mp4.toPath());
        for (int i = 4; i + 28 <= bytes.length; i++) {
            if (bytes[i] == 'm' && bytes[i + 1] == 'v' && bytes[i + 2] == 'h' && bytes[i + 3] == 'd') {
                ByteBuffer box = ByteBuffer.wrap(bytes, i + 4, bytes.length - i - 4);
                boolean version1 = box.get() == 1;
                box.position(box.position() + 3 + (version1 ? 16 : 8));
                long timescale = Integer.toUnsignedLong(box.getInt());
                long duration = version1 ? box.getLong() : Integer.toUnsignedLong(box.getInt());
                return (double) duration / timescale;
            }
        }
        throw new IOException("no mvhd box in " + mp4);
    }

    private JsonObject readMeta(File dir) throws IOException {
        File meta = new File(dir, "meta.json");
        return gson.fromJson(new String(Files.readAllBytes(meta.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private String url(String base, File file) {
        return base + "/media/" + folder.toPath().relativize(file.toPath()).toString().replace(File.separatorChar, '/');
    }

    private String profilePicUrl(File dir, String base) {
        File picture = new File(dir, "profile.png");
        return picture.isFile() ? url(base, picture) : "";
    }

    /**
     * Taken-at times are the files' modification times in seconds, where Instagram records when
     * the media was posted.
     */
    private static long takenAt(File file) {
        return file.lastModified() / 1000;
    }

    private static String baseName(File file) {
        return file.getName().substring(0, file.getName().lastIndexOf('.'));
    }

    private static boolean flag(JsonObject meta, String key) {
        return meta.has(key) && meta.get(key).getAsBoolean();
    }

    private static JsonObject count(int count) {
        JsonObject object = new JsonObject();
        object.addProperty("count", count);
        return object;
    }

    private static JsonObject edge(JsonObject node) {
        JsonObject edge = new JsonObject();
        edge.add("node", node);
        return edge;
    }

    private static JsonObject message(String message) {
        JsonObject object = new JsonObject();
        object.addProperty("message", message);
        object.addProperty("status", "fail");
        return object;
    }

    private static String contentType(String name) {
        return name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
