/*
 * Runs one database call that adds (kind 0, query 25) or removes (any other kind, query 24) an
 * article's read-later mark. Any exception is printed and swallowed.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * An Inoreader article into (kind 0) or out of (kind 1) read later, in inoreader_articles_ext
 * (FeedlyQueryTask 25 / 24).
 */
public final class ReadLaterTask implements Runnable {
    public final ArticleRepository repository;
    public final String articleId;
    public final int kind;

    public ReadLaterTask(ArticleRepository repository, String articleId, int kind) {
        this.repository = repository;
        this.articleId = articleId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // If repository.database is not a PlumaDb_Impl, the cast throws and the catch below
            // absorbs it.
            DbExecutor.execute((PlumaDb_Impl) repository.database, false, true,
                    new FeedlyQueryTask(articleId, kind == 0 ? 25 : 24));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
