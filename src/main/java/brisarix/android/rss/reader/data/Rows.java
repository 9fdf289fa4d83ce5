/*
 * Turns the current row of a prepared statement into model objects, finding each column by name so
 * that a missing column or a SQL NULL reads as null text, 0 or false instead of failing.
 * queryList, queryOne and update prepare the SQL, bind the varargs from parameter index 1 through
 * EntitySpec.bindValues, step the statement and close it in a finally block. The per-entity
 * readers (account, user, feed and the others) match RowReader as method references and are handed
 * to queryList or queryOne. Each field of each row costs one column lookup by name.
 */
package brisarix.android.rss.reader.data;

import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.model.InoreaderFeed;
import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyArticleExt;
import brisarix.android.rss.reader.model.InoreaderArticleExt;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import unnamed.ArticleGroupOption;
import unnamed.Database;
import unnamed.DbStatement;
import unnamed.HeadlineSource;
import unnamed.JsonListConverter;
import unnamed.QueryCursor;
import unnamed.StatementUtils;

/** Reads entities from the current row of a statement, finding columns by name. */
public final class Rows {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private Rows() {
    }

    /** Something that turns the current row into an object. */
    public interface RowReader<T> {
        /**
         * The cursor given is the statement itself, sitting on the current row, so an
         * implementation must copy out what it needs before returning; the next step moves it to
         * another row.
         */
        T read(QueryCursor row);
    }

    /**
     * The helpers below treat a negative index the same as a NULL value.
     */
    private static int col(QueryCursor row, String name) {
        return StatementUtils.getColumnIndex(row, name);
    }

    private static String text(QueryCursor row, String name) {
        int i = col(row, name);
        // The index is checked before isNull, so a column that is not in the result never reaches
        // the cursor.
        return i < 0 || row.isNull(i) ? null : row.getText(i);
    }

    private static long num(QueryCursor row, String name) {
        int i = col(row, name);
        // Both a NULL and a missing column give 0, so a caller cannot tell a stored 0 from an
        // absent value.
        return i < 0 || row.isNull(i) ? 0L : row.getLong(i);
    }

    private static boolean flag(QueryCursor row, String name) {
        // Any nonzero value counts as true, e.g. 2 gives true; NULL or a missing column gives
        // false.
        return num(row, name) != 0;
    }

    /**
     * True for a missing column as well as for a NULL; user() relies on this to decide whether
     * preferences exist.
     */
    private static boolean isNull(QueryCursor row, String name) {
        int i = col(row, name);
        return i < 0 || row.isNull(i);
    }

    /** Runs sql with args bound in order and reads every row. */
    public static <T> List<T> queryList(Database database, String sql, RowReader<T> reader, Object... args) {
        DbStatement statement = database.prepare(sql);
        try {
            // Binding starts at 1 because SQL parameters are numbered from one, so args[0] fills
            // the first placeholder.
            EntitySpec.bindValues(statement, 1, args);
            List<T> list = new ArrayList<>();
            // step returns false after the last row, so an empty result gives an empty list, never
            // null.
            while (statement.step()) {
                list.add(reader.read(statement));
            }
            return list;
        } finally {
            // Closed in finally so that a failing bind or reader still releases the statement.
            statement.close();
        }
    }

    /** Runs sql with args bound in order and reads the first row, or null. */
    public static <T> T queryOne(Database database, String sql, RowReader<T> reader, Object... args) {
        DbStatement statement = database.prepare(sql);
        try {
            EntitySpec.bindValues(statement, 1, args);
            // Only the first row is read and any later rows are ignored; with no rows the result
            // is null.
            return statement.step() ? reader.read(statement) : null;
        } finally {
            statement.close();
        }
    }

    /** Runs a write with args bound in order; returns how many rows changed. */
    public static int update(Database database, String sql, Object... args) {
        DbStatement statement = database.prepare(sql);
        try {
            EntitySpec.bindValues(statement, 1, args);
            // The step's result is not needed, since a write returns no rows.
            statement.step();
        } finally {
            statement.close();
        }
        // The count is asked of the database object, not of the statement, which is already closed
        // here.
        return StatementUtils.changes(database);
    }

