package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.InoreaderCategory;

/**
 * An Inoreader feed row with its ext row and the categories it is filed under (the relation
 * InoreaderFeedsQuery fills). It is the feed's settings view, with the category getters answered
 * from that list.
 */
public class FeedResultImpl extends InoreaderFeedSource {
    /** The feed's InoreaderCategory rows. */
    public ArrayList categories = new ArrayList();

    /** The labels of the feed's categories (its callers read category names). */
    @Override
    public ArrayList getCategories() {
        ArrayList labels = new ArrayList();
        for (Object category : this.categories) {
            labels.add(((InoreaderCategory) category).label);
        }
        return labels;
    }

    /** The category labels joined by ", ", or "" without categories. */
    @Override
    public String getCategory() {
        StringBuilder sb = new StringBuilder();
        for (Object category : this.categories) {
            String label = ((InoreaderCategory) category).label;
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
        for (Object category : this.categories) {
            ids.add(((InoreaderCategory) category).id);
        }
        return ids;
    }
}
