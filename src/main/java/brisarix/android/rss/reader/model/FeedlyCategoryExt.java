package brisarix.android.rss.reader.model;

/** A row of feedly_categories_ext: the app's settings of one Feedly category. */
public class FeedlyCategoryExt {

    public String categoryId;
    public int feedsSortOrder;
    public int articleSortOrder;
    public int listViewMode;
    public int articleFilter;
    public int feedsListState;
    public int sortIndex;

    public FeedlyCategoryExt() {
    }
}
