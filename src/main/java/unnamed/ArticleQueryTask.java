/*
 * Runs one of thirty single-statement database operations, picked by an integer code, over
 * articles, Feedly articles, categories with their feed links, and work dependency rows. A task
 * holds one string argument and the code; invoke casts its argument to Database, compiles the SQL
 * for that code, binds the string, steps the statement and closes it in a finally block. Most
 * update and delete branches return DatabaseUtils.changes for the connection, while query branches
 * return lists, counts, booleans or mapped entities. Codes 21 and 22 instead treat the argument as
 * an Integer and hand off to repositories.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Category;

/**
 * A QueryFunction whose whole behaviour is fixed at construction: the same instance run twice runs
 * the same statement with the same bound value.
 */
public final class ArticleQueryTask implements QueryFunction {
    /**
     * Branch selector for invoke: 0 to 28 pick a specific case, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int operation;
    /**
     * The single bound argument, despite its name: depending on operation it is an article id, a
     * channel id, a category id, a feed id, a LIKE pattern, a title to exclude, or a work-spec id.
     */
    public final String articleId;

    /**
     * Note the argument order is string first, then code, the reverse of the field order.
     */
    public ArticleQueryTask(String articleId, int operation) {
        this.operation = operation;
        this.articleId = articleId;
    }

