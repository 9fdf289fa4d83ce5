/*
 * Gson fills counts from the answer's "unreadcounts" array; when that key is missing the field
 * stays null.
 */
package brisarix.android.rss.reader.retrofit_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import brisarix.android.rss.reader.model.FeedlyUnreadCount;

/** Feedly unread counts per stream. */
public class FeedlyUnreadCountResponse {
    @SerializedName("unreadcounts")
    public List<FeedlyUnreadCount> counts;
}
