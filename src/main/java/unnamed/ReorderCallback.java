package unnamed;

/**
 * For ListMoveTask on an ArticleListFragment5: marks each article read the way the list's filter
 * mode does it (pending read markers in mode 0, the article's own read status otherwise), then,
 * run on the main thread, redraws the list. mode 1 is "mark above read", 2 "mark below read".
 */
public final class ReorderCallback implements Runnable {
    public final ArticleListFragment5 fragment;
    public final int mode;

    public ReorderCallback(ArticleListFragment5 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    public final void markRead(Article article) {
        if (fragment.filterMode == 0) {
            AppContainer.getInstance().markRead(article, false);
        } else if (fragment.getContext() != null) {
            article.updateReadStatus(fragment.getContext(), true, false);
        }
    }

    @Override
    public final void run() {
        if (fragment.isAdded() && fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
