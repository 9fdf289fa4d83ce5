package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import brisarix.android.rss.reader.Pluma;

/**
 * R8 merged two small holders under this name.
 * <ul>
 * <li>No-argument form: runs full-article fetches (BackgroundTask2 kind 5) on a shared background
 * executor. A fetch without its own callback reports to defaultObserver, which stores the fetched
 * content and image on the article. The article lists use it to preload the full stories of the
 * rows left visible when scrolling stops, when the "provide preloading" setting is on.</li>
 * <li>(images, imageLoader) form: what the image viewer shows and how it loads each image.</li>
 * </ul>
 */
public class ArticleAdapter {
    private static ExecutorService sharedExecutor;

    /** ExecutorService the fetches run on. */
    public final Object executor;
    /** TwoStringCallback given the article, its full content and its lead image. */
    public final Object defaultObserver;

    /**
     * Ids of the articles this adapter has queued a fetch for, so that each page is fetched once: the strip hands its
     * rows over again on every write to articles (the stored full text's included), and its rows carry no full_content.
     */
    private final Set<String> queued = new HashSet<>();

    public final List<String> images;
    /** ImageLoader of the image viewer. */
    public final Object imageLoader;

    public ArticleAdapter() {
        this.executor = executor();
        this.defaultObserver = (TwoStringCallback) (item, fullContent, imageUrl) ->
                ((ArticleItem) item).setFullContentAndImage(Pluma.instance, fullContent, imageUrl);
        this.images = new ArrayList<>();
        this.imageLoader = null;
    }

    public ArticleAdapter(List<String> images, Object imageLoader) {
        this.executor = null;
        this.defaultObserver = null;
        this.images = images;
        this.imageLoader = imageLoader;
    }

    private static synchronized ExecutorService executor() {
        if (sharedExecutor == null) {
            sharedExecutor = Executors.newFixedThreadPool(2);
        }
        return sharedExecutor;
    }

    /** Fetches the full story of each article that has none yet, once, when preloading is on. */
    public void preload(List items) {
        if (items == null || !ReaderSettings.shouldProvidePreLoading()) {
            return;
        }
        for (Object item : items) {
            if (!(item instanceof ArticleItem)) {
                continue;
            }
            ArticleItem article = (ArticleItem) item;
            String content = article.getFullContent();
            if ((content == null || content.isEmpty()) && queued.add(article.getId())) {
                ((ExecutorService) executor).execute(new BackgroundTask2(this, (Object) null, article, 5));
            }
        }
    }
}
