/*
 * Stand-in server part (not app code): Pocket (oauth/request, the browser's auth/authorize page,
 * oauth/authorize, get, add, send). A request token is traded for an access token once, after the
 * browser step approved it; the other calls need the consumer key and an access token it gave out.
 * Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

import static stubserver.StubHttp.*;

public final class PocketStub {

    private final ReaderStubServer server;
    private final Map<String, JsonObject> pocketItems = new LinkedHashMap<>();
    private int pocketIds = 10;
    private final Set<String> requestTokens = new LinkedHashSet<>();
    private final Set<String> approved = new LinkedHashSet<>();
    private final Set<String> tokens = new LinkedHashSet<>();

    PocketStub(ReaderStubServer server) {
        this.server = server;
    }

    /**
     * The browser step: the user approves the request token on Pocket's page, which sends the
     * browser on to the redirect_uri of the page's own address.
     */
    MockResponse authorize(HttpUrl url) {
        String code = url.queryParameter("request_token");
        String redirect = url.queryParameter("redirect_uri");
        if (!requestTokens.contains(code) || redirect == null) {
            return text(400, "Unknown request token or no redirect_uri");
        }
        approved.add(code);
        return new MockResponse().setResponseCode(302).setHeader("Location", redirect);
    }

    /** Puts a page in the user's list, as an add from any client does; returns the new item. */
    public JsonObject save(String url, String title) {
        String id = Integer.toString(++pocketIds);
        JsonObject item = new JsonObject();
        item.addProperty("item_id", id);
        item.addProperty("given_url", url);
        item.addProperty("resolved_url", url);
        item.addProperty("given_title", title);
        item.addProperty("resolved_title", title);
        item.addProperty("status", "0");
        item.addProperty("time_added", Long.toString(System.currentTimeMillis() / 1000));
        pocketItems.put(id, item);
        return item;
    }

    /** The item's status: "0" unread, "1" archived; null when there is no such item. */
    public String status(String itemId) {
        JsonObject item = pocketItems.get(itemId);
        return item == null ? null : item.get("status").getAsString();
    }

    MockResponse pocket(String path, Map<String, String> f) {
        if (f.get("consumer_key") == null || f.get("consumer_key").isEmpty()) {
            return new MockResponse().setResponseCode(400).setHeader("X-Error-Code", "138")
                    .setHeader("X-Error", "Missing consumer key.");
        }
        if (!path.startsWith("oauth/") && !tokens.contains(f.get("access_token"))) {
            return new MockResponse().setResponseCode(401).setHeader("X-Error-Code", "107")
                    .setHeader("X-Error", "Invalid access token.");
        }
        switch (path) {
            case "oauth/request": {
                String code = "pc" + (requestTokens.size() + 1);
                requestTokens.add(code);
                JsonObject o = new JsonObject();
                o.addProperty("code", code);
                return json(200, o);
            }
            case "oauth/authorize": {
                // A request token is traded once, and only after the user approved it in the browser.
                if (!approved.remove(f.get("code"))) {
                    return new MockResponse().setResponseCode(403).setHeader("X-Error-Code", "158")
                            .setHeader("X-Error", "User rejected code.");
                }
                String token = "pa" + (tokens.size() + 1);
                tokens.add(token);
                JsonObject o = new JsonObject();
                o.addProperty("access_token", token);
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
                JsonObject r = new JsonObject();
                r.add("item", save(f.get("url"), f.get("title")));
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

}
