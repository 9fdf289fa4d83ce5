/*
 * Stand-in server helpers (not app code): JSON and form bodies shared by the parts of {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

final class StubHttp {

    static final Gson GSON = new Gson();

    private StubHttp() {
    }

    static JsonObject token(String access, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", "r-" + access);
        o.addProperty("token_type", type);
        o.addProperty("scope", "all");
        return o;
    }

    static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    /** [{href, type text/html}], a reader API's list of links. */
    static JsonArray links(String href) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        link.addProperty("type", "text/html");
        JsonArray links = new JsonArray();
        links.add(link);
        return links;
    }

    static MockResponse json(int code, JsonElement body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }

    static MockResponse text(int code, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "text/plain; charset=utf-8").setBody(body);
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** application/x-www-form-urlencoded fields (empty map for any other body). */
    static Map<String, String> form(String body) {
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
}