    public static Account account(QueryCursor row) {
        // The id is read as a long and cast to int, so a value beyond the int range wraps.
        Account account = new Account((int) num(row, "id"), text(row, "title"), text(row, "desc"));
        account.userId = text(row, "userId");
        account.userName = text(row, "userName");
        account.email = text(row, "email");
        account.isSelected = flag(row, "isSelected");
        account.isLoggedIn = flag(row, "isLoggedIn");
        account.isLocal = flag(row, "isLocal");
        account.lastSynced = num(row, "lastSynced");
        account.syncError = text(row, "syncError");
        // These column names are snake_case beside the camelCase ones above; each string must
        // match the selected column name exactly, or the field silently gets its default.
        account.syncErrorCode = (int) num(row, "sync_error_code");
        account.syncErrorTimestamp = num(row, "sync_error_timestamp");
        return account;
    }

    /**
     * The columns of the embedded preferences; user() builds a UserPreferences only when at least
     * one of them is present and non-NULL.
     */
    private static final String[] PREFERENCE_COLUMNS = {"article_filter", "headline_filter", "article_sort_order",
            "headlines_sort_order", "list_view_mode", "headlines_list_view_mode", "refresh_on_launch",
            "show_article_description", "show_images", "mark_read_on_scroll", "fonts", "font_size",
            "show_mark_read_fab", "disable_links", "enable_java_script", "reading_mode", "reverse_swipe_direction",
            "always_open_in_browser", "gestures_haptic_feedback", "global_keywords_filter_enabled",
            "global_keywords_filter_type", "base_theme", "color_theme_id"};

    public static User user(QueryCursor row) {
        User user = new User();
        user.id = text(row, "id");
        user.email = text(row, "email");
        user.name = text(row, "name");
        user.verified = flag(row, "verified");
        user.headlinesEnabled = flag(row, "headlines_enabled");
        // The loop stops at the first non-NULL column; if every one is NULL or absent,
        // user.preferences is not assigned here.
        boolean allNull = true;
        for (String column : PREFERENCE_COLUMNS) {
            if (!isNull(row, column)) {
                allNull = false;
                break;
            }
        }
        if (!allNull) {
            UserPreferences p = new UserPreferences();
            // Once any one column has a value, all fields are read, the rest falling back to 0,
            // false or null; e.g. a row with only font_size 14 gives fontSize 14 and defaults
            // everywhere else.
            p.articleFilter = (int) num(row, "article_filter");
            p.headlineFilter = (int) num(row, "headline_filter");
            p.articleSortOrder = (int) num(row, "article_sort_order");
            p.headlinesSortOrder = (int) num(row, "headlines_sort_order");
            p.listViewMode = (int) num(row, "list_view_mode");
            p.headlinesListViewMode = (int) num(row, "headlines_list_view_mode");
            p.refreshOnStartup = flag(row, "refresh_on_launch");
            p.showArticleDescription = flag(row, "show_article_description");
            p.showImages = flag(row, "show_images");
            p.markReadOnScroll = flag(row, "mark_read_on_scroll");
            p.preferredFonts = text(row, "fonts");
            p.fontSize = (int) num(row, "font_size");
            p.showMarkAllReadFAB = flag(row, "show_mark_read_fab");
            p.disableLinks = flag(row, "disable_links");
            p.enableJavaScript = flag(row, "enable_java_script");
            p.preferredReadingMode = (int) num(row, "reading_mode");
            p.reverseSwipeDirection = flag(row, "reverse_swipe_direction");
            p.alwaysOpenInExternalBrowser = flag(row, "always_open_in_browser");
            p.provideHapticFeedbackOnGesture = flag(row, "gestures_haptic_feedback");
            p.globalKeywordsFilterEnabled = flag(row, "global_keywords_filter_enabled");
            p.globalKeywordsFilterType = text(row, "global_keywords_filter_type");
            p.baseTheme = (int) num(row, "base_theme");
            p.colorThemeId = (int) num(row, "color_theme_id");
            user.preferences = p;
        }
        return user;
    }

    public static Category category(QueryCursor row) {
        Category category = new Category();
        category.id = text(row, "id");
        category.categoryTitle = text(row, "category_title");
        // Column names differ from field names here: subscription_sort_order fills feedsSortOrder
        // and cat_article_sort_order fills articleSortOrder.
        category.feedsSortOrder = (int) num(row, "subscription_sort_order");
        category.articleSortOrder = (int) num(row, "cat_article_sort_order");
        category.listViewMode = (int) num(row, "list_view_mode");
        category.articleFilter = (int) num(row, "article_list_filter");
        category.feedsListState = (int) num(row, "feeds_list_state");
        category.sortIndex = (int) num(row, "sort_index");
        return category;
    }

