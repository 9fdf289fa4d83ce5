package unnamed;

/**
 * Main-thread step run once the pending read marks are committed (ListSubmitter kind 1).
 * Kind 3 (ArticleListFragment5.reloadArticles): the list loads again with its filter and sort order.
 */
public final class ReloadCallback implements Runnable {
    public final Object target;
    public final int kind;

    public ReloadCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                ArticleListFragment5 fragment = (ArticleListFragment5) target;
                if (fragment.isAdded()) {
                    fragment.loadArticles(fragment.filterMode, fragment.sortOrder);
                }
                return;
            }
            default:
                throw new IllegalStateException("ReloadCallback kind " + kind + " is not written");
        }
    }
}
