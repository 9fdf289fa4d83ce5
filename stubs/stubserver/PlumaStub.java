/*
 * Stand-in server part (not app code): the app's own backend. Sign-in is a plain stand-in (email and
 * password, sign-up, Google id tokens, all answered with a bearer token); everything else needs that
 * token and keeps what the app sent: categories (ids derived from the label, as the app derives its
 * own), subscriptions, read / read-later / favorite markers, read times, settings and keywords. The
 * articles of a subscription are the entries of the subscribed feed, read through this server's own
 * feed host and parsed with rome. Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndEnclosure;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.StubHttp.*;

public final class PlumaStub {

    private final ReaderStubServer server;
    /** Users by email: id, name, email, password, verified, verificationsSent. */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Bearer token -> email. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> plumaCategories = new LinkedHashMap<>();
    private final Map<String, JsonObject> plumaFeeds = new LinkedHashMap<>();
    private final Map<String, Set<String>> plumaMarkers = new LinkedHashMap<>();
    private final Map<String, Long> readTimes = new LinkedHashMap<>();
    private final Map<String, Object> plumaSettings = new LinkedHashMap<>();
    private final Map<String, Boolean> headlineSources = new LinkedHashMap<>();
    private final List<String> globalBlocked = new ArrayList<>();
    /** Set to make GET user answer 403 (the access denied path). */
    public volatile boolean plumaDenyUser;
    /** Set to make the download endpoints fail with 500 (a failed sync). */
    public volatile boolean plumaFailSync;

    PlumaStub(ReaderStubServer server) {
        this.server = server;
        headlineSources.put("feed/https://news.google.com/news/rss/headlines", true);
        // The first user, signed in on this device before (token "p").
        signIn(addUser("Test User", "test@example.com", "secret", true));
    }

    MockResponse pluma(RecordedRequest request, String path, HttpUrl url, String body) {
        String method = request.getMethod();
        Map<String, String> f = form(body);
        if (path.equals("auth/login")) {
            JsonObject user = users.get(f.get("email"));
            if (user == null || !user.get("password").getAsString().equals(f.get("password"))) {
                return json(401, message("Incorrect email or password"));
            }
            return json(200, signIn(user));
        }
        if (path.equals("auth/signup")) {
            if (users.containsKey(f.get("email"))) {
                return json(409, message("An account with this email already exists"));
            }
            return json(200, signIn(addUser(f.get("name"), f.get("email"), f.get("password"), false)));
        }
        if (path.equals("auth/google")) {
            // The stand-in's id tokens name the Google account's email; Google has verified it.
            String email = f.get("id_token").substring(f.get("id_token").indexOf(':') + 1);
            // An email not seen before becomes a new verified account with an empty password, so
            // that account can then sign in by `auth/login` with an empty password as well.
            JsonObject user = users.containsKey(email) ? users.get(email) : addUser(email, email, null, true);
            return json(200, signIn(user));
        }
        String email = tokens.get(String.valueOf(request.getHeader("Authorization")).replaceFirst("^Bearer ", ""));
        if (email == null) {
            return json(401, message("Not signed in"));
        }
        JsonObject account = users.get(email);
        if (path.equals("user") || path.equals("settings")) {
            if (plumaDenyUser) {
                return json(403, message("Access denied"));
            }
            JsonObject user = new JsonObject();
            for (String key : new String[]{"id", "name", "email", "verified"}) {
                user.add(key, account.get(key));
            }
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
        if (path.equals("user/verification")) {
            account.addProperty("verificationsSent", account.get("verificationsSent").getAsInt() + 1);
            return json(200, message("Verification email sent to " + email));
        }
        if (plumaFailSync && method.equals("GET")) {
            return json(500, message("The sync service is unavailable"));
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
            headlineSources.put(decode(path.substring(18)), "1".equals(f.get("enabled")));
            return json(200, new JsonObject());
        }
        if (path.equals("categories") && method.equals("POST")) {
            JsonObject r = new JsonObject();
            r.add("category", addCategory(f.get("name")));
            return json(200, r);
        }
        if (path.equals("categories") && method.equals("GET")) {
            return json(200, GSON.toJsonTree(plumaCategories.values()));
        }
        if (path.equals("categories/batch")) {
            for (JsonElement label : JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("labels")) {
                addCategory(label.getAsString());
            }
            return json(200, new JsonObject());
        }
        if (path.startsWith("categories/")) {
            String rest = path.substring(11);
            if (rest.endsWith("/feeds-list-state")) {
                JsonObject c = plumaCategories.get(decode(rest.substring(0, rest.length() - 17)));
                if (c != null) {
                    c.addProperty("apiFeedsListState", f.get("state"));
                }
                return json(200, new JsonObject());
            }
            String id = decode(rest);
            if (method.equals("DELETE")) {
                plumaCategories.remove(id);
            } else if (plumaCategories.containsKey(id)) {
                plumaCategories.get(id).addProperty("categoryTitle", f.get("name"));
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
        if (path.equals("streams/contents")) {
            JsonObject r = new JsonObject();
            r.add("items", entries(url.queryParameter("streamId"), url.queryParameter("limit"), url.queryParameter("sort")));
            return json(200, r);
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
        if (path.equals("markers/read-times")) {
            JsonObject times = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("readTimestamps");
            for (Map.Entry<String, JsonElement> e : times.entrySet()) {
                readTimes.put(e.getKey(), e.getValue().getAsLong());
            }
            return json(200, new JsonObject());
        }
        if (path.startsWith("markers/")) {
            JsonObject req = JsonParser.parseString(body).getAsJsonObject();
            String kind = path.substring(8);
            if (kind.equals("articles")) {
                mark(req.get("action").getAsString(), req.getAsJsonArray("articleIds"));
            } else if (kind.equals("feeds")) {
                for (JsonElement feedId : req.getAsJsonArray("feedIds")) {
                    markAll(feedId.getAsString());
                }
            } else if (kind.equals("categories")) {
                for (JsonElement categoryId : req.getAsJsonArray("categoryIds")) {
                    for (JsonObject feed : plumaFeeds.values()) {
                        if (feed.getAsJsonArray("categoriesIds").contains(categoryId)) {
                            markAll(feed.get("id").getAsString());
                        }
                    }
                }
            } else {
                // headlines: every headline source's articles
                for (String source : headlineSources.keySet()) {
                    markAll(source);
                }
            }
            return json(200, new JsonObject());
        }
        return json(404, message("Unknown own-backend path " + path));
    }

    /** The ids an article marker of another device set, as markers/articles records them. */
    public void mark(String action, String... articleIds) {
        mark(action, GSON.toJsonTree(articleIds).getAsJsonArray());
    }

    /** Adds a subscription as another device of the user would (POST subscriptions). */
    public void subscribe(String feedUrl) {
        addPlumaFeed(feedUrl, null);
    }

    /** The ids of one marker set (read, readLater, favorite). */
    public Set<String> markers(String type) {
        return Collections.unmodifiableSet(set(type));
    }

    public JsonObject user(String email) {
        return users.get(email);
    }

    public Map<String, Long> readTimes() {
        return readTimes;
    }

    /** Keeps the id sets GET markers/ids?type=read|readLater|favorite answers with. */
    private void mark(String action, JsonArray ids) {
        for (JsonElement element : ids) {
            String id = element.getAsString();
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
    }

    private void markAll(String feedId) {
        for (JsonElement item : entries(feedId, null, null)) {
            set("read").add(item.getAsJsonObject().get("id").getAsString());
        }
    }

    private Set<String> set(String name) {
        return plumaMarkers.computeIfAbsent(name, k -> new LinkedHashSet<>());
    }

    private JsonObject addUser(String name, String email, String password, boolean verified) {
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (users.size() + 1));
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password == null ? "" : password);
        user.addProperty("verified", verified);
        user.addProperty("verificationsSent", 0);
        users.put(email, user);
        return user;
    }

    /** A new token for the user; the first user's is "p". */
    private JsonObject signIn(JsonObject user) {
        String id = user.get("id").getAsString();
        String token = id.equals("u1") ? "p" : "p-" + id;
        tokens.put(token, user.get("email").getAsString());
        return token(token, "Bearer");
    }

    private JsonObject addCategory(String title) {
        JsonObject c = new JsonObject();
        c.addProperty("id", md5(title.trim().toLowerCase(Locale.ROOT)));
        c.addProperty("categoryTitle", title);
        c.addProperty("apiArticleSortOrder", "date_desc");
        c.addProperty("apiFeedsSortOrder", "title_asc");
        c.addProperty("apiListViewMode", "magazine");
        c.addProperty("apiArticleFilter", "unread");
        c.addProperty("apiFeedsListState", "expanded");
        plumaCategories.put(c.get("id").getAsString(), c);
        return c;
    }

    private JsonObject addPlumaFeed(String feedUrl, JsonElement categoryIds) {
        JsonObject feed = new JsonObject();
        feed.addProperty("id", "feed/" + feedUrl);
        feed.addProperty("url", feedUrl);
        SyndFeed parsed = parse(feedUrl);
        feed.addProperty("title", parsed != null ? parsed.getTitle() : feedUrl);
        feed.add("categoriesIds", categoryIds != null && categoryIds.isJsonArray() ? categoryIds : new JsonArray());
        plumaFeeds.put("feed/" + feedUrl, feed);
        JsonObject r = new JsonObject();
        r.add("feed", feed);
        return r;
    }

    /**
     * The articles of a stream (a subscription's feed/ id): the feed's entries as this server's feed
     * host serves them, newest first unless sort is date_asc, at most limit of them. A feed on
     * another host can't be read here and has no articles.
     */
    private JsonArray entries(String streamId, String limit, String sort) {
        JsonArray items = new JsonArray();
        SyndFeed feed = streamId.startsWith("feed/") ? parse(streamId.substring(5)) : null;
        if (feed == null) {
            return items;
        }
        List<JsonObject> list = new ArrayList<>();
        for (SyndEntry entry : feed.getEntries()) {
            JsonObject item = new JsonObject();
            String id = entry.getLink() != null ? entry.getLink() : entry.getUri();
            item.addProperty("id", id);
            item.addProperty("url", entry.getLink());
            item.addProperty("title", entry.getTitle());
            item.addProperty("author", entry.getAuthor());
            String description = entry.getDescription() != null ? entry.getDescription().getValue() : null;
            item.addProperty("description", description);
            item.addProperty("content", entry.getContents().isEmpty() ? description : ((SyndContent) entry.getContents().get(0)).getValue());
            for (SyndEnclosure enclosure : entry.getEnclosures()) {
                if (enclosure.getType() != null && enclosure.getType().startsWith("image")) {
                    item.addProperty("imageUrl", enclosure.getUrl());
                }
            }
            item.addProperty("timeStamp", FeedHost.published(entry));
            item.addProperty("channelId", streamId);
            list.add(item);
        }
        Comparator<JsonObject> byTime = Comparator.comparingLong(o -> o.get("timeStamp").getAsLong());
        list.sort("date_asc".equals(sort) ? byTime : byTime.reversed());
        int max = limit != null ? Integer.parseInt(limit) : list.size();
        for (JsonObject item : list.subList(0, Math.min(max, list.size()))) {
            items.add(item);
        }
        return items;
    }

    /** A feed this server hosts, parsed, or null. */
    private SyndFeed parse(String feedUrl) {
        return server.files.feed(feedUrl);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
