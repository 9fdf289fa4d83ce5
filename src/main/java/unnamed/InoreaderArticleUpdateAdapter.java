/*
 * Writes every field of an InoreaderArticle into one row of the inoreader_articles table. bind
 * fills the 19 placeholders of the statement from createQuery: positions 1 to 18 follow the SET
 * column order and position 19 is the WHERE id. Nullable strings and the nullable read timestamp
 * are bound as SQL NULL instead of being unboxed or stored as text. Booleans become 0 or 1,
 * canonical is stored as JSON, and categories go through the DAO's converter. The nested summary
 * and feed objects are flattened into their own columns, and a missing object nulls all of its
 * columns.
 */
package unnamed;

import brisarix.android.rss.reader.model.InoreaderArticle;

public final class InoreaderArticleUpdateAdapter extends MultiEntityInsertAdapter {
    public final ArticleDao database;

    public InoreaderArticleUpdateAdapter(ArticleDao database) {
        super(1);
        this.database = database;
    }

    @Override
    public final void bind(QueryCursor statement, Object item) {
        // Any item that is not an InoreaderArticle fails here with a ClassCastException before
        // anything is bound.
        InoreaderArticle article = (InoreaderArticle) item;
        String value = article.id;
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }

        value = article.url;
        if (value == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value);
        }

        value = article.title;
        if (value == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value);
        }

        value = article.author;
        if (value == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value);
        }

        // published and updated are primitive longs, so they never bind as NULL.
        statement.bindLong(5, article.published);
        statement.bindLong(6, article.updated);
        // is_read and is_starred hold 1 for true and 0 for false.
        statement.bindLong(7, (long) (article.isRead ? 1 : 0));
        statement.bindLong(8, (long) (article.isStarred ? 1 : 0));
        statement.bindLong(9, article.crawlTimeMSec);
        statement.bindLong(10, article.timestampUSec);
        // canonical is stored as a JSON string; a null result from Converters.toJson is bound as
        // NULL.
        value = Converters.toJson(article.canonical);
        if (value == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, value);
        }

        // Categories are turned into one string by the converter held on the DAO passed to the
        // constructor.
        value = database.categoryConverter.fromList(article.categories);
        if (value == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, value);
        }

        // Only a non-null Long is unboxed; unboxing a null would throw NullPointerException.
        Long readTimeStamp = article.readTimeStamp;
        if (readTimeStamp == null) {
            statement.bindNull(13);
        } else {
            statement.bindLong(13, readTimeStamp);
        }

        InoreaderArticle.Summary summary = article.summary;
        // A null summary binds NULL to both direction (14) and content (15), so no index is left
        // unbound.
        if (summary != null) {
            value = summary.direction;
            if (value == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, value);
            }

            value = summary.content;
            if (value == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, value);
            }
        } else {
            statement.bindNull(14);
            statement.bindNull(15);
        }

        InoreaderArticle.Origin feed = article.feed;
        // A null feed binds NULL to feed_id, feed_title and feed_url (16 to 18).
        if (feed != null) {
            value = feed.streamId;
            if (value == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, value);
            }

            value = feed.title;
            if (value == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, value);
            }

            value = feed.htmlUrl;
            if (value == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, value);
            }
        } else {
            statement.bindNull(16);
            statement.bindNull(17);
            statement.bindNull(18);
        }

        // The id is bound a second time because the query also uses it in its WHERE clause; both
        // positions must carry the same value or the row that gets updated is not the one being
        // written.
        value = article.id;
        if (value == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, value);
        }
    }

    /**
     * The column order here must match the bind indices above exactly; adding or moving a column
     * means renumbering every later bind call. OR REPLACE is SQLite's conflict rule, under which
     * rows that would clash on a unique constraint are deleted before the update.
     */
    public final String createQuery() {
        return "UPDATE OR REPLACE `inoreader_articles` SET `id` = ?,`url` = ?,`title` = ?,`author` = ?,`published` = ?,`updated` = ?,`is_read` = ?,`is_starred` = ?,`crawlTimeMSec` = ?,`timestampUSec` = ?,`canonical` = ?,`categories` = ?,`read_time_stamp` = ?,`direction` = ?,`content` = ?,`feed_id` = ?,`feed_title` = ?,`feed_url` = ? WHERE `id` = ?";
    }
}
