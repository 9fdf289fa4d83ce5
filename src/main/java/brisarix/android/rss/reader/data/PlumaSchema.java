/*
 * Holds the SQL that PlumaDb_Impl's open helper runs: CREATE has one CREATE TABLE IF NOT EXISTS
 * per table, and TABLES names the same tables in the same order for dropping on a version change.
 * Two shared column fragments are spliced into the settings tables so that matching tables keep
 * identical settings columns. VERSION is taken from the migration list's last step, so the
 * helper's version number and that list stay in step.
 */
package brisarix.android.rss.reader.data;

import unnamed.PathUtils;

/**
 * The tables of the app database, version 27, as the queries read and write them. Columns
 * follow the entities' field order; flags and counts default to 0.
 */
final class PlumaSchema {

    /** The version the last step of the app's migration list (PathUtils) ends at. */
    static final int VERSION = PathUtils.MIGRATION_26_27.endVersion;

    /**
     * Spliced into inoreader_feeds_ext and feedly_feeds_ext after their feedId key, so a change
     * here alters both tables at once. The fragment has no leading or trailing comma: the caller
     * writes the comma before it and the closing parenthesis after it. The subscriptions table
     * does not use it; it lists the same settings inline with topics, unread_count and the sync
     * error columns mixed in, so a new feed setting has to be added there separately.
     */
    private static final String FEED_SETTINGS = "last_updated INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0, "
            + "disable_notification INTEGER DEFAULT 0, delete_unread_after INTEGER DEFAULT 0, "
            + "delete_read_after INTEGER DEFAULT 0, filter_enabled INTEGER DEFAULT 0, blocked_keywords TEXT, "
            + "allowed_keywords TEXT, filter_type INTEGER DEFAULT 0, add_to_read_later INTEGER DEFAULT 0, "
            + "article_view_type INTEGER DEFAULT 0, article_sort_order INTEGER DEFAULT 0, article_filter INTEGER DEFAULT 0";

    /**
     * Spliced into subscription_category, inoreader_categories_ext and feedly_categories_ext, each
     * after its own key and title or label columns. As with the feed fragment, it carries no
     * surrounding commas or parenthesis. Every column here is an INTEGER defaulting to 0, so a row
     * inserted with only its key reads back as all settings zero.
     */
    private static final String CATEGORY_SETTINGS = "subscription_sort_order INTEGER DEFAULT 0, "
            + "cat_article_sort_order INTEGER DEFAULT 0, list_view_mode INTEGER DEFAULT 0, "
            + "article_list_filter INTEGER DEFAULT 0, feeds_list_state INTEGER DEFAULT 0, sort_index INTEGER DEFAULT 0";

    /**
     * Read by dropAll, which quotes each name in backticks and uses DROP TABLE IF EXISTS, so a
     * name with no table in an older file is skipped without error. SQLite compares table names
     * without regard to case, so the mixed-case cross-reference names match however the queries
     * spell them. Every table created in CREATE must also be listed here: otherwise a version
     * change would leave that table in place, and its CREATE TABLE IF NOT EXISTS would keep the
     * old columns instead of the new ones.
     */
    static final String[] TABLES = {
            "articles", "subscriptions", "subscription_category", "CategoryFeedCrossRef", "ArticleFeedCrossRef",
            "headline_sources", "accounts", "users", "article_group_options", "keywords", "pending_markers",
            "tts_playlist", "opml_import_tasks", "pocket_articles", "pocket_articles_ext", "instapaper_articles",
            "instapaper_articles_ext", "inoreader_articles", "inoreader_articles_ext", "inoreader_feeds",
            "inoreader_feeds_ext", "inoreader_categories", "inoreader_categories_ext",
            "InoreaderCategoryFeedCrossRef", "feedly_articles", "feedly_articles_ext", "feedly_feeds",
            "feedly_feeds_ext", "feedly_categories", "feedly_categories_ext", "FeedlyCategoryFeedCrossRef"};

