/*
 * Stand-in server part (not app code): Inoreader (OAuth token, reader API).
 * Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static stubserver.StubHttp.*;

public final class InoreaderStub {

    private final ReaderStubServer server;
    private final Map<String, String> inoreaderFeeds = new LinkedHashMap<>();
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

}
