package unnamed;

/** An article list told that the data behind it (sync state) changed; it then updates its refresh spinner. */
public interface ArticleListCallback {
    void onDataChanged();
}
