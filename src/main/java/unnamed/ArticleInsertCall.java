package unnamed;

import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.ArticleEntity;

/**
 * Inserts one article into articles (the local account), keeping a row that already has its id.
 * Returns the new row id, or -1 when the article was already stored. kind tells the merged writes
 * apart; 0 is the one the callers use.
 */
public final class ArticleInsertCall implements QueryFunction {
    public final ArticleEntryDao dao;
    public final ArticleEntity article;
    public final int kind;

    public ArticleInsertCall(ArticleEntryDao dao, ArticleEntity article, int kind) {
        this.dao = dao;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database database = (Database) connection;
        ArticleEntity a = article;
        int changed = Rows.update(database, "INSERT OR IGNORE INTO articles (id, url, title, `desc`, content, full_content, author, image_url, "
                        + "time_stamp, channel_id, is_read, read_later, is_favorite, is_archived, read_time_stamp, mobilized) "
                        + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                a.id, a.url, a.title, a.description, a.content, a.fullContent, a.author, a.imageUrl, a.timeStamp, a.channelId,
                a.isRead, a.readLater, a.isFavorite, a.isArchived, a.readTimeStamp, a.mobilized);
        if (changed == 0) {
            return -1L;
        }
        return Rows.queryOne(database, "SELECT last_insert_rowid()", row -> row.getLong(0));
    }
}
