/*
 * Stand-in server part (not app code): Instapaper (oauth/access_token by xAuth, verify_credentials,
 * bookmarks/list, add, archive). An add without a title takes the page's <title> from the feed host
 * (FeedHost, which serves the pages), else the URL. Every call must carry an OAuth 1.0a HMAC-SHA1 signature made with
 * the consumer key and secret below and, after sign-in, the token and token secret given out here.
 * Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static stubserver.StubHttp.*;

public final class InstapaperStub {

    /** The client the stand-in knows (the app reads its own from Secrets). */
    public String consumerKey = "ik";
    public String consumerSecret = "is";
    /** The one account: any user name, this password. */
    public String password = "secret";

    private final ReaderStubServer server;
    private final Map<Long, JsonObject> instapaperBookmarks = new LinkedHashMap<>();
    private final Map<String, String> tokenSecrets = new LinkedHashMap<>();
    private long instapaperIds = 4;

    InstapaperStub(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse instapaper(RecordedRequest request, String path, Map<String, String> f) {
        Map<String, String> oauth = oauthHeader(request.getHeader("Authorization"));
        String token = oauth.get("oauth_token");
        boolean signIn = path.equals("oauth/access_token");
        String tokenSecret = signIn ? "" : tokenSecrets.get(token);
        if (!consumerKey.equals(oauth.get("oauth_consumer_key")) || tokenSecret == null
                || !signature(request, oauth, f, tokenSecret).equals(oauth.get("oauth_signature"))) {
            return text(401, "Invalid signature or token.");
        }
        switch (path) {
            case "oauth/access_token": {
                if (!"client_auth".equals(f.get("x_auth_mode")) || !password.equals(f.get("x_auth_password"))) {
                    return text(401, "Invalid xAuth credentials.");
                }
                String newToken = "it" + (tokenSecrets.size() + 1);
                tokenSecrets.put(newToken, "is" + (tokenSecrets.size() + 1));
                return text(200, "oauth_token=" + newToken + "&oauth_token_secret=" + tokenSecrets.get(newToken));
            }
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
                JsonArray a = new JsonArray();
                // Instapaper titles a bookmark from its page when the client sends no title; the URL when it can't.
                String title = f.containsKey("title") ? f.get("title") : server.files.pageTitle(f.get("url"));
                a.add(save(f.get("url"), title != null ? title : f.get("url")));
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

    /** Bookmarks a page, as an add from any client does; returns the new bookmark. */
    public JsonObject save(String url, String title) {
        JsonObject b = new JsonObject();
        long id = ++instapaperIds;
        b.addProperty("type", "bookmark");
        b.addProperty("bookmark_id", id);
        b.addProperty("url", url);
        b.addProperty("title", title);
        b.addProperty("description", "");
        b.addProperty("time", System.currentTimeMillis() / 1000);
        b.addProperty("archived", false);
        instapaperBookmarks.put(id, b);
        return b;
    }

    /** Whether the bookmark is archived; null when there is no such bookmark. */
    public Boolean archived(long bookmarkId) {
        JsonObject b = instapaperBookmarks.get(bookmarkId);
        return b == null ? null : b.get("archived").getAsBoolean();
    }

    private static Map<String, String> oauthHeader(String header) {
        Map<String, String> map = new LinkedHashMap<>();
        if (header == null || !header.startsWith("OAuth ")) {
            return map;
        }
        for (String part : header.substring(6).split(",")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2) {
                map.put(decode(kv[0]), decode(kv[1].replaceAll("^\"|\"$", "")));
            }
        }
        return map;
    }

    /** The signature the request should carry (OAuth 1.0a, HMAC-SHA1). */
    private String signature(RecordedRequest request, Map<String, String> oauth, Map<String, String> form, String tokenSecret) {
        HttpUrl url = request.getRequestUrl();
        List<String> params = new ArrayList<>();
        for (Map.Entry<String, String> e : oauth.entrySet()) {
            if (!e.getKey().equals("oauth_signature")) {
                params.add(encode(e.getKey()) + "=" + encode(e.getValue()));
            }
        }
        for (int i = 0; i < url.querySize(); i++) {
            String value = url.queryParameterValue(i);
            params.add(encode(url.queryParameterName(i)) + "=" + encode(value == null ? "" : value));
        }
        for (Map.Entry<String, String> e : form.entrySet()) {
            params.add(encode(e.getKey()) + "=" + encode(e.getValue()));
        }
        Collections.sort(params);
        String base = request.getMethod() + "&" + encode(url.newBuilder().query(null).build().toString())
                + "&" + encode(String.join("&", params));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(consumerSecret) + "&" + encode(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        return java.net.URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
