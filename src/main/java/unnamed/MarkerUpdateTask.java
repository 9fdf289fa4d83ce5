package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;

/**
 * Kind 0 (ArticleListItem2, an article of the own account): writes its read state to articles
 * (ArticleQueryTask 10 read / 11 unread) and rebuilds the subscriptions' unread counts
 * (WorkDatabaseTask 10). The second flag is kept as given (the callers' UI hint); it changes no write.
 */
public final class MarkerUpdateTask implements Runnable {
    public final AppContainer container;
    public final boolean uiHint;
    public final boolean makeRead;
    public final ArticleEntity article;
    public final int kind;

    public MarkerUpdateTask(AppContainer container, boolean uiHint, boolean makeRead, ArticleEntity article, int kind) {
        this.container = container;
        this.uiHint = uiHint;
        this.makeRead = makeRead;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            throw new IllegalStateException("MarkerUpdateTask kind " + kind + " is not written");
        }
        PlumaDb_Impl db = (PlumaDb_Impl) container.database;
        try {
            DbExecutor.execute(db, false, true, new ArticleQueryTask(article.id, makeRead ? 10 : 11));
            article.isRead = makeRead;
            DbExecutor.execute(db, false, true, new WorkDatabaseTask(10));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
