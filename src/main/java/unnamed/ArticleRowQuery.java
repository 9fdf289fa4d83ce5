package unnamed;

import java.util.ArrayList;

/**
 * The ids of one source's articles, in the order the reader pager pages through them. Every kind
 * binds the source id first and then the sort code four times.
 * <ul>
 * <li>27 / 26: one Inoreader category (all / unread only); sort 0 newest crawl first, 1 oldest,
 * 2 feed title descending, 3 ascending.</li>
 * <li>10 / 12: one Feedly category (all / unread only); sort 0 newest published first, 1 oldest,
 * 2 feed title descending, 3 ascending.</li>
 * <li>11 / 9: one Feedly feed (all / unread only), same sort codes as the Feedly categories.</li>
 * <li>0 / 2: one local category (all / unread only), headline sources and archived articles left
 * out; sort 0 newest first, 1 oldest, 4 title descending, 5 ascending.</li>
 * <li>1 / 3: one local subscription (all / unread only), archived articles left out; same sort
 * codes as the local categories.</li>
 * </ul>
 * Any other sort code leaves the order unspecified.
 */
public final class ArticleRowQuery implements QueryFunction {
    public final String sourceId;
    public final int sortOrder;
    public final int kind;

    public ArticleRowQuery(String sourceId, int sortOrder, int kind) {
        this.sourceId = sourceId;
        this.sortOrder = sortOrder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        String sql;
        switch (kind) {
            case 0:
                sql = "SELECT id FROM articles WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ";
                break;
            case 2:
                sql = "SELECT id FROM articles WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ";
                break;
            case 1:
                sql = "SELECT id FROM articles WHERE channel_id = ? AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ";
                break;
            case 3:
                sql = "SELECT id FROM articles WHERE channel_id = ? AND is_read = 0 AND is_archived=0 ORDER BY  CASE WHEN ? = 0 THEN time_stamp END DESC, CASE WHEN ? = 1 THEN time_stamp END ASC, CASE WHEN ? = 4 THEN title END DESC, CASE WHEN ? = 5 THEN title END ASC ";
                break;
            case 10:
                sql = "SELECT id from feedly_articles WHERE feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ?) ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 12:
                sql = "SELECT id from feedly_articles WHERE feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ?) AND unread=1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 11:
                sql = "SELECT id from feedly_articles WHERE feed_id=? ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 9:
                sql = "SELECT id from feedly_articles WHERE feed_id=? AND unread=1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 27:
                sql = "SELECT id from inoreader_articles WHERE feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ?) ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            case 26:
                sql = "SELECT id from inoreader_articles WHERE feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ?) AND is_read=0 ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ";
                break;
            default:
                throw new IllegalStateException("Unknown article query kind " + kind);
        }
        QueryCursor statement = ((Database) connection).compileStatement(sql);
        try {
            // A null id binds SQL NULL, which matches no row.
            if (sourceId == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, sourceId);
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
