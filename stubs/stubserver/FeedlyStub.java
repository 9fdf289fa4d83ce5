/*
 * Stand-in server part (not app code): Feedly (search, profile, categories, subscriptions, streams, markers).
 * It answers from its state: search looks through the feeds the feed host serves, the
 * subscriptions and categories are the ones the app made, and streams, unread counts and markers
 * come from the entries of the subscribed feeds as the feed host serves them, with the read and
 * saved marks the app sent. The sign-in (profile, token) is a plain stand-in: user fu1.
 * Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rometools.rome.feed.synd.SyndContent;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static stubserver.StubHttp.*;

public final class FeedlyStub {

    private static final String USER = "fu1";
    private static final String ALL = "user/" + USER + "/category/global.all";
    private static final String SAVED_TAG = "user/" + USER + "/tag/global.saved";

    private final ReaderStubServer server;
    /** Category id to label. */
    private final Map<String, String> feedlyCategories = new LinkedHashMap<>();
    /** Feed id ("feed/" + url) to its subscription: id, title, website, categories, added. */
    private final Map<String, JsonObject> feedlySubscriptions = new LinkedHashMap<>();
    private final Set<String> feedlyRead = new LinkedHashSet<>();
    private final Set<String> feedlySaved = new LinkedHashSet<>();
    /** Set to a path (streams/contents ...) to drop its requests unanswered, as a lost connection would. */
    public volatile String dropped;

    FeedlyStub(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse feedly(String method, String path, HttpUrl url, String body) {
        if (path.equals(dropped)) {
            return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        }
        if (path.equals("search/feeds")) {
            return json(200, search(String.valueOf(url.queryParameter("query")).trim(), count(url, 20)));
        }
        // The profile is the same fixed user whatever token the request carries, unlike Feedly,
        // which answers with the profile of the signed-in account.
        if (path.equals("profile")) {
            JsonObject o = new JsonObject();
            o.addProperty("id", USER);
            o.addProperty("email", "f@example.com");
            o.addProperty("fullName", "Feedly User");
            return json(200, o);
        }
        if (path.equals("categories") && method.equals("GET")) {
            return json(200, categoryList(null));
        }
        if (path.equals("categories") && method.equals("POST")) {
            String label = JsonParser.parseString(body).getAsJsonObject().get("label").getAsString();
            return json(200, categoryList(category(label)));
        }
        if (path.startsWith("categories/")) {
            String id = decode(path.substring(11));
            if (method.equals("DELETE")) {
                feedlyCategories.remove(id);
                for (JsonObject s : feedlySubscriptions.values()) {
                    s.add("categories", without(s.getAsJsonArray("categories"), id));
                }
            } else {
                feedlyCategories.put(id, JsonParser.parseString(body).getAsJsonObject().get("label").getAsString());
            }
            return json(200, new JsonObject());
        }
        if (path.equals("subscriptions") && method.equals("POST")) {
            return subscribe(JsonParser.parseString(body).getAsJsonObject());
        }
        if (path.startsWith("subscriptions/") && method.equals("DELETE")) {
            feedlySubscriptions.remove(decode(path.substring(14)));
            return json(200, new JsonObject());
        }
        if (path.equals("subscriptions")) {
            JsonArray a = new JsonArray();
            for (JsonObject s : feedlySubscriptions.values()) {
                JsonObject copy = s.deepCopy();
                copy.add("categories", labelled(s.getAsJsonArray("categories")));
                SyndFeed feed = server.files.feed(s.get("id").getAsString());
                copy.addProperty("updated", feed != null && !feed.getEntries().isEmpty() ? FeedHost.published(feed.getEntries().get(0)) : 0L);
                a.add(copy);
            }
            return json(200, a);
        }
        // Only the first count entries come back, and the answer never carries a continuation.
        // Parameters such as continuation, unreadOnly and newerThan are ignored, so read entries
        // come back too. Feedly pages through a stream with a continuation token and can leave out
        // read entries.
        if (path.equals("streams/contents")) {
            String streamId = String.valueOf(url.queryParameter("streamId"));
            JsonArray items = new JsonArray();
            for (JsonObject entry : stream(streamId)) {
                if (items.size() < count(url, 20)) {
                    items.add(entry);
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", streamId);
            r.add("items", items);
            return json(200, r);
        }
        if (path.equals("markers/counts")) {
            Map<String, Integer> unread = new LinkedHashMap<>();
            unread.put(ALL, 0);
            for (JsonObject entry : stream(ALL)) {
                if (entry.get("unread").getAsBoolean()) {
                    unread.merge(ALL, 1, Integer::sum);
                    unread.merge(entry.getAsJsonObject("origin").get("streamId").getAsString(), 1, Integer::sum);
                    for (JsonElement c : entry.getAsJsonArray("categories")) {
                        unread.merge(c.getAsJsonObject().get("id").getAsString(), 1, Integer::sum);
                    }
                }
            }
            JsonArray counts = new JsonArray();
            for (Map.Entry<String, Integer> e : unread.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("id", e.getKey());
                c.addProperty("count", e.getValue());
                // The updated time is always the moment of the request, not when the stream's
                // count last changed as in Feedly.
                c.addProperty("updated", System.currentTimeMillis());
                counts.add(c);
            }
            JsonObject r = new JsonObject();
            r.add("unreadcounts", counts);
            return json(200, r);
        }
        if (path.equals("markers")) {
            mark(JsonParser.parseString(body).getAsJsonObject());
            return json(200, new JsonObject());
        }
        // Any auth/token request gets the same fixed tokens, and its code, client and refresh
        // token are never checked. Feedly rejects a grant that is not valid.
        if (path.startsWith("auth/token")) {
            JsonObject o = new JsonObject();
            o.addProperty("access_token", "f1");
            o.addProperty("refresh_token", "fr");
            o.addProperty("id", USER);
            o.addProperty("token_type", "Bearer");
            return json(200, o);
        }
        return json(404, message("Unknown Feedly path " + path));
    }

    private static int count(HttpUrl url, int otherwise) {
        String count = url.queryParameter("count");
        return count != null ? Integer.parseInt(count) : otherwise;
    }

    /** A feed url (or feed id) answers that feed; words answer the served feeds whose title holds them all. */
    private JsonObject search(String query, int count) {
        List<String> urls = new ArrayList<>();
        String q = query.startsWith("feed/") ? query.substring(5) : query;
        if (q.contains("://")) {
            urls.add(q);
        } else {
            urls.addAll(server.files.feedUrls());
        }
        JsonArray results = new JsonArray();
        for (String feedUrl : urls) {
            SyndFeed feed = server.files.feed(feedUrl);
            if (feed == null || results.size() >= count || !q.contains("://") && !matches(feed.getTitle(), q)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("feedId", "feed/" + feedUrl);
            o.addProperty("title", feed.getTitle());
            o.addProperty("website", feed.getLink());
            o.addProperty("description", feed.getDescription());
            o.addProperty("iconUrl", feed.getImage() != null ? feed.getImage().getUrl() : null);
            // subscribers is only 1 or 0, depending on whether this stub holds the subscription.
            // Feedly gives the number of its users who follow the feed.
            o.addProperty("subscribers", feedlySubscriptions.containsKey("feed/" + feedUrl) ? 1 : 0);
            results.add(o);
        }
        JsonObject r = new JsonObject();
        r.add("results", results);
        return r;
    }

    private static boolean matches(String title, String words) {
        String text = String.valueOf(title).toLowerCase(Locale.ROOT);
        for (String word : words.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    /** Adds or updates a subscription: id, optional title, categories [{id?, label}]. */
    private MockResponse subscribe(JsonObject request) {
        String feedId = request.get("id").getAsString();
        SyndFeed feed = server.files.feed(feedId);
        JsonObject s = feedlySubscriptions.computeIfAbsent(feedId, k -> new JsonObject());
        s.addProperty("id", feedId);
        s.addProperty("title", request.has("title") && !request.get("title").isJsonNull() ? request.get("title").getAsString()
                : feed != null ? feed.getTitle() : feedId);
        s.addProperty("website", feed != null ? feed.getLink() : null);
        if (!s.has("added")) {
            s.addProperty("added", System.currentTimeMillis());
        }
        JsonArray ids = new JsonArray();
        if (request.has("categories")) {
            for (JsonElement c : request.getAsJsonArray("categories")) {
                // A category given by id alone is named after the id's last part, as Feedly names user/../category/<label>.
                JsonObject o = c.getAsJsonObject();
                String id = o.has("id") ? o.get("id").getAsString() : category(o.get("label").getAsString());
                feedlyCategories.putIfAbsent(id, o.has("label") ? o.get("label").getAsString() : id.substring(id.lastIndexOf('/') + 1));
                ids.add(id);
            }
        } else if (s.has("categories")) {
            ids = s.getAsJsonArray("categories");
        }
        s.add("categories", ids);
        return json(200, new JsonObject());
    }

    private String category(String label) {
        String id = "user/" + USER + "/category/" + label.toLowerCase(Locale.ROOT);
        feedlyCategories.putIfAbsent(id, label);
        return id;
    }

    /** The entries of a stream, newest first: a feed, a category, global.all or global.saved. */
    private List<JsonObject> stream(String streamId) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject s : feedlySubscriptions.values()) {
            String feedId = s.get("id").getAsString();
            boolean inCategory = false;
            for (JsonElement c : s.getAsJsonArray("categories")) {
                inCategory |= c.getAsString().equals(streamId);
            }
            boolean all = streamId.endsWith("/category/global.all") || streamId.endsWith("/tag/global.saved");
            if (!all && !inCategory && !feedId.equals(streamId)) {
                continue;
            }
            SyndFeed feed = server.files.feed(feedId);
            if (feed == null) {
                continue;
            }
            for (SyndEntry entry : feed.getEntries()) {
                JsonObject item = item(s, feed, entry);
                if (!streamId.endsWith("/tag/global.saved") || feedlySaved.contains(item.get("id").getAsString())) {
                    entries.add(item);
                }
            }
        }
        entries.sort(Comparator.comparingLong((JsonObject e) -> e.get("published").getAsLong()).reversed());
        return entries;
    }

    private JsonObject item(JsonObject subscription, SyndFeed feed, SyndEntry entry) {
        String id = FeedHost.entryId(entry);
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("title", entry.getTitle());
        e.addProperty("author", entry.getAuthor());
        e.addProperty("published", FeedHost.published(entry));
        e.addProperty("updated", entry.getUpdatedDate() != null ? entry.getUpdatedDate().getTime() : FeedHost.published(entry));
        e.addProperty("crawled", FeedHost.published(entry));
        e.add("alternate", links(entry.getLink()));
        if (entry.getDescription() != null) {
            JsonObject summary = new JsonObject();
            summary.addProperty("content", entry.getDescription().getValue());
            e.add("summary", summary);
        }
        for (SyndContent content : entry.getContents()) {
            JsonObject o = new JsonObject();
            o.addProperty("content", content.getValue());
            e.add("content", o);
            break;
        }
        JsonObject origin = new JsonObject();
        origin.addProperty("streamId", subscription.get("id").getAsString());
        origin.addProperty("title", subscription.get("title").getAsString());
        origin.addProperty("htmlUrl", feed.getLink());
        e.add("origin", origin);
        e.add("categories", labelled(subscription.getAsJsonArray("categories")));
        JsonArray tags = new JsonArray();
        if (feedlySaved.contains(id)) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", SAVED_TAG);
            tag.addProperty("label", "");
            tags.add(tag);
        }
        e.add("tags", tags);
        e.addProperty("unread", !feedlyRead.contains(id));
        return e;
    }

    /** markAsRead, keepUnread, markAsSaved, markAsUnsaved for entries; markAsRead for feeds and categories. */
    private void mark(JsonObject request) {
        String action = request.get("action").getAsString();
        List<String> ids = new ArrayList<>();
        if (request.has("entryIds")) {
            for (JsonElement id : request.getAsJsonArray("entryIds")) {
                ids.add(id.getAsString());
            }
        }
        // Marking a feed or category read takes every entry it holds at that moment. The asOf or
        // lastReadEntryId that Feedly uses to bound such a mark is ignored.
        for (String list : new String[]{"feedIds", "categoryIds"}) {
            if (request.has(list)) {
                for (JsonElement streamId : request.getAsJsonArray(list)) {
                    for (JsonObject entry : stream(streamId.getAsString())) {
                        ids.add(entry.get("id").getAsString());
                    }
                }
            }
        }
        for (String id : ids) {
            if (action.equals("markAsRead")) feedlyRead.add(id);
            if (action.equals("keepUnread")) feedlyRead.remove(id);
            if (action.equals("markAsSaved")) feedlySaved.add(id);
            if (action.equals("markAsUnsaved")) feedlySaved.remove(id);
        }
    }

    /** Category ids as [{id, label}]. */
    private JsonArray labelled(JsonArray ids) {
        JsonArray a = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject o = new JsonObject();
            o.addProperty("id", id.getAsString());
            o.addProperty("label", feedlyCategories.get(id.getAsString()));
            a.add(o);
        }
        return a;
    }

    private static JsonArray without(JsonArray ids, String id) {
        JsonArray a = new JsonArray();
        for (JsonElement e : ids) {
            if (!e.getAsString().equals(id)) {
                a.add(e);
            }
        }
        return a;
    }

    private JsonArray categoryList(String onlyId) {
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
}
