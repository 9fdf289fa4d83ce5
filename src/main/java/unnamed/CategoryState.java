package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;

/** A Feedly category with its feeds and its local settings row, as the category query loads it. */
public class CategoryState {
    public FeedlyCategory category;
    public List feeds;
    public FeedlyCategoryExt categoryExt;
}
