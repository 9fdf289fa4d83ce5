package unnamed;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;

/** An Inoreader category with its settings row (null when it has none), without its feeds. */
public class CategoryItemSimple {
    public InoreaderCategory category;
    public InoreaderCategoryExt categoryExt;

    public CategoryItemSimple() {
    }
}
