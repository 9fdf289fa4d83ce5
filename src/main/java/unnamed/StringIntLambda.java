package unnamed;

import java.util.ArrayList;

/**
 * The ids of one Inoreader feed's articles, in the Inoreader sort order: 0 newest crawl first, 1
 * oldest first, 2 feed title descending, 3 ascending (any other value leaves the order unspecified).
 * Kind 28 lists only unread articles; any other kind (25) lists all of them.
 */
public final class StringIntLambda implements QueryFunction {
    public final String feedId;
    public final int sortOrder;
    public final int kind;

    public StringIntLambda(String feedId, int sortOrder, int kind) {
        this.feedId = feedId;
        this.sortOrder = sortOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql = kind == 28
                ? "SELECT id from inoreader_articles WHERE feed_id=? AND is_read=0 ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC "
                : "SELECT id from inoreader_articles WHERE feed_id=? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
        QueryCursor statement = ((Database) connection).compileStatement(sql);
        try {
            if (feedId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, feedId);
            }
            statement.bindLong(2, sortOrder);
            statement.bindLong(3, sortOrder);
            statement.bindLong(4, sortOrder);
            statement.bindLong(5, sortOrder);
            ArrayList result = new ArrayList();
            while (statement.step()) {
                result.add(statement.isNull(0) ? null : statement.getString(0));
            }
            return result;
        } finally {
            statement.close();
        }
    }
}
