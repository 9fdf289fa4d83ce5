package unnamed;

import net.dankito.readability4j.extended.Readability4JExtended;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import brisarix.android.rss.reader.Pluma;

/**
 * Fetches the full text of a previewed article (its page, through Readability) into
 * article.thumbnail, the field ArticlePreviewFragment's full-article mode (0) renders, then shows
 * it. Kind 0: the first load of mode 0 found no full text. Kind 1: a pull to refresh, which
 * fetches again and redraws the current mode. Posted on the main thread; the fetch itself runs on
 * the background executor and the result goes back to the main thread.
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
        Pluma.instance.executeTask(this::fetch);
    }

    private void fetch() {
        String html = null;
        String error = null;
        try {
            Document document = Jsoup.connect(article.url).ignoreHttpErrors(true)
                    .header("User-Agent", "Mozilla/5.0 (compatible; RSSClients/1.0)").get();
            String content = new Readability4JExtended(article.url, document).parse().getContentWithUtf8Encoding();
            if (content != null) {
                int pathStart = article.url.indexOf('/', 8);
                html = HtmlCleaner.sanitize(content, pathStart > -1 ? article.url.substring(0, pathStart) : article.url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            error = e.getMessage();
        }
        final String fullText = html;
        final String message = error;
        Pluma.instance.runOnMain(() -> show(fullText, message));
    }

    private void show(String fullText, String message) {
        ArticlePreviewFragment fragment = this.fragment;
        if (!fragment.isAdded() || fragment.binding == null) {
            return;
        }
        fragment.binding.swipeRefresh.setRefreshing(false);
        if (fullText != null && !fullText.isEmpty()) {
            article.thumbnail = fullText;
        } else if (kind == 0) {
            // Nothing extracted: the content shown already stays, and mode 0 does not ask again.
            fragment.loading = false;
            if (message != null) {
                fragment.showToast(message);
            }
            return;
        }
        fragment.pendingLoad = true;
        fragment.loadArticle(article, fragment.displayMode);
    }
}
