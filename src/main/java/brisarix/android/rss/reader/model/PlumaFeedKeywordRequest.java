/*
 * Request body pairing a keyword with a feed's id; a null feed throws at construction.
 */
package brisarix.android.rss.reader.model;

import unnamed.FeedSettings;

/** A filter keyword of one feed. */
public class PlumaFeedKeywordRequest {
    public String feedId;
    public String keyword;

    public PlumaFeedKeywordRequest(FeedSettings feed, String keyword) {
        this.feedId = feed.getId();
        this.keyword = keyword;
    }
}
