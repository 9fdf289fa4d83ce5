/*
 * Stand-in server part (not app code): the feed and page host (feeds, OPML, pages, images).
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

public final class FeedHost {

    private final ReaderStubServer server;


    FeedHost(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse files(String path) {
        String base = server.baseUrl();
        switch (path) {
            case "/feeds/rss.xml":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/rss+xml; charset=utf-8").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                        + "<rss version=\"2.0\" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\">\n"
                        + "<channel><title>Stub feed</title><link>" + base + "pages/1.html</link><description>Stand-in RSS</description>\n"
                        + "<item><title>First &amp; item</title><link>" + base + "pages/1.html</link><guid>" + base + "pages/1.html</guid>"
                        + "<description>Short one</description><content:encoded><![CDATA[<p>Full <b>one</b></p><img src=\"" + base + "img/1.png\"/>]]></content:encoded>"
                        + "<pubDate>Tue, 14 Nov 2023 22:13:20 GMT</pubDate><author>a@example.com (Author A)</author></item>\n"
                        + "<item><title>Second item</title><link>" + base + "pages/2.html</link><guid>" + base + "pages/2.html</guid>"
                        + "<description>Short two</description><pubDate>Tue, 14 Nov 2023 21:00:00 GMT</pubDate></item>\n"
                        + "</channel></rss>\n");
            case "/feeds/atom.xml":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/atom+xml; charset=utf-8").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<feed xmlns=\"http://www.w3.org/2005/Atom\"><title>Stub atom</title>"
                        + "<link href=\"" + base + "pages/1.html\"/><id>urn:stub:atom</id><updated>2023-11-14T22:13:20Z</updated>"
                        + "<entry><title>Atom entry</title><link href=\"" + base + "pages/1.html\"/><id>urn:stub:atom:1</id>"
                        + "<updated>2023-11-14T22:13:20Z</updated><author><name>Author B</name></author>"
                        + "<content type=\"html\">&lt;p&gt;Atom content&lt;/p&gt;</content></entry></feed>\n");
            case "/feeds/redirect":
                return new MockResponse().setResponseCode(301).setHeader("Location", base + "feeds/rss.xml");
            case "/feeds/list.opml":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/x-opml").setBody(
                        "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<opml version=\"2.0\"><head><title>Stub</title></head><body>"
                        + "<outline text=\"Tech\" title=\"Tech\"><outline type=\"rss\" text=\"Stub feed\" title=\"Stub feed\" xmlUrl=\""
                        + base + "feeds/rss.xml\" htmlUrl=\"" + base + "pages/1.html\"/></outline>"
                        + "<outline type=\"rss\" text=\"Stub atom\" xmlUrl=\"" + base + "feeds/atom.xml\"/></body></opml>\n");
            case "/pages/1.html":
            case "/pages/2.html":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                        "<!DOCTYPE html><html><head><title>Stub page</title><meta property=\"og:image\" content=\"" + base + "img/1.png\"/>"
                        + "<meta name=\"twitter:image\" content=\"" + base + "img/1.png\"/></head><body><article><h1>Stub page</h1>"
                        + "<p>The first paragraph of the stand-in article, long enough to be taken as content.</p>"
                        + "<p>The second paragraph.</p></article></body></html>");
            case "/pages/gnews.html":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "text/html; charset=utf-8").setBody(
                        "<html><body>Google News Opening <a href=\"" + base + "pages/1.html\">" + base + "pages/1.html</a></body></html>");
            case "/img/1.png":
                return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png").setBody(new Buffer().write(PNG));
            default:
                return text(404, "Not found: " + path);
        }
    }

    /** A 1x1 transparent PNG. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

}
