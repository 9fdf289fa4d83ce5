/*
 * Loads the pocket_articles row whose item_id equals itemId, together with related records, as a
 * QueryFunction run against a Database. invoke follows the same sequence for every kind. It binds
 * itemId, looks up column positions, walks all rows once to collect keys into three maps, and
 * rewinds. It then lets dao fill the maps and maps only the first row into a PocketArticle,
 * attaching the PocketEntityExt, ArticleEntity and InoreaderArticle found under that row's keys.
 * The cursor is closed on every path, and when no row matches the result is null.
 */
package unnamed;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.PocketEntityExt;

public final class PocketArticleLoader implements QueryFunction {
    /**
     * Value 0 selects the first case of invoke and any other value selects default; both run the
     * same steps and give the same result for the same itemId.
     */
    public final int kind;
    /**
     * Provides the three bulk loads that fill the key maps built during the first cursor pass.
     */
    public final ArticleLoader2 dao;
    /**
     * Bound as the query's single parameter; it may be null.
     */
    public final String itemId;

    public PocketArticleLoader(ArticleLoader2 dao, String itemId, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.itemId = itemId;
    }

    /**
     * object must be a Database. The result is a PocketArticle built from the first matching row,
     * or null when no row matches.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                Database database = (Database) object;
                // The query has one placeholder, position 1, which is bound before any row is
                // read.
                QueryCursor queryCursor = database.query("SELECT * from pocket_articles WHERE item_id= ?");
                PocketArticle result;
                try {
                    // A null itemId binds SQL NULL. Since item_id = NULL is never true in SQL, the
                    // query returns no rows and invoke returns null.
                    if (itemId == null) {
                        queryCursor.bindNull(1);
                    } else {
                        queryCursor.bindString(1, itemId);
                    }
                    // Column positions are resolved by name once, before any row is read, and
                    // reused in both passes.
                    int itemIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "item_id");
                    int resolvedIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "resolved_id");
                    int givenUrlIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "given_url");
                    int resolvedUrlIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "resolved_url");
                    int givenTitleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "given_title");
                    int resolvedTitleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "resolved_title");
                    int favoriteIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "favorite");
                    int statusIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "status");
                    int excerptIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "excerpt");
                    int isArticleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "is_article");
                    int hasImageIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "has_image");
                    int hasVideoIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "has_video");
                    int imageUrlIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "imageUrl");
                    int wordCountIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "word_count");
                    int timeAddedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "time_added");
                    int timeUpdatedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "time_updated");
                    // The key collectors: extensionMap is keyed by item_id, while articleMap and
                    // inoreaderMap are both keyed by given_url. Every key goes in with a null
                    // value, to be filled by the dao loads.
                    ArrayMap extensionMap = new ArrayMap(0);
                    ArrayMap articleMap = new ArrayMap(0);
                    ArrayMap inoreaderMap = new ArrayMap(0);
                    // The first pass goes through every returned row and only gathers keys; no
                    // PocketArticle is built here.
                    while (queryCursor.moveToNext()) {
                        String extensionKey;
                        if (queryCursor.isNull(itemIdIndex)) {
                            extensionKey = null;
                        } else {
                            extensionKey = queryCursor.getString(itemIdIndex);
                        }
                        // A row whose item_id is NULL adds no key, so it can get no extension
                        // later.
                        if (extensionKey != null) {
                            extensionMap.put(extensionKey, null);
                        }
                        String articleKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            articleKey = null;
                        } else {
                            articleKey = queryCursor.getString(givenUrlIndex);
                        }
                        if (articleKey != null) {
                            articleMap.put(articleKey, null);
                        }
                        // The inoreader key is read from given_url, the same column as the article
                        // key, so articleMap and inoreaderMap receive identical key sets.
                        String inoreaderKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            inoreaderKey = null;
                        } else {
                            inoreaderKey = queryCursor.getString(givenUrlIndex);
                        }
                        if (inoreaderKey != null) {
                            inoreaderMap.put(inoreaderKey, null);
                        }
                    }
                    // Rewinds the cursor that the first pass exhausted, so the moveToNext below
                    // can read the first row again.
                    queryCursor.reset();
                    // The loads run after all keys are collected and before the row is mapped, so
                    // each get below sees whatever the dao stored under its key.
                    dao.loadPocketExtensions(database, extensionMap);
                    dao.loadArticles(database, articleMap);
                    dao.loadInoreaderArticles(database, inoreaderMap);
                    // Only the first row is mapped, even when more rows come back. For example, a
                    // row with item_id "a1" and given_url "u" puts "a1" into extensionMap and "u"
                    // into the other two maps. After the loads, extra, article and
                    // inoreaderArticle are the values stored under those keys, or null where the
                    // dao left none.
                    if (queryCursor.moveToNext()) {
                        String extensionKey;
                        if (queryCursor.isNull(itemIdIndex)) {
                            extensionKey = null;
                        } else {
                            extensionKey = queryCursor.getString(itemIdIndex);
                        }
                        // If item_id is NULL, no lookup is made and extra stays null.
                        PocketEntityExt extra = extensionKey != null ? (PocketEntityExt) extensionMap.get(extensionKey) : null;
                        String articleKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            articleKey = null;
                        } else {
                            articleKey = queryCursor.getString(givenUrlIndex);
                        }
                        // The article lookup uses given_url; a NULL given_url leaves both article
                        // and inoreaderArticle null.
                        ArticleEntity article = articleKey != null ? (ArticleEntity) articleMap.get(articleKey) : null;
                        String inoreaderKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            inoreaderKey = null;
                        } else {
                            inoreaderKey = queryCursor.getString(givenUrlIndex);
                        }
                        InoreaderArticle inoreaderArticle = inoreaderKey != null ? (InoreaderArticle) inoreaderMap.get(inoreaderKey) : null;
                        // Every text column below is copied through an isNull check, which turns
                        // SQL NULL into a null field.
                        result = new PocketArticle();
                        if (queryCursor.isNull(itemIdIndex)) {
                            result.item_id = null;
                        } else {
                            result.item_id = queryCursor.getString(itemIdIndex);
                        }
                        if (queryCursor.isNull(resolvedIdIndex)) {
                            result.resolved_id = null;
                        } else {
                            result.resolved_id = queryCursor.getString(resolvedIdIndex);
                        }
                        if (queryCursor.isNull(givenUrlIndex)) {
                            result.given_url = null;
                        } else {
                            result.given_url = queryCursor.getString(givenUrlIndex);
                        }
                        if (queryCursor.isNull(resolvedUrlIndex)) {
                            result.resolved_url = null;
                        } else {
                            result.resolved_url = queryCursor.getString(resolvedUrlIndex);
                        }
                        if (queryCursor.isNull(givenTitleIndex)) {
                            result.given_title = null;
                        } else {
                            result.given_title = queryCursor.getString(givenTitleIndex);
                        }
                        if (queryCursor.isNull(resolvedTitleIndex)) {
                            result.resolved_title = null;
                        } else {
                            result.resolved_title = queryCursor.getString(resolvedTitleIndex);
                        }
                        // favorite, status, is_article, has_image, has_video and word_count are
                        // all kept as strings, exactly as the cursor returns them.
                        if (queryCursor.isNull(favoriteIndex)) {
                            result.favorite = null;
                        } else {
                            result.favorite = queryCursor.getString(favoriteIndex);
                        }
                        if (queryCursor.isNull(statusIndex)) {
                            result.status = null;
                        } else {
                            result.status = queryCursor.getString(statusIndex);
                        }
                        if (queryCursor.isNull(excerptIndex)) {
                            result.excerpt = null;
                        } else {
                            result.excerpt = queryCursor.getString(excerptIndex);
                        }
                        if (queryCursor.isNull(isArticleIndex)) {
                            result.is_article = null;
                        } else {
                            result.is_article = queryCursor.getString(isArticleIndex);
                        }
                        if (queryCursor.isNull(hasImageIndex)) {
                            result.has_image = null;
                        } else {
                            result.has_image = queryCursor.getString(hasImageIndex);
                        }
                        if (queryCursor.isNull(hasVideoIndex)) {
                            result.has_video = null;
                        } else {
                            result.has_video = queryCursor.getString(hasVideoIndex);
                        }
                        if (queryCursor.isNull(imageUrlIndex)) {
                            result.imageUrl = null;
                        } else {
                            result.imageUrl = queryCursor.getString(imageUrlIndex);
                        }
                        if (queryCursor.isNull(wordCountIndex)) {
                            result.word_count = null;
                        } else {
                            result.word_count = queryCursor.getString(wordCountIndex);
                        }
                        // The two time columns are read with getLong directly, without the isNull
                        // check that the text columns get.
                        result.timeAdded = queryCursor.getLong(timeAddedIndex);
                        result.timeUpdated = queryCursor.getLong(timeUpdatedIndex);
                        // The related objects found by the lookups above are attached last.
                        result.extra = extra;
                        result.article = article;
                        result.inoreaderArticle = inoreaderArticle;
                    } else {
                        // No matching row: the loads have still run, on empty maps, and null is
                        // returned.
                        result = null;
                    }
                } finally {
                    // Closing in finally releases the cursor on every path, including exceptions
                    // from binding, column lookup or the dao loads.
                    queryCursor.close();
                }
                return result;
            }
            // Every kind other than 0 ends up here. The body repeats case 0 step for step, so both
            // branches return equal results for the same itemId and database contents.
            default: {
                Database database = (Database) object;
                // Same query text and single placeholder as case 0.
                QueryCursor queryCursor = database.query("SELECT * from pocket_articles WHERE item_id= ?");
                PocketArticle result;
                try {
                    // Same parameter rule: a null itemId binds SQL NULL and therefore matches no
                    // row.
                    if (itemId == null) {
                        queryCursor.bindNull(1);
                    } else {
                        queryCursor.bindString(1, itemId);
                    }
                    // All sixteen column positions are resolved before the cursor moves.
                    int itemIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "item_id");
                    int resolvedIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "resolved_id");
                    int givenUrlIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "given_url");
                    int resolvedUrlIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "resolved_url");
                    int givenTitleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "given_title");
                    int resolvedTitleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "resolved_title");
                    int favoriteIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "favorite");
                    int statusIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "status");
                    int excerptIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "excerpt");
                    int isArticleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "is_article");
                    int hasImageIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "has_image");
                    int hasVideoIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "has_video");
                    int imageUrlIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "imageUrl");
                    int wordCountIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "word_count");
                    int timeAddedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "time_added");
                    int timeUpdatedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "time_updated");
                    // Same three maps: item_id keys for extensions, and given_url keys for both
                    // articles and inoreader articles.
                    ArrayMap extensionMap = new ArrayMap(0);
                    ArrayMap articleMap = new ArrayMap(0);
                    ArrayMap inoreaderMap = new ArrayMap(0);
                    // Key pass over all rows. Keys from later rows are collected and loaded too,
                    // even though only the first row is mapped afterward.
                    while (queryCursor.moveToNext()) {
                        String extensionKey;
                        if (queryCursor.isNull(itemIdIndex)) {
                            extensionKey = null;
                        } else {
                            extensionKey = queryCursor.getString(itemIdIndex);
                        }
                        if (extensionKey != null) {
                            // Placeholder entry only; the value is supplied later by
                            // loadPocketExtensions.
                            extensionMap.put(extensionKey, null);
                        }
                        String articleKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            articleKey = null;
                        } else {
                            articleKey = queryCursor.getString(givenUrlIndex);
                        }
                        if (articleKey != null) {
                            // Placeholder for loadArticles to fill under the given_url key.
                            articleMap.put(articleKey, null);
                        }
                        String inoreaderKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            inoreaderKey = null;
                        } else {
                            inoreaderKey = queryCursor.getString(givenUrlIndex);
                        }
                        if (inoreaderKey != null) {
                            // Same given_url key as the article map, filled by
                            // loadInoreaderArticles.
                            inoreaderMap.put(inoreaderKey, null);
                        }
                    }
                    // Rewind first, then run the three loads, so the maps hold their results
                    // before the first row is read again.
                    queryCursor.reset();
                    dao.loadPocketExtensions(database, extensionMap);
                    dao.loadArticles(database, articleMap);
                    dao.loadInoreaderArticles(database, inoreaderMap);
                    // Maps the first row only; an empty result set goes to the null branch.
                    if (queryCursor.moveToNext()) {
                        String extensionKey;
                        if (queryCursor.isNull(itemIdIndex)) {
                            extensionKey = null;
                        } else {
                            extensionKey = queryCursor.getString(itemIdIndex);
                        }
                        // The lookups use the same keys gathered in the key pass, so they return
                        // whatever the dao loads left there.
                        PocketEntityExt extra = extensionKey != null ? (PocketEntityExt) extensionMap.get(extensionKey) : null;
                        String articleKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            articleKey = null;
                        } else {
                            articleKey = queryCursor.getString(givenUrlIndex);
                        }
                        // A NULL given_url skips both this lookup and the inoreader one below.
                        ArticleEntity article = articleKey != null ? (ArticleEntity) articleMap.get(articleKey) : null;
                        String inoreaderKey;
                        if (queryCursor.isNull(givenUrlIndex)) {
                            inoreaderKey = null;
                        } else {
                            inoreaderKey = queryCursor.getString(givenUrlIndex);
                        }
                        InoreaderArticle inoreaderArticle = inoreaderKey != null ? (InoreaderArticle) inoreaderMap.get(inoreaderKey) : null;
                        // A fresh PocketArticle is filled column by column, with a null text field
                        // wherever the column is NULL.
                        result = new PocketArticle();
                        if (queryCursor.isNull(itemIdIndex)) {
                            result.item_id = null;
                        } else {
                            result.item_id = queryCursor.getString(itemIdIndex);
                        }
                        if (queryCursor.isNull(resolvedIdIndex)) {
                            result.resolved_id = null;
                        } else {
                            result.resolved_id = queryCursor.getString(resolvedIdIndex);
                        }
                        if (queryCursor.isNull(givenUrlIndex)) {
                            result.given_url = null;
                        } else {
                            result.given_url = queryCursor.getString(givenUrlIndex);
                        }
                        if (queryCursor.isNull(resolvedUrlIndex)) {
                            result.resolved_url = null;
                        } else {
                            result.resolved_url = queryCursor.getString(resolvedUrlIndex);
                        }
                        if (queryCursor.isNull(givenTitleIndex)) {
                            result.given_title = null;
                        } else {
                            result.given_title = queryCursor.getString(givenTitleIndex);
                        }
                        if (queryCursor.isNull(resolvedTitleIndex)) {
                            result.resolved_title = null;
                        } else {
                            result.resolved_title = queryCursor.getString(resolvedTitleIndex);
                        }
                        if (queryCursor.isNull(favoriteIndex)) {
                            result.favorite = null;
                        } else {
                            result.favorite = queryCursor.getString(favoriteIndex);
                        }
                        if (queryCursor.isNull(statusIndex)) {
                            result.status = null;
                        } else {
                            result.status = queryCursor.getString(statusIndex);
                        }
                        if (queryCursor.isNull(excerptIndex)) {
                            result.excerpt = null;
                        } else {
                            result.excerpt = queryCursor.getString(excerptIndex);
                        }
                        if (queryCursor.isNull(isArticleIndex)) {
                            result.is_article = null;
                        } else {
                            result.is_article = queryCursor.getString(isArticleIndex);
                        }
                        if (queryCursor.isNull(hasImageIndex)) {
                            result.has_image = null;
                        } else {
                            result.has_image = queryCursor.getString(hasImageIndex);
                        }
                        if (queryCursor.isNull(hasVideoIndex)) {
                            result.has_video = null;
                        } else {
                            result.has_video = queryCursor.getString(hasVideoIndex);
                        }
                        if (queryCursor.isNull(imageUrlIndex)) {
                            result.imageUrl = null;
                        } else {
                            result.imageUrl = queryCursor.getString(imageUrlIndex);
                        }
                        if (queryCursor.isNull(wordCountIndex)) {
                            result.word_count = null;
                        } else {
                            result.word_count = queryCursor.getString(wordCountIndex);
                        }
                        // Times are read as longs, and the related objects are attached after
                        // them.
                        result.timeAdded = queryCursor.getLong(timeAddedIndex);
                        result.timeUpdated = queryCursor.getLong(timeUpdatedIndex);
                        result.extra = extra;
                        result.article = article;
                        result.inoreaderArticle = inoreaderArticle;
                    } else {
                        // Nothing matched, so null is returned after the loads.
                        result = null;
                    }
                } finally {
                    // The cursor is closed whatever happened above.
                    queryCursor.close();
                }
                return result;
            }
        }
    }
}
