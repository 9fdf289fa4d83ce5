/*
 * Stand-in server (not app code): one okhttp3 MockWebServer whose Dispatcher plays every remote
 * service the app talks to, keeping state in memory so writes are visible to later reads:
 *   /pluma/...                    own backend (auth, user/settings, categories, subscriptions, markers, keywords)
 *   /feedly/v3/...                Feedly (search, profile, categories, subscriptions, streams, markers)
 *   /inoreader/oauth2/token       Inoreader OAuth, /inoreader/reader/api/0/... reader API
 *   /pocket/v3/...                Pocket (oauth/request, oauth/authorize, get, add, send)
 *   /instapaper/api/1/...         Instapaper (oauth/access_token, verify_credentials, bookmarks/*)
 *   /feeds/rss.xml, /feeds/atom.xml, /feeds/redirect, /feeds/list.opml, /pages/1.html, /img/1.png
 *   GET /__log                    every request seen, one "METHOD path body" line each
 * Point the app at it with System.setProperty("reader.stub.base", server.baseUrl()) (see
 * brisarix.android.rss.reader.api.ApiEndpoints) and reset the cached clients. Credentials and
 * signatures are accepted as sent. Needs com.squareup.okhttp3:mockwebserver:4.12.0.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ReaderStubServer extends Dispatcher {

    private static final Gson GSON = new Gson();

    private final MockWebServer server = new MockWebServer();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());

    // Own backend state.
    private final Map<String, JsonObject> plumaCategories = new LinkedHashMap<>();
    private final Map<String, JsonObject> plumaFeeds = new LinkedHashMap<>();
    private final Map<String, Set<String>> plumaMarkers = new LinkedHashMap<>();
    private final Map<String, Object> plumaSettings = new LinkedHashMap<>();
    private final Map<String, Boolean> headlineSources = new LinkedHashMap<>();
    private final List<String> globalBlocked = new ArrayList<>();
    /** Set to make GET user answer 403 (the access denied path). */
    public volatile boolean plumaDenyUser;
    private int plumaIds;

    // Feedly state.
    private final Map<String, String> feedlyCategories = new LinkedHashMap<>();
    private final Set<String> feedlyRead = new LinkedHashSet<>();
    private final Set<String> feedlySaved = new LinkedHashSet<>();

    // Inoreader state.
    private final Map<String, String> inoreaderFeeds = new LinkedHashMap<>();
    private final Map<String, Set<String>> inoreaderFeedTags = new LinkedHashMap<>();
    private final Set<String> inoreaderTags = new LinkedHashSet<>();
    private final Set<String> inoreaderRead = new LinkedHashSet<>();
    private final Set<String> inoreaderStarred = new LinkedHashSet<>();
    /** Set to answer the next reader API call 401 once (exercises the token refresh). */
    public volatile boolean inoreaderExpireOnce;
    private String inoreaderToken = "i1";
    private int inoreaderTokens = 1;

    // Pocket and Instapaper state.
    private final Map<String, JsonObject> pocketItems = new LinkedHashMap<>();
    private final Map<Long, JsonObject> instapaperBookmarks = new LinkedHashMap<>();
    private int pocketIds = 10;
    private long instapaperIds = 4;

    public ReaderStubServer() {
        server.setDispatcher(this);
        headlineSources.put("feed/https://news.google.com/news/rss/headlines", true);
        feedlyCategories.put("user/fu1/category/tech", "Tech");
    }

    public void start() throws IOException {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The base to put in the reader.stub.base system property, ending with '/'. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    public List<String> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String body = request.getBody().clone().readUtf8();
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (!path.equals("/__log")) {
            log.add(request.getMethod() + " " + request.getPath() + (body.isEmpty() ? "" : " " + body));
        }
        try {
            if (path.equals("/__log")) {
                return text(200, String.join("\n", requests()));
            }
            if (path.startsWith("/pluma/")) {
                return pluma(request.getMethod(), path.substring(7), url, body);
            }
            if (path.startsWith("/feedly/v3/")) {
                return feedly(request.getMethod(), path.substring(11), url, body);
            }
            if (path.startsWith("/inoreader/")) {
                return inoreader(request, path.substring(11), url, body);
            }
            if (path.startsWith("/pocket/v3/")) {
                return pocket(path.substring(11), form(body));
            }
            if (path.startsWith("/instapaper/api/1/")) {
                return instapaper(path.substring(18), form(body));
            }
            return files(path);
        } catch (RuntimeException e) {
            return json(500, message(String.valueOf(e)));
        }
    }

    // ---- own backend ----

    private MockResponse pluma(String method, String path, HttpUrl url, String body) {
        if (path.equals("auth/google")) {
            return json(200, token("p", "Bearer"));
        }
        if (path.equals("auth/login")) {
            Map<String, String> f = form(body);
            if (!"secret".equals(f.get("password"))) {
                return json(401, message("Incorrect email or password"));
            }
            return json(200, token("p", "Bearer"));
        }
        if (path.equals("user") || path.equals("settings")) {
            if (plumaDenyUser) {
                return json(403, message("Access denied"));
            }
            JsonObject user = new JsonObject();
            user.addProperty("id", "u1");
            user.addProperty("name", "Test User");
            user.addProperty("email", "test@example.com");
            user.addProperty("verified", true);
            user.addProperty("headlinesEnabled", true);
            user.add("preferences", GSON.toJsonTree(plumaSettings));
            user.add("headlineSources", new JsonArray());
            JsonArray blocked = new JsonArray();
            for (String k : globalBlocked) {
                JsonObject o = new JsonObject();
                o.addProperty("keywordLabel", k);
                blocked.add(o);
            }
            user.add("globalBlockedKeywords", blocked);
            user.add("globalAllowedKeywords", new JsonArray());
            JsonObject r = new JsonObject();
            r.add("user", user);
            return json(200, r);
        }
        if (path.startsWith("users/") && path.endsWith("/settings")) {
            JsonObject o = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                plumaSettings.put(e.getKey(), e.getValue());
            }
            return json(200, new JsonObject());
        }
        if (path.equals("headlines/sources")) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, Boolean> e : headlineSources.entrySet()) {
                String feedUrl = e.getKey().substring(5);
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("title", "Top stories");
                o.addProperty("description", "");
                o.addProperty("link", feedUrl);
                o.addProperty("url", feedUrl);
                o.addProperty("enabled", e.getValue());
                o.addProperty("lastUpdated", 0);
                items.add(o);
            }
            JsonObject r = new JsonObject();
            r.add("items", items);
            return json(200, r);
        }
        if (path.startsWith("headlines/sources/")) {
            headlineSources.put(decode(path.substring(18)), "1".equals(form(body).get("enabled")));
            return json(200, new JsonObject());
        }
        if (path.equals("categories") && method.equals("POST")) {
            JsonObject c = category("c" + (++plumaIds), form(body).get("name"));
            plumaCategories.put(c.get("id").getAsString(), c);
            JsonObject r = new JsonObject();
            r.add("category", c);
            return json(200, r);
        }
        if (path.equals("categories") && method.equals("GET")) {
            return json(200, GSON.toJsonTree(plumaCategories.values()));
        }
        if (path.equals("categories/batch")) {
            for (JsonElement label : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("labels")) {
                JsonObject c = category("c" + (++plumaIds), label.getAsString());
                plumaCategories.put(c.get("id").getAsString(), c);
            }
            return json(200, new JsonObject());
        }
        if (path.startsWith("categories/")) {
            String rest = path.substring(11);
            if (rest.endsWith("/feeds-list-state")) {
                JsonObject c = plumaCategories.get(decode(rest.substring(0, rest.length() - 17)));
                if (c != null) {
                    c.addProperty("apiFeedsListState", form(body).get("state"));
                }
                return json(200, new JsonObject());
            }
            String id = decode(rest);
            if (method.equals("DELETE")) {
                plumaCategories.remove(id);
            } else if (plumaCategories.containsKey(id)) {
                plumaCategories.get(id).addProperty("categoryTitle", form(body).get("name"));
            }
            return json(200, new JsonObject());
        }
        if (path.equals("subscriptions") && method.equals("POST")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            return json(200, addPlumaFeed(req.get("url").getAsString(), req.get("categoriesIds")));
        }
        if (path.equals("subscriptions") && method.equals("GET")) {
            return json(200, GSON.toJsonTree(plumaFeeds.values()));
        }
        if (path.equals("keyword-alerts")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            return json(200, addPlumaFeed(req.get("url").getAsString(), null));
        }
        if (path.equals("subscriptions/categories")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            JsonObject feed = plumaFeeds.get(req.get("feedId").getAsString());
            if (feed == null) {
                return json(404, message("No such subscription"));
            }
            JsonArray ids = feed.getAsJsonArray("categoriesIds");
            for (JsonElement c : req.getAsJsonArray("categories")) {
                if (method.equals("DELETE")) {
                    ids.remove(c);
                } else if (!ids.contains(c)) {
                    ids.add(c);
                }
            }
            return json(200, new JsonObject());
        }
        if (path.startsWith("subscriptions/")) {
            Map<String, String> f = form(body);
            JsonObject feed = f.get("feedId") != null ? plumaFeeds.get(f.get("feedId")) : null;
            if (feed != null) {
                String field = path.substring(14);
                String value = f.containsKey("favorite") ? f.get("favorite") : f.containsKey("enabled") ? f.get("enabled") : f.get("disabled");
                feed.addProperty(field, value);
            }
            return json(200, new JsonObject());
        }
        if (path.equals("keywords")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            globalBlocked.remove(req.get("keyword").getAsString());
            return json(200, new JsonObject());
        }
        if (path.equals("markers/ids")) {
            JsonObject r = new JsonObject();
            r.add("ids", GSON.toJsonTree(plumaMarkers.getOrDefault(url.queryParameter("type"), Collections.emptySet())));
            return json(200, r);
        }
        if (path.startsWith("markers/")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String kind = path.substring(8);
            if (kind.equals("articles")) {
                String action = req.get("action").getAsString();
                for (JsonElement id : req.getAsJsonArray("articleIds")) {
                    mark(action, id.getAsString());
                }
            } else {
                plumaMarkers.computeIfAbsent(kind, k -> new LinkedHashSet<>()).add(req.toString());
            }
            return json(200, new JsonObject());
        }
        return json(404, message("Unknown own-backend path " + path));
    }

    /** Keeps the id sets GET markers/ids?type=read|readLater|favorite answers with. */
    private void mark(String action, String id) {
        switch (action) {
            case "markRead": set("read").add(id); break;
            case "markUnread": set("read").remove(id); break;
            case "readLater": set("readLater").add(id); break;
            case "undoReadLater": set("readLater").remove(id); break;
            case "favorite": set("favorite").add(id); break;
            case "undoFavorite": set("favorite").remove(id); break;
            default: set(action).add(id);
        }
    }

    private Set<String> set(String name) {
        return plumaMarkers.computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    private JsonObject addPlumaFeed(String feedUrl, JsonElement categoryIds) {
        JsonObject feed = new JsonObject();
        feed.addProperty("id", "feed/" + feedUrl);
        feed.addProperty("url", feedUrl);
        feed.addProperty("title", feedUrl);
        feed.add("categoriesIds", categoryIds != null && categoryIds.isJsonArray() ? categoryIds : new JsonArray());
        plumaFeeds.put("feed/" + feedUrl, feed);
        JsonObject r = new JsonObject();
        r.add("feed", feed);
        return r;
    }

    private static JsonObject category(String id, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("categoryTitle", title);
        c.addProperty("apiArticleSortOrder", "date_desc");
        c.addProperty("apiFeedsSortOrder", "title_asc");
        c.addProperty("apiListViewMode", "magazine");
        c.addProperty("apiArticleFilter", "unread");
        c.addProperty("apiFeedsListState", "expanded");
        return c;
    }

    // ---- Feedly ----

    private MockResponse feedly(String method, String path, HttpUrl url, String body) {
        String base = baseUrl();
        if (path.equals("search/feeds")) {
            JsonArray results = new JsonArray();
            String q = String.valueOf(url.queryParameter("query"));
            JsonObject o = new JsonObject();
            o.addProperty("feedId", "feed/" + base + "feeds/rss.xml");
            o.addProperty("title", "Stub feed about " + q);
            o.addProperty("website", base + "pages/1.html");
            o.addProperty("iconUrl", base + "img/1.png");
            o.addProperty("subscribers", 1);
            results.add(o);
            JsonObject r = new JsonObject();
            r.add("results", results);
            return json(200, r);
        }
        if (path.equals("profile")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", "fu1");
            o.addProperty("email", "f@example.com");
            o.addProperty("fullName", "Feedly User");
            return json(200, o);
        }
        if (path.equals("categories") && method.equals("GET")) {
            return json(200, feedlyCategoryList(null));
        }
        if (path.equals("categories") && method.equals("POST")) {
            String label = JsonParser.parseString(body).getAsJsonObject().get("label").getAsString();
            String id = "user/fu1/category/" + label.toLowerCase();
            feedlyCategories.put(id, label);
            return json(200, feedlyCategoryList(id));
        }
        if (path.startsWith("categories/")) {
            String id = decode(path.substring(11));
            if (method.equals("DELETE")) {
                feedlyCategories.remove(id);
            } else {
                feedlyCategories.put(id, JsonParser.parseString(body).getAsJsonObject().get("label").getAsString());
            }
            return json(200, new JsonObject());
        }
        if (path.equals("subscriptions")) {
            JsonObject s = new JsonObject();
            s.addProperty("id", "feed/" + base + "feeds/rss.xml");
            s.addProperty("title", "Stub feed");
            s.addProperty("website", base + "pages/1.html");
            s.add("categories", feedlyCategoryList(null));
            s.addProperty("updated", System.currentTimeMillis());
            JsonArray a = new JsonArray();
            a.add(s);
            return json(200, a);
        }
        if (path.equals("streams/contents")) {
            String streamId = String.valueOf(url.queryParameter("streamId"));
            JsonArray items = new JsonArray();
            for (int i = 1; i <= 2; i++) {
                String id = "e" + i;
                if (streamId.endsWith("global.saved") && !feedlySaved.contains(id) && i > 1) {
                    continue;
                }
                JsonObject e = new JsonObject();
                e.addProperty("id", id);
                e.addProperty("title", "Entry " + i);
                e.addProperty("author", "Stub");
                e.addProperty("published", 1700000000000L + i);
                e.addProperty("crawled", 1700000000000L + i);
                JsonArray alternate = new JsonArray();
                JsonObject link = new JsonObject();
                link.addProperty("href", base + "pages/1.html");
                link.addProperty("type", "text/html");
                alternate.add(link);
                e.add("alternate", alternate);
                JsonObject content = new JsonObject();
                content.addProperty("content", "<p>Entry " + i + "</p>");
                e.add("summary", content);
                e.add("content", content);
                JsonObject origin = new JsonObject();
                origin.addProperty("streamId", "feed/" + base + "feeds/rss.xml");
                origin.addProperty("title", "Stub feed");
                origin.addProperty("htmlUrl", base + "pages/1.html");
                e.add("origin", origin);
                e.addProperty("unread", !feedlyRead.contains(id));
                items.add(e);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", streamId);
            r.add("items", items);
            return json(200, r);
        }
        if (path.equals("markers/counts")) {
            JsonArray counts = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("id", "feed/" + base + "feeds/rss.xml");
            c.addProperty("count", 2 - feedlyRead.size());
            c.addProperty("updated", System.currentTimeMillis());
            counts.add(c);
            JsonObject r = new JsonObject();
            r.add("unreadcounts", counts);
            return json(200, r);
        }
        if (path.equals("markers")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String action = req.get("action").getAsString();
            if (req.has("entryIds")) {
                for (JsonElement id : req.getAsJsonArray("entryIds")) {
                    if (action.equals("markAsRead")) feedlyRead.add(id.getAsString());
                    if (action.equals("keepUnread")) feedlyRead.remove(id.getAsString());
                    if (action.equals("markAsSaved")) feedlySaved.add(id.getAsString());
                    if (action.equals("markAsUnsaved")) feedlySaved.remove(id.getAsString());
                }
            } else if (action.equals("markAsRead")) {
                feedlyRead.add("e1");
                feedlyRead.add("e2");
            }
            return json(200, new JsonObject());
        }
        if (path.startsWith("auth/token")) {
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "f1");
            o.addProperty("refresh_token", "fr");
            o.addProperty("id", "fu1");
            o.addProperty("token_type", "Bearer");
            return json(200, o);
        }
        return json(404, message("Unknown Feedly path " + path));
    }

    private JsonArray feedlyCategoryList(String onlyId) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, String> e : feedlyCategories.entrySet()) {
            if (onlyId == null || onlyId.equals(e.getKey())) {
                JsonObject o = new JsonObject();
                o.addProperty("id", e.getKey());
                o.addProperty("label", e.getValue());
                a.add(o);
            }
        }
        return a;
    }

    // ---- Inoreader ----

    private MockResponse inoreader(RecordedRequest request, String path, HttpUrl url, String body) {
        if (path.startsWith("oauth2/token")) {
            inoreaderToken = "i" + (++inoreaderTokens);
            JsonObject o = token(inoreaderToken, "Bearer");
            o.addProperty("expires_in", 3600);
            return json(200, o);
        }
        if (!path.startsWith("reader/api/0/")) {
            return json(404, message("Unknown Inoreader path " + path));
        }
        if (inoreaderExpireOnce) {
            inoreaderExpireOnce = false;
            return json(401, message("token expired"));
        }
        String auth = request.getHeader("Authorization");
        if (auth != null && !auth.endsWith(" " + inoreaderToken) && !auth.endsWith(" i1")) {
            return json(401, message("bad token"));
        }
        String api = path.substring(13);
        Map<String, String> q = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            q.put(name, url.queryParameter(name));
        }
        q.putAll(form(body));
        switch (api) {
            case "user-info": {
                JsonObject o = new JsonObject();
                o.addProperty("userId", "1001");
                o.addProperty("userName", "ino");
                o.addProperty("userProfileId", "1001");
                o.addProperty("userEmail", "i@example.com");
                return json(200, o);
            }
            case "subscription/quickadd": {
                String feed = q.get("quickadd");
                inoreaderFeeds.put(feed, feed);
                JsonObject o = new JsonObject();
                o.addProperty("query", feed);
                o.addProperty("numResults", 1);
                o.addProperty("streamId", feed);
                o.addProperty("streamName", feed);
                return json(200, o);
            }
            case "subscription/edit": {
                String feed = q.get("s");
                String ac = q.get("ac");
                if ("unsubscribe".equals(ac)) {
                    inoreaderFeeds.remove(feed);
                    inoreaderFeedTags.remove(feed);
                } else {
                    inoreaderFeeds.put(feed, q.containsKey("t") ? q.get("t") : inoreaderFeeds.getOrDefault(feed, feed));
                    Set<String> tags = inoreaderFeedTags.computeIfAbsent(feed, k -> new LinkedHashSet<>());
                    if (q.get("a") != null) {
                        tags.add(q.get("a"));
                        inoreaderTags.add(q.get("a"));
                    }
                    if (q.get("r") != null) {
                        tags.remove(q.get("r"));
                    }
                }
                return text(200, "OK");
            }
            case "edit-tag": {
                String id = q.get("i");
                if (READ.equals(q.get("a"))) inoreaderRead.add(id);
                if (READ.equals(q.get("r"))) inoreaderRead.remove(id);
                if (STARRED.equals(q.get("a"))) inoreaderStarred.add(id);
                if (STARRED.equals(q.get("r"))) inoreaderStarred.remove(id);
                return text(200, "OK");
            }
            case "mark-all-as-read":
                inoreaderRead.add("stream:" + q.get("s"));
                return text(200, "OK");
            case "rename-tag":
                inoreaderTags.remove(q.get("s"));
                inoreaderTags.add(q.get("dest"));
                return text(200, "OK");
            case "disable-tag":
                inoreaderTags.remove(q.get("s"));
                return text(200, "OK");
            case "tag/list": {
                JsonArray tags = new JsonArray();
                for (String t : inoreaderTags) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", t.startsWith("user/") ? t : "user/1001/label/" + t);
                    o.addProperty("type", "folder");
                    tags.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("tags", tags);
                return json(200, r);
            }
            case "subscription/list": {
                JsonArray subs = new JsonArray();
                for (Map.Entry<String, String> e : inoreaderFeeds.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.getKey());
                    o.addProperty("title", e.getValue());
                    JsonArray cats = new JsonArray();
                    for (String t : inoreaderFeedTags.getOrDefault(e.getKey(), Collections.emptySet())) {
                        JsonObject c = new JsonObject();
                        c.addProperty("id", "user/1001/label/" + t);
                        c.addProperty("label", t);
                        cats.add(c);
                    }
                    o.add("categories", cats);
                    o.addProperty("url", e.getKey().startsWith("feed/") ? e.getKey().substring(5) : e.getKey());
                    subs.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("subscriptions", subs);
                return json(200, r);
            }
            default:
                return json(404, message("Unknown Inoreader call " + api));
        }
    }

    private static final String READ = "user/-/state/com.google/read";
    private static final String STARRED = "user/-/state/com.google/starred";

    // ---- Pocket ----

    private MockResponse pocket(String path, Map<String, String> f) {
        switch (path) {
            case "oauth/request": {
                JsonObject o = new JsonObject();
                o.addProperty("code", "pc1");
                return json(200, o);
            }
            case "oauth/authorize": {
                if ("denied".equals(f.get("code"))) {
                    return new MockResponse().setResponseCode(403).setHeader("X-Error-Code", "158")
                            .setHeader("X-Error", "User rejected code.");
                }
                JsonObject o = new JsonObject();
                o.addProperty("access_token", "pa1");
                o.addProperty("username", "pocketuser");
                return json(200, o);
            }
            case "get": {
                JsonObject list = new JsonObject();
                for (Map.Entry<String, JsonObject> e : pocketItems.entrySet()) {
                    if (!e.getValue().get("status").getAsString().equals("1") || !"unread".equals(f.get("state"))) {
                        list.add(e.getKey(), e.getValue());
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                r.add("list", list);
                return json(200, r);
            }
            case "add": {
                String id = Integer.toString(++pocketIds);
                JsonObject item = new JsonObject();
                item.addProperty("item_id", id);
                item.addProperty("given_url", f.get("url"));
                item.addProperty("resolved_url", f.get("url"));
                item.addProperty("given_title", f.get("title"));
                item.addProperty("resolved_title", f.get("title"));
                item.addProperty("status", "0");
                item.addProperty("time_added", Long.toString(System.currentTimeMillis() / 1000));
                pocketItems.put(id, item);
                JsonObject r = new JsonObject();
                r.add("item", item);
                r.addProperty("status", 1);
                return json(200, r);
            }
            case "send": {
                JsonArray actions = JsonParser.parseString(f.get("actions")).getAsJsonArray();
                JsonArray results = new JsonArray();
                for (JsonElement a : actions) {
                    JsonObject action = a.getAsJsonObject();
                    JsonObject item = pocketItems.get(action.get("item_id").getAsString());
                    if (item != null && "archive".equals(action.get("action").getAsString())) {
                        item.addProperty("status", "1");
                    }
                    results.add(item != null);
                }
                JsonObject r = new JsonObject();
                r.addProperty("status", 1);
                r.add("action_results", results);
                return json(200, r);
            }
            default:
                return json(404, message("Unknown Pocket path " + path));
        }
    }

    // ---- Instapaper ----

    private MockResponse instapaper(String path, Map<String, String> f) {
        switch (path) {
            case "oauth/access_token":
                if (!"secret".equals(f.get("x_auth_password"))) {
                    return text(401, "Invalid xAuth credentials.");
                }
                return text(200, "oauth_token=it1&oauth_token_secret=is1");
            case "account/verify_credentials": {
                JsonObject u = new JsonObject();
                u.addProperty("type", "user");
                u.addProperty("user_id", 1);
                u.addProperty("username", "instauser");
                JsonArray a = new JsonArray();
                a.add(u);
                return json(200, a);
            }
            case "bookmarks/list": {
                JsonArray a = new JsonArray();
                for (JsonObject b : instapaperBookmarks.values()) {
                    if (!b.get("archived").getAsBoolean()) {
                        a.add(b);
                    }
                }
                return json(200, a);
            }
            case "bookmarks/add": {
                JsonObject b = new JsonObject();
                long id = ++instapaperIds;
                b.addProperty("type", "bookmark");
                b.addProperty("bookmark_id", id);
                b.addProperty("url", f.get("url"));
                b.addProperty("title", f.getOrDefault("title", f.get("url")));
                b.addProperty("description", "");
                b.addProperty("time", System.currentTimeMillis() / 1000);
                b.addProperty("archived", false);
                instapaperBookmarks.put(id, b);
                JsonArray a = new JsonArray();
                a.add(b);
                return json(200, a);
            }
            case "bookmarks/archive": {
                JsonObject b = instapaperBookmarks.get(Long.parseLong(f.get("bookmark_id")));
                if (b == null) {
                    return json(400, message("Bookmark not found"));
                }
                b.addProperty("archived", true);
                JsonArray a = new JsonArray();
                a.add(b);
                return json(200, a);
            }
            default:
                return json(404, message("Unknown Instapaper path " + path));
        }
    }

    // ---- static files ----

    private MockResponse files(String path) {
        String base = baseUrl();
        switch (path) {
            case "/feeds/rss.xml":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/rss+xml; charset=utf-8").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">\n"
                        + "<channel><title>Stub feed</title><link>" + base + "pages/1.html</link><description>Stand-in RSS</description>\n"
                        + "<item><title>First &amp; item</title><link>" + base + "pages/1.html</link><guid>" + base + "pages/1.html</guid>"
                        + "<description>Short one</description><content:encoded><![CDATA[<p>Full <b>one</b></p><img src=\"" + base + "img/1.png\"/>]]></content:encoded>"
                        + "<pubDate>Tue, 14 Nov 2023 22:13:20 GMT</pubDate><author>a@example.com (Author A)</author></item>\n"
                        + "<item><title>Second item</title><link>" + base + "pages/2.html</link><guid>" + base + "pages/2.html</guid>"
                        + "<description>Short two</description><pubDate>Tue, 14 Nov 2023 21:00:00 GMT</pubDate></item>\n"
                        + "</channel></rss>\n");
            case "/feeds/atom.xml":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/atom+xml; charset=utf-8").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Stub atom</title>"
                        + "<link href=\"" + base + "pages/1.html\"/><id>urn:stub:atom</id><updated>2023-11-14T22:13:20Z</updated>"
                        + "<entry><title>Atom entry</title><link href=\"" + base + "pages/1.html\"/><id>urn:stub:atom:1</id>"
                        + "<updated>2023-11-14T22:13:20Z</updated><author><name>Author B</name></author>"
                        + "<content type=\"html\">&lt;p&gt;Atom content&lt;/p&gt;</content></entry></feed>\n");
            case "/feeds/redirect":
                return new MockResponse().setResponseCode(301).setHeader("Location", base + "feeds/rss.xml");
            case "/feeds/list.opml":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/x-opml").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<opml version=\"2.0\"><head><title>Stub</title></head><body>"
                        + "<outline text=\"Tech\" title=\"Tech\"><outline type=\"rss\" text=\"Stub feed\" title=\"Stub feed\" xmlUrl=\""
                        + base + "feeds/rss.xml\" htmlUrl=\"" + base + "pages/1.html\"/></outline>"
                        + "<outline type=\"rss\" text=\"Stub atom\" xmlUrl=\"" + base + "feeds/atom.xml\"/></body></opml>\n");
            case "/pages/1.html":
            case "/pages/2.html":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                        "<!DOCTYPE html><html><head><title>Stub page</title><meta property=\"og:image\" content=\"" + base + "img/1.png\"/>"
                        + "<meta name=\"twitter:image\" content=\"" + base + "img/1.png\"/></head><body><article><h1>Stub page</h1>"
                        + "<p>The first paragraph of the stand-in article, long enough to be taken as content.</p>"
                        + "<p>The second paragraph.</p></article></body></html>");
            case "/pages/gnews.html":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                        "<html><body>Google News Opening <a href=\"" + base + "pages/1.html\">" + base + "pages/1.html</a></body></html>");
            case "/img/1.png":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            default:
                return text(404, "Not found: " + path);
        }
    }

    /** A 1x1 transparent PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    // ---- helpers ----

    private static JsonObject token(String access, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", "r-" + access);
        o.addProperty("token_type", type);
        o.addProperty("scope", "all");
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    private static MockResponse text(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** application/x-www-form-urlencoded fields (empty map for any other body). */
    private static Map<String, String> form(String body) {
        Map<String, String> map = new LinkedHashMap<>();
        if (body == null || body.isEmpty() || body.startsWith("{") || body.startsWith("[")) {
            return map;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    /** Runs the server until killed: java stubserver.ReaderStubServer */
    public static void main(String[] args) throws Exception {
        ReaderStubServer stub = new ReaderStubServer();
        stub.start();
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }
}
