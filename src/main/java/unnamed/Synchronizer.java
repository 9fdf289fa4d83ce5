package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import brisarix.android.rss.reader.api.PlumaApi;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.PlumaAddFeedRequest;
import brisarix.android.rss.reader.retrofit_response.PlumaCategoryResponse;
import brisarix.android.rss.reader.sync.SyncAndMergeActivity;
import retrofit2.Response;

/**
 * The merge of SyncAndMergeActivity (SyncTask 0): uploads the device's local categories
 * (subscription_category) and subscriptions, with their category links, into the signed-in own
 * server account. Runs on a background thread. stopOnError false: a category or feed the server
 * refuses is skipped and the merge goes on; true: the first refusal ends it with an exception.
 */
public final class Synchronizer {
    public final SyncAndMergeActivity activity;
    public final boolean stopOnError;

    public Synchronizer(SyncAndMergeActivity activity, boolean stopOnError) {
        this.activity = activity;
        this.stopOnError = stopOnError;
    }

    /** Returns how many subscriptions the server took. */
    public int sync() throws Exception {
        SQLiteDatabase sql = ((PlumaDb_Impl) PlumaDb.getInstance(activity)).getWritableDatabase();
        PlumaApi api = PlumaRestService.getApi();

        // local category id -> server category id
        HashMap<String, String> categoryIds = new HashMap<>();
        try (Cursor cursor = sql.rawQuery("SELECT id, category_title FROM subscription_category", null)) {
            while (cursor.moveToNext()) {
                String localId = cursor.getString(0);
                String title = cursor.getString(1);
                if (title == null || title.isEmpty()) {
                    continue;
                }
                try {
                    Response<PlumaCategoryResponse> response = api.createCategory(title).execute();
                    PlumaCategoryResponse body = response.body();
                    if (!response.isSuccessful() || body == null || body.category == null) {
                        throw new java.io.IOException("HTTP " + response.code() + " creating category " + title);
                    }
                    categoryIds.put(localId, body.category.getId());
                } catch (Exception e) {
                    if (stopOnError) {
                        throw e;
                    }
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, List<String>> feedCategories = new HashMap<>();
        try (Cursor cursor = sql.rawQuery("SELECT feedId, categoryId FROM CategoryFeedCrossRef", null)) {
            while (cursor.moveToNext()) {
                String serverId = categoryIds.get(cursor.getString(1));
                if (serverId == null) {
                    continue;
                }
                List<String> ids = feedCategories.get(cursor.getString(0));
                if (ids == null) {
                    ids = new ArrayList<>();
                    feedCategories.put(cursor.getString(0), ids);
                }
                ids.add(serverId);
            }
        }

        int merged = 0;
        try (Cursor cursor = sql.rawQuery("SELECT id, url, image_url FROM subscriptions", null)) {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String url = cursor.getString(1);
                if ((url == null || url.isEmpty()) && id != null && id.startsWith("feed/")) {
                    url = id.substring(5);
                }
                if (url == null || url.isEmpty()) {
                    continue;
                }
                PlumaAddFeedRequest request = new PlumaAddFeedRequest();
                request.url = url;
                request.imageUrl = cursor.getString(2);
                List<String> ids = feedCategories.get(id);
                request.categoriesIds = ids != null ? ids : new ArrayList<>();
                try {
                    Response<?> response = api.addSubscription(request).execute();
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code() + " adding " + url);
                    }
                    merged++;
                } catch (Exception e) {
                    if (stopOnError) {
                        throw e;
                    }
                    e.printStackTrace();
                }
            }
        }
        return merged;
    }
}
