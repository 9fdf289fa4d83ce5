package brisarix.android.rss.reader.model;

import java.util.Map;

/** The read time of each article, keyed by article id. */
public class PlumaArticlesTimestampRequest {
    public Map<String, Long> readTimestamps;

    public PlumaArticlesTimestampRequest(Map<String, Long> readTimestamps) {
        this.readTimestamps = readTimestamps;
    }
}
