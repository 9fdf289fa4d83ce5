package unnamed;

/**
 * What an article list's swipe actions need, captured on the first swipe: the list's read filter
 * (0 = unread only, where read marks stay pending), the list fragment and its adapter.
 */
public final class ArticleActionHelper {
    public final int filterMode;
    public final Object fragment;
    public final Object adapter;

    public ArticleActionHelper(int filterMode, Object fragment, Object adapter) {
        this.filterMode = filterMode;
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
