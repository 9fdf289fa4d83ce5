/*
 * Stand-in server part (not app code): Feedly (search, profile, categories, subscriptions, streams, markers).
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

public final class FeedlyStub {

    private final ReaderStubServer server;
    private final Map<String, String> feedlyCategories = new LinkedHashMap<>();
    private final Set<String> feedlyRead = new LinkedHashSet<>();
    private final Set<String> feedlySaved = new LinkedHashSet<>();


    FeedlyStub(ReaderStubServer server) {
        this.server = server;
        feedlyCategories.put("user/fu1/category/tech", "Tech");
    }

    MockResponse feedly(String method, String path, HttpUrl url, String body) {
        String base = server.baseUrl();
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

}
