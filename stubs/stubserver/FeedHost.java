/*
 * Stand-in server part (not app code): the feed and page host. It serves the files of one folder,
 * stubs/feedhost/ (or the folder the system property reader.stub.files names), path for path:
 * GET /feeds/rss.xml answers stubs/feedhost/feeds/rss.xml, and a file that a test or a try adds
 * there is served the same way; any other path answers 404. In text files, {{base}} stands for
 * the host's own address (ending with '/'), so the feeds can link to its pages.
 * feed(url) parses a feed it serves with rome, for the parts that play a reader service (Feedly,
 * Inoreader, the own server) and answer from the entries of the subscribed feeds; pageTitle(url) reads a
 * served page's <title>, for the read-later parts that title a bookmark from its page.
 * Served by {@link ReaderStubServer}.
 */
package stubserver;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;
import org.jsoup.Jsoup;

import static stubserver.StubHttp.*;

public final class FeedHost {

    private final ReaderStubServer server;
    /** The folder served. */
    public final File root = new File(System.getProperty("reader.stub.files", "stubs/feedhost"));

    FeedHost(ReaderStubServer server) {
        this.server = server;
    }

    MockResponse files(String path) {
        byte[] body = read(path);
        if (body == null) {
            return text(404, "Not found: " + path);
        }
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", contentType(path)).setBody(new Buffer().write(body));
    }

    /** The file at path (with {{base}} filled in where it is text), or null when the folder has none. */
    private byte[] read(String path) {
        File file = new File(root, path);
        if (path.contains("..") || !file.isFile()) {
            return null;
        }
        try {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (contentType(path).startsWith("image/")) {
                return bytes;
            }
            return new String(bytes, StandardCharsets.UTF_8).replace("{{base}}", server.baseUrl()).getBytes(StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    private static String contentType(String path) {
        String name = path.toLowerCase();
        if (name.endsWith(".png")) {
            return "image/png";
        }
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".opml")) {
            return "text/x-opml; charset=utf-8";
        }
        return "application/xml; charset=utf-8";
    }

    /**
     * The feed this host serves at url (a feed id, "feed/" + url, is taken too), parsed with rome;
     * null when the url is not on this host or its file is missing or not a feed.
     */
    public SyndFeed feed(String url) {
        byte[] body = served(url);
        if (body == null) {
            return null;
        }
        try {
            return new SyndFeedInput().build(new XmlReader(new ByteArrayInputStream(body)));
        } catch (Exception e) {
            return null;
        }
    }

    /** The <title> of the page this host serves at url, as a read-later service reads it; null when there is none. */
    public String pageTitle(String url) {
        byte[] body = served(url);
        String title = body == null ? "" : Jsoup.parse(new String(body, StandardCharsets.UTF_8)).title().trim();
        return title.isEmpty() ? null : title;
    }

    /** The file this host serves at url (a feed id, "feed/" + url, is taken too; query and fragment left off), or null. */
    private byte[] served(String url) {
        if (url == null) {
            return null;
        }
        String base = server.baseUrl();
        String address = url.startsWith("feed/") ? url.substring(5) : url;
        if (!address.startsWith(base)) {
            return null;
        }
        return read("/" + address.substring(base.length()).replaceFirst("[?#].*", ""));
    }

    /** An entry's id as the reader services give it: its guid (or Atom id), else its link. */
    public static String entryId(SyndEntry entry) {
        return entry.getUri() != null ? entry.getUri() : entry.getLink();
    }

    /** When the entry was published (else updated) in ms, or 0. */
    public static long published(SyndEntry entry) {
        if (entry.getPublishedDate() != null) {
            return entry.getPublishedDate().getTime();
        }
        return entry.getUpdatedDate() != null ? entry.getUpdatedDate().getTime() : 0L;
    }

    /** The urls of the folder's XML files: its feeds, and any other XML, which feed(url) answers null for. */
    public List<String> feedUrls() {
        List<String> urls = new ArrayList<>();
        try (Stream<java.nio.file.Path> files = Files.walk(root.toPath())) {
            for (java.nio.file.Path file : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
                String url = server.baseUrl() + root.toPath().relativize(file).toString().replace(File.separatorChar, '/');
                if (contentType(url).startsWith("application/xml")) {
                    urls.add(url);
                }
            }
        } catch (IOException e) {
            return urls;
        }
        return urls;
    }
}
