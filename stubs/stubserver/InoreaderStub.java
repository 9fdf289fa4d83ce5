/*
 * Stand-in server part (not app code): Inoreader (OAuth token, reader API). It answers from its
 * state: the subscriptions and folders are the ones the app made, and stream contents, unread
 * counts and markers come from the entries of the subscribed feeds as the feed host serves them,
 * with the read and starred marks the app sent. The OAuth steps are plain stand-ins: the
 * authorization page sends the browser straight back to the redirect_uri with a code, any code
 * and refresh token get a new access token, and the user is 1001.
 * Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.StubHttp.*;

public final class InoreaderStub {

    private static final String USER = "1001";
    private static final String READ = "user/-/state/com.google/read";
    private static final String STARRED = "user/-/state/com.google/starred";

    private final ReaderStubServer server;
    /** Feed id ("feed/" + url) to its title. */
    private final Map<String, String> inoreaderFeeds = new LinkedHashMap<>();
    /** Feed id to the names of its folders. */
    private final Map<String, Set<String>> inoreaderFeedTags = new LinkedHashMap<>();
    private final Set<String> inoreaderTags = new LinkedHashSet<>();
    private final Set<String> inoreaderRead = new LinkedHashSet<>();
    private final Set<String> inoreaderStarred = new LinkedHashSet<>();
    /** Set to answer the next reader API call 401 once (exercises the token refresh). */
    public volatile boolean inoreaderExpireOnce;
    private String inoreaderToken = "i1";
    private int inoreaderTokens = 1;

    InoreaderStub(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse inoreader(RecordedRequest request, String path, HttpUrl url, String body) {
        if (path.equals("oauth2/auth")) {
            String state = url.queryParameter("state");
            // Unlike the real authorization page, no consent screen is shown. The code is `c`
            // followed by the current token counter, so the first sign-in is sent back with
            // `code=c1`, and `state` is passed through unchanged.
            return new MockResponse().setResponseCode(302).setHeader("Location", url.queryParameter("redirect_uri")
                    + "?code=c" + inoreaderTokens + (state != null ? "&state=" + state : ""));
        }
        if (path.startsWith("oauth2/token")) {
            // Any grant, code or refresh token gets a new token, and that new token becomes the
            // only one accepted, so the earlier access token fails at once. The `expires_in` of
            // 3600 is never enforced here, unlike on Inoreader; only `inoreaderExpireOnce`
            // produces an expiry 401.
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
        if (auth == null || !auth.endsWith(" " + inoreaderToken)) {
            return json(401, message("bad token"));
        }
        String api = path.substring(13);
        Map<String, String> q = new LinkedHashMap<>();
        // OkHttp's `queryParameter` keeps only the first value of each name, and `edit-tag` splits
        // `i` on commas. Inoreader instead accepts several ids as repeated `i` parameters, so only
        // the first of those would be applied here.
        for (String name : url.queryParameterNames()) {
            q.put(name, url.queryParameter(name));
        }
        q.putAll(form(body));
        if (api.startsWith("stream/contents/")) {
            String streamId = decode(api.substring(16));
            List<JsonObject> items = stream(streamId);
            // Only `n` is honoured. Inoreader's continuation `c`, exclude `xt`, `ot` and order `r`
            // are ignored, and no `continuation` is returned. Every call therefore gets the newest
            // `n` items from the start, for example the first 20 when `n` is absent.
            int n = q.containsKey("n") ? Integer.parseInt(q.get("n")) : 20;
            JsonArray page = new JsonArray();
            for (JsonObject item : items.subList(0, Math.min(n, items.size()))) {
                page.add(item);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", streamId);
            r.add("items", page);
            return json(200, r);
        }
        switch (api) {
            case "user-info": {
                JsonObject o = new JsonObject();
                // The identity is fixed whichever token signed in, while Inoreader answers with
                // the signed-in account's own details.
                o.addProperty("userId", USER);
                o.addProperty("userName", "ino");
                o.addProperty("userProfileId", USER);
                o.addProperty("userEmail", "i@example.com");
                return json(200, o);
            }
            case "subscription/quickadd": {
                String feed = q.get("quickadd");
                feed = feed.startsWith("feed/") ? feed : "feed/" + feed;
                SyndFeed parsed = server.files.feed(feed);
                inoreaderFeeds.put(feed, parsed != null ? parsed.getTitle() : feed);
                JsonObject o = new JsonObject();
                o.addProperty("query", q.get("quickadd"));
                o.addProperty("numResults", 1);
                o.addProperty("streamId", feed);
                o.addProperty("streamName", inoreaderFeeds.get(feed));
                return json(200, o);
            }
            case "subscription/edit": {
                String feed = q.get("s");
                if ("unsubscribe".equals(q.get("ac"))) {
                    inoreaderFeeds.remove(feed);
                    inoreaderFeedTags.remove(feed);
                    return text(200, "OK");
                }
                SyndFeed parsed = server.files.feed(feed);
                String title = q.containsKey("t") ? q.get("t") : parsed != null ? parsed.getTitle() : feed;
                inoreaderFeeds.put(feed, inoreaderFeeds.containsKey(feed) && !q.containsKey("t") ? inoreaderFeeds.get(feed) : title);
                Set<String> tags = inoreaderFeedTags.computeIfAbsent(feed, k -> new LinkedHashSet<>());
                if (q.get("a") != null) {
                    tags.add(label(q.get("a")));
                    inoreaderTags.add(label(q.get("a")));
                }
                if (q.get("r") != null) {
                    tags.remove(label(q.get("r")));
                }
                return text(200, "OK");
            }
            case "edit-tag": {
                for (String id : q.get("i").split(",")) {
                    if (READ.equals(q.get("a"))) inoreaderRead.add(id);
                    if (READ.equals(q.get("r"))) inoreaderRead.remove(id);
                    if (STARRED.equals(q.get("a"))) inoreaderStarred.add(id);
                    if (STARRED.equals(q.get("r"))) inoreaderStarred.remove(id);
                }
                return text(200, "OK");
            }
            case "mark-all-as-read":
                // Inoreader's `ts` limit, which marks only items older than the given time, is
                // ignored here. Every item the stream currently holds is marked read.
                for (JsonObject item : stream(q.get("s"))) {
                    inoreaderRead.add(item.get("id").getAsString());
                }
                return text(200, "OK");
            case "rename-tag": {
                String from = label(q.get("s"));
                String to = label(q.get("dest"));
                inoreaderTags.remove(from);
                inoreaderTags.add(to);
                for (Set<String> tags : inoreaderFeedTags.values()) {
                    if (tags.remove(from)) {
                        tags.add(to);
                    }
                }
                return text(200, "OK");
            }
            case "disable-tag": {
                String name = label(q.get("s"));
                inoreaderTags.remove(name);
                for (Set<String> tags : inoreaderFeedTags.values()) {
                    tags.remove(name);
                }
                return text(200, "OK");
            }
            case "tag/list": {
                JsonArray tags = new JsonArray();
                for (String t : inoreaderTags) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", tagId(t));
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
                    o.add("categories", folders(e.getKey()));
                    o.addProperty("url", e.getKey().substring(5));
                    SyndFeed parsed = server.files.feed(e.getKey());
                    o.addProperty("htmlUrl", parsed != null ? parsed.getLink() : null);
                    subs.add(o);
                }
                JsonObject r = new JsonObject();
                r.add("subscriptions", subs);
                return json(200, r);
            }
            case "unread-count": {
                Map<String, Integer> unread = new LinkedHashMap<>();
                Map<String, Long> newest = new LinkedHashMap<>();
                for (JsonObject item : stream("user/-/state/com.google/reading-list")) {
                    boolean isRead = inoreaderRead.contains(item.get("id").getAsString());
                    List<String> streams = new ArrayList<>();
                    streams.add(item.getAsJsonObject("origin").get("streamId").getAsString());
                    for (String t : inoreaderFeedTags.getOrDefault(streams.get(0), new LinkedHashSet<>())) {
                        streams.add(tagId(t));
                    }
                    for (String s : streams) {
                        unread.merge(s, isRead ? 0 : 1, Integer::sum);
                        newest.merge(s, item.get("timestampUsec").getAsLong(), Math::max);
                    }
                }
                // Only feeds and folders that have at least one entry get a row, even if that
                // row's count is 0. No total row for the reading list is added, unlike Inoreader's
                // answer.
                JsonArray counts = new JsonArray();
                for (Map.Entry<String, Integer> e : unread.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", e.getKey());
                    o.addProperty("count", e.getValue());
                    o.addProperty("newestItemTimestampUsec", String.valueOf(newest.get(e.getKey())));
                    counts.add(o);
                }
                JsonObject r = new JsonObject();
                r.addProperty("max", 1000);
                r.add("unreadcounts", counts);
                return json(200, r);
            }
            default:
                return json(404, message("Unknown Inoreader call " + api));
        }
    }

    /** A folder's name from its id (user/-/label/Name, user/1001/label/Name) or the name itself. */
    private static String label(String idOrName) {
        int at = idOrName.indexOf("/label/");
        return at >= 0 ? idOrName.substring(at + 7) : idOrName;
    }

    private static String tagId(String name) {
        return "user/" + USER + "/label/" + name;
    }

    private JsonArray folders(String feedId) {
        JsonArray cats = new JsonArray();
        for (String t : inoreaderFeedTags.getOrDefault(feedId, new LinkedHashSet<>())) {
            JsonObject c = new JsonObject();
            c.addProperty("id", tagId(t));
            c.addProperty("label", t);
            cats.add(c);
        }
        return cats;
    }

    /**
     * The items of a stream, newest first: the reading list, the starred or read state, a feed or
     * a folder (user/-/label/Name or user/1001/label/Name).
     */
    private List<JsonObject> stream(String streamId) {
        List<JsonObject> items = new ArrayList<>();
        for (String feedId : inoreaderFeeds.keySet()) {
            boolean everyFeed = streamId.endsWith("/state/com.google/reading-list") || streamId.endsWith("/state/com.google/starred")
                    || streamId.endsWith("/state/com.google/read");
            boolean inFolder = streamId.contains("/label/") && inoreaderFeedTags.getOrDefault(feedId, new LinkedHashSet<>()).contains(label(streamId));
            SyndFeed feed = everyFeed || inFolder || feedId.equals(streamId) ? server.files.feed(feedId) : null;
            if (feed == null) {
                continue;
            }
            for (SyndEntry entry : feed.getEntries()) {
                JsonObject item = item(feedId, feed, entry);
                String id = item.get("id").getAsString();
                if (streamId.endsWith("/state/com.google/starred") && !inoreaderStarred.contains(id)
                        || streamId.endsWith("/state/com.google/read") && !inoreaderRead.contains(id)) {
                    continue;
                }
                items.add(item);
            }
        }
        items.sort(Comparator.comparingLong((JsonObject e) -> e.get("timestampUsec").getAsLong()).reversed());
        return items;
    }

    private JsonObject item(String feedId, SyndFeed feed, SyndEntry entry) {
        String id = FeedHost.entryId(entry);
        long millis = FeedHost.published(entry);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", entry.getTitle());
        o.addProperty("author", entry.getAuthor());
        o.addProperty("published", millis / 1000);
        o.addProperty("updated", (entry.getUpdatedDate() != null ? entry.getUpdatedDate().getTime() : millis) / 1000);
        o.addProperty("crawlTimeMsec", String.valueOf(millis));
        o.addProperty("timestampUsec", String.valueOf(millis * 1000));
        o.add("canonical", links(entry.getLink()));
        o.add("alternate", links(entry.getLink()));
        JsonArray categories = new JsonArray();
        categories.add("user/" + USER + "/state/com.google/reading-list");
        if (inoreaderRead.contains(id)) {
            categories.add("user/" + USER + "/state/com.google/read");
        }
        if (inoreaderStarred.contains(id)) {
            categories.add("user/" + USER + "/state/com.google/starred");
        }
        for (String t : inoreaderFeedTags.getOrDefault(feedId, new LinkedHashSet<>())) {
            categories.add(tagId(t));
        }
        o.add("categories", categories);
        JsonObject summary = new JsonObject();
        summary.addProperty("direction", "ltr");
        summary.addProperty("content", !entry.getContents().isEmpty() ? entry.getContents().get(0).getValue()
                : entry.getDescription() != null ? entry.getDescription().getValue() : "");
        o.add("summary", summary);
        JsonObject origin = new JsonObject();
        origin.addProperty("streamId", feedId);
        origin.addProperty("title", inoreaderFeeds.get(feedId));
        origin.addProperty("htmlUrl", feed.getLink());
        o.add("origin", origin);
        return o;
    }
}
