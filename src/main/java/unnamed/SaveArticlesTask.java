package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.FeedlyArticle;

/**
 * Stores one page of a Feedly stream (ListSnapshotTask, Feedly sync). Articles not stored yet are
 * inserted; for the others only the unread state is taken from Feedly, so local columns such as
 * read_later stay. Returns the newly inserted articles.
 */
public final class SaveArticlesTask implements Callable<List<FeedlyArticle>> {
    private static final MultiEntityInsertAdapter NEW_ONLY = new MultiEntityInsertAdapter(0, MultiEntityInsertAdapter.IGNORE);

    public final List<?> articles;
    public final PlumaDb db;

    public SaveArticlesTask(List<?> articles, PlumaDb db) {
        this.articles = articles;
        this.db = db;
    }

    @Override
    public List<FeedlyArticle> call() {
        final List<FeedlyArticle> added = new ArrayList<>();
        ((PlumaDb_Impl) db).performBlocking(false, true, connection -> {
            Database database = (Database) connection;
            for (Object item : articles) {
                FeedlyArticle article = (FeedlyArticle) item;
                if (article == null || article.id == null) {
                    continue;
                }
                if (NEW_ONLY.insert(database, article) != -1L) {
                    added.add(article);
                } else {
                    Rows.update(database, "UPDATE feedly_articles SET unread = ? WHERE id = ?", article.unread ? 1 : 0, article.id);
                }
            }
            return null;
        });
        return added;
    }
}
