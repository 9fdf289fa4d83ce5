/*
 * Adds an OAuth 1.0a Authorization header to each outgoing OkHttp request. intercept gathers the
 * oauth_ pairs, the URL's query pairs and any form fields, then encodes and sorts them. It joins
 * them with the method and bare URL into the base string and signs that with HMAC-SHA1, keyed by
 * both secrets. It then sends the request on with the header. encode supplies the percent-encoding
 * used at each step.
 */
package unnamed;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Signs each request with OAuth 1.0a (HMAC-SHA1), as Instapaper's API requires: consumer key and
 * secret, plus the user's token and token secret when signed in (either may be null before the
 * xAuth sign-in). Query and form fields take part in the signature.
 */
public final class OAuthInterceptor implements Interceptor {

    /**
     * Shared by all requests; it supplies the random half of every nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String consumerKey;
    private final String consumerSecret;
    private final String token;
    private final String tokenSecret;

    public OAuthInterceptor(String consumerKey, String consumerSecret, String token, String tokenSecret) {
        // A null key or secret becomes an empty string. token and tokenSecret stay null, which
        // intercept reads as signed out: no oauth_token pair, and nothing after the & in the
        // signing key.
        this.consumerKey = consumerKey != null ? consumerKey : "";
        this.consumerSecret = consumerSecret != null ? consumerSecret : "";
        this.token = token;
        this.tokenSecret = tokenSecret;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The nonce is the hex of a random long followed by the hex of nanoTime, and the timestamp
        // is in whole Unix seconds, so requests in the same second still get different nonces.
        String nonce = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(System.nanoTime());
        String timestamp = Long.toString(System.currentTimeMillis() / 1000L);

        List<String[]> oauth = new ArrayList<>();
        oauth.add(new String[]{"oauth_consumer_key", consumerKey});
        oauth.add(new String[]{"oauth_nonce", nonce});
        oauth.add(new String[]{"oauth_signature_method", "HMAC-SHA1"});
        oauth.add(new String[]{"oauth_timestamp", timestamp});
        if (token != null && !token.isEmpty()) {
            oauth.add(new String[]{"oauth_token", token});
        }
        oauth.add(new String[]{"oauth_version", "1.0"});

        List<String> params = new ArrayList<>();
        for (String[] p : oauth) {
            params.add(encode(p[0]) + "=" + encode(p[1]));
        }
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            String value = url.queryParameterValue(i);
            params.add(encode(url.queryParameterName(i)) + "=" + encode(value != null ? value : ""));
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                params.add(encode(form.name(i)) + "=" + encode(form.value(i)));
            }
        }
        // Whole encoded name=value strings are sorted, which orders by name and then by value. For
        // example, a=2 and a=10 sort as a=10, a=2, because '1' comes before '2'.
        Collections.sort(params);

        // The query and fragment are dropped because the query pairs are already in params.
        String baseUrl = url.newBuilder().query(null).fragment(null).build().toString();
        // The params are encoded a second time as one string, so a=b&c=d enters the base string as
        // a%3Db%26c%3Dd.
        String base = request.method().toUpperCase() + "&" + encode(baseUrl) + "&" + encode(String.join("&", params));
        String key = encode(consumerSecret) + "&" + encode(tokenSecret != null ? tokenSecret : "");
        String signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            signature = android.util.Base64.encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)), android.util.Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Wrapping the failure in an IOException lets OkHttp report it as a failed call rather
            // than as a crash.
            throw new IOException("OAuth signing failed", e);
        }

        StringBuilder header = new StringBuilder("OAuth ");
        for (String[] p : oauth) {
            header.append(encode(p[0])).append("=\"").append(encode(p[1])).append("\", ");
        }
        // The Base64 signature can contain +, / and =, so it is percent-encoded like the other
        // header values.
        header.append("oauth_signature=\"").append(encode(signature)).append('"');

        // header() replaces any Authorization header already on the request.
        return chain.proceed(request.newBuilder().header("Authorization", header.toString()).build());
    }

    /** RFC 3986 percent-encoding, as OAuth 1.0 requires. */
    static String encode(String value) {
        try {
            // URLEncoder produces form encoding, and the replaces turn it into RFC 3986. A literal
            // + has already become %2B, so only spaces turn into %20. The * becomes %2A and ~ is
            // left unescaped.
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
