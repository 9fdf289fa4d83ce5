package unnamed;

/**
 * A category (folder) row or chip as lists show it: its id, title and folder, its counts, and the
 * filter and sort order its article list uses. {@link CategoryChipItem} is the implementation.
 */
public interface ItemState {

    String getId();

    String getTitle();

    /** 0 for the uncategorised group, otherwise the folder the category stands for. */
    int getFolderId();

    int getAccountType();

    int getItemCount();

    int getUnreadCount();

    int getArticleFilter();

    int getArticleSortOrder();

    int getChipType();

    /** True for the synthetic chips (all / favourites...) that no stored category backs. */
    boolean isFakeChip();

    void markAllRead();
}
