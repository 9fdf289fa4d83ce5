package unnamed;

import brisarix.android.rss.reader.Pluma;

/**
 * Fetches the full text of a previewed article into article.thumbnail, the field
 * ArticlePreviewFragment's full-article mode (0) renders: ArticleContentLoader downloads its page,
 * extracts it (Readability) and has TaskDispatcher 9 redraw the page. Kind 0: the first load of
 * mode 0 found no full text (fetched once; an empty result is not asked again). Kind 1: a pull to
 * refresh, which fetches again. The fetch runs on the background executor.
 */
public final class ArticleLoadRunnable implements Runnable {
    public final ArticlePreviewFragment fragment;
    public final FeedArticle article;
    public final int kind;

    public ArticleLoadRunnable(ArticlePreviewFragment fragment, FeedArticle article, int kind) {
        this.fragment = fragment;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0 && article.thumbnail != null) {
            fragment.loading = false;
            return;
        }
        Pluma.instance.executeTask(this::fetch);
    }

    private void fetch() {
        ArticleContentLoader contentLoader = new ArticleContentLoader(article);
        contentLoader.loader = new LoaderHandle(fragment);
        String error = null;
        try {
            contentLoader.load(article.url);
        } catch (Exception e) {
            e.printStackTrace();
            error = e.getMessage();
        }
        final String message = error;
        Pluma.instance.runOnMain(() -> done(message));
    }

    /** Ends a pull to refresh; after a failure the content shown stays and the error is shown. */
    private void done(String message) {
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        fragment.binding.swipeRefresh.setRefreshing(false);
        if (message != null) {
            fragment.loading = false;
            fragment.showToast(message);
        }
    }
}
