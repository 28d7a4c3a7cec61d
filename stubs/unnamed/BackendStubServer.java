// Stand-in for the app's backend (the server behind ApiService): a small HTTP server on loopback
// serving the paths the app calls (login, campaign list, like, create campaign, rank list, report)
// from real in-memory state: users, tokens, points, campaigns, likes and reports.
package unnamed;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import dev.brasano.like4likepro.helper.NativeCodeHelper;
import dev.brasano.like4likepro.net.response.BaseResponse;
import dev.brasano.like4likepro.net.response.CampaignResponse;
import dev.brasano.like4likepro.net.response.CreateCampaignResponse;
import dev.brasano.like4likepro.net.response.ListCampaignResponse;
import dev.brasano.like4likepro.net.response.LoginResponse;
import dev.brasano.like4likepro.net.response.RankListResponse;
import dev.brasano.like4likepro.net.response.SubViewResponse;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend on 127.0.0.1. Requests are form-encoded POSTs, replies are JSON shaped as the
 * net/response classes. A run or test changes the settings with setting(key, value).
 */
public class BackendStubServer {

    /** One account, keyed by its email. */
    public static class User {
        public int id, points, likes;
        public String email, userName, thumbUrl, joinedAt;
        /** The live access token; each login replaces it. */
        public String token;
        public boolean loggedIn;
        public Set<Integer> liked = new HashSet<>();
    }

    /** One campaign: total likes wanted, progress so far. */
    public static class Campaign {
        public int id, total, progress;
        public User owner;
        public String userName, videoId, videoName, thumbUrl, type, countryId, createAt;
        public String finishedAt = "";
        public Set<Integer> reporters = new HashSet<>();

        boolean running() {
            return progress < total;
        }
    }

    /** The paths that need a signed-in user (accessToken + userId). */
    private static final Set<String> SIGNED_IN_PATHS = Set.of("campaign.getAllViewCampaignsV001",
            "campaign.subOrViewV001", "campaign.createNewV001", "getViewsSubsRankV001", "reportCampaignV001");
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("initialPoint", "500");
        DEFAULTS.put("timer", "60");
        DEFAULTS.put("quickMode", "1");
        DEFAULTS.put("searchMode", "1");
        DEFAULTS.put("watchVideoAdsCoin", "5");
        DEFAULTS.put("coinReceiveCampaign", "10");
        DEFAULTS.put("timeWatchVideo", "30");
        DEFAULTS.put("coinCreateCampaign", "10");
        DEFAULTS.put("campaignMin", "1");
        DEFAULTS.put("campaignMax", "1000");
        DEFAULTS.put("isReferApp", "0");
        DEFAULTS.put("firstLoginReward", "0");
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> settings = new HashMap<>(DEFAULTS);
    private final Map<String, User> users = new HashMap<>();
    private final Map<Integer, User> usersById = new HashMap<>();
    private final TreeMap<Integer, Campaign> campaigns = new TreeMap<>();
    private HttpServer server;
    private ExecutorService executor;

    public BackendStubServer() {
        settings.put("apiKey", randomHex(20));
    }

