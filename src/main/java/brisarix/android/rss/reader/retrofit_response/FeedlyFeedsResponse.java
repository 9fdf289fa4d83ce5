/*
 * Gson maps the search answer's "results" array onto feeds; getFeeds hands back that same list,
 * null when the key is missing.
 */
package brisarix.android.rss.reader.retrofit_response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import brisarix.android.rss.reader.model.FeedlyFeedDetail;

/** Feedly feed search results. */
public class FeedlyFeedsResponse {
    @SerializedName("results")
    public List<FeedlyFeedDetail> feeds;

    public List<FeedlyFeedDetail> getFeeds() {
        return feeds;
    }
}
