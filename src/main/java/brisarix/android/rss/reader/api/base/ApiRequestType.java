/*
 * Tags that ApiHandler.sendRequest copies into every ApiResponse it posts. Subscribers on the
 * default EventBus compare getRequestType() with these constants to keep only the answers to their
 * own calls.
 */
package brisarix.android.rss.reader.api.base;

/**
 * Tags each request sent through {@link ApiHandler}, so a subscriber can tell which call an
 * {@link ApiResponse} answers.
 */
public enum ApiRequestType {
    plumaAddGoogleKeywordAlert,
    plumaAddSubscription,
    plumaEditSubscription,
    plumaFetchHeadlineSources,
    plumaFetchHomePrefs,

    inoreaderAddStar,
    inoreaderAddSubscription,
    inoreaderAddTag,
    inoreaderDeleteCategory,
    inoreaderMarkAllReadForStream,
    inoreaderQuickAddSubscription,
    inoreaderRemoveStar,
    inoreaderRemoveSubscription,
    inoreaderRemoveTag,
    inoreaderRenameCategory,
    inoreaderRenameSubscription,
    /**
     * The read and unread markers start with a verb but belong with the Inoreader group. Two
     * callers sending with one tag cannot be told apart by a subscriber.
     */
    markInoreaderArticleAsRead,
    markInoreaderArticleAsUnread,

    feedlyAddSubscription,
    feedlyDeleteCategory,
    feedlyFetchReadLater,
    feedlyMarkCategoryRead,
    feedlyRenameCategory,
    markFeedlyArticleAsUnSaved,
    markFeedlyArticleAsSaved,
    markFeedlyArticleAsRead,
    markFeedlyArticleAsUnread,

    fetchFeeds,
    fetchCategoryFeeds,
    fetchPocketArticles,

    saveToPocket,
    saveToInstapaper,
    archivePocketArticle,
    archiveInstapaperArticle
}
