// Stand-in for the YouTube Data API v3 service (www.googleapis.com/youtube/v3/) that
// SubscriptionManager's real client calls: videos.list, search.list, videos.getRating, plus
// videos.rate (what the user does in the YouTube app). A loopback HTTP server with in-memory state.
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Videos are added by {@link #addVideo}; ratings are kept per account, the account being read
 * from the request's {@code Authorization: Bearer token-<account>} header. Errors use the API's
 * JSON error shape, so the client raises GoogleJsonResponseException.
 */
public class YouTubeStubServer {
    public static final String PREFIX = "/youtube/v3/";

    /** Video id -> snippet (title, channelTitle), in the order added. */
    public final Map<String, JsonObject> videos = new LinkedHashMap<>();
    /** Account -> video id -> "like", "dislike" or "none". */
    public final Map<String, Map<String, String>> ratings = new HashMap<>();
    public volatile boolean quotaExceeded;
    public HttpServer server;

    /** Listens on 127.0.0.1 at the "youtube.port" property (0: any free port) and publishes "youtube.url". */
    public synchronized void start() throws IOException {
        int port = Integer.parseInt(System.getProperty("youtube.port", "0"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PREFIX, this::handle);
        server.start();
        System.setProperty("youtube.url", getUrl());
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The root URL the client is given: http://127.0.0.1:port/ */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Publishes a video. */
    public synchronized void addVideo(String id, String title, String channelTitle) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", title);
        snippet.addProperty("channelTitle", channelTitle);
        videos.put(id, snippet);
    }

    /** While set, every call answers 403 "Daily Limit Exceeded". */
    public void setQuotaExceeded(boolean quotaExceeded) {
        this.quotaExceeded = quotaExceeded;
    }

    /** The account's rating of the video: "like", "dislike" or "none". */
    public synchronized String getRating(String account, String videoId) {
        Map<String, String> byVideo = ratings.get(account);
        String rating = byVideo == null ? null : byVideo.get(videoId);
        return rating == null ? "none" : rating;
    }

    /** Sets the account's rating of a known video; false for an unknown one. */
    public synchronized boolean rate(String account, String videoId, String rating) {
        if (!videos.containsKey(videoId)) {
            return false;
        }
        ratings.computeIfAbsent(account, k -> new HashMap<>()).put(videoId, rating);
        return true;
    }

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
            Map<String, List<String>> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String call = exchange.getRequestMethod() + " " + path;
            String account = accountOf(exchange);
            if (quotaExceeded) {
                error(exchange, 403, "usageLimits", "dailyLimitExceeded", "Daily Limit Exceeded");
            } else if (account == null) {
                // Every call here needs a bearer token of this form, and any name after the prefix
                // is taken as the account. The real API also serves videos.list and search.list to
                // a request that carries only an API key.
                error(exchange, 401, "global", "required", "Request is missing required authentication credential.");
            } else if ("GET videos".equals(call) || "GET videos/getRating".equals(call)) {
                JsonArray items = new JsonArray();
                synchronized (this) {
                    for (String id : values(query, "id")) {
                        if (!videos.containsKey(id)) {
                            continue;
                        }
                        JsonObject item = new JsonObject();
                        if ("GET videos".equals(call)) {
                            item.addProperty("id", id);
                            item.add("snippet", snippet(id));
                        } else {
                            item.addProperty("videoId", id);
                            item.addProperty("rating", getRating(account, id));
                        }
                        items.add(item);
                    }
                }
                send(exchange, 200, page(items, null));
            } else if ("GET search".equals(call)) {
                search(exchange, query);
            } else if ("POST videos/rate".equals(call)) {
                String id = first(query, "id");
                String rating = first(query, "rating");
                if (!Arrays.asList("like", "dislike", "none").contains(rating)) {
                    error(exchange, 400, "youtube.video", "invalidRating", "Invalid rating: " + rating);
                } else if (!rate(account, id, rating)) {
                    error(exchange, 404, "youtube.video", "videoNotFound", "The video that you are trying to rate cannot be found.");
                } else {
                    exchange.sendResponseHeaders(204, -1);
                }
            } else {
                error(exchange, 404, "global", "notFound", "Not Found");
            }
        } catch (IllegalArgumentException e) {
            error(exchange, 400, "global", "invalidParameter", "Invalid value: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /** Videos whose title holds q (any case), maxResults a page; a page token encodes its offset. */
    public synchronized void search(HttpExchange exchange, Map<String, List<String>> query) throws IOException {
        String q = first(query, "q") == null ? "" : first(query, "q").toLowerCase(Locale.ROOT);
        List<String> types = values(query, "type");
        // Any integer is accepted here, negatives included, and the default is 5. The real
        // search.list takes maxResults only from 0 to 50.
        int max = first(query, "maxResults") == null ? 5 : Integer.parseInt(first(query, "maxResults"));
        String token = first(query, "pageToken");
        String decoded = "o:0";
        if (token != null && !token.isEmpty()) {
            try {
                decoded = new String(Base64.getUrlDecoder().decode(token), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
        }
        if (!decoded.matches("o:\\d{1,9}")) {
            error(exchange, 400, "youtube.parameter", "invalidPageToken", "The request specifies an invalid page token.");
            return;
        }
        int offset = Integer.parseInt(decoded.substring(2));
        List<String> matches = new ArrayList<>();
        // Matches are found by a case-insensitive substring of the title alone and come back in
        // the order the videos were added. The real search ranks results by relevance by default
        // and matches on more than the title.
        for (Map.Entry<String, JsonObject> video : videos.entrySet()) {
            String title = video.getValue().get("title").getAsString().toLowerCase(Locale.ROOT);
            if ((types.isEmpty() || types.contains("video")) && title.contains(q)) {
                matches.add(video.getKey());
            }
        }
        JsonArray items = new JsonArray();
        for (int i = offset; i < Math.min(offset + max, matches.size()); i++) {
            JsonObject id = new JsonObject();
            id.addProperty("kind", "youtube#video");
            id.addProperty("videoId", matches.get(i));
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.add("snippet", snippet(matches.get(i)));
            items.add(item);
        }
        String next = offset + max >= matches.size() ? null : Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("o:" + (offset + max)).getBytes(StandardCharsets.UTF_8));
        send(exchange, 200, page(items, next));
    }

    /** The snippet as the API shows it: title, channel title and the default thumbnail's address. */
    public synchronized JsonObject snippet(String id) {
        JsonObject thumb = new JsonObject();
        thumb.addProperty("url", getUrl() + "vi/" + id + "/default.jpg");
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("default", thumb);
        // The snippet holds only the title, the channel title and a default thumbnail served from
        // this server's own address. The real snippet carries further fields, such as the
        // description and the publish time.
        JsonObject snippet = videos.get(id).deepCopy();
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    /** The account of a "Bearer token-<account>" header, or null. */
    public static String accountOf(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        String prefix = "Bearer " + YouTubeHelper.TOKEN_PREFIX;
        return auth != null && auth.startsWith(prefix) && auth.length() > prefix.length()
                ? auth.substring(prefix.length()) : null;
    }

    public static JsonObject page(JsonArray items, String nextPageToken) {
        JsonObject body = new JsonObject();
        if (nextPageToken != null) {
            body.addProperty("nextPageToken", nextPageToken);
        }
        body.add("items", items);
        return body;
    }

    public static void error(HttpExchange exchange, int code, String domain, String reason, String message)
            throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", domain);
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", new JsonArray());
        error.getAsJsonArray("errors").add(detail);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, body);
    }

    public static void send(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    /** Query parameters by name; a name may repeat. */
    public static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    public static String first(Map<String, List<String>> query, String key) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    /** Every value of a repeated or comma-separated parameter. */
    public static List<String> values(Map<String, List<String>> query, String key) {
        List<String> result = new ArrayList<>();
        for (String value : query.getOrDefault(key, new ArrayList<>())) {
            for (String part : value.split(",")) {
                if (!part.isEmpty()) {
                    result.add(part);
                }
            }
        }
        return result;
    }
}
