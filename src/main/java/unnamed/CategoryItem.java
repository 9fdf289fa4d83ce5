package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.model.InoreaderFeed;

/** An Inoreader category with the feeds linked to it and its settings row (null when it has none). */
public class CategoryItem {
    public InoreaderCategory category;
    public List<InoreaderFeed> items;
    public InoreaderCategoryExt categoryExt;

    public CategoryItem() {
    }
}
