package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;

/**
 * A feed with the categories it belongs to. The loaders fill the list under one of three
 * names (categories, lists or list); getCategoryIds reads whichever was filled.
 */
public class FeedWithLists extends FeedFilterSource {

    public List categories;
    public List lists;
    public List list;

    public FeedWithLists() {
    }

    /** The titles of the feed's categories (the subscription menu lists them by title). */
    @Override
    public ArrayList getCategories() {
        List source = categories != null ? categories : lists != null ? lists : list;
        ArrayList<String> titles = new ArrayList<>();
        if (source != null) {
            for (Object item : source) {
                if (item instanceof Category) {
                    titles.add(((Category) item).categoryTitle);
                } else if (item instanceof String) {
                    titles.add((String) item);
                }
            }
        }
        return titles;
    }

    /** The titles of the feed's categories joined by ", " (the settings screen shows them). */
    @Override
    public String getCategory() {
        return String.join(", ", getCategories());
    }

    /** The ids of the feed's categories. */
    @Override
    public ArrayList<String> getCategoryIds() {
        List source = categories != null ? categories : lists != null ? lists : list;
        ArrayList<String> ids = new ArrayList<>();
        if (source != null) {
            for (Object item : source) {
                if (item instanceof Category) {
                    ids.add(((Category) item).id);
                } else if (item instanceof CategoryFeedCrossRef) {
                    ids.add(((CategoryFeedCrossRef) item).categoryId);
                } else if (item instanceof String) {
                    ids.add((String) item);
                }
            }
        }
        return ids;
    }
}