    /**
     * Code 26: clears the unread flag on one Feedly article; the extra unread=1 condition means a
     * row that is already read is not rewritten and so is not reflected in the change count read
     * afterwards.
     */
    private final Object markFeedlyArticleRead(Object database) throws Exception {
        Database db = (Database) database;
        // The statement is compiled before the try, so the finally block only closes a statement
        // that was actually created.
        QueryCursor statement = db.compileStatement("UPDATE feedly_articles SET unread= 0 WHERE id = ? AND unread=1");
        String articleId = this.articleId;
        try {
            // A null id is bound as SQL NULL, and since "id = NULL" is never true in SQL, the
            // update then touches no rows.
            if (articleId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, articleId);
            }
            statement.step();
            // Read after step so it follows this update; returned boxed through the Object return
            // type.
            return DatabaseUtils.changes(db);
        } finally {
            statement.close();
        }
    }

    /**
     * Code 27: sets read_later to 1 for one Feedly article; unlike code 26 there is no guard on
     * the current value, so re-marking an already flagged row still counts as a change.
     */
    private final Object markArticleReadLater(Object database) throws Exception {
        Database db = (Database) database;
        QueryCursor statement = db.compileStatement("UPDATE feedly_articles SET read_later=1 WHERE id = ?");
        String articleId = this.articleId;
        try {
            if (articleId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, articleId);
            }
            statement.step();
            return DatabaseUtils.changes(db);
        } finally {
            statement.close();
        }
    }

    /**
     * Code 28: the inverse of code 27, setting read_later back to 0 for one Feedly article by id.
     */
    private final Object unmarkArticleReadLater(Object database) throws Exception {
        Database db = (Database) database;
        QueryCursor statement = db.compileStatement("UPDATE feedly_articles SET read_later=0 WHERE id = ?");
        String articleId = this.articleId;
        try {
            if (articleId == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, articleId);
            }
            statement.step();
            return DatabaseUtils.changes(db);
        } finally {
            statement.close();
        }
    }

    /**
     * Dispatches on operation; each numbered case compiles its own statement, binds articleId at
     * placeholder 1 (or several), steps it, and closes it in a finally block before returning or
     * rethrowing.
     */
    @Override
    public final Object invoke(Object database) {
        // Catches every Throwable so checked exceptions from the statement calls can leave a
        // method that declares none, via sneakyThrow.
        try {
            switch (this.operation) {
                // Code 0: full-text style search over five text columns, skipping archived
                // articles, returning matching ids in the order the cursor yields them.
                case 0:
                    Database db = (Database) database;
                    QueryCursor stmt = db.compileStatement("SELECT id FROM articles WHERE (title LIKE ? OR content LIKE ? OR `desc` LIKE ? OR author LIKE ? OR full_content LIKE ?) AND is_archived=0");
                    try {
                        String arg = this.articleId;
                        // The same pattern is bound to all five LIKE placeholders, and it is used
                        // as given, so the caller supplies any wildcards: "%rust%" matches the
                        // word anywhere in a column, while "rust" matches only a column whose
                        // whole value is that text.
                        stmt.bindString(1, arg);
                        stmt.bindString(2, arg);
                        stmt.bindString(3, arg);
                        stmt.bindString(4, arg);
                        stmt.bindString(5, arg);
                        // An empty list, not null, is returned when nothing matches.
                        List<String> result = new ArrayList<>();
                        while (stmt.step()) {
                            String item;
                            // A null id column is kept as a null list entry rather than skipped.
                            if (stmt.isNull(0)) {
                                item = null;
                            } else {
                                item = stmt.getString(0);
                            }
                            result.add(item);
                        }

                        return result;
                    } finally {
                        stmt.close();
                    }
                // Code 1: same shape as code 0 but matches only the author column against the
                // bound pattern.
                case 1:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT id FROM articles WHERE author LIKE ? AND is_archived=0");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        List<String> result = new ArrayList<>();
                        while (stmt.step()) {
                            String item;
                            if (stmt.isNull(0)) {
                                item = null;
                            } else {
                                item = stmt.getString(0);
                            }
                            result.add(item);
                        }

                        return result;
                    } finally {
                        stmt.close();
                    }
                // Code 2: clears the favourite flag on one article by id and returns the change
                // count.
                case 2:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET is_favorite=0 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 3: counts unread, non-archived articles of one channel; COUNT over is_read
                // is safe here because the is_read=0 filter leaves no null is_read values in the
                // counted rows.
                case 3:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT COUNT(is_read) FROM articles WHERE is_read= 0 AND channel_id = ? AND is_archived=0");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        // Boxed so that "no row from step" can be told apart from a real count and
                        // mapped to 0 below.
                        Number boxedUnreadCount = null;
                        if (stmt.step()) {
                            boxedUnreadCount = stmt.getLong(0);
                        }
                        // The long count is narrowed to int; for example 3 unread articles yields
                        // Integer 3, and no row at all yields 0.
                        return Integer.valueOf(boxedUnreadCount != null ? (int)boxedUnreadCount.longValue() : 0);
                    } finally {
                        stmt.close();
                    }
                // Code 4: marks read every article whose channel is linked to the given category
                // through categoryfeedcrossref; the is_read=0 condition keeps already-read rows
                // out of the change count, so a category with two feeds and five unread articles
                // across them reports 5.
                case 4:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET is_read= 1 WHERE channel_id IN  (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND is_read=0");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 5: newest time_stamp among one channel's articles.
                case 5:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT MAX(time_stamp) FROM articles WHERE channel_id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        // An aggregate query yields one row even when no article matches, so the
                        // value then comes from getLong on that row's empty maximum; the 0L
                        // fallback applies only when step returns false.
                        long result2 = (stmt.step()) ? stmt.getLong(0) : 0L;
                        return Long.valueOf(result2);
                    } finally {
                        stmt.close();
                    }
                // Code 6: clears read_later on one article by id, the articles-table counterpart
                // of code 28.
                case 6:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET read_later=0 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 7: sets read_later on one article by id, the articles-table counterpart of
                // code 27.
                case 7:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET read_later=1 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 8: deletes a single article by id and returns the change count.
                case 8:
                    db = (Database) database;
                    stmt = db.compileStatement("DELETE FROM articles WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 9: sets the favourite flag on one article, the inverse of code 2.
                case 9:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET is_favorite=1 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 10: marks one article read; there is no is_read=0 guard, so an already-read
                // article still counts as changed.
                case 10:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET is_read= 1 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 11: marks one article unread, the inverse of code 10.
                case 11:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET is_read= 0 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 12: marks every unread article of one channel read; like code 4, only rows
                // that were unread are touched and counted.
                case 12:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE articles SET is_read= 1 WHERE channel_id = ? AND is_read=0");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 13: deletes every article of one channel, read or not, archived or not.
                case 13:
                    db = (Database) database;
                    stmt = db.compileStatement("DELETE FROM articles WHERE channel_id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 14: loads a whole article row by id into an ArticleEntity, or returns null
                // when no row matches.
                case 14:
                    stmt = ((Database) database).compileStatement("SELECT * FROM articles WHERE id= ?");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        // Column positions are looked up by name once, before stepping, so the
                        // mapping below does not depend on the column order of the table.
                        int indexId = TaskUtils.getColumnIndexOrThrow(stmt, "id");
                        int indexUrl = TaskUtils.getColumnIndexOrThrow(stmt, "url");
                        int indexTitle = TaskUtils.getColumnIndexOrThrow(stmt, "title");
                        int indexDesc = TaskUtils.getColumnIndexOrThrow(stmt, "desc");
                        int indexContent = TaskUtils.getColumnIndexOrThrow(stmt, "content");
                        int indexFullContent = TaskUtils.getColumnIndexOrThrow(stmt, "full_content");
                        int indexAuthor = TaskUtils.getColumnIndexOrThrow(stmt, "author");
                        int indexImageUrl = TaskUtils.getColumnIndexOrThrow(stmt, "image_url");
                        int indexTimeStamp = TaskUtils.getColumnIndexOrThrow(stmt, "time_stamp");
                        int indexChannelId = TaskUtils.getColumnIndexOrThrow(stmt, "channel_id");
                        int indexIsRead = TaskUtils.getColumnIndexOrThrow(stmt, "is_read");
                        int indexReadLater = TaskUtils.getColumnIndexOrThrow(stmt, "read_later");
                        int indexIsFavorite = TaskUtils.getColumnIndexOrThrow(stmt, "is_favorite");
                        int indexIsArchived = TaskUtils.getColumnIndexOrThrow(stmt, "is_archived");
                        int indexReadTimeStamp = TaskUtils.getColumnIndexOrThrow(stmt, "read_time_stamp");
                        int indexMobilized = TaskUtils.getColumnIndexOrThrow(stmt, "mobilized");
                        // Stays null unless step finds a row; only the first matching row is
                        // mapped.
                        ArticleEntity result3 = null;
                        // String columns are null-checked one by one, while time_stamp and the
                        // flag columns are read straight through getLong.
                        if (stmt.step()) {
                            boolean mobilized;
                            boolean isArchived;
                            boolean isFavorite;
                            boolean readLater;
                            boolean isRead;
                            Long timeStamp;
                            String channelId;
                            String imageUrl;
                            String author;
                            String fullContent;
                            String content;
                            String description;
                            String title;
                            String url;
                            String id;
                            ArticleEntity item = new ArticleEntity();
                            if (stmt.isNull(indexId)) {
                                id = null;
                            } else {
                                id = stmt.getString(indexId);
                            }
                            item.id = id;
                            if (stmt.isNull(indexUrl)) {
                                url = null;
                            } else {
                                url = stmt.getString(indexUrl);
                            }
                            item.url = url;
                            if (stmt.isNull(indexTitle)) {
                                title = null;
                            } else {
                                title = stmt.getString(indexTitle);
                            }
                            item.title = title;
                            if (stmt.isNull(indexDesc)) {
                                description = null;
                            } else {
                                description = stmt.getString(indexDesc);
                            }
                            item.description = description;
                            if (stmt.isNull(indexContent)) {
                                content = null;
                            } else {
                                content = stmt.getString(indexContent);
                            }
                            item.content = content;
                            if (stmt.isNull(indexFullContent)) {
                                fullContent = null;
                            } else {
                                fullContent = stmt.getString(indexFullContent);
                            }
                            item.fullContent = fullContent;
                            if (stmt.isNull(indexAuthor)) {
                                author = null;
                            } else {
                                author = stmt.getString(indexAuthor);
                            }
                            item.author = author;
                            if (stmt.isNull(indexImageUrl)) {
                                imageUrl = null;
                            } else {
                                imageUrl = stmt.getString(indexImageUrl);
                            }
                            item.imageUrl = imageUrl;
                            long longVal = stmt.getLong(indexTimeStamp);
                            item.timeStamp = longVal;
                            if (stmt.isNull(indexChannelId)) {
                                channelId = null;
                            } else {
                                channelId = stmt.getString(indexChannelId);
                            }
                            item.channelId = channelId;
                            // Flags are stored as integers; a value is true when its int cast is
                            // nonzero, so 1 maps to true, 0 to false, and a long such as
                            // 4294967296 also maps to false because its low 32 bits are zero.
                            longVal = stmt.getLong(indexIsRead);
                            if ((int) longVal != 0) {
                                isRead = true;
                            } else {
                                isRead = false;
                            }
                            item.isRead = isRead;
                            longVal = stmt.getLong(indexReadLater);
                            if ((int) longVal != 0) {
                                readLater = true;
                            } else {
                                readLater = false;
                            }
                            item.readLater = readLater;
                            longVal = stmt.getLong(indexIsFavorite);
                            if ((int) longVal != 0) {
                                isFavorite = true;
                            } else {
                                isFavorite = false;
                            }
                            item.isFavorite = isFavorite;
                            longVal = stmt.getLong(indexIsArchived);
                            if ((int) longVal != 0) {
                                isArchived = true;
                            } else {
                                isArchived = false;
                            }
                            item.isArchived = isArchived;
                            // read_time_stamp is the one numeric column kept nullable, as a boxed
                            // Long, so an article never read can keep null here.
                            if (stmt.isNull(indexReadTimeStamp)) {
                                timeStamp = null;
                            } else {
                                timeStamp = stmt.getLong(indexReadTimeStamp);
                            }
                            item.readTimeStamp = timeStamp;
                            // Written as a default of true that is reset on zero, which yields the
                            // same mapping as the other flags above.
                            longVal = stmt.getLong(indexMobilized);
                            mobilized = true;
                            if ((int) longVal == 0) {
                                mobilized = false;
                            }
                            item.mobilized = mobilized;
                            result3 = item;
                        }
                        return result3;
                    } finally {
                        stmt.close();
                    }
                // Code 15: like code 1 but matches the title column against the pattern.
                case 15:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT id FROM articles WHERE title LIKE ? AND is_archived=0");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        List<String> result = new ArrayList<>();
                        while (stmt.step()) {
                            String item;
                            if (stmt.isNull(0)) {
                                item = null;
                            } else {
                                item = stmt.getString(0);
                            }
                            result.add(item);
                        }

                        return result;
                    } finally {
                        stmt.close();
                    }
                // Code 16: deletes one subscription_category row by id; this statement itself does
                // not touch categoryfeedcrossref rows that point at it.
                case 16:
                    db = (Database) database;
                    stmt = db.compileStatement("DELETE FROM subscription_category WHERE id=?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
                // Code 17: lists every category link of one feed, each as a CategoryFeedCrossRef
                // with its feed and category ids; an empty list means the feed has no categories.
                case 17:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT * FROM categoryfeedcrossref WHERE categoryfeedcrossref.feedId =? ");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        // Both columns are looked up by name, since SELECT * on this table is
                        // mapped by name rather than position.
                        int indexFeedId = TaskUtils.getColumnIndexOrThrow(stmt, "feedId");
                        int indexCategoryId = TaskUtils.getColumnIndexOrThrow(stmt, "categoryId");
                        List<CategoryFeedCrossRef> result = new ArrayList<CategoryFeedCrossRef>();
                        while (stmt.step()) {
                            String id;
                            String id2;
                            CategoryFeedCrossRef item = new CategoryFeedCrossRef();
                            if (stmt.isNull(indexFeedId)) {
                                id2 = null;
                            } else {
                                id2 = stmt.getString(indexFeedId);
                            }
                            item.feedId = id2;
                            if (stmt.isNull(indexCategoryId)) {
                                id = null;
                            } else {
                                id = stmt.getString(indexCategoryId);
                            }
                            item.categoryId = id;
                            result.add(item);
                        }

                        return result;
                    } finally {
                        stmt.close();
                    }
                case 18:
                    // Code 18: removes every category link of one feed.
                    db = (Database) database;
                    stmt = db.compileStatement("DELETE FROM categoryfeedcrossref WHERE categoryfeedcrossref.feedId =? ");
                    try {
                        String str = this.articleId;
                        if (str == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, str);
                        }
                        stmt.step();
                        // Unlike the other deletes, this branch returns null instead of a change
                        // count.
                        return null;
                    } finally {
                        stmt.close();
                    }
                // Code 19: loads one category by id and wraps it in a CategoryChipItem; null is
                // returned when no row matches.
                case 19:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT * from subscription_category WHERE subscription_category.id =?");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        int indexId2 = TaskUtils.getColumnIndexOrThrow(stmt, "id");
                        int indexCategoryTitle = TaskUtils.getColumnIndexOrThrow(stmt, "category_title");
                        int indexSubscriptionSortOrder = TaskUtils.getColumnIndexOrThrow(stmt, "subscription_sort_order");
                        int indexCatArticleSortOrder = TaskUtils.getColumnIndexOrThrow(stmt, "cat_article_sort_order");
                        int indexListViewMode = TaskUtils.getColumnIndexOrThrow(stmt, "list_view_mode");
                        int indexArticleListFilter = TaskUtils.getColumnIndexOrThrow(stmt, "article_list_filter");
                        int indexFeedsListState = TaskUtils.getColumnIndexOrThrow(stmt, "feeds_list_state");
                        int indexSortIndex = TaskUtils.getColumnIndexOrThrow(stmt, "sort_index");
                        CategoryChipItem result4 = null;
                        // Only the first row is used; the id lookup can match at most what the
                        // table holds for that id.
                        if (stmt.step()) {
                            Category item;
                            long id_null_check2;
                            // A row whose columns are all null still yields an item, with no category
                            if (((!stmt.isNull(indexId2) ? 1 : 0) |
                                    (!stmt.isNull(indexCategoryTitle) ? 1 : 0) |
                                    (!stmt.isNull(indexSubscriptionSortOrder) ? 1 : 0) |
                                    (!stmt.isNull(indexCatArticleSortOrder) ? 1 : 0) |
                                    (!stmt.isNull(indexListViewMode) ? 1 : 0) |
                                    (!stmt.isNull(indexArticleListFilter) ? 1 : 0) |
                                    (!stmt.isNull(indexFeedsListState) ? 1 : 0) |
                                    (!stmt.isNull(indexSortIndex) ? 1 : 0)) == 0) {
                                // With all eight columns null, the wrapper is still produced below
                                // but carries a null category.
                                item = null;
                            } else {
                                String id;
                                Category item2 = new Category();
                                if (stmt.isNull(indexId2)) {
                                    id = null;
                                } else {
                                    id = stmt.getString(indexId2);
                                }
                                item2.id = id;
                                if (stmt.isNull(indexCategoryTitle)) {
                                    item2.categoryTitle = null;
                                } else {
                                    item2.categoryTitle = stmt.getString(indexCategoryTitle);
                                }
                                // The numeric settings are read without null checks and narrowed
                                // from long to int, so each field holds the low 32 bits of what
                                // getLong returns.
                                id_null_check2 = stmt.getLong(indexSubscriptionSortOrder);
                                item2.feedsSortOrder = (int) id_null_check2;
                                id_null_check2 = stmt.getLong(indexCatArticleSortOrder);
                                item2.articleSortOrder = (int) id_null_check2;
                                id_null_check2 = stmt.getLong(indexListViewMode);
                                item2.listViewMode = (int) id_null_check2;
                                id_null_check2 = stmt.getLong(indexArticleListFilter);
                                item2.articleFilter = (int) id_null_check2;
                                id_null_check2 = stmt.getLong(indexFeedsListState);
                                item2.feedsListState = (int) id_null_check2;
                                id_null_check2 = stmt.getLong(indexSortIndex);
                                item2.sortIndex = (int) id_null_check2;
                                item = item2;
                            }
                            // The wrapper is created for any matched row, whether or not the
                            // category was built.
                            CategoryChipItem item3 = new CategoryChipItem();
                            item3.category = item;
                            result4 = item3;
                        }
                        return result4;
                    } finally {
                        stmt.close();
                    }
                // Code 20: lists categories that have at least one feed link, one chip per
                // distinct title, ordered by sort_index and then title.
                case 20:
                    db = (Database) database;
                    // The inner JOIN drops categories with no categoryfeedcrossref row, and GROUP
                    // BY category_title collapses a category linked to several feeds into a single
                    // row.
                    stmt = db.compileStatement("SELECT * from subscription_category JOIN categoryfeedcrossref ON categoryfeedcrossref.categoryId = subscription_category.id WHERE subscription_category.category_title IS NOT ? GROUP BY subscription_category.category_title ORDER BY sort_index ASC, category_title ASC");
                    try {
                        String arg = this.articleId;
                        // IS NOT treats NULL as comparable: a null argument keeps every row with a
                        // non-null title, while a string such as "News" keeps every row whose
                        // title differs from it, rows with a null title included.
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        int indexId3 = TaskUtils.getColumnIndexOrThrow(stmt, "id");
                        int indexCategoryTitle2 = TaskUtils.getColumnIndexOrThrow(stmt, "category_title");
                        int indexSubscriptionSortOrder2 = TaskUtils.getColumnIndexOrThrow(stmt, "subscription_sort_order");
                        int indexCatArticleSortOrder2 = TaskUtils.getColumnIndexOrThrow(stmt, "cat_article_sort_order");
                        int indexListViewMode2 = TaskUtils.getColumnIndexOrThrow(stmt, "list_view_mode");
                        int indexArticleListFilter2 = TaskUtils.getColumnIndexOrThrow(stmt, "article_list_filter");
                        int indexFeedsListState2 = TaskUtils.getColumnIndexOrThrow(stmt, "feeds_list_state");
                        int indexSortIndex2 = TaskUtils.getColumnIndexOrThrow(stmt, "sort_index");
                        List<CategoryChipItem> result5 = new ArrayList<>();
                        // Each grouped row becomes one CategoryChipItem, in the order the query
                        // returns them.
                        while (stmt.step()) {
                            Category category;
                            // Same all-null test as code 19: a row with every category column null
                            // still yields a chip, with a null category.
                            if (((stmt.isNull(indexId3) ? 0 : 1) |
                                    (stmt.isNull(indexCategoryTitle2) ? 0 : 1) |
                                    (stmt.isNull(indexSubscriptionSortOrder2) ? 0 : 1) |
                                    (stmt.isNull(indexCatArticleSortOrder2) ? 0 : 1) |
                                    (stmt.isNull(indexListViewMode2) ? 0 : 1) |
                                    (stmt.isNull(indexArticleListFilter2) ? 0 : 1) |
                                    (stmt.isNull(indexFeedsListState2) ? 0 : 1) |
                                    (stmt.isNull(indexSortIndex2) ? 0 : 1)) == 0) {
                                category = null;
                            } else {
                                String id;
                                Category item = new Category();
                                if (stmt.isNull(indexId3)) {
                                    id = null;
                                } else {
                                    id = stmt.getString(indexId3);
                                }
                                item.id = id;
                                if (stmt.isNull(indexCategoryTitle2)) {
                                    item.categoryTitle = null;
                                } else {
                                    item.categoryTitle = stmt.getString(indexCategoryTitle2);
                                }
                                long longVal2 = stmt.getLong(indexSubscriptionSortOrder2);
                                item.feedsSortOrder = (int) longVal2;
                                longVal2 = stmt.getLong(indexCatArticleSortOrder2);
                                item.articleSortOrder = (int) longVal2;
                                longVal2 = stmt.getLong(indexListViewMode2);
                                item.listViewMode = (int) longVal2;
                                longVal2 = stmt.getLong(indexArticleListFilter2);
                                item.articleFilter = (int) longVal2;
                                longVal2 = stmt.getLong(indexFeedsListState2);
                                item.feedsListState = (int) longVal2;
                                longVal2 = stmt.getLong(indexSortIndex2);
                                item.sortIndex = (int) longVal2;
                                category = item;
                            }
                            // The chip is added whether or not a category was built, so the list
                            // length equals the number of grouped rows.
                            CategoryChipItem item = new CategoryChipItem();
                            item.category = category;
                            result5.add(item);
                        }

                        return result5;
                    } finally {
                        stmt.close();
                    }
                // Code 21: here the invoke argument is an Integer, not a database; it is passed
                // with articleId to the article repository's observeFeeds and that result is
                // returned unchanged.
                case 21:
                    Integer it = (Integer) database;
                    return ArticleRepository.getInstance().observeFeeds(it, this.articleId);
                // Code 22: also takes an Integer, and builds observable data from the Feedly feed
                // DAO's database instead of running a statement here.
                case 22:
                    it = (Integer) database;
                    FeedRepository feedRepository = FeedRepository.getInstance();
                    int intValue = it;
                    FeedlyFeedDao feedDao = feedRepository.database.feedlyFeedDao();
                    // Through the database's invalidation tracker, the FeedQueryFunction is rerun
                    // when any of the four listed Feedly tables changes; true asks for that
                    // computation to run inside a transaction.
                    return ((PlumaDb_Impl) feedDao.database).getInvalidationTracker()
                            .createLiveData(new String[]{"FeedlyCategoryFeedCrossRef", "feedly_categories", "feedly_feeds_ext",
                            "feedly_feeds"}, true, new FeedQueryFunction(this.articleId, intValue, 0, feedDao));
                // Code 23: reports whether any dependency row has the given prerequisite;
                // COUNT(*)>0 returns 1 or 0, mapped to true or false.
                case 23:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        boolean result6 = false;
                        if (stmt.step()) {
                            if ((int) stmt.getLong(0) != 0) {
                                result6 = true;
                            }
                        }
                        return Boolean.valueOf(result6);
                    } finally {
                        stmt.close();
                    }
                // Code 24: lists the work_spec_id of every dependency row with the given
                // prerequisite, in cursor order; values are read without a null check.
                case 24:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        List<String> result = new ArrayList<>();
                        while (stmt.step()) {
                            result.add(stmt.getString(0));
                        }
                        return result;
                    } finally {
                        stmt.close();
                    }
                // Code 25: true when the given work spec has no prerequisite whose workspec state
                // is other than 2; COUNT(*)=0 yields 1 in that case, so a spec with no dependency
                // rows at all also gives true.
                case 25:
                    db = (Database) database;
                    stmt = db.compileStatement("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        String arg = this.articleId;
                        stmt.bindString(1, arg);
                        boolean result6 = false;
                        if (stmt.step()) {
                            if ((int) stmt.getLong(0) != 0) {
                                result6 = true;
                            }
                        }
                        return Boolean.valueOf(result6);
                    } finally {
                        stmt.close();
                    }
                // Codes 26 to 28 are delegated to the private helpers above, each of which casts
                // the argument itself.
                case 26:
                    return markFeedlyArticleRead(database);
                case 27:
                    return markArticleReadLater(database);
                case 28:
                    return unmarkArticleReadLater(database);
                // Every code not listed, for example 29 or -1, marks one Feedly article unread
                // again, the inverse of code 26.
                default:
                    db = (Database) database;
                    stmt = db.compileStatement("UPDATE feedly_articles SET unread= 1 WHERE id = ?");
                    try {
                        String arg = this.articleId;
                        if (arg == null) {
                            stmt.bindNull(1);
                        } else {
                            stmt.bindString(1, arg);
                        }
                        stmt.step();
                        return DatabaseUtils.changes(db);
                    } finally {
                        stmt.close();
                    }
            }
        } catch (Throwable thrown) {
            // The finally blocks have already closed the statement when this runs, so only the
            // original throwable propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so this cast is never checked and the original throwable is
        // thrown as is; the RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
