package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.discover.preview.PreviewArticleActivity;
import brisarix.android.rss.reader.model.PendingMarker;

/**
 * Runnables by kind.
 * 1 (target AppContainer, payload Runnable or null; run in the background): commits the pending read
 *   marks (AppContainer.markRead) - each marked article is set read in the table of the current account
 *   (0 articles, with the mark's time as its read_time_stamp; 1 inoreader_articles, 2 feedly_articles), the marks
 *   leave pending_markers and the map -
 *   then posts the callback to the main thread. The article lists run it on reload, resume and pause,
 *   the account switcher before switching.
 * 3 (target PreviewArticleActivity, payload the article urls; posted on the main thread): shows the urls.
 * 2 (target PocketArticle, payload Context): marks the feed articles the bookmark is joined to read.
 * Kind 10 (SerialExecutor, a library copy) is not written here.
 */
public final class ListSubmitter implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public ListSubmitter(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                AppContainer container = (AppContainer) target;
                List<Object> markers = new ArrayList<>(container.pendingMarkers.values());
                if (!markers.isEmpty()) {
                    PlumaDb_Impl db = (PlumaDb_Impl) container.db;
                    int accountType = container.getAccountType();
                    try {
                        for (Object item : markers) {
                            String id = ((PendingMarker) item).id;
                            QueryFunction markRead = accountType == Account.TYPE_INOREADER ? new FeedlyQueryTask(id, 26)
                                    : accountType == Account.TYPE_FEEDLY ? new ArticleQueryTask(id, 26)
                                    : new DatabaseQueryTask(2, id, ((PendingMarker) item).read_at);
                            DbExecutor.execute(db, false, true, markRead);
                            DbExecutor.execute(db, false, true, new DbQueryFunction(id, 20));
                            container.pendingMarkers.remove(id);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (payload != null) {
                    Pluma.instance.runOnMain((Runnable) payload);
                }
                return;
            }
            case 2: {
                // A Pocket bookmark has no read state of its own: the feed articles it is joined to by
                // url (own account: articles, Inoreader: inoreader_articles) are marked read.
                PocketArticle bookmark = (PocketArticle) target;
                PlumaDb_Impl db = (PlumaDb_Impl) AppContainer.getInstance().db;
                try {
                    if (bookmark.article != null) {
                        DbExecutor.execute(db, false, true, new ArticleQueryTask(bookmark.article.id, 10));
                    }
                    if (bookmark.inoreaderArticle != null) {
                        DbExecutor.execute(db, false, true, new FeedlyQueryTask(bookmark.inoreaderArticle.id, 26));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3:
                ((PreviewArticleActivity) target).setArticleUrls((List<String>) payload);
                return;
            default:
                throw new IllegalStateException("ListSubmitter kind " + kind + " is not written");
        }
    }
}
