/*
 * Stand-in server part (not app code): Instapaper (oauth/access_token, verify_credentials, bookmarks).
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

public final class InstapaperStub {

    private final ReaderStubServer server;
    private final Map<Long, JsonObject> instapaperBookmarks = new LinkedHashMap<>();
    private long instapaperIds = 4;

    InstapaperStub(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse instapaper(String path, Map<String, String> f) {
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

}
