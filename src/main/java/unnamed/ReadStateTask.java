package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.InoreaderArticle;

/**
 * Kind 1 (ArticleListItem, an Inoreader article): writes the article's read state to
 * inoreader_articles, then rebuilds its feed's unread count; updateUi: the home screen widgets redraw.
 * The Inoreader request is sent by the caller.
 */
public final class ReadStateTask implements Runnable {
    public final ArticleRepository repository;
    public final boolean markRead;
    public final InoreaderArticle article;
    public final boolean updateUi;
    public final int kind;

    public ReadStateTask(ArticleRepository repository, boolean markRead, InoreaderArticle article, boolean updateUi, int kind) {
        this.repository = repository;
        this.markRead = markRead;
        this.article = article;
        this.updateUi = updateUi;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            throw new IllegalStateException("ReadStateTask kind " + kind + " is not written");
        }
        PlumaDb_Impl db = (PlumaDb_Impl) repository.database;
        try {
            // FeedlyQueryTask 26 sets is_read on inoreader_articles; any kind it does not list (29) clears it.
            DbExecutor.execute(db, false, true, new FeedlyQueryTask(article.id, markRead ? 26 : 29));
            article.isRead = markRead;
            String feedId = article.feed != null ? article.feed.streamId : null;
            if (feedId != null) {
                DbExecutor.execute(db, false, true, new DbQueryFunction(feedId, 10));
            }
            if (updateUi) {
                Navigator.refresh(Pluma.app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
