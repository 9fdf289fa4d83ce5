/*
 * Request body naming an action and the feeds it applies to; the constructor stores all three
 * arguments unchanged and keeps the caller's list.
 */
package brisarix.android.rss.reader.model;

import java.util.List;

/** Marks whole feeds; type is "feeds". */
public class PlumaFeedsMarkerRequest {
    public String action;
    public String type;
    public List<String> feedIds;

    public PlumaFeedsMarkerRequest(String action, String type, List<String> feedIds) {
        this.action = action;
        this.type = type;
        this.feedIds = feedIds;
    }
}
