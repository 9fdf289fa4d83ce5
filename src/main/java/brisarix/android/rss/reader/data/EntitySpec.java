/*
 * Keeps one storage description per entity class, all built once in the static block and looked up
 * by class. Write code calls of(entity) to find the spec, builds SQL with insertSql, updateSql or
 * deleteSql, and binds valuesOf through bind or bindValues. All of it depends on the values array,
 * the column array and the key prefix sharing one order. Lookup walks superclasses, so a subclass
 * of a registered class is written to its parent's table.
 */
package brisarix.android.rss.reader.data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.model.InstapaperEntityExt;
import brisarix.android.rss.reader.model.PocketEntity;
import brisarix.android.rss.reader.model.PocketEntityExt;
import brisarix.android.rss.reader.model.FeedlyArticle;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.FeedlyFeed;
import brisarix.android.rss.reader.model.FeedlyFeedExt;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.InoreaderFeedExt;
import brisarix.android.rss.reader.model.Keyword;
import brisarix.android.rss.reader.model.PendingMarker;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import unnamed.ArticleGroupOption;
import unnamed.CategoryFeedCrossRef;
import unnamed.FeedlyCategoryFeedCrossRef;
import unnamed.InoreaderCategoryFeedCrossRef;
import unnamed.HeadlineSource;
import unnamed.JsonListConverter;
import unnamed.QueryCursor;
import unnamed.SyncRecord;

/**
 * How one entity class is stored: its table, its columns (primary key first, in key order) and
 * the values of an entity in column order. Write adapters find the spec by the entity's class.
 */
public final class EntitySpec {

    /**
     * Table name, placed between backquotes in every generated statement.
     */
    public final String table;
    /**
     * Column names in the same order as the values array. The first keyCount names are the key
     * that whereKey matches on.
     */
    public final String[] columns;
    /** How many leading columns form the primary key. */
    public final int keyCount;
    /**
     * Builds a new values array for an entity. Each registered lambda casts its argument, so
     * passing another class throws ClassCastException.
     */
    private final Function<Object, Object[]> values;

    /**
     * Columns come last as varargs, so each registration lists its lambda before its names. The
     * array the lambda returns must have exactly columns.length entries, or bound values land
     * under the wrong columns.
     */
    private EntitySpec(String table, int keyCount, Function<Object, Object[]> values, String... columns) {
        this.table = table;
        this.columns = columns;
        this.keyCount = keyCount;
        this.values = values;
    }

    /**
     * Written only by add, and add is called only from the static block, so after class
     * initialization the map is only read.
     */
    private static final Map<Class<?>, EntitySpec> SPECS = new HashMap<>();

    /**
     * Registering the same class twice keeps the later spec.
     */
    private static void add(Class<?> type, EntitySpec spec) {
        SPECS.put(type, spec);
    }

