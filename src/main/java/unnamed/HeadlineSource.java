package unnamed;

import android.net.Uri;

/**
 * A row of headline_sources: a news feed whose top stories the home page shows. The id is the
 * stream id "feed/" + the feed's URL.
 */
public class HeadlineSource {

    public static final String STREAM_PREFIX = "feed/";

    public String id;
    public String url;
    public String title;
    /** The site's address (column website). */
    public String link;
    public String description;
    public boolean enabled;
    public long lastUpdated;
    /** Whether the source is ticked in the sources screen; not stored. */
    public boolean selected;

    public HeadlineSource() {
    }

    public HeadlineSource(String id, String url, String website, String title) {
        this.id = id;
        this.url = url;
        this.link = website;
        this.title = title;
    }

    /**
     * A source known only by its stream id, enabled. The feed URL is the id without "feed/";
     * until the feed is fetched, its title is the feed's host and its site the host's root.
     * lastUpdated is the time of the last fetch (0 = never).
     */
    public HeadlineSource(String streamId, long lastUpdated) {
        this.id = streamId;
        this.url = streamId.startsWith(STREAM_PREFIX) ? streamId.substring(STREAM_PREFIX.length()) : streamId;
        Uri uri = Uri.parse(this.url);
        String host = uri.getHost();
        if (host != null) {
            this.title = host.startsWith("www.") ? host.substring(4) : host;
            this.link = uri.getScheme() + "://" + host;
        } else {
            this.title = this.url;
            this.link = this.url;
        }
        this.enabled = true;
        this.lastUpdated = lastUpdated;
    }
}
