package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;

/**
 * Refreshes the local (signed-out) subscriptions: downloads each feed, parses it with rome and
 * stores the entries not seen before (FeedHelper.saveFeedEntries, with the feed's and the global
 * keyword filters). feedId or categoryId narrow the run to one feed or one
 * category. The fetch* flags are the sync parts a local account does not have; they are kept so
 * callers can switch them off like for the server syncs.
 */
public final class FeedSyncTask extends SyncTaskBase {
    public boolean fetchFeeds = true;
    public boolean fetchStarred = true;
    public boolean fetchCategories = true;
    public boolean fetchRead = true;
    public String feedId;
    public String categoryId;
    /** The articles each feed got in this run, for the per-feed notifications. */
    public final Map<FeedSettings, ArticleSummary> newArticles = new HashMap<>();

    public FeedSyncTask(Context context, String refreshRequest, boolean manualRequest) {
        super(context, refreshRequest, manualRequest);
    }

    @Override
    public SyncResult sync() {
        PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(context);
        SQLiteDatabase sql = db.getWritableDatabase();
        List<String[]> feeds = new ArrayList<>();
        Cursor cursor;
        if (feedId != null) {
            cursor = sql.rawQuery("SELECT id, url FROM subscriptions WHERE id = ?", new String[]{feedId});
        } else if (categoryId != null) {
            cursor = sql.rawQuery("SELECT s.id, s.url FROM subscriptions s JOIN CategoryFeedCrossRef c"
                    + " ON c.feedId = s.id WHERE c.categoryId = ?", new String[]{categoryId});
        } else if (context.getString(R.string.top_stories).equals(refreshRequest)) {
            // The home tab's refresh (HomeFragment, job 103): the feeds of the enabled headline sources.
            cursor = sql.rawQuery("SELECT id, url FROM subscriptions WHERE id IN"
                    + " (SELECT id FROM headline_sources WHERE enabled = 1)", null);
        } else {
            cursor = sql.rawQuery("SELECT id, url FROM subscriptions", null);
        }
        try {
            while (cursor.moveToNext()) {
                feeds.add(new String[]{cursor.getString(0), cursor.getString(1)});
            }
        } finally {
            cursor.close();
        }
        progress(context.getString(R.string.fetching_articles));
        OkHttpClient client = HttpClientUtils.createClient();
        int newArticleCount = 0;
        int failures = 0;
        String lastError = null;
        for (String[] feed : feeds) {
            if (cancelled) {
                break;
            }
            try {
                newArticleCount += refreshFeed(client, feed[0], feed[1]);
            } catch (Exception e) {
                e.printStackTrace();
                failures++;
                lastError = e.getMessage();
                ContentValues error = new ContentValues();
                error.put("sync_error_message", e.getMessage());
                error.put("sync_error_timestamp", System.currentTimeMillis());
                sql.update("subscriptions", error, "id = ?", new String[]{feed[0]});
            }
        }
        db.getInvalidationTracker().notifyTablesWritten(
                Arrays.asList("articles", "subscriptions", "ArticleFeedCrossRef"));
        if (!feeds.isEmpty() && failures == feeds.size()) {
            return SyncResult.failed(0, -1, lastError);
        }
        return SyncResult.succeeded(0, newArticleCount);
    }

    /** One notification a feed that got new articles (muted feeds none), and their summary. */
    @Override
    public void notifyNewArticles(SyncResult result) {
        new AppNotifier(context, newArticles);
    }

    /** Downloads one feed and stores its new entries; returns how many were new. */
    private int refreshFeed(OkHttpClient client, String id, String url) throws Exception {
        String feedUrl = url;
        if ((feedUrl == null || feedUrl.isEmpty()) && id != null && id.startsWith("feed/")) {
            feedUrl = id.substring(5);
        }
        SyndFeed syndFeed;
        try (Response response = client.newCall(new Request.Builder().url(feedUrl).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + feedUrl);
            }
            try (InputStream in = response.body().byteStream()) {
                syndFeed = new SyndFeedInput().build(new XmlReader(in));
            }
        }
        PlumaDb db = PlumaDb.getInstance(context);
        FeedFilterSource settings = db.getFeedDao().find(id);
        if (settings == null) {
            return 0;
        }
        // Stored as the app stores a feed's entries: filters applied, new ones linked and counted.
        HashMap<FeedFilterSource, ArticleSummary> saved = FeedHelper.Companion.saveFeedEntries(db, syndFeed, settings.feed);
        newArticles.putAll(saved);
        // The auto-delete reads only the fetched entries' timestamps.
        List<Article> fetched = new ArrayList<>();
        for (SyndEntry entry : syndFeed.getEntries()) {
            ArticleEntity fetchedArticle = new ArticleEntity();
            fetchedArticle.timeStamp = ArticleEntity.timeStampOf(entry);
            fetched.add(new ArticleListItem2(fetchedArticle));
        }
        cleanUp(settings, fetched);
        int added = 0;
        for (ArticleSummary summary : saved.values()) {
            added += summary.count;
        }
        return added;
    }

    /**
     * Auto-delete after a refresh (BackgroundTask2 case 8): the feed's own intervals, else the
     * settings' read (default 4 days) and unread (default never) ones, as the settings labels show.
     */
    private void cleanUp(FeedFilterSource settings, List<Article> fetched) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        ItemHolderInfo defaults = new ItemHolderInfo();
        defaults.deleteReadAfter = prefs.getInt("KEY_DELETE_READ_STORIES", 4);
        defaults.deleteUnreadAfter = prefs.getInt("KEY_DELETE_UNREAD_STORIES", -1);
        // This constructor stores its last two arguments swapped: case 8 reads the settings as
        // arg2 and the fetched articles as arg3.
        new BackgroundTask2(defaults, fetched, settings, 8).run();
    }
}
