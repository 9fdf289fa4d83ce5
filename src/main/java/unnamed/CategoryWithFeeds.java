package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.Category;

/** A category (CategoryChipItem.category) with its feeds. */
public class CategoryWithFeeds extends CategoryChipItem {

    public List feeds;

    public CategoryWithFeeds() {
    }

    /** The number of feeds in the category. */
    @Override
    public int getItemCount() {
        return feeds == null ? 0 : feeds.size();
    }
}