    /** The spec of entity's class or of its nearest stored superclass. */
    public static EntitySpec of(Object entity) {
        // Example: for a class extending Feed with no spec of its own, the first lookup misses,
        // the second finds Feed's spec, and the row goes to subscriptions. After Object the
        // superclass is null and the loop ends. A null entity throws NullPointerException at
        // getClass.
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            EntitySpec spec = SPECS.get(type);
            if (spec != null) {
                return spec;
            }
        }
        // Reached when no class in the chain, up to and including Object, has a spec.
        throw new IllegalArgumentException("No table is known for " + entity.getClass().getName());
    }

    /**
     * Array order matches columns, so the key values come first, in key order.
     */
    public Object[] valuesOf(Object entity) {
        return values.apply(entity);
    }

    /** Binds entity's values to parameters 1..n in column order. */
    public void bind(QueryCursor statement, Object entity) {
        // SQLite numbers parameters from 1. For an insertSql statement this fills every ? in
        // column order.
        bindValues(statement, 1, valuesOf(entity));
    }

    /**
     * first lets values follow other parameters. Example for Account's 13 columns under updateSql:
     * the row values bind to 1..13, then the id is bound at 14 for the WHERE.
     */
    static void bindValues(QueryCursor statement, int first, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            bindValue(statement, first + i, values[i]);
        }
    }

    @SuppressWarnings("unchecked")
    static void bindValue(QueryCursor statement, int index, Object value) {
        // Checks run top to bottom and the first match wins. Null becomes NULL and a Boolean
        // becomes 1 or 0. Double and Float bind as doubles, and any other Number binds as a long,
        // so a BigDecimal 2.5 would be stored as 2.
        if (value == null) {
            statement.bindNull(index);
        } else if (value instanceof Boolean) {
            statement.bindLong(index, ((Boolean) value) ? 1L : 0L);
        } else if (value instanceof Double || value instanceof Float) {
            statement.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            statement.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            // A byte array is stored as a blob. Lists are tested before the toString fallback so
            // they become JSON text, not Java's bracketed list text.
            statement.bindBlob(index, (byte[]) value);
        } else if (value instanceof List) {
            // The unchecked cast treats every list as a list of strings; fromList receives
            // whatever elements it holds.
            statement.bindText(index, JsonListConverter.fromList((List<String>) value));
        } else {
            // Any other type is stored by toString, so an enum without its own toString is stored
            // under its constant name.
            statement.bindText(index, value.toString());
        }
    }

    /**
     * conflict is inserted unquoted after INSERT OR, so it must be a SQLite conflict keyword.
     * Example for keywords with REPLACE: INSERT OR REPLACE INTO `keywords` (`id`,`keyword`,`type`)
     * VALUES (?,?,?). DbConnection's write-target pattern accepts the backquote and still finds
     * the table.
     */
    public String insertSql(String conflict) {
        StringBuilder sql = new StringBuilder("INSERT OR ").append(conflict).append(" INTO `").append(table).append("` (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
                marks.append(',');
            }
            // Column names are backquoted, so names like desc, which is an SQL keyword, can be
            // used as columns.
            sql.append('`').append(columns[i]).append('`');
            marks.append('?');
        }
        return sql.append(") VALUES (").append(marks).append(')').toString();
    }

    /** UPDATE of every column, matched on the primary key (bound after the columns). */
    public String updateSql() {
        // Example for keywords: UPDATE OR ABORT `keywords` SET `id` = ?,`keyword` = ?,`type` = ?
        // WHERE `id` = ?. The row values bind at 1..3 and the key at 4. Because the key column is
        // also SET, binding the same id twice leaves the key unchanged.
        StringBuilder sql = new StringBuilder("UPDATE OR ABORT `").append(table).append("` SET ");
        for (int i = 0; i < columns.length; i++) {
            if (i > 0) {
                sql.append(',');
            }
            sql.append('`').append(columns[i]).append("` = ?");
        }
        return sql.append(whereKey()).toString();
    }

    public String deleteSql() {
        // Only key parameters appear, so the caller binds the first keyCount values from 1. For
        // CategoryFeedCrossRef that is feedId at 1 and categoryId at 2.
        return "DELETE FROM `" + table + "`" + whereKey();
    }

    private String whereKey() {
        StringBuilder where = new StringBuilder(" WHERE ");
        // Joins one `col` = ? per key column with AND, in column order. A keyCount of 0 would
        // leave a bare WHERE; every registration here uses 1 or 2.
        for (int i = 0; i < keyCount; i++) {
            if (i > 0) {
                where.append(" AND ");
            }
            where.append('`').append(columns[i]).append("` = ?");
        }
        return where.toString();
    }

    static {
        // Only position links a field to its column. For example, syncErrorCode lands in
        // sync_error_code only because both are twelfth of thirteen.
        add(Account.class, new EntitySpec("accounts", 1, o -> {
            Account a = (Account) o;
            return new Object[]{a.id, a.title, a.desc, a.userId, a.userName, a.email, a.isSelected, a.isLoggedIn,
                    a.isLocal, a.lastSynced, a.syncError, a.syncErrorCode, a.syncErrorTimestamp};
        }, "id", "title", "desc", "userId", "userName", "email", "isSelected", "isLoggedIn", "isLocal", "lastSynced",
                "syncError", "sync_error_code", "sync_error_timestamp"));

        add(User.class, new EntitySpec("users", 1, o -> {
            User u = (User) o;
            UserPreferences p = u.preferences;
            // Without preferences the row still needs one value per column: the five user fields
            // and then 23 nulls make 28, matching the column list.
            if (p == null) {
                return new Object[]{u.id, u.email, u.name, u.verified, u.headlinesEnabled, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null};
            }
            // UserPreferences is flattened into the users row. refreshOnStartup goes to
            // refresh_on_launch and preferredFonts to fonts, so the spec is the only place these
            // fields meet their column names.
            return new Object[]{u.id, u.email, u.name, u.verified, u.headlinesEnabled, p.articleFilter,
                    p.headlineFilter, p.articleSortOrder, p.headlinesSortOrder, p.listViewMode, p.headlinesListViewMode,
                    p.refreshOnStartup, p.showArticleDescription, p.showImages, p.markReadOnScroll, p.preferredFonts,
                    p.fontSize, p.showMarkAllReadFAB, p.disableLinks, p.enableJavaScript, p.preferredReadingMode,
                    p.reverseSwipeDirection, p.alwaysOpenInExternalBrowser, p.provideHapticFeedbackOnGesture,
                    p.globalKeywordsFilterEnabled, p.globalKeywordsFilterType, p.baseTheme, p.colorThemeId};
        }, "id", "email", "name", "verified", "headlines_enabled", "article_filter", "headline_filter",
                "article_sort_order", "headlines_sort_order", "list_view_mode", "headlines_list_view_mode",
                "refresh_on_launch", "show_article_description", "show_images", "mark_read_on_scroll", "fonts",
                "font_size", "show_mark_read_fab", "disable_links", "enable_java_script", "reading_mode",
                "reverse_swipe_direction", "always_open_in_browser", "gestures_haptic_feedback",
                "global_keywords_filter_enabled", "global_keywords_filter_type", "base_theme", "color_theme_id"));

        // A category stores its own feed order, article order, view mode, filter and list state on
        // its row; sortIndex is last as sort_index.
        add(Category.class, new EntitySpec("subscription_category", 1, o -> {
            Category c = (Category) o;
            return new Object[]{c.id, c.categoryTitle, c.feedsSortOrder, c.articleSortOrder, c.listViewMode,
                    c.articleFilter, c.feedsListState, c.sortIndex};
        }, "id", "category_title", "subscription_sort_order", "cat_article_sort_order", "list_view_mode",
                "article_list_filter", "feeds_list_state", "sort_index"));

        // Key count 2: both columns form the key, so updateSql sets and matches both and deleteSql
        // removes one feed-category link. writtenTables compares names case-insensitively, so the
        // mixed-case table name is still matched.
        add(CategoryFeedCrossRef.class, new EntitySpec("CategoryFeedCrossRef", 2, o -> {
            CategoryFeedCrossRef r = (CategoryFeedCrossRef) o;
            return new Object[]{r.feedId, r.categoryId};
        }, "feedId", "categoryId"));

        // 26 values for 26 columns. description is stored as desc and webSite as webUrl. Adding a
        // field means adding a value and a column at the same index; otherwise every later column
        // receives its neighbour's value.
        add(Feed.class, new EntitySpec("subscriptions", 1, o -> {
            Feed f = (Feed) o;
            return new Object[]{f.id, f.url, f.title, f.description, f.webSite, f.imageUrl, f.coverUrl, f.iconUrl,
                    f.lastUpdated, f.unreadCount, f.isFavorite, f.disableNotification, f.deleteUnreadAfter,
                    f.deleteReadAfter, f.filterEnabled, f.topics, f.blockedKeywords, f.allowedKeywords, f.filterType,
                    f.autoAddToReadLater, f.articleViewType, f.articleSortOrder, f.articleFilter, f.syncErrorMessage,
                    f.syncErrorTimestamp, f.syncErrorCode};
        }, "id", "url", "title", "desc", "webUrl", "image_url", "cover_url", "icon_url", "last_updated",
                "unread_count", "is_favorite", "disable_notification", "delete_unread_after", "delete_read_after",
                "filter_enabled", "topics", "blocked_keywords", "allowed_keywords", "filter_type", "add_to_read_later",
                "article_view_type", "article_sort_order", "article_filter", "sync_error_message",
                "sync_error_timestamp", "sync_error_code"));

        // The link field is stored in the website column.
        add(HeadlineSource.class, new EntitySpec("headline_sources", 1, o -> {
            HeadlineSource h = (HeadlineSource) o;
            return new Object[]{h.id, h.url, h.title, h.link, h.enabled, h.lastUpdated};
        }, "id", "url", "title", "website", "enabled", "last_updated"));

        // The key is option_id, so updates and deletes match rows by the option rather than by a
        // separate id.
        add(ArticleGroupOption.class, new EntitySpec("article_group_options", 1, o -> {
            ArticleGroupOption g = (ArticleGroupOption) o;
            return new Object[]{g.optionId, g.sortIndex, g.enabled};
        }, "option_id", "sortIndex", "enabled"));

        add(Keyword.class, new EntitySpec("keywords", 1, o -> {
            Keyword k = (Keyword) o;
            return new Object[]{k.id, k.keywordLabel, k.type};
        }, "id", "keyword", "type"));

        // The field id is stored as article_id, and whereKey matches on that column.
        add(PendingMarker.class, new EntitySpec("pending_markers", 1, o -> {
            PendingMarker m = (PendingMarker) o;
            return new Object[]{m.id, m.channelId, m.read_at};
        }, "article_id", "channelId", "read_at"));

        // 16 values for 16 columns. channelId goes to channel_id and fullContent to full_content;
        // mobilized is last.
        add(ArticleEntity.class, new EntitySpec("articles", 1, o -> {
            ArticleEntity a = (ArticleEntity) o;
            return new Object[]{a.id, a.url, a.title, a.description, a.content, a.fullContent, a.author, a.imageUrl,
                    a.timeStamp, a.channelId, a.isRead, a.readLater, a.isFavorite, a.isArchived, a.readTimeStamp,
                    a.mobilized};
        }, "id", "url", "title", "desc", "content", "full_content", "author", "image_url", "time_stamp",
                "channel_id", "is_read", "read_later", "is_favorite", "is_archived", "read_time_stamp", "mobilized"));

        // Holds the per-feed settings columns of subscriptions, without topics or the sync error
        // fields. It is keyed by feedId instead of id.
        add(InoreaderFeedExt.class, new EntitySpec("inoreader_feeds_ext", 1, o -> {
            InoreaderFeedExt f = (InoreaderFeedExt) o;
            return new Object[]{f.feedId, f.lastUpdated, f.isFavorite, f.disableNotification, f.deleteUnreadAfter,
                    f.deleteReadAfter, f.filterEnabled, f.blockedKeywords, f.allowedKeywords, f.filterType,
                    f.autoAddToReadLater, f.articleViewType, f.articleSortOrder, f.articleFilter};
        }, "feedId", "last_updated", "is_favorite", "disable_notification", "delete_unread_after", "delete_read_after", "filter_enabled", "blocked_keywords", "allowed_keywords", "filter_type", "add_to_read_later", "article_view_type", "article_sort_order", "article_filter"));

        // Same column list as inoreader_feeds_ext; only the table name differs.
        add(FeedlyFeedExt.class, new EntitySpec("feedly_feeds_ext", 1, o -> {
            FeedlyFeedExt f = (FeedlyFeedExt) o;
            return new Object[]{f.feedId, f.lastUpdated, f.isFavorite, f.disableNotification, f.deleteUnreadAfter,
                    f.deleteReadAfter, f.filterEnabled, f.blockedKeywords, f.allowedKeywords, f.filterType,
                    f.autoAddToReadLater, f.articleViewType, f.articleSortOrder, f.articleFilter};
        }, "feedId", "last_updated", "is_favorite", "disable_notification", "delete_unread_after", "delete_read_after", "filter_enabled", "blocked_keywords", "allowed_keywords", "filter_type", "add_to_read_later", "article_view_type", "article_sort_order", "article_filter"));

        // Mirrors the settings columns of subscription_category, with categoryId as key and no
        // title column.
        add(InoreaderCategoryExt.class, new EntitySpec("inoreader_categories_ext", 1, o -> {
            InoreaderCategoryExt c = (InoreaderCategoryExt) o;
            return new Object[]{c.categoryId, c.feedsSortOrder, c.articleSortOrder, c.listViewMode, c.articleFilter,
                    c.feedsListState, c.sortIndex};
        }, "categoryId", "subscription_sort_order", "cat_article_sort_order", "list_view_mode", "article_list_filter", "feeds_list_state", "sort_index"));

        add(FeedlyCategoryExt.class, new EntitySpec("feedly_categories_ext", 1, o -> {
            FeedlyCategoryExt c = (FeedlyCategoryExt) o;
            return new Object[]{c.categoryId, c.feedsSortOrder, c.articleSortOrder, c.listViewMode, c.articleFilter,
                    c.feedsListState, c.sortIndex};
        }, "categoryId", "subscription_sort_order", "cat_article_sort_order", "list_view_mode", "article_list_filter", "feeds_list_state", "sort_index"));

        // Only id, label and unread count are stored; the per-category settings sit in
        // inoreader_categories_ext.
        add(InoreaderCategory.class, new EntitySpec("inoreader_categories", 1, o -> {
            InoreaderCategory e = (InoreaderCategory) o;
            return new Object[]{e.id, e.label, e.unreadCount};
        }, "id", "label", "unread_count"));

        // Same three columns as inoreader_categories, in a separate table.
        add(FeedlyCategory.class, new EntitySpec("feedly_categories", 1, o -> {
            FeedlyCategory e = (FeedlyCategory) o;
            return new Object[]{e.id, e.label, e.unreadCount};
        }, "id", "label", "unread_count"));

        // Two-column key, like CategoryFeedCrossRef, so deleteSql binds feedId at 1 and categoryId
        // at 2.
        add(InoreaderCategoryFeedCrossRef.class, new EntitySpec("InoreaderCategoryFeedCrossRef", 2, o -> {
            InoreaderCategoryFeedCrossRef e = (InoreaderCategoryFeedCrossRef) o;
            return new Object[]{e.feedId, e.categoryId};
        }, "feedId", "categoryId"));

        add(FeedlyCategoryFeedCrossRef.class, new EntitySpec("FeedlyCategoryFeedCrossRef", 2, o -> {
            FeedlyCategoryFeedCrossRef e = (FeedlyCategoryFeedCrossRef) o;
            return new Object[]{e.feedId, e.categoryId};
        }, "feedId", "categoryId"));

        // Adds read_later, which feedly_articles_ext lacks; Feedly articles keep read_later in
        // their own row instead.
        add(InoreaderArticleExt.class, new EntitySpec("inoreader_articles_ext", 1, o -> {
            InoreaderArticleExt e = (InoreaderArticleExt) o;
            return new Object[]{e.articleId, e.fullContent, e.imageUrl, e.readLater};
        }, "articleId", "full_content", "image_url", "read_later"));

        add(FeedlyArticleExt.class, new EntitySpec("feedly_articles_ext", 1, o -> {
            FeedlyArticleExt e = (FeedlyArticleExt) o;
            return new Object[]{e.articleId, e.fullContent, e.imageUrl};
        }, "articleId", "full_content", "image_url"));

        // newestItemTimestampUsec is stored as newest_item and unreadCount as unread_count; 10
        // values for 10 columns.
        add(InoreaderFeed.class, new EntitySpec("inoreader_feeds", 1, o -> {
            InoreaderFeed e = (InoreaderFeed) o;
            return new Object[]{e.id, e.feedType, e.title, e.sortId, e.firstItemMSec, e.url, e.website, e.iconUrl, e.unreadCount, e.newestItemTimestampUsec};
        }, "id", "feedType", "title", "sortId", "firstItemMSec", "url", "website", "iconUrl", "unread_count", "newest_item"));

        add(FeedlyFeed.class, new EntitySpec("feedly_feeds", 1, o -> {
            FeedlyFeed e = (FeedlyFeed) o;
            return new Object[]{e.id, e.title, e.sortId, e.added, e.updated, e.website, e.visualUrl, e.unreadCount};
        }, "id", "title", "sortId", "added", "updated", "website", "visualUrl", "unread_count"));

        // The nested summary and origin objects are flattened into columns. When either is null
        // its columns are bound as NULL instead of throwing, so a missing origin leaves feed_id,
        // feed_title and feed_url empty.
        add(InoreaderArticle.class, new EntitySpec("inoreader_articles", 1, o -> {
            InoreaderArticle a = (InoreaderArticle) o;
            InoreaderArticle.Summary summary = a.summary;
            InoreaderArticle.Origin origin = a.feed;
            return new Object[]{a.id, a.url, a.title, a.author, a.published, a.updated, a.isRead, a.isStarred,
                    a.crawlTimeMSec, a.timestampUSec, a.canonical, a.categories, a.readTimeStamp,
                    summary != null ? summary.direction : null, summary != null ? summary.content : null,
                    origin != null ? origin.streamId : null, origin != null ? origin.title : null,
                    origin != null ? origin.htmlUrl : null};
        }, "id", "url", "title", "author", "published", "updated", "is_read", "is_starred", "crawlTimeMSec",
                "timestampUSec", "canonical", "categories", "read_time_stamp", "direction", "content", "feed_id",
                "feed_title", "feed_url"));

        // visual, summary, content and feed are each checked for null before being read. The
        // summary's direction and text go to summary_direction and summary; the content's go to
        // direction and content.
        add(FeedlyArticle.class, new EntitySpec("feedly_articles", 1, o -> {
            FeedlyArticle a = (FeedlyArticle) o;
            return new Object[]{a.id, a.url, a.title, a.author, a.published, a.updated, a.crawled, a.unread,
                    a.alternate, a.tags, a.readLater, a.visual != null ? a.visual.url : null,
                    a.summary != null ? a.summary.direction : null, a.summary != null ? a.summary.content : null,
                    a.content != null ? a.content.direction : null, a.content != null ? a.content.content : null,
                    a.feed != null ? a.feed.streamId : null, a.feed != null ? a.feed.title : null,
                    a.feed != null ? a.feed.htmlUrl : null};
        }, "id", "url", "title", "author", "published", "updated", "crawled", "unread", "alternate", "tags",
                "read_later", "visual_url", "summary_direction", "summary", "direction", "content", "feed_id",
                "feed_title", "feed_url"));

        // Most fields keep Pocket's snake_case names. timeAdded and timeUpdated map to time_added
        // and time_updated, and imageUrl keeps its camelCase column.
        add(PocketEntity.class, new EntitySpec("pocket_articles", 1, o -> {
            PocketEntity e = (PocketEntity) o;
            return new Object[]{e.item_id, e.resolved_id, e.given_url, e.resolved_url, e.given_title, e.resolved_title, e.favorite, e.status, e.excerpt, e.is_article, e.has_image, e.has_video, e.imageUrl, e.word_count, e.timeAdded, e.timeUpdated};
        }, "item_id", "resolved_id", "given_url", "resolved_url", "given_title", "resolved_title", "favorite", "status", "excerpt", "is_article", "has_image", "has_video", "imageUrl", "word_count", "time_added", "time_updated"));

        // Keyed by item_id like pocket_articles; its fullContent and imageUrl columns keep
        // camelCase names.
        add(PocketEntityExt.class, new EntitySpec("pocket_articles_ext", 1, o -> {
            PocketEntityExt e = (PocketEntityExt) o;
            return new Object[]{e.item_id, e.fullContent, e.imageUrl};
        }, "item_id", "fullContent", "imageUrl"));

        // Keyed by bookmarkId; eleven values for eleven columns, with progress and starred stored
        // alongside.
        add(InstapaperEntity.class, new EntitySpec("instapaper_articles", 1, o -> {
            InstapaperEntity e = (InstapaperEntity) o;
            return new Object[]{e.bookmarkId, e.hash, e.description, e.privateSource, e.title, e.url, e.progressTimestamp, e.time, e.progress, e.starred, e.type};
        }, "bookmarkId", "hash", "description", "privateSource", "title", "url", "progressTimestamp", "time", "progress", "starred", "type"));

        // Same three-column shape as pocket_articles_ext but with snake_case full_content and
        // image_url, so the column names cannot be shared between the two.
        add(InstapaperEntityExt.class, new EntitySpec("instapaper_articles_ext", 1, o -> {
            InstapaperEntityExt e = (InstapaperEntityExt) o;
            return new Object[]{e.bookmarkId, e.fullContent, e.imageUrl};
        }, "bookmarkId", "full_content", "image_url"));

        // A TTS playlist row: key is the article id, version the account (see DatabaseQuery's read).
        add(SyncRecord.class, new EntitySpec("tts_playlist", 2, o -> {
            // With two key columns, updateSql and deleteSql match on id and account together,
            // binding key at 1 and version at 2 for a delete. label, url, source and updatedAt are
            // stored as title, feedTitle, pausedUtterance and added.
            SyncRecord r = (SyncRecord) o;
            return new Object[]{r.key, r.version, r.label, r.url, r.source, r.updatedAt};
        }, "id", "account", "title", "feedTitle", "pausedUtterance", "added"));
    }
}
