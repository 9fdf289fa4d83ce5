/*
 * Stand-in server part (not app code): Pocket (oauth/request, oauth/authorize, get, add, send).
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

public final class PocketStub {

    private final ReaderStubServer server;
    private final Map<String, JsonObject> pocketItems = new LinkedHashMap<>();
    private int pocketIds = 10;

    PocketStub(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse pocket(String path, Map<String, String> f) {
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

}