    public static Feed feed(QueryCursor row) {
        Feed feed = new Feed();
        feed.id = text(row, "id");
        feed.url = text(row, "url");
        feed.title = text(row, "title");
        feed.description = text(row, "desc");
        feed.webSite = text(row, "webUrl");
        feed.imageUrl = text(row, "image_url");
        feed.coverUrl = text(row, "cover_url");
        feed.iconUrl = text(row, "icon_url");
        feed.lastUpdated = num(row, "last_updated");
        feed.unreadCount = (int) num(row, "unread_count");
        feed.isFavorite = flag(row, "is_favorite");
        feed.disableNotification = flag(row, "disable_notification");
        feed.deleteUnreadAfter = (int) num(row, "delete_unread_after");
        feed.deleteReadAfter = (int) num(row, "delete_read_after");
        feed.filterEnabled = flag(row, "filter_enabled");
        // The lists are stored as text and decoded by JsonListConverter; a NULL or missing column
        // passes null to it.
        feed.topics = JsonListConverter.toList(text(row, "topics"));
        feed.blockedKeywords = JsonListConverter.toList(text(row, "blocked_keywords"));
        feed.allowedKeywords = JsonListConverter.toList(text(row, "allowed_keywords"));
        feed.filterType = (int) num(row, "filter_type");
        feed.autoAddToReadLater = flag(row, "add_to_read_later");
        feed.articleViewType = (int) num(row, "article_view_type");
        feed.articleSortOrder = (int) num(row, "article_sort_order");
        feed.articleFilter = (int) num(row, "article_filter");
        feed.syncErrorMessage = text(row, "sync_error_message");
        feed.syncErrorTimestamp = num(row, "sync_error_timestamp");
        feed.syncErrorCode = (int) num(row, "sync_error_code");
        return feed;
    }

    public static HeadlineSource headlineSource(QueryCursor row) {
        // The constructor takes id, url, website and title in that order.
        HeadlineSource source = new HeadlineSource(text(row, "id"), text(row, "url"), text(row, "website"),
                text(row, "title"));
        source.enabled = flag(row, "enabled");
        source.lastUpdated = num(row, "last_updated");
        return source;
    }

    public static ArticleGroupOption groupOption(QueryCursor row) {
        // The option id comes from option_id, while sortIndex uses a camelCase column name.
        ArticleGroupOption option = new ArticleGroupOption((int) num(row, "option_id"));
        option.sortIndex = (int) num(row, "sortIndex");
        option.enabled = flag(row, "enabled");
        return option;
    }

    public static InoreaderArticleExt inoreaderArticleExt(QueryCursor row) {
        InoreaderArticleExt ext = new InoreaderArticleExt();
        ext.articleId = text(row, "articleId");
        ext.fullContent = text(row, "full_content");
        ext.imageUrl = text(row, "image_url");
        ext.readLater = flag(row, "read_later");
        return ext;
    }

    public static FeedlyArticleExt feedlyArticleExt(QueryCursor row) {
        FeedlyArticleExt ext = new FeedlyArticleExt();
        ext.articleId = text(row, "articleId");
        ext.fullContent = text(row, "full_content");
        ext.imageUrl = text(row, "image_url");
        return ext;
    }

    public static InoreaderFeed inoreaderFeed(QueryCursor row) {
        InoreaderFeed feed = new InoreaderFeed();
        feed.id = text(row, "id");
        feed.feedType = text(row, "feedType");
        feed.title = text(row, "title");
        feed.sortId = text(row, "sortId");
        // Read as a full long without a cast.
        feed.firstItemMSec = num(row, "firstItemMSec");
        feed.url = text(row, "url");
        feed.website = text(row, "website");
        feed.iconUrl = text(row, "iconUrl");
        feed.unreadCount = (int) num(row, "unread_count");
        // The newest_item column goes to newestItemTimestampUsec as stored, with no unit
        // conversion.
        feed.newestItemTimestampUsec = num(row, "newest_item");
        return feed;
    }

    public static InoreaderCategoryExt inoreaderCategoryExt(QueryCursor row) {
        InoreaderCategoryExt ext = new InoreaderCategoryExt();
        ext.categoryId = text(row, "categoryId");
        // Uses the same column names as category(), so both read rows of the same shape.
        ext.feedsSortOrder = (int) num(row, "subscription_sort_order");
        ext.articleSortOrder = (int) num(row, "cat_article_sort_order");
        ext.listViewMode = (int) num(row, "list_view_mode");
        ext.articleFilter = (int) num(row, "article_list_filter");
        ext.feedsListState = (int) num(row, "feeds_list_state");
        ext.sortIndex = (int) num(row, "sort_index");
        return ext;
    }
}