    /**
     * Executed in array order by onCreate, both for a new file and after dropAll. No table refers
     * to another by foreign key, so the order does not matter. Columns named desc are written in
     * backticks because DESC is an SQL keyword. Columns with no DEFAULT, such as read_time_stamp
     * and most users preferences, read back as NULL when an insert omits them, while flags and
     * counts read back as 0. The cross-reference tables and tts_playlist use two-column primary
     * keys, so the same pair, for example one feedId with one categoryId, can be stored only once.
     */
    static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS articles (id TEXT NOT NULL PRIMARY KEY, url TEXT, title TEXT, `desc` TEXT, "
                    + "content TEXT, full_content TEXT, author TEXT, image_url TEXT, time_stamp INTEGER DEFAULT 0, "
                    + "channel_id TEXT, is_read INTEGER DEFAULT 0, read_later INTEGER DEFAULT 0, "
                    + "is_favorite INTEGER DEFAULT 0, is_archived INTEGER DEFAULT 0, read_time_stamp INTEGER, "
                    + "mobilized INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS subscriptions (id TEXT NOT NULL PRIMARY KEY, url TEXT, title TEXT, `desc` TEXT, "
                    + "webUrl TEXT, image_url TEXT, cover_url TEXT, icon_url TEXT, last_updated INTEGER DEFAULT 0, "
                    + "unread_count INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0, "
                    + "disable_notification INTEGER DEFAULT 0, delete_unread_after INTEGER DEFAULT 0, "
                    + "delete_read_after INTEGER DEFAULT 0, filter_enabled INTEGER DEFAULT 0, topics TEXT, "
                    + "blocked_keywords TEXT, allowed_keywords TEXT, filter_type INTEGER DEFAULT 0, "
                    + "add_to_read_later INTEGER DEFAULT 0, article_view_type INTEGER DEFAULT 0, "
                    + "article_sort_order INTEGER DEFAULT 0, article_filter INTEGER DEFAULT 0, "
                    + "sync_error_message TEXT, sync_error_timestamp INTEGER DEFAULT 0, sync_error_code INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS subscription_category (id TEXT NOT NULL PRIMARY KEY, category_title TEXT, "
                    + CATEGORY_SETTINGS + ")",
            "CREATE TABLE IF NOT EXISTS CategoryFeedCrossRef (feedId TEXT NOT NULL, categoryId TEXT NOT NULL, "
                    + "PRIMARY KEY(feedId, categoryId))",
            "CREATE TABLE IF NOT EXISTS ArticleFeedCrossRef (articleId TEXT NOT NULL, feedId TEXT NOT NULL, "
                    + "PRIMARY KEY(articleId, feedId))",
            "CREATE TABLE IF NOT EXISTS headline_sources (id TEXT NOT NULL PRIMARY KEY, url TEXT, title TEXT, "
                    + "website TEXT, enabled INTEGER DEFAULT 0, last_updated INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS accounts (id INTEGER NOT NULL PRIMARY KEY, title TEXT, `desc` TEXT, "
                    + "userId TEXT, userName TEXT, email TEXT, isSelected INTEGER DEFAULT 0, "
                    + "isLoggedIn INTEGER DEFAULT 0, isLocal INTEGER DEFAULT 0, lastSynced INTEGER DEFAULT 0, "
                    + "syncError TEXT, sync_error_code INTEGER DEFAULT 0, sync_error_timestamp INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS users (id TEXT NOT NULL PRIMARY KEY, email TEXT, name TEXT, "
                    + "verified INTEGER DEFAULT 0, headlines_enabled INTEGER DEFAULT 0, article_filter INTEGER, "
                    + "headline_filter INTEGER, article_sort_order INTEGER, headlines_sort_order INTEGER, "
                    + "list_view_mode INTEGER, headlines_list_view_mode INTEGER, refresh_on_launch INTEGER, "
                    + "show_article_description INTEGER, show_images INTEGER, mark_read_on_scroll INTEGER, "
                    + "fonts TEXT, font_size INTEGER, show_mark_read_fab INTEGER, disable_links INTEGER, "
                    + "enable_java_script INTEGER, reading_mode INTEGER, reverse_swipe_direction INTEGER, "
                    + "always_open_in_browser INTEGER, gestures_haptic_feedback INTEGER, "
                    + "global_keywords_filter_enabled INTEGER, global_keywords_filter_type TEXT, base_theme INTEGER, "
                    + "color_theme_id INTEGER)",
            "CREATE TABLE IF NOT EXISTS article_group_options (option_id INTEGER NOT NULL PRIMARY KEY, "
                    + "sortIndex INTEGER DEFAULT 0, enabled INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS keywords (id TEXT NOT NULL PRIMARY KEY, keyword TEXT, type INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS pending_markers (article_id TEXT NOT NULL PRIMARY KEY, channelId TEXT, "
                    + "read_at INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS tts_playlist (id TEXT NOT NULL, account INTEGER NOT NULL DEFAULT 0, title TEXT, "
                    + "feedTitle TEXT, pausedUtterance TEXT, added INTEGER DEFAULT 0, PRIMARY KEY(id, account))",
            "CREATE TABLE IF NOT EXISTS opml_import_tasks (url TEXT NOT NULL PRIMARY KEY, title TEXT, text TEXT, "
                    + "category TEXT)",
            "CREATE TABLE IF NOT EXISTS pocket_articles (item_id TEXT NOT NULL PRIMARY KEY, resolved_id TEXT, "
                    + "given_url TEXT, resolved_url TEXT, given_title TEXT, resolved_title TEXT, favorite TEXT, "
                    + "status TEXT, excerpt TEXT, is_article TEXT, has_image TEXT, has_video TEXT, imageUrl TEXT, "
                    + "word_count TEXT, time_added INTEGER DEFAULT 0, time_updated INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS pocket_articles_ext (item_id TEXT NOT NULL PRIMARY KEY, fullContent TEXT, "
                    + "imageUrl TEXT)",
            "CREATE TABLE IF NOT EXISTS instapaper_articles (bookmarkId INTEGER NOT NULL PRIMARY KEY, hash TEXT, "
                    + "description TEXT, privateSource TEXT, title TEXT, url TEXT, progressTimestamp INTEGER DEFAULT 0, "
                    + "time REAL DEFAULT 0, progress REAL DEFAULT 0, starred TEXT, type TEXT)",
            "CREATE TABLE IF NOT EXISTS instapaper_articles_ext (bookmarkId INTEGER NOT NULL PRIMARY KEY, "
                    + "full_content TEXT, image_url TEXT)",
            "CREATE TABLE IF NOT EXISTS inoreader_articles (id TEXT NOT NULL PRIMARY KEY, url TEXT, title TEXT, "
                    + "author TEXT, published INTEGER DEFAULT 0, updated INTEGER DEFAULT 0, is_read INTEGER DEFAULT 0, "
                    + "is_starred INTEGER DEFAULT 0, crawlTimeMSec INTEGER DEFAULT 0, timestampUSec INTEGER DEFAULT 0, "
                    + "canonical TEXT, categories TEXT, read_time_stamp INTEGER, direction TEXT, content TEXT, "
                    + "feed_id TEXT, feed_title TEXT, feed_url TEXT)",
            "CREATE TABLE IF NOT EXISTS inoreader_articles_ext (articleId TEXT NOT NULL PRIMARY KEY, "
                    + "full_content TEXT, image_url TEXT, read_later INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS inoreader_feeds (id TEXT NOT NULL PRIMARY KEY, feedType TEXT, title TEXT, "
                    + "sortId TEXT, firstItemMSec INTEGER DEFAULT 0, url TEXT, website TEXT, iconUrl TEXT, "
                    + "unread_count INTEGER DEFAULT 0, newest_item INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS inoreader_feeds_ext (feedId TEXT NOT NULL PRIMARY KEY, " + FEED_SETTINGS + ")",
            "CREATE TABLE IF NOT EXISTS inoreader_categories (id TEXT NOT NULL PRIMARY KEY, label TEXT, "
                    + "unread_count INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS inoreader_categories_ext (categoryId TEXT NOT NULL PRIMARY KEY, "
                    + CATEGORY_SETTINGS + ")",
            "CREATE TABLE IF NOT EXISTS InoreaderCategoryFeedCrossRef (feedId TEXT NOT NULL, categoryId TEXT NOT NULL, "
                    + "PRIMARY KEY(feedId, categoryId))",
            "CREATE TABLE IF NOT EXISTS feedly_articles (id TEXT NOT NULL PRIMARY KEY, url TEXT, title TEXT, "
                    + "author TEXT, published INTEGER DEFAULT 0, updated INTEGER DEFAULT 0, crawled INTEGER DEFAULT 0, "
                    + "unread INTEGER DEFAULT 0, alternate TEXT, tags TEXT, read_later INTEGER DEFAULT 0, "
                    + "visual_url TEXT, summary_direction TEXT, summary TEXT, direction TEXT, content TEXT, "
                    + "feed_id TEXT, feed_title TEXT, feed_url TEXT)",
            "CREATE TABLE IF NOT EXISTS feedly_articles_ext (articleId TEXT NOT NULL PRIMARY KEY, full_content TEXT, "
                    + "image_url TEXT)",
            "CREATE TABLE IF NOT EXISTS feedly_feeds (id TEXT NOT NULL PRIMARY KEY, title TEXT, sortId TEXT, "
                    + "added INTEGER DEFAULT 0, updated INTEGER DEFAULT 0, website TEXT, visualUrl TEXT, "
                    + "unread_count INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS feedly_feeds_ext (feedId TEXT NOT NULL PRIMARY KEY, " + FEED_SETTINGS + ")",
            "CREATE TABLE IF NOT EXISTS feedly_categories (id TEXT NOT NULL PRIMARY KEY, label TEXT, "
                    + "unread_count INTEGER DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS feedly_categories_ext (categoryId TEXT NOT NULL PRIMARY KEY, "
                    + CATEGORY_SETTINGS + ")",
            "CREATE TABLE IF NOT EXISTS FeedlyCategoryFeedCrossRef (feedId TEXT NOT NULL, categoryId TEXT NOT NULL, "
                    + "PRIMARY KEY(feedId, categoryId))"};

    /**
     * Holds only static constants, so it is never instantiated.
     */
    private PlumaSchema() {
    }
}
