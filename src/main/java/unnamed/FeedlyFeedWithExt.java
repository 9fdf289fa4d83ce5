package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyCategory;

/**
 * A Feedly feed with its settings row (feedly_feeds_ext) and the categories it belongs to. It is
 * the feed's settings view (feed and feedExt are FeedlyFeedSource's), with the category getters
 * answered from relations, as FeedResultImpl for an Inoreader feed.
 */
public class FeedlyFeedWithExt extends FeedlyFeedSource {
    /** The feed's FeedlyCategory rows. */
    public ArrayList relations = new ArrayList();

    /**
     * The category labels (its callers, SubscriptionMenuFragment's menu and the OPML export, read
     * them as names).
     */
    @Override
    public ArrayList getCategories() {
        ArrayList labels = new ArrayList();
        for (Object category : this.relations) {
            labels.add(((FeedlyCategory) category).label);
        }
        return labels;
    }

    /** The category labels joined by ", ", or "" without categories. */
    @Override
    public String getCategory() {
        StringBuilder sb = new StringBuilder();
        for (Object category : this.relations) {
            String label = ((FeedlyCategory) category).label;
            if (label == null || label.isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(label);
        }
        return sb.toString();
    }

    @Override
    public ArrayList getCategoryIds() {
        ArrayList ids = new ArrayList();
        for (Object category : this.relations) {
            ids.add(((FeedlyCategory) category).id);
        }
        return ids;
    }
}