    /** Binds to 127.0.0.1 on the "backend.port" property (0 = any free port) and sets "backend.url". */
    public void start() throws IOException {
        int port = Integer.parseInt(System.getProperty("backend.port", "0"));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread thread = new Thread(r, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ---- state for a run or test to set up and read ----

    public synchronized void setting(String key, String value) {
        settings.put(key, value);
    }

    /** Makes the record a first login makes, without a token; returns the new user id. */
    public synchronized int addUser(String email, String displayName, int points) {
        if (users.containsKey(email)) {
            throw new IllegalStateException("user exists: " + email);
        }
        User user = new User();
        user.id = usersById.size() + 1;
        user.email = email;
        user.userName = displayName;
        user.thumbUrl = "";
        user.joinedAt = String.valueOf(System.currentTimeMillis());
        user.points = points;
        users.put(email, user);
        usersById.put(user.id, user);
        return user.id;
    }

    /** Stores a running campaign of the given user without charging for it; returns its id. */
    public synchronized int addCampaign(String ownerEmail, String videoId, String videoName, int total,
                                        String type, String countryId) {
        User owner = users.get(ownerEmail);
        return storeCampaign(owner, owner.userName, videoId, videoName, "", total, type, countryId).id;
    }

    public synchronized int points(String email) {
        return users.get(email).points;
    }

    public synchronized void setLikes(String email, int likes) {
        users.get(email).likes = likes;
    }

    public synchronized int likes(String email) {
        return users.get(email).likes;
    }

    /** The user's live access token, or null before a login. */
    public synchronized String token(String email) {
        User user = users.get(email);
        return user == null ? null : user.token;
    }

    public synchronized List<Integer> campaignIds() {
        return new ArrayList<>(campaigns.keySet());
    }

    public synchronized int progress(int campaignId) {
        return campaigns.get(campaignId).progress;
    }

    public synchronized int reports(int campaignId) {
        return campaigns.get(campaignId).reporters.size();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Object reply = null;
            if ("POST".equals(exchange.getRequestMethod())) {
                reply = dispatch(path, readForm(exchange.getRequestBody()));
            }
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The reply to one request, or null for a path the app doesn't call. */
    private synchronized Object dispatch(String path, Map<String, String> form) {
        if (path.equals("users.logInvaaa3")) {
            return logIn(form);
        }
        if (!SIGNED_IN_PATHS.contains(path)) {
            return null;
        }
        User user = usersById.get(toInt(form.get("userId"), -1));
        if (user == null || user.token == null || !user.token.equals(form.get("accessToken"))) {
            return error("1");
        }
        switch (path) {
            case "campaign.getAllViewCampaignsV001":
                return listCampaigns(user, form);
            case "campaign.subOrViewV001":
                return subOrView(user, form);
            case "campaign.createNewV001":
                return createCampaign(user, form);
            case "getViewsSubsRankV001":
                return rankList(form);
            default:
                return report(user, form);
        }
    }

    private Object logIn(Map<String, String> form) {
        String email = field(form, "email");
        String secureEmail = new NativeCodeHelper().getCheckSumKey(field(form, "userId"), "email");
        if (email.isEmpty() || !secureEmail.equals(form.get("secureEmail"))) {
            return error("1");
        }
        User user = users.get(email);
        if (user == null) {
            addUser(email, field(form, "displayName"), intSetting("initialPoint"));
            user = users.get(email);
        }
        user.userName = field(form, "displayName");
        user.thumbUrl = field(form, "thumbUrl");
        boolean rewarded = !user.loggedIn && toInt(settings.get("firstLoginReward"), 0) > 0;
        if (rewarded) {
            user.points += toInt(settings.get("firstLoginReward"), 0);
        }
        user.loggedIn = true;
        user.token = randomHex(16);

        LoginResponse reply = new LoginResponse();
        reply.success = "true";
        reply.accessToken = user.token;
        reply.userInfor = new UserInfo();
        reply.userInfor.userId = String.valueOf(user.id);
        reply.userInfor.email = user.email;
        reply.userInfor.point = String.valueOf(user.points);
        reply.userInfor.joinedAt = user.joinedAt;
        reply.userInfor.userName = user.userName;
        reply.userInfor.thumbUrl = user.thumbUrl;
        reply.userInfor.views = String.valueOf(user.likes);
        reply.userInfor.Lic = rewarded ? "1" : "0";
        reply.timer = settings.get("timer");
        reply.quickMode = settings.get("quickMode");
        reply.searchMode = settings.get("searchMode");
        reply.watchVideoAdsCoin = settings.get("watchVideoAdsCoin");
        reply.coinReceiveCampaign = settings.get("coinReceiveCampaign");
        reply.timeWatchVideo = settings.get("timeWatchVideo");
        reply.coinCreateCampaign = settings.get("coinCreateCampaign");
        reply.campaignMin = settings.get("campaignMin");
        reply.campaignMax = settings.get("campaignMax");
        reply.isReferApp = settings.get("isReferApp");
        String apiKey = settings.get("apiKey");
        reply.apiKey = apiKey == null || apiKey.isEmpty()
                ? new ArrayList<>() : new ArrayList<>(Collections.singletonList(apiKey));
        return reply;
    }

    /** Running campaigns of other users the caller hasn't liked, after lastCampaignId, ascending. */
    private Object listCampaigns(User user, Map<String, String> form) {
        String countryId = field(form, "countryId");
        String type = field(form, "type");
        int lastId = toInt(form.get("lastCampaignId"), Integer.MIN_VALUE);
        int max = toInt(form.get("maxResult"), 10);
        ListCampaignResponse reply = new ListCampaignResponse();
        reply.success = "true";
        reply.campaigns = new ArrayList<>();
        reply.lastCampaignId = "";
        for (Campaign campaign : campaigns.tailMap(lastId, false).values()) {
            if (reply.campaigns.size() >= max) {
                break;
            }
            if (campaign.running() && campaign.owner != user && !user.liked.contains(campaign.id)
                    && matches(type, campaign.type) && matches(countryId, campaign.countryId)) {
                reply.campaigns.add(toResponse(campaign));
                reply.lastCampaignId = String.valueOf(campaign.id);
            }
        }
        return reply;
    }

    private Object subOrView(User user, Map<String, String> form) {
        Campaign campaign = campaigns.get(toInt(form.get("campaignId"), -1));
        if (campaign == null || campaign.owner == user) {
            return error("2");
        }
        if (user.liked.contains(campaign.id)) {
            return error("6");
        }
        if (!campaign.running()) {
            return error("2");
        }
        user.liked.add(campaign.id);
        campaign.progress++;
        if (!campaign.running()) {
            campaign.finishedAt = String.valueOf(System.currentTimeMillis());
        }
        user.likes++;
        user.points += intSetting("coinReceiveCampaign");
        SubViewResponse reply = new SubViewResponse();
        reply.success = "true";
        reply.point = String.valueOf(user.points);
        return reply;
    }

    private Object createCampaign(User user, Map<String, String> form) {
        String checksum = new NativeCodeHelper().getCheckSumKey(field(form, "millis"), "checksum");
        if (!checksum.equals(form.get("checksum"))) {
            return error("5");
        }
        int total = toInt(form.get("total"), -1);
        if (total < intSetting("campaignMin") || total > intSetting("campaignMax")) {
            return error("2");
        }
        long cost = (long) total * intSetting("coinCreateCampaign");
        if (cost > user.points) {
            return error("4");
        }
        String videoId = field(form, "videoId");
        for (Campaign campaign : campaigns.values()) {
            if (campaign.running() && campaign.videoId.equals(videoId)) {
                return error("3");
            }
        }
        Campaign campaign = storeCampaign(user, field(form, "userName"), videoId, field(form, "videoName"),
                field(form, "thumbUrl"), total, field(form, "type"), field(form, "countryId"));
        user.points -= (int) cost;
        CreateCampaignResponse reply = new CreateCampaignResponse();
        reply.success = "true";
        reply.campaignId = String.valueOf(campaign.id);
        reply.point = String.valueOf(user.points);
        return reply;
    }

    /** All users by points ("1") or likes ("2"), descending, ties by id; the page after lastUserId. */
    private Object rankList(Map<String, String> form) {
        final boolean byLikes = "2".equals(form.get("rankType"));
        List<User> ranking = new ArrayList<>(usersById.values());
        ranking.sort(Comparator.comparingInt((User u) -> byLikes ? u.likes : u.points).reversed()
                .thenComparingInt(u -> u.id));
        String lastUserId = field(form, "lastUserId");
        int start = ranking.size();
        if ("-1".equals(lastUserId)) {
            start = 0;
        } else {
            for (int i = 0; i < ranking.size(); i++) {
                if (String.valueOf(ranking.get(i).id).equals(lastUserId)) {
                    start = i + 1;
                }
            }
        }
        int end = Math.min(ranking.size(), start + Math.max(0, toInt(form.get("maxResult"), 10)));
        RankListResponse reply = new RankListResponse();
        reply.success = "true";
        reply.users = new ArrayList<>();
        reply.lastUserId = "";
        for (User user : ranking.subList(start, Math.max(start, end))) {
            LeaderboardEntry entry = new LeaderboardEntry();
            entry.userId = String.valueOf(user.id);
            entry.email = user.email;
            entry.thumbUrl = user.thumbUrl;
            entry.views = String.valueOf(user.likes);
            entry.point = String.valueOf(user.points);
            reply.users.add(entry);
            reply.lastUserId = entry.userId;
        }
        return reply;
    }

    private Object report(User user, Map<String, String> form) {
        Campaign campaign = campaigns.get(toInt(form.get("campaignId"), -1));
        if (campaign == null) {
            return error("2");
        }
        campaign.reporters.add(user.id);
        BaseResponse reply = new BaseResponse();
        reply.success = "true";
        return reply;
    }

    // ---- helpers ----

    private Campaign storeCampaign(User owner, String userName, String videoId, String videoName, String thumbUrl,
                                   int total, String type, String countryId) {
        Campaign campaign = new Campaign();
        campaign.id = campaigns.isEmpty() ? 1 : campaigns.lastKey() + 1;
        campaign.owner = owner;
        campaign.userName = userName;
        campaign.videoId = videoId;
        campaign.videoName = videoName;
        campaign.thumbUrl = thumbUrl;
        campaign.total = total;
        campaign.type = type;
        campaign.countryId = countryId;
        campaign.createAt = String.valueOf(System.currentTimeMillis());
        campaigns.put(campaign.id, campaign);
        return campaign;
    }

    private static CampaignResponse toResponse(Campaign campaign) {
        CampaignResponse response = new CampaignResponse();
        response.campaignId = String.valueOf(campaign.id);
        response.userId = String.valueOf(campaign.owner.id);
        response.userName = campaign.userName;
        response.sourceId = campaign.videoId;
        response.sourceName = campaign.videoName;
        response.thumbUrl = campaign.thumbUrl;
        response.total = String.valueOf(campaign.total);
        response.progress = String.valueOf(campaign.progress);
        response.type = campaign.type;
        response.countryId = campaign.countryId;
        response.timeCreate = campaign.createAt;
        response.timeFinish = campaign.finishedAt;
        return response;
    }

    /** "0" (or nothing) asks for all; any other filter must match exactly. */
    private static boolean matches(String filter, String value) {
        return filter.isEmpty() || "0".equals(filter) || filter.equals(value);
    }

    private static BaseResponse error(String code) {
        BaseResponse reply = new BaseResponse();
        reply.success = "false";
        reply.errorCode = code;
        return reply;
    }

    /** A number setting; an empty or unreadable one counts as its default, as the app does. */
    private int intSetting(String key) {
        return toInt(settings.get(key), toInt(DEFAULTS.get(key), 0));
    }

    private static int toInt(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String field(Map<String, String> form, String key) {
        String value = form.get(key);
        return value == null ? "" : value;
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return java.util.HexFormat.of().formatHex(data);
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
