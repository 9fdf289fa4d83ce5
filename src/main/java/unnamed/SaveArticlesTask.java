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
 * inserted; for the others only the unread and saved (read later) state is taken from Feedly, so
 * the other local columns stay. Returns the newly inserted articles.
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
                // Feedly tags the entries saved for later with the user's global.saved tag.
                for (String tag : article.tags != null ? article.tags : new ArrayList<String>()) {
                    article.readLater |= tag.endsWith("/tag/global.saved");
                }
                if (NEW_ONLY.insert(database, article) != -1L) {
                    added.add(article);
                } else {
                    Rows.update(database, "UPDATE feedly_articles SET unread = ?, read_later = ? WHERE id = ?",
                            article.unread ? 1 : 0, article.readLater ? 1 : 0, article.id);
                }
            }
            return null;
        });
        return added;
    }
}
