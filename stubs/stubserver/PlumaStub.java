/*
 * Stand-in server part (not app code): the app's own backend (auth, user/settings, categories, subscriptions, markers, keywords).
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

public final class PlumaStub {

    private final ReaderStubServer server;
    private final Map<String, JsonObject> plumaCategories = new LinkedHashMap<>();
    private final Map<String, JsonObject> plumaFeeds = new LinkedHashMap<>();
    private final Map<String, Set<String>> plumaMarkers = new LinkedHashMap<>();
    private final Map<String, Object> plumaSettings = new LinkedHashMap<>();
    private final Map<String, Boolean> headlineSources = new LinkedHashMap<>();
    private final List<String> globalBlocked = new ArrayList<>();
    /** Set to make GET user answer 403 (the access denied path). */
    public volatile boolean plumaDenyUser;
    private int plumaIds;


    PlumaStub(ReaderStubServer server) {
        this.server = server;
        headlineSources.put("feed/https://news.google.com/news/rss/headlines", true);
    }

    MockResponse pluma(String method, String path, HttpUrl url, String body) {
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

}
