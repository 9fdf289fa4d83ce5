/*
 * Exposes one feed, paired with a chip item, through the FeedSettings interface. Chip type and
 * fake-chip answers come from chipItem, and everything else reads fields of feed, which must be
 * assigned before those methods run. Settings changes are not applied in place: they are posted as
 * small tasks through the app context or AppContainer. Unread counts, sync timestamps and
 * older-than cleanups run DbRunner tasks against the database held by the palette quantizer or the
 * media notification helper. The setters that compare first post nothing when the value is
 * unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ChipItem;
import brisarix.android.rss.reader.model.Feed;

public class FeedFilterSource implements FeedSettings {

    /**
     * Always supplies the chip type. For fake chips it also supplies the title and stable id,
     * which real chips take from the feed.
     */
    public final ChipItem chipItem;
    /**
     * Assigned after construction; every feed-backed method dereferences it and throws
     * NullPointerException while it is null.
     */
    public Feed feed;

    public FeedFilterSource() {
        // Default chip built from the application context with argument 0.
        this.chipItem = new ChipItem(Pluma.appContext, 0);
    }

    public FeedFilterSource(ChipItem chipItem) {
        this.chipItem = chipItem;
    }

    @Override
    public final String getChipTitle() {
        // Real feed titles longer than 15 characters keep the first 14 plus an ellipsis, so a
        // 20-character title shows as 17 characters.
        return chipItem.isFakeChip() ? chipItem.getChipTitle() : getTitle().length() > 15 ? getTitle().substring(0, 14) + "..." : getTitle();
    }

    @Override
    public final int getChipType() {
        return chipItem.getChipType();
    }

    @Override
    public final long getStableId() {
        // Fake chips use their chip type as the stable id instead of reading the feed.
        return chipItem.isFakeChip() ? chipItem.getChipType() : feed.getStableId();
    }

    @Override
    public final boolean isFakeChip() {
        return chipItem.isFakeChip();
    }

    @Override
    public final void markAllRead() {
        // Posts a marker task carrying the feed id and code 3 rather than updating articles here.
        AppContainer.post(new MarkerSyncTask(
                AppContainer.getInstance(),
                feed.getId(),
                3)
        );
    }

    @Override
    public final int getUnreadCount() {
        return feed.getUnreadCount();
    }

    @Override
    public final void updateUnreadCount() {
        // Two steps. A query task with code 3 returns an Integer, then UnreadCountUpdate with code
        // 11 stores that number for this feed id. The read and the write pass different flag pairs
        // to DbRunner.
        PlumaDb database = AppContainer.getInstance().database;
        MediaNotificationHelper helper = database.getMediaNotificationHelper();
        String id = feed.getId();
        PaletteQuantizer collector = database.getPaletteQuantizer();
        int unreadCount = (Integer) DbRunner.execute((PlumaDb_Impl) collector.database, true, false, new ArticleQueryTask(feed.getId(), 3));
        int updatedCount = (Integer) DbRunner.execute((PlumaDb_Impl) helper.database, false, true, new UnreadCountUpdate(unreadCount, id, 11));
    }

    @Override
    public final boolean isNew(Article article) {
        // Because || binds looser than &&, a feed matching none of the four id checks treats every
        // article as new. A matching feed counts only articles stamped after feed.lastUpdated, and
        // the cast requires an ArticleListItem2.
        return !feed.getId().equals("feed/https://news.google.com/news/rss/headlines")
                && !feed.getId().equals("feed/https://www.yahoo.com/news/rss/world")
                && !feed.getId().equals("feed/https://www.reddit.com/r/worldnews/.rss")
                && !feed.getId().startsWith("feed/https://news.google.com/")
                || (((ArticleListItem2) article).article.timeStamp > feed.lastUpdated);
    }

    @Override
    public final String getImageUrl() {
        return feed.getImageUrl();
    }

    @Override
    public final String getTitle() {
        return feed.getTitle();
    }

    @Override
    public final String getDescription() {
        return feed.getDescription();
    }

    @Override
    public final boolean isFavorite() {
        return feed.isFavorite();
    }

    @Override
    public final String getUrl() {
        return feed.getUrl();
    }

    @Override
    public final String getWebUrl() {
        return feed.getWebUrl();
    }

    @Override
    public final String getCoverUrl() {
        return feed.getCoverUrl();
    }

    @Override
    public final String getFirstChar() {
        if (feed.title == null || feed.title.isEmpty()) {
            return "P";
        }
        // Keeps only ASCII letters and spaces. For example, "9to5 news" becomes "to news" and
        // yields "T", while a title of only digits or symbols falls back to "P".
        String firstChar = feed.title.replaceAll("[^a-zA-Z ]", "").trim();
        if (firstChar.length() > 0) {
            return firstChar.substring(0, 1).toUpperCase();
        }
        return "P";
    }

    @Override
    public final void toggleFavorites(Context context) {
        // Posts the flipped favorite flag; the context argument is not used.
        AppContainer.post(new BackgroundTaskRunnable(
                AppContainer.getInstance(),
                feed,
                !feed.isFavorite,
                null)
        );
    }

    @Override
    public final void unsubscribe(Runnable callback) {
        // Posts the feed id together with the caller's callback, wrapped in CallbackWrapper2 with
        // code 0.
        AppContainer.post(new UnsubscribeAction(
                AppContainer.getInstance(),
                feed.getId(),
                new CallbackWrapper2(callback, 0),
                0)
        );
    }

    @Override
    public final long getSyncTimestamp() {
        return feed.getSyncTimestamp();
    }

    @Override
    public final String getReadableTimestamp(Context context) {
        long syncTimestamp = feed.getSyncTimestamp();
        // A stored timestamp of 0 shows the localized never string instead of a formatted date.
        if (syncTimestamp == 0) {
            return context.getString(R.string.never);
        }
        return DateFormatter.formatTimestamp(context, syncTimestamp);
    }

    @Override
    public final int getAccountType() {
        return 0;
    }

    @Override
    public final void updateSyncTimestamp() {
        PlumaDb database = AppContainer.getInstance().database;
        PaletteQuantizer collector = database.getPaletteQuantizer();
        // Reads the stored timestamp with query code 5 and writes it back through task 8 only when
        // it is nonzero.
        long originalSyncTimestamp = (Long) DbRunner.execute((PlumaDb_Impl) collector.database, true, false, new ArticleQueryTask(feed.getId(), 5));
        if (originalSyncTimestamp != 0) {
            MediaNotificationHelper helper = database.getMediaNotificationHelper();
            int updatedCount = (Integer) DbRunner.execute((PlumaDb_Impl) helper.database, false, true, new DatabaseQueryTask(8, feed.getId(), originalSyncTimestamp));
        }
    }

    @Override
    public final void updateTitleAndUrl(String title, String url, String webUrl) {
        // The posted TitleUrlAction with code 3 applies the new values; no feed fields change in
        // this method.
        Pluma.appContext.post(new TitleUrlAction(this, title, url, webUrl, 3));
    }

    @Override
    public final String getId() {
        return feed.getId();
    }

    @Override
    public final void deleteAllReadOlderThan(long timestamp) {
        // Runs a write task with flags false and true, carrying the feed id and the cutoff
        // timestamp; nothing is returned to the caller.
        PaletteQuantizer collector = AppContainer.getInstance()
                .database
                .getPaletteQuantizer();
        // The four older-than methods differ only in the last DatabaseQueryTask argument: 0, 3, 4
        // and 1.
        int deleteCount = (Integer) DbRunner.execute((PlumaDb_Impl) collector.database, false, true, new DatabaseQueryTask(feed.getId(), timestamp, 0));
        String title = feed.title;
    }

    @Override
    public final void archiveAllReadOlderThan(long timestamp) {
        PaletteQuantizer collector = AppContainer.getInstance()
                .database
                .getPaletteQuantizer();
        int articleCount = (Integer) DbRunner.execute((PlumaDb_Impl) collector.database, false, true, new DatabaseQueryTask(feed.getId(), timestamp, 3));
    }

    @Override
    public final void deleteAllUnreadOlderThan(long timestamp) {
        PaletteQuantizer collector = AppContainer.getInstance()
                .database
                .getPaletteQuantizer();
        int deleteCount = (Integer) DbRunner.execute((PlumaDb_Impl) collector.database, false, true, new DatabaseQueryTask(feed.getId(), timestamp, 4));
        String title = feed.title;
    }

    @Override
    public final void archiveAllUnreadOlderThan(long timestamp) {
        PaletteQuantizer collector = AppContainer.getInstance()
                .database
                .getPaletteQuantizer();
        int articleCount = (Integer) DbRunner.execute((PlumaDb_Impl) collector.database, false, true, new DatabaseQueryTask(feed.getId(), timestamp, 1));
        String title = feed.title;
    }

    @Override
    public final int getArticleListMode() {
        return feed.articleViewType;
    }

    @Override
    public final void setArticleListMode(int val) {
        // Int settings share IntSettingAction and differ only by code: 1 list mode, 2 sort order,
        // 3 delete-read-after, 0 delete-unread-after, 4 filter.
        Pluma.appContext.post(new IntSettingAction(this, val, 1));
    }

    @Override
    public final int getArticleSortOrder() {
        return feed.articleSortOrder;
    }

    @Override
    public final void setArticleSortOrder(int val) {
        Pluma.appContext.post(new IntSettingAction(this, val, 2));
    }

    @Override
    public final int getArticleFilter() {
        return feed.articleFilter;
    }

    @Override
    public final void setArticleFilter(int val) {
        // Unlike the other int setters, the filter is posted only when it differs from the current
        // value.
        if (val != feed.articleFilter) {
            Pluma.appContext.post(new IntSettingAction(this, val, 4));
        }
    }

    @Override
    public final int getDeleteReadAfter() {
        return feed.deleteReadAfter;
    }

    @Override
    public final int deleteReadAfter() {
        // Same value as getDeleteReadAfter; both interface methods read one field.
        return feed.deleteReadAfter;
    }

    @Override
    public final void setDeleteReadAfter(int val) {
        Pluma.appContext.post(new IntSettingAction(this, val, 3));
    }

    @Override
    public final int getDeleteUnreadAfter() {
        return feed.deleteUnreadAfter;
    }

    @Override
    public final int deleteUnreadAfter() {
        return feed.deleteUnreadAfter;
    }

    @Override
    public final void setDeleteUnreadAfter(int val) {
        Pluma.appContext.post(new IntSettingAction(this, val, 0));
    }

    @Override
    public final boolean autoAddToReadLater() {
        return feed.autoAddToReadLater;
    }

    @Override
    public final void setAutoAddToReadLater(boolean val) {
        // Boolean settings use FeedSettingUpdater, with code 0 here and code 1 for the
        // notification flag.
        Pluma.appContext.post(new FeedSettingUpdater(this, val, 0));
    }

    @Override
    public final String getSyncErrorMessage() {
        return feed.syncErrorMessage;
    }

    @Override
    public final long getSyncErrorTimestamp() {
        return feed.syncErrorTimestamp;
    }

    @Override
    public ArrayList getCategories() {
        // Each call returns a new empty list.
        return new ArrayList<>();
    }

    @Override
    public String getCategory() {
        return "";
    }

    @Override
    public ArrayList getCategoryIds() {
        return new ArrayList<>();
    }

    @Override
    public final void updateCategories(List categories) {
        // The list is cast to ArrayList, so any other List type throws ClassCastException.
        Pluma.appContext.post(new BackgroundTask(this, 1, (ArrayList) categories));
    }

    @Override
    public final boolean hasFiltersEnabled() {
        return feed.filterEnabled;
    }

    @Override
    public final void setFilterEnabled(boolean enabled) {
        if (feed.filterEnabled != enabled) {
            // Posts only a real change, keyed by feed id with code 1.
            AppContainer.post(
                    new FilterEnabledAction(AppContainer.getInstance(), feed.getId(), enabled, 1)
            );
        }
    }

    @Override
    public final int getKeywordFilter() {
        return feed.filterType;
    }

    @Override
    public final void setKeywordFilter(int keywordFilter) {
        if (feed.filterType != keywordFilter) {
            AppContainer.post(
                    new KeywordFilterAction(keywordFilter, 1, AppContainer.getInstance(), feed.getId())
            );
        }
    }

    @Override
    public final List getActiveFilteredKeywords() {
        // Type 1 returns the feed's own allowed list and type 0 its blocked list, so changes to
        // the result change the feed; any other type gets a new empty list.
        return feed.filterType == 1
                ? feed.allowedKeywords
                : feed.filterType == 0
                ? feed.blockedKeywords
                : new ArrayList<>();
    }

    @Override
    public final void addToActiveFilteredKeywords(String keyword) {
        Pluma.appContext.post(new BackgroundTask(this, 0, keyword));
    }

    @Override
    public final void removeFromActiveFilteredKeywords(String keyword) {
        // The keyword is removed from the in-memory list first. The follow-up action is posted
        // only if the keyword was present, with code 0 for allowed and 1 for blocked, and other
        // filter types change nothing.
        if (feed.filterType == 1) {
            if (feed.allowedKeywords.remove(keyword)) {
                Pluma.appContext.post(new RemoveKeywordAction(this, 0));
            }
        } else if (feed.filterType == 0) {
            if (feed.blockedKeywords.remove(keyword)) {
                Pluma.appContext.post(new RemoveKeywordAction(this, 1));
            }
        }
    }

    @Override
    public final List getTopics() {
        return feed.topics;
    }

    @Override
    public final boolean isNotificationDisabled() {
        return feed.disableNotification;
    }

    @Override
    public final void updateNotificationSetting(boolean disabled) {
        if (feed.disableNotification != disabled) {
            // Posted only when the flag actually changes.
            Pluma.appContext.post(new FeedSettingUpdater(this, disabled,
                    1));
        }
    }

    @Override
    public final boolean filterEntry(Article article) {
        // True means the keyword rule excludes the article: under type 0 it matches a blocked
        // keyword, under type 1 it matches no allowed keyword. The result is false when filtering
        // is off globally or for this feed, or when the type is something else.
        if (DatabaseUtils.isEnabled()) {
            if (feed.filterEnabled) {
                // 0 blocks matching articles, 1 keeps only matching ones
                if (feed.filterType == 0) {
                    return StringUtils2.matchesKeywords(article, feed.blockedKeywords);
                } else if (feed.filterType == 1) {
                    return !StringUtils2.matchesKeywords(article, feed.allowedKeywords);
                }
            }
        }
        return false;
    }
}
