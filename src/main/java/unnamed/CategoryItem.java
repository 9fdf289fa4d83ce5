package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.InoreaderFeed;

/**
 * An Inoreader category with the feeds linked to it and its settings row (null when it has none):
 * the Inoreader subscriptions list's Feed2, as CategoryState is Feedly's.
 */
public class CategoryItem extends InoreaderCategoryChip {
    public List<InoreaderFeed> items;

    public CategoryItem() {
    }
}
