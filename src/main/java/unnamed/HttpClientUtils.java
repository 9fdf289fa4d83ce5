/*
 * Holds HTTP helpers: OkHttp clients with shared cookies and fixed timeouts, scheme completion for
 * bare addresses, and a redirect resolver that follows redirects by hand.
 */
package unnamed;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public abstract class HttpClientUtils {
    /**
     * Every client from createClient wraps this one manager, so cookies set through one client are
     * sent by all of them; ACCEPT_ALL stores cookies from any host.
     */
    public static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);

    public static OkHttpClient createClient() {
        return (new OkHttpClient.Builder()).connectTimeout(30L, TimeUnit.SECONDS).readTimeout(45L, TimeUnit.SECONDS).cookieJar(new JavaNetCookieJar(cookieManager)).followRedirects(true).build();
    }

    public static String normalizeUrl(String url) {
        if (url == null || url.isEmpty()) {
            url = "";
        }

        // Only add a scheme to something that looks like a host or path.
        if (!url.contains("http://") && !url.contains("https://") && (url.contains(".") || url.contains("/"))) {
            return StringHelper.concat("https://", url);
        }

        return url;
    }

    public static String resolveRedirects(String spec) {
        return resolveRedirects(spec, new HashSet<>());
    }

    /** Follows 301 and 302 answers from spec until another answer, or until one leads back to an address already seen. */
    private static String resolveRedirects(String spec, Set<String> seen) {
        try {
            HttpURLConnection conn = (HttpURLConnection)(new URL(spec)).openConnection();
            conn.setInstanceFollowRedirects(false);
            conn.connect();
            // getInputStream throws for error statuses, so those land in the catch and return the
            // current address.
            conn.getInputStream();
            if (conn.getResponseCode() != 301 && conn.getResponseCode() != 302 || !seen.add(spec)) {
                return spec;
            }
            return resolveRedirects(conn.getHeaderField("Location"), seen);
        } catch (Exception e) {
            e.printStackTrace();
            return spec;
        }
    }
}
