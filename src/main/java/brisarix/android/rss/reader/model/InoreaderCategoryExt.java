package brisarix.android.rss.reader.model;

/** A row of inoreader_categories_ext: the app's settings of one Inoreader category. */
public class InoreaderCategoryExt {

    public String categoryId;
    public int feedsSortOrder;
    public int articleSortOrder;
    public int listViewMode;
    public int articleFilter;
    public int feedsListState;
    public int sortIndex;

    public InoreaderCategoryExt() {
    }
}
