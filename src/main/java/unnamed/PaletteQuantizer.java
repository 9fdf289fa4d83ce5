/*
 * Reads and writes articles and feed subscriptions in the app's database through hand-built SQL
 * and helper tasks. fillFeedMap bulk-loads the Feed linked to each article id through the
 * ArticleFeedCrossRef junction and writes it back into the caller's map. The four list queries
 * wrap filtered, sort-selectable article SQL into ObservableQuery objects over the shared
 * database. The count and insert methods run a task through BaseDao.execute and unbox its Integer
 * result.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.Executor;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

/**
 * The four Object slots are cast to whatever type the called method expects, so each method works
 * only on an instance built by the constructor that stored that type; a mismatched slot throws
 * ClassCastException.
 */
public final class PaletteQuantizer {
    // The DAO's insert and update adapters, the topics converter, and the database.
    public final Object articleInsertAdapter;
    public final Object entityInsertAdapter;
    public final Object updateAdapter;
    public final Object stringConverter;
    public final PlumaDb_Impl database;

    /**
     * Replaces each value of arrayMap, keyed by article id, with that article's Feed; keys with no
     * linked feed keep their existing value. An empty map returns without touching the database.
     */
    public void fillFeedMap(Database feedRoom, androidx.collection.ArrayMap arrayMap) {
        java.util.Set keys = arrayMap.keySet();
        java.util.Set keySet = keys;
        if (keySet.isEmpty()) {
            return;
        }
        // Above 999 keys the work goes to RelationBatching.recurse with an ArticleQueryFunction
        // over this DAO and feedRoom instead of one IN list; 999 is SQLite's long-standing default
        // cap on bound parameters per statement.
        if (arrayMap.size() > 999) {
            RelationBatching.recurse(arrayMap, false, (kotlin.jvm.functions.Function1) new ArticleQueryFunction(this, 4, feedRoom));
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `subscriptions`.`id` AS `id`,`subscriptions`.`url` AS `url`,`subscriptions`.`title` AS `title`,`subscriptions`.`desc` AS `desc`,`subscriptions`.`webUrl` AS `webUrl`,`subscriptions`.`image_url` AS `image_url`,`subscriptions`.`cover_url` AS `cover_url`,`subscriptions`.`icon_url` AS `icon_url`,`subscriptions`.`last_updated` AS `last_updated`,`subscriptions`.`unread_count` AS `unread_count`,`subscriptions`.`is_favorite` AS `is_favorite`,`subscriptions`.`disable_notification` AS `disable_notification`,`subscriptions`.`delete_unread_after` AS `delete_unread_after`,`subscriptions`.`delete_read_after` AS `delete_read_after`,`subscriptions`.`filter_enabled` AS `filter_enabled`,`subscriptions`.`topics` AS `topics`,`subscriptions`.`blocked_keywords` AS `blocked_keywords`,`subscriptions`.`allowed_keywords` AS `allowed_keywords`,`subscriptions`.`filter_type` AS `filter_type`,`subscriptions`.`add_to_read_later` AS `add_to_read_later`,`subscriptions`.`article_view_type` AS `article_view_type`,`subscriptions`.`article_sort_order` AS `article_sort_order`,`subscriptions`.`article_filter` AS `article_filter`,`subscriptions`.`sync_error_message` AS `sync_error_message`,`subscriptions`.`sync_error_timestamp` AS `sync_error_timestamp`,`subscriptions`.`sync_error_code` AS `sync_error_code`,_junction.`articleId` FROM `ArticleFeedCrossRef` AS _junction INNER JOIN `subscriptions` ON (_junction.`feedId` = `subscriptions`.`id`) WHERE _junction.`articleId` IN (");
        // Appends one placeholder per key, and the loop below binds them in the map's key order
        // starting at index 1, because SQLite parameter indexes are 1-based.
        RelationBatching.appendPlaceholders(builder, keySet.size());
        QueryCursor cursor = feedRoom.compileStatement(builder.append(")").toString());
        Iterator iterator = keys.iterator();
        int index = 1;
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A null key binds NULL, which an IN test never matches, so it adds no rows.
            if (key == null) {
                cursor.bindNull(index);
            } else {
                cursor.bindString(index, key);
            }
            index++;
        }
        // The finally block closes the cursor even when a row read or a converter throws.
        try {
            while (cursor.moveToNext()) {
                String articleId;
                // Column 26 is _junction.articleId, the one column after the 26 subscriptions
                // columns at 0 to 25; it tells which map entry the row belongs to.
                if (cursor.isNull(26)) {
                    articleId = null;
                } else {
                    articleId = cursor.getString(26);
                }
                // Rows are kept only for ids present in the map. When an article links to several
                // feeds, each row overwrites the previous put, so the last row the cursor returns
                // wins.
                if (articleId != null && arrayMap.containsKey(articleId)) {
                    Feed feed = new Feed();
                    if (cursor.isNull(0)) {
                        feed.id = null;
                    } else {
                        feed.id = cursor.getString(0);
                    }
                    if (cursor.isNull(1)) {
                        feed.url = null;
                    } else {
                        feed.url = cursor.getString(1);
                    }
                    if (cursor.isNull(2)) {
                        feed.title = null;
                    } else {
                        feed.title = cursor.getString(2);
                    }
                    if (cursor.isNull(3)) {
                        feed.description = null;
                    } else {
                        feed.description = cursor.getString(3);
                    }
                    if (cursor.isNull(4)) {
                        feed.webSite = null;
                    } else {
                        feed.webSite = cursor.getString(4);
                    }
                    if (cursor.isNull(5)) {
                        feed.imageUrl = null;
                    } else {
                        feed.imageUrl = cursor.getString(5);
                    }
                    if (cursor.isNull(6)) {
                        feed.coverUrl = null;
                    } else {
                        feed.coverUrl = cursor.getString(6);
                    }
                    if (cursor.isNull(7)) {
                        feed.iconUrl = null;
                    } else {
                        feed.iconUrl = cursor.getString(7);
                    }
                    feed.lastUpdated = cursor.getLong(8);
                    feed.unreadCount = (int) cursor.getLong(9);
                    // Integer flags are read as longs and narrowed, and nonzero means true, so a
                    // stored 1 gives isFavorite true and 0 gives false.
                    feed.isFavorite = (int) cursor.getLong(10) != 0;
                    feed.disableNotification = (int) cursor.getLong(11) != 0;
                    feed.deleteUnreadAfter = (int) cursor.getLong(12);
                    feed.deleteReadAfter = (int) cursor.getLong(13);
                    feed.filterEnabled = (int) cursor.getLong(14) != 0;
                    String topics = cursor.isNull(15) ? null : cursor.getString(15);
                    // Topics go through the instance StringConverter held in its Object slot,
                    // while both keyword columns use the static KeywordConverter; a NULL column
                    // passes null to either converter.
                    feed.topics = ((StringConverter) this.stringConverter).toTopicList(topics);
                    feed.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(16) ? null : cursor.getString(16));
                    feed.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(17) ? null : cursor.getString(17));
                    feed.filterType = (int) cursor.getLong(18);
                    feed.autoAddToReadLater = (int) cursor.getLong(19) != 0;
                    feed.articleViewType = (int) cursor.getLong(20);
                    feed.articleSortOrder = (int) cursor.getLong(21);
                    feed.articleFilter = (int) cursor.getLong(22);
                    if (cursor.isNull(23)) {
                        feed.syncErrorMessage = null;
                    } else {
                        feed.syncErrorMessage = cursor.getString(23);
                    }
                    feed.syncErrorTimestamp = cursor.getLong(24);
                    feed.syncErrorCode = (int) cursor.getLong(25);
                    arrayMap.put(articleId, feed);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Runs DatabaseQueryTask2(9) against the database through BaseDao.execute and unboxes the
     * Integer it returns without keeping it; a null result would throw NullPointerException on
     * unboxing.
     */
    public void countItems() {
        ((Integer) BaseDao.execute(database, false, true, new DatabaseQueryTask2(9))).intValue();
    }

    /**
     * Same pattern as countItems, with an ArticleQueryTask built from countByUrl and 8; the count
     * is computed and dropped.
     */
    public void countByUrl(String countByUrl) {
        ((Integer) BaseDao.execute(database, false, true, new ArticleQueryTask(countByUrl, 8))).intValue();
    }

    /**
     * Lists non-archived articles newer than timestamp from feeds in categoryId, leaving out any
     * feed that is a headline source. The four CASE terms let one sortOrder pick the order: 0
     * gives newest first, 1 oldest first, 4 title descending and 5 title ascending. Any other
     * value makes every term NULL, so rows come in no set order. pocketUrl and instapaperUrl are
     * NULL when no saved row matches the article url.
     */
    public ObservableQuery getCategoryArticles(int sortOrder, String categoryId, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new StatementBinder(sortOrder, 1, timestamp, categoryId));
        // The table array names every table the SQL reads plus ArticleFeedCrossRef and
        // subscriptions; ObservableQuery receives it along with this DAO and the database.
        return new ObservableQuery(this, query, database,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "categoryfeedcrossref", "headline_sources"}, 7);
    }

    /**
     * Same shape as getCategoryArticles but limited to feeds that are headline sources, with no
     * category filter; the sort codes and NULL rules are the same.
     */
    public ObservableQuery getHeadlineArticles(int sortOrder, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new TimeFilterArgs(sortOrder, timestamp, 3));
        return new ObservableQuery(this, query, database,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "headline_sources"}, 6);
    }

    /**
     * Category query with an added is_read = 0 test, so only unread, non-archived articles newer
     * than timestamp come back, still without headline sources.
     */
    public ObservableQuery getUnreadCategoryArticles(int sortOrder, String categoryId, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new StatementBinder(sortOrder, 0, timestamp, categoryId));
        return new ObservableQuery(this, query, database,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "categoryfeedcrossref", "headline_sources"}, 4);
    }

    /**
     * Headline-source counterpart of getUnreadCategoryArticles: it returns unread, non-archived
     * articles from headline feeds newer than timestamp, ordered by the same four sort codes.
     */
    public ObservableQuery getUnreadHeadlineArticles(int sortOrder, long timestamp) {
        RoomArrayMap query = new RoomArrayMap("SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                new TimeFilterArgs(sortOrder, timestamp, 2));
        return new ObservableQuery(this, query, database,
                new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                "instapaper_articles", "headline_sources"}, 5);
    }

    /**
     * Runs an ArticleMapperFunction holding this DAO and the article through BaseDao.execute, then
     * unboxes its Integer result, which is not returned.
     */
    public void insertArticle(ArticleEntity article) {
        ((Integer) BaseDao.execute(database, false, true, new ArticleMapperFunction(this, article, 1))).intValue();
    }

    /**
     * fillFeedMap parses topics with stringConverter.
     */
    public PaletteQuantizer(PlumaDb_Impl database) {
        // None of these assignments reads another field, so their order here does not affect the
        // built instance.
        stringConverter = new StringConverter();
        this.database = database;
        articleInsertAdapter = new EntityAdapter(2);
        entityInsertAdapter = new EntityAdapter(3);
        updateAdapter = new EntityStatementAdapter(2);
    }
}
