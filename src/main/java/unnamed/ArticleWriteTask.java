/*
 * Turns one star/read flag pair into blocking database writes through DbUtils.performBlocking,
 * each called with false and true. Each branch first writes the article row, then runs a second
 * query keyed by the article's feed streamId. Only when both return does it call Navigator.refresh
 * on Pluma.instance. Any exception thrown inside the try is printed and swallowed, so a failed
 * write skips the refresh while run() still returns normally.
 */
package unnamed;

import java.util.Date;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.InoreaderArticle;

/**
 * Writes one article's starred/read change, then refreshes its feed and notifies. Mode 0 needs a
 * FeedRepository owner with a FeedlyArticle; any other mode needs an ArticleRepository with
 * an InoreaderArticle. A mismatched pair throws ClassCastException before the try, so it escapes
 * run().
 */
public final class ArticleWriteTask implements Runnable {

    public final int mode;
    public final boolean read;
    public final boolean starred;
    public final Object owner;
    public final Object article;

    public ArticleWriteTask(Object owner, boolean isStared, Object article, boolean isRead, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.article = article;
        this.starred = isStared;
        this.read = isRead;
    }

    @Override
    public final void run() {
        boolean isRead = this.read;
        Object article = this.article;
        boolean isStarred = this.starred;
        Object owner = this.owner;
        switch (this.mode) {
            case 0:
                FeedRepository holder = (FeedRepository) owner;
                FeedlyArticle feedlyArticle = (FeedlyArticle) article;
                PlumaDb db = holder.db;
                try {
                    // Unstarred articles take query code 29. In this branch both starred cases
                    // pass code 26, so the read flag does not change what is written.
                    if (!isStarred) {
                        DbUtils.performBlocking(((FeedlyArticleDaoImpl) db.feedlyArticleDao()).db, false, true,
                                new ArticleQueryTask(feedlyArticle.id, 29));
                    } else if (isRead) {
                        DbUtils.performBlocking(((FeedlyArticleDaoImpl) db.feedlyArticleDao()).db, false, true, new ArticleQueryTask(feedlyArticle.id, 26));
                    } else {
                        DbUtils.performBlocking(((FeedlyArticleDaoImpl) db.feedlyArticleDao()).db, false, true, new ArticleQueryTask(feedlyArticle.id, 26));
                    }
                    // Runs only after the article write returns; if that write throws, this feed
                    // query and the refresh are both skipped.
                    DbUtils.performBlocking((PlumaDb_Impl) db.feedlyFeedDao().db, false, true,
                            new FeedlyQueryTask(feedlyArticle.feed.streamId, 12));

                    Navigator.refresh(Pluma.instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning here keeps mode 0 from falling into the Inoreader branch below.
                return;
            default:
                unnamed.ArticleRepository articleRepository = (unnamed.ArticleRepository) owner;
                InoreaderArticle inoreaderArticle = (InoreaderArticle) article;
                PlumaDb plumaDb = articleRepository.database;
                try {
                    // Same split as mode 0, except that a starred and read article gets a
                    // DatabaseQueryTask carrying the current time in epoch milliseconds, so here
                    // the read flag matters.
                    if (!isStarred) {
                        DbUtils.performBlocking(((InoreaderArticleDaoImpl) plumaDb.inoreaderArticleDao()).db, false, true,
                                new FeedlyQueryTask(inoreaderArticle.id, 29));
                    } else if (isRead) {
                        DbUtils.performBlocking(((InoreaderArticleDaoImpl) plumaDb.inoreaderArticleDao()).db, false, true,
                                new DatabaseQueryTask(6, inoreaderArticle.id, new Date().getTime()));
                    } else {
                        ((Integer) DbUtils.performBlocking(((InoreaderArticleDaoImpl) plumaDb.inoreaderArticleDao()).db, false, true,
                                new FeedlyQueryTask(inoreaderArticle.id, 26))).intValue();
                    }
                    DbUtils.performBlocking((PlumaDb_Impl) plumaDb.inoreaderFeedDao().db, false, true,
                            new DbQueryFunction(inoreaderArticle.feed.streamId, 10));

                    Navigator.refresh(Pluma.instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
}
