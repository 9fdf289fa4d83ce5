/*
 * sync() calls three endpoints in turn and writes each answer in its own blocking write
 * transaction before the next request: subscriptions through saveSubscriptions, reading-list items
 * through saveItems, unread counts through saveUnreadCounts. A cancel is noticed only after the
 * first two saves, so phases already written stay. body() turns a failed or bodiless response into
 * HttpError, whose status becomes the failure code; every other exception fails with code -1. A
 * missing JSON array makes the matching save a no-op.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.model.InoreaderFeed;
import brisarix.android.rss.reader.model.InoreaderFeedExt;

/**
 * The Inoreader download sync (ListSnapshotTask index 1, account type 1): the subscriptions with
 * their folders, the newest items of the reading list, then the unread counts. Feeds, folders and
 * their links are replaced; settings rows are only added when missing; items already stored keep
 * their row and only take Inoreader's read and starred state. The result counts the new items.
 */
public final class AccountSyncTask extends SyncTaskBase {
    private static final String READING_LIST = "user/-/state/com.google/reading-list";
    /**
     * Passed as the item count of the single stream request; this sync asks for no further pages.
     */
    private static final int ITEM_COUNT = 250;

    /**
     * REPLACE overwrites a row with the same key; IF_NEW ignores the conflict, keeps the stored
     * row and returns -1, which saveItems reads to tell new items from known ones.
     */
    private static final MultiEntityInsertAdapter REPLACE = new MultiEntityInsertAdapter(0);
    private static final MultiEntityInsertAdapter IF_NEW = new MultiEntityInsertAdapter(1, MultiEntityInsertAdapter.IGNORE);

    public AccountSyncTask(Context context, String refreshRequest, boolean manualRequest) {
        super(context, refreshRequest, manualRequest);
    }

    @Override
    public SyncResult sync() {
        try {
            InoreaderApiService api = ApiClients.getApiService(context);
            PlumaDb_Impl db = (PlumaDb_Impl) PlumaDb.getInstance(context);

            progress(context.getString(R.string.fetching_feeds));
            JSONObject subscriptions = body(api.subscriptionList().execute());
            saveSubscriptions(db, subscriptions.optJSONArray("subscriptions"));
            // Checked only after a save finishes, so a cancel during a request or transaction
            // still lets that phase complete.
            if (cancelled) {
                // The first argument is the account type; -1 marks a failure without an HTTP
                // status.
                return SyncResult.failed(1, -1, context.getString(R.string.sync_cancelled));
            }

            progress(context.getString(R.string.fetching_articles));
            JSONObject stream = body(api.streamContents(READING_LIST, ITEM_COUNT).execute());
            int added = saveItems(db, stream.optJSONArray("items"));
            if (cancelled) {
                return SyncResult.failed(1, -1, context.getString(R.string.sync_cancelled));
            }

            // No cancel check follows this phase: once the items are saved, the counts are fetched
            // and the sync succeeds unless a request fails.
            progress(context.getString(R.string.updating_unread_count));
            JSONObject counts = body(api.unreadCounts().execute());
            saveUnreadCounts(db, counts.optJSONArray("unreadcounts"));
            return SyncResult.succeeded(1, added);
        } catch (HttpError e) {
            return SyncResult.failed(1, e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return SyncResult.failed(1, -1, e.getMessage());
        }
    }

    /**
     * Reads the whole body into one string and parses it; the finally closes the body even when
     * the JSON is malformed, and that JSONException then reaches sync's generic catch.
     */
    private static JSONObject body(Response<ResponseBody> response) throws Exception {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new HttpError(response.code(), response.message());
        }
        try {
            return new JSONObject(body.string());
        } finally {
            body.close();
        }
    }

    private static void saveSubscriptions(PlumaDb_Impl db, final JSONArray list) {
        // Feeds absent from the array keep their rows, as nothing here deletes feeds.
        if (list == null) {
            return;
        }
        db.performBlocking(false, true, connection -> {
            Database database = (Database) connection;
            for (int i = 0; i < list.length(); i++) {
                JSONObject item = list.optJSONObject(i);
                // Entries without an id are skipped, as the id keys the feed, its settings row and
                // its links.
                if (item == null || item.optString("id", "").isEmpty()) {
                    continue;
                }
                InoreaderFeed feed = new InoreaderFeed();
                feed.id = item.optString("id");
                feed.title = item.optString("title", null);
                feed.sortId = item.optString("sortid", null);
                feed.firstItemMSec = item.optLong("firstitemmsec");
                feed.url = item.optString("url", null);
                feed.website = item.optString("htmlUrl", null);
                feed.iconUrl = item.optString("iconUrl", null);
                REPLACE.insert(database, feed);
                InoreaderFeedExt feedExt = new InoreaderFeedExt();
                feedExt.feedId = feed.id;
                // IF_NEW leaves an existing settings row as it is, so only a first-seen feed gets
                // a fresh one.
                IF_NEW.insert(database, feedExt);

                // Links are rebuilt from scratch: a feed moved out of a folder loses that link,
                // and one with no categories array ends with none.
                Rows.update(database, "DELETE FROM InoreaderCategoryFeedCrossRef WHERE feedId = ?", feed.id);
                JSONArray folders = item.optJSONArray("categories");
                for (int j = 0; folders != null && j < folders.length(); j++) {
                    JSONObject folder = folders.optJSONObject(j);
                    if (folder == null || folder.optString("id", "").isEmpty()) {
                        continue;
                    }
                    InoreaderCategory category = new InoreaderCategory();
                    category.id = folder.optString("id");
                    category.label = folder.optString("label", null);
                    // A folder shared by several feeds is rewritten once per feed; the last write
                    // wins.
                    REPLACE.insert(database, category);
                    InoreaderCategoryExt categoryExt = new InoreaderCategoryExt();
                    categoryExt.categoryId = category.id;
                    IF_NEW.insert(database, categoryExt);
                    REPLACE.insert(database, new InoreaderCategoryFeedCrossRef(feed.id, category.id));
                }
            }
            return null;
        });
    }

