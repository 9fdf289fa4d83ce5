package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlyFeedExt;

/**
 * A Feedly feed with its settings row (feedly_feeds_ext) and the categories it belongs to.
 */
public class FeedlyFeedWithExt {
    public FeedlyFeed feed;
    public FeedlyFeedExt feedExt;
    public ArrayList relations;
}
