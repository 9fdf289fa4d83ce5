package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.Category;

/** A category with its feeds. */
public class CategoryWithFeeds {

    public Category category;
    public List feeds;

    public CategoryWithFeeds() {
    }
}
