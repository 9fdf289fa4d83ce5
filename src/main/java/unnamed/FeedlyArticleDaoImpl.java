package unnamed;

import brisarix.android.rss.reader.data.Rows;

/** The Feedly articles DAO. */
public class FeedlyArticleDaoImpl extends ArticleDao2 {

    public FeedlyArticleDaoImpl() {
    }

    /** Puts the article on the read-later list; returns how many rows changed. */
    public int updateById(String id) {
        return (Integer) db.performBlocking(false, true,
                c -> Rows.update((Database) c, "UPDATE feedly_articles SET read_later = 1 WHERE id = ?", id));
    }
}