    private static int saveItems(PlumaDb_Impl db, final JSONArray items) {
        if (items == null) {
            return 0;
        }
        // A one-element array, because the lambda cannot assign a captured local.
        final int[] added = {0};
        db.performBlocking(false, true, connection -> {
            Database database = (Database) connection;
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null || item.optString("id", "").isEmpty()) {
                    continue;
                }
                InoreaderArticle article = toArticle(item);
                // A new id counts toward the result and gets its extension row; IF_NEW keeps any
                // extension already there.
                if (IF_NEW.insert(database, article) != -1L) {
                    added[0]++;
                    // The lists read each item with its extension row (full text, image, read later).
                    InoreaderArticleExt ext = new InoreaderArticleExt();
                    ext.articleId = article.id;
                    IF_NEW.insert(database, ext);
                } else {
                    // A known item keeps its stored row and only takes the remote flags: an item
                    // stored unread that now carries a tag ending in /state/com.google/read is set
                    // is_read = 1, and one whose read tag is gone goes back to 0.
                    Rows.update(database, "UPDATE inoreader_articles SET is_read = ?, is_starred = ? WHERE id = ?",
                            article.isRead ? 1 : 0, article.isStarred ? 1 : 0, article.id);
                }
            }
            return null;
        });
        return added[0];
    }

    /**
     * Copies the fields of one stream item; absent numbers become 0 and absent strings null.
     */
    private static InoreaderArticle toArticle(JSONObject item) {
        InoreaderArticle article = new InoreaderArticle();
        article.id = item.optString("id");
        article.title = item.optString("title", null);
        article.author = item.optString("author", null);
        article.published = item.optLong("published");
        article.updated = item.optLong("updated");
        article.crawlTimeMSec = item.optLong("crawlTimeMsec");
        article.timestampUSec = item.optLong("timestampUsec");
        article.canonical = hrefs(item.optJSONArray("canonical"));
        List<String> alternate = hrefs(item.optJSONArray("alternate"));
        // First alternate href, else first canonical href, else null; e.g. no alternate links and
        // canonical [a, b] gives a.
        article.url = !alternate.isEmpty() ? alternate.get(0) : (!article.canonical.isEmpty() ? article.canonical.get(0) : null);
        article.categories = new ArrayList<>();
        JSONArray categories = item.optJSONArray("categories");
        for (int i = 0; categories != null && i < categories.length(); i++) {
            String category = categories.optString(i, null);
            if (category == null) {
                continue;
            }
            article.categories.add(category);
            // Every tag is kept in categories; only the read and starred state tags, matched by
            // suffix whatever the user prefix, also set the flags.
            if (category.endsWith("/state/com.google/read")) {
                article.isRead = true;
            } else if (category.endsWith("/state/com.google/starred")) {
                article.isStarred = true;
            }
        }
        // summary and feed stay unset when the item lacks those objects.
        JSONObject summary = item.optJSONObject("summary");
        if (summary != null) {
            article.summary = new InoreaderArticle.Summary();
            article.summary.direction = summary.optString("direction", null);
            article.summary.content = summary.optString("content", null);
        }
        JSONObject origin = item.optJSONObject("origin");
        if (origin != null) {
            article.feed = new InoreaderArticle.Origin();
            article.feed.streamId = origin.optString("streamId", null);
            article.feed.title = origin.optString("title", null);
            article.feed.htmlUrl = origin.optString("htmlUrl", null);
        }
        return article;
    }

    /**
     * Collects the href of each link object, skipping entries without one; a null array gives an
     * empty list, never null, which the isEmpty checks in toArticle rely on.
     */
    private static List<String> hrefs(JSONArray links) {
        List<String> result = new ArrayList<>();
        for (int i = 0; links != null && i < links.length(); i++) {
            JSONObject link = links.optJSONObject(i);
            String href = link != null ? link.optString("href", null) : null;
            if (href != null) {
                result.add(href);
            }
        }
        return result;
    }

    /**
     * Each entry's id is tried against both feeds and folders, since one list covers both; only
     * rows with that id change, and a null id matches no row in SQL.
     */
    private static void saveUnreadCounts(PlumaDb_Impl db, final JSONArray counts) {
        if (counts == null) {
            return;
        }
        db.performBlocking(false, true, connection -> {
            Database database = (Database) connection;
            for (int i = 0; i < counts.length(); i++) {
                JSONObject count = counts.optJSONObject(i);
                if (count == null) {
                    continue;
                }
                String id = count.optString("id", null);
                // A missing count or timestamp writes 0; folders get no newest time.
                int unread = count.optInt("count");
                long newest = count.optLong("newestItemTimestampUsec");
                Rows.update(database, "UPDATE inoreader_feeds SET unread_count = ?, newest_item = ? WHERE id = ?", unread, newest, id);
                Rows.update(database, "UPDATE inoreader_categories SET unread_count = ? WHERE id = ?", unread, id);
            }
            return null;
        });
    }

    /** A non-2xx answer; code becomes the sync error code shown with the account. */
    private static final class HttpError extends Exception {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
