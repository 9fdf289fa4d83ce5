/*
 * Runs one of many unrelated background jobs, chosen by the numeric kind and fed by a target and a
 * payload whose types depend on that kind. The jobs include editing feed keyword filters,
 * reconciling a feed's categories with the server and the local database, saving signed-in account
 * details, marking articles or categories read both locally and remotely, opening activities,
 * importing feeds and saving pending markers. Some kinds start another BackgroundTask through
 * runOnMain so that UI work happens on the main thread: kind 1 posts kind 24, and kind 21 posts
 * kind 22. Every kind without its own case, such as 7, 8, 10, 17 and 19, falls through to the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity;
import brisarix.android.rss.reader.inoreader.api.InoreaderAuthResultActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.FeedlyFeedWrapper;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.PendingMarker;
import brisarix.android.rss.reader.model.PlumaCategoryMarkerRequest;
import brisarix.android.rss.reader.model.PlumaFeedEditCategoriesRequest;
import brisarix.android.rss.reader.model.PlumaHeadlineMarkerRequest;
import brisarix.android.rss.reader.retrofit_response.FeedProfileResponse;
import brisarix.android.rss.reader.retrofit_response.InoreaderUserResponse;
import brisarix.android.rss.reader.retrofit_response.UserResponse;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;
import brisarix.android.rss.reader.subscriptions.FeedActivity;

/**
 * Instances never change after construction, but nothing checks types when one is built: a kind
 * paired with the wrong target or payload only fails later, as a ClassCastException inside run.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Selects the switch branch in run; any value without its own case runs the default branch.
     */
    public final int kind;
    /**
     * Cast in run to the type the kind expects, for example FeedFilterSource for kind 0 and
     * AppContainer for kinds 25 to 28 and the default branch.
     */
    public final Object target;
    /**
     * May be a list, map, request, response, Context, Intent or string, depending on the kind.
     */
    public final Object payload;

    /**
     * The parameter order (target, kind, payload) differs from the field order, so new
     * BackgroundTask(app, 24, message) shows message as a toast on app.
     */
    public BackgroundTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs on whichever thread calls it. Most kinds do database work through DbExecutor.runTask,
     * while kinds 20, 22 and 24 start activities or show a toast.
     */
    @Override
    public final void run() {
        // Shared counter. Cases 1, 6 and 12 use it as a loop index, while case 16 passes it
        // as an argument while it is still 0.
        int i = 0;
        switch (this.kind) {
            // Adds one keyword to the feed's blocked list when filterType is 0, or to its allowed
            // list when it is 1. Any other filterType ignores the keyword and writes nothing.
            case 0: {
                FeedFilterSource source = (FeedFilterSource) this.target;
                String keyword = (String) this.payload;
                PlumaDb db = AppContainer.getInstance().db;
                if (source.feed.filterType == 0) {
                    // The in-memory list is changed before the database write, so if the write
                    // throws, the feed object and the stored row no longer match.
                    source.feed.blockedKeywords.add(keyword);
                    String id2 = source.feed.getId();
                    // The whole list is serialized and written with SqlUpdateFunction variant 13,
                    // so the stored column is replaced with the full list rather than appended to.
                    String keywords2 = KeywordConverter.fromKeywordList(source.feed.blockedKeywords);
                    ((Integer) DbExecutor.runTask((PlumaDb_Impl) db, false, true, new SqlUpdateFunction(keywords2, id2, 13))).intValue();
                    return;
                } else if (source.feed.filterType == 1) {
                    source.feed.allowedKeywords.add(keyword);
                    String id3 = source.feed.getId();
                    // Same as the blocked path, but writes the allowed list with SqlUpdateFunction
                    // variant 14.
                    String keywords3 = KeywordConverter.fromKeywordList(source.feed.allowedKeywords);
                    ((Integer) DbExecutor.runTask((PlumaDb_Impl) db, false, true, new SqlUpdateFunction(keywords3, id3, 14))).intValue();
                    return;
                } else {
                    return;
                }
            }
            // Reconciles a feed's categories with the selected ids in the payload. For example,
            // current [a, b] and selected [b, c] give kept [b], added [c] and removed [a].
            case 1: {
                FeedFilterSource source = (FeedFilterSource) this.target;
                ArrayList ids = (ArrayList) this.payload;
                try {
                    // Server requests are sent only when sync is enabled, but the local update
                    // below runs in both cases.
                    if (AppContainer.getInstance().isSyncEnabled()) {
                        ArrayList<String> currentIds = source.getCategoryIds();
                        ArrayList<String> idsToNotDelete = new ArrayList<>();
                        int size = ids.size();
                        // Collects the selected ids that the feed already has; these are the ids
                        // that need no request in either direction.
                        while (i < size) {
                            String id = (String) ids.get(i);
                            if (currentIds.contains(id)) {
                                idsToNotDelete.add(id);
                            }
                            i++;
                        }
                        ArrayList<String> categoryIdsToAdd = new ArrayList<>(ids);
                        // removeAll drops every occurrence of each kept id, so a kept id that
                        // appears twice in the payload is still not added.
                        categoryIdsToAdd.removeAll(idsToNotDelete);
                        ArrayList<String> categoryIdsToDelete = new ArrayList<>(currentIds);
                        categoryIdsToDelete.removeAll(idsToNotDelete);
                        ApiHandler apiHandler = new ApiHandler();
                        // An empty list sends no request, so a selection that matches the current
                        // categories makes no network call.
                        if (!categoryIdsToAdd.isEmpty()) {
                            PlumaFeedEditCategoriesRequest request = new PlumaFeedEditCategoriesRequest();
                            request.feedId = source.feed.id;
                            request.categories = categoryIdsToAdd;
                            apiHandler.sendRequest(ApiRequestType.plumaEditSubscription, PlumaRestService.getApi().addFeedToCategories(request));
                        }
                        if (!categoryIdsToDelete.isEmpty()) {
                            PlumaFeedEditCategoriesRequest request2 = new PlumaFeedEditCategoriesRequest();
                            request2.feedId = source.feed.id;
                            request2.categories = categoryIdsToDelete;
                            apiHandler.sendRequest(ApiRequestType.plumaEditSubscription, PlumaRestService.getApi().removeFeedFromCategories(request2));
                        }
                    }
                    // The local rewrite gets the full selected list, not the computed differences,
                    // and is queued through appDatabase.execute rather than run here.
                    AppDatabase2 appDatabase = AppContainer.getInstance().db;
                    BackgroundTask2 backgroundTask2 = new BackgroundTask2(source, appDatabase, ids, 14);
                    appDatabase.execute(new DbTask(backgroundTask2, 16));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Pluma app = Pluma.app;
                    String string = app.getString(R.string.category_update_error);
                    // The toast is posted as kind 24 through runOnMain with the application as
                    // target, because this branch runs off the UI.
                    app.runOnMain(new BackgroundTask(app, 24, string));
                    ErrorReporter.getInstance().report(e);
                    return;
                }
            }
            // Saves the profile returned after sign-in to the account row fetched with
            // getAccount(2). If that row is missing, the profile is dropped and nothing is
            // written.
            case 2: {
                FeedlyAuthResultActivity authResultActivity = (FeedlyAuthResultActivity) this.target;
                FeedProfileResponse profileResponse = (FeedProfileResponse) this.payload;
                PlumaDb RoomNewsDb = PlumaDb.getInstance(authResultActivity);
                Account account = RoomNewsDb.accountDao().getAccount(2);
                if (account != null) {
                    account.email = profileResponse.email;
                    account.userId = profileResponse.id;
                    account.userName = profileResponse.getUserName();
                    // The account is marked logged in only here, after the profile fields are
                    // copied and just before the single update.
                    account.isLoggedIn = true;
                    RoomNewsDb.accountDao().update(account);
                    return;
                }
                return;

            }
            // Hands the feed list to FeedlyFeedWrapper.storeFeeds; this branch has no other logic.
            case 3: {
                FeedlyFeedWrapper.storeFeeds((FeedlyFeedWrapper) this.target, (List) this.payload);
                return;
            }
            // Marks all read. A first query returns a count, and the two follow-up updates run
            // only when that count is above zero.
            case 4: {
                FeedRepository repository = (FeedRepository) this.target;
                // The payload is a ClickAction whose target is the fragment; it is used only to
                // show the failure toast.
                FeedlyArticlesFragment fragment = (FeedlyArticlesFragment) ((ClickAction) this.payload).target;
                PlumaDb db2 = repository.db;
                try {
                    if (((Integer) DbExecutor.runTask(((ArticleDao2) db2.feedlyDaoProvider()).database, false, true, new CaseDispatcher(0))).intValue() > 0) {
                        DbExecutor.runTask((PlumaDb_Impl) db2.feedlyFeedDao().database, false, true, new CaseDispatcher(6));
                        DbExecutor.runTask((PlumaDb_Impl) db2.feedlyCategoryDao().database, false, true, new CaseDispatcher(1));
                    }
                    // Refresh runs after a successful pass even when the count was zero and no
                    // updates ran.
                    Navigator.refresh(Pluma.app);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    // isAdded guards getString, which throws on a fragment that is not attached;
                    // if the fragment has gone, the failure is only logged.
                    if (fragment.isAdded()) {
                        fragment.showToast(fragment.getString(R.string.failed_mark_all_msg));
                        return;
                    }
                    return;
                }
            }
            // Marks one category read. It updates the category's articles, sets the category's
            // count straight to 0 instead of recounting, then updates feeds keyed by the same
            // category id.
            case 5: {
                FeedRepository repository2 = (FeedRepository) this.target;
                FeedlyCategory category = (FeedlyCategory) this.payload;
                PlumaDb db3 = repository2.db;
                try {
                    FeedlyDaoProvider provider3 = db3.feedlyDaoProvider();
                    String categoryId = category.id;
                    ((Integer) DbExecutor.runTask(((ArticleDao2) provider3).database, false, true, new FeedlyQueryTask(categoryId, 1))).intValue();
                    db3.feedlyCategoryDao().updateCount(0, category.id);
                    FeedlyFeedDao layouts3 = db3.feedlyFeedDao();
                    // The feed update is also passed category.id, not a feed id.
                    String feedId = category.id;
                    DbExecutor.runTask((PlumaDb_Impl) layouts3.database, false, true, new FeedlyQueryTask(feedId, 14));
                    Navigator.refresh(Pluma.app);
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            }
            // The target is the category list and the payload is the database. The full categories
            // are written with variant 0, then entries carrying only each category id are written
            // with variant 1.
            case 6: {
                ArrayList<FeedlyCategory> mergeCategories = (ArrayList) this.target;
                PlumaDb RoomNewsDb2 = (PlumaDb) this.payload;
                ArrayList<FeedlyCategoryExt> idRepCategories = new ArrayList<>();
                int size2 = mergeCategories.size();
                while (i < size2) {
                    FeedlyCategory category = mergeCategories.get(i);
                    FeedlyCategoryExt FeedlyCategoryExt = new FeedlyCategoryExt();
                    FeedlyCategoryExt.categoryId = category.id;
                    idRepCategories.add(FeedlyCategoryExt);
                    i++;
                }

                // Each of the two runTask calls builds its own CategoryDao2 over the same
                // database, one after the other.
                CategoryDao2 store = new CategoryDao2(RoomNewsDb2.feedlyCategoryDao().database);
                DbExecutor.runTask((PlumaDb_Impl) store.parent, false, true, new FeedActionFunction(store, mergeCategories, 0));
                CategoryDao2 mergeFragmentStore = new CategoryDao2(RoomNewsDb2.feedlyCategoryDao().database);
                DbExecutor.runTask((PlumaDb_Impl) mergeFragmentStore.parent, false, true, new FeedActionFunction(mergeFragmentStore, idRepCategories, 1));
                return;
            }
            // The user table is cleared before the response's user is inserted. No try block
            // surrounds these calls, so an exception from either call propagates out of run.
            case 9: {
                PlumaDb RoomNewsDb3 = (PlumaDb) this.target;
                UserResponse userResponse = (UserResponse) this.payload;
                RoomNewsDb3.userDao().deleteAll();
                RoomNewsDb3.userDao().insert(userResponse.user);
                return;
            }
            // Same steps as kind 2, but for the account from getAccount(1) and the fields of the
            // user response.
            case 11: {
                InoreaderAuthResultActivity authResultActivity2 = (InoreaderAuthResultActivity) this.target;
                InoreaderUserResponse userResponse2 = (InoreaderUserResponse) this.payload;
                PlumaDb RoomNewsDb4 = PlumaDb.getInstance(authResultActivity2);
                Account account2 = RoomNewsDb4.accountDao().getAccount(1);
                if (account2 != null) {
                    account2.email = userResponse2.userEmail;
                    account2.userId = userResponse2.userId;
                    account2.userName = userResponse2.userName;
                    account2.isLoggedIn = true;
                    RoomNewsDb4.accountDao().update(account2);
                    return;
                }
                return;

            }
            // Uses the same add/remove calculation as kind 1. Here the server calls have no sync
            // check and no try block, each tag id gets its own request, and the local rows are
            // rebuilt from scratch.
            case 12: {
                InoreaderFeedSource feedSource = (InoreaderFeedSource) this.target;
                ArrayList ids2 = (ArrayList) this.payload;
                ArrayList<String> currentCatIds = feedSource.getCategoryIds();
                ArrayList<String> idsToNotDelete2 = new ArrayList<>();
                int size3 = ids2.size();
                while (i < size3) {
                    String id2 = (String) ids2.get(i);
                    if (currentCatIds.contains(id2)) {
                        idsToNotDelete2.add(id2);
                    }
                    i++;
                }
                ArrayList<String> categoryIdsToAdd2 = new ArrayList<>(ids2);
                categoryIdsToAdd2.removeAll(idsToNotDelete2);
                ArrayList<String> categoryIdsToDelete2 = new ArrayList<>(currentCatIds);
                categoryIdsToDelete2.removeAll(idsToNotDelete2);
                // One addTag request per added id, each through a new ApiHandler; removals below
                // work the same way with removeTag.
                Iterator<String> it = categoryIdsToAdd2.iterator();
                while (it.hasNext()) {
                    new ApiHandler().sendRequest(ApiRequestType.inoreaderAddTag, ApiClients.get(Pluma.app).addTag(it.next(), feedSource.feed.id));
                }
                Iterator<String> it2 = categoryIdsToDelete2.iterator();
                while (it2.hasNext()) {
                    new ApiHandler().sendRequest(ApiRequestType.inoreaderRemoveTag, ApiClients.get(Pluma.app).removeTag(it2.next(), feedSource.feed.id));
                }
                PlumaDb db4 = AppContainer.getInstance().db;
                // All cross-reference rows for the feed are deleted first, so after the insert the
                // local links match exactly the selected ids.
                db4.categoryHelper().deleteByFeedId(feedSource.feed.getId());
                ArrayList<InoreaderCategoryFeedCrossRef> categoryEntities = new ArrayList<>();
                int size4 = ids2.size();
                // A separate index is needed because i was left equal to the payload size by the
                // first loop and is never reset.
                int index = 0;
                while (index < size4) {
                    String catId = (String) ids2.get(index);
                    InoreaderCategoryFeedCrossRef categoryEntity = new InoreaderCategoryFeedCrossRef();
                    categoryEntity.categoryId = catId;
                    categoryEntity.feedId = feedSource.feed.id;
                    categoryEntities.add(categoryEntity);
                    index++;
                }
                CategoryHelper helper4 = db4.categoryHelper();
                // Inserts every cross-reference in one runTask call; the lambda returns null
                // because there is no result to pass back.
                DbExecutor.runTask((PlumaDb_Impl) helper4.database, false, true, c -> { helper4.crossRefAdapter.insertAll((Database) c, categoryEntities); return null; });
                ((Integer) DbExecutor.runTask((PlumaDb_Impl) db4.categoryHelper().database, false, true, new CaseDispatcher(16))).intValue();
                return;
            }
            // Deletes local categories whose ids are not among the server's tags. Only items that
            // are InoreaderTag instances contribute ids; other subtypes of InoreaderTagItem are
            // skipped.
            case 13: {
                ArticleRepository roomDb = (ArticleRepository) this.target;
                List inoreaderTags = (List) this.payload;
                try {
                    ArrayList<String> ids3 = new ArrayList<>();
                    Iterator<InoreaderTagItem> it3 = inoreaderTags.iterator();
                    while (it3.hasNext()) {
                        InoreaderTagItem next = it3.next();
                        if (next instanceof InoreaderTag) {
                            ids3.add((((InoreaderTag) next).tagId));
                        }
                    }
                    CategoryHelper helper5 = roomDb.database.categoryHelper();
                    // The collected id list is captured by the lambda, which runs the delete with
                    // the Database handle that runTask supplies.
                    DbExecutor.runTask((PlumaDb_Impl) helper5.database, false, true, c -> helper5.deleteCategoriesNotIn((Database) c, ids3));
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            }
            // Follows the same order as kind 5 for the other provider: update the category's
            // articles, set its count to 0, then update feeds keyed by the category id.
            case 14: {
                ArticleRepository roomDb2 = (ArticleRepository) this.target;
                InoreaderCategory category2 = (InoreaderCategory) this.payload;
                PlumaDb db5 = roomDb2.database;
                try {
                    InoreaderDaoProvider provider = db5.inoreaderDaoProvider();
                    String categoryId = category2.id;
                    ((Integer) DbExecutor.runTask(((ArticleDao) provider).database, false, true, new FeedlyQueryTask(categoryId, 28))).intValue();
                    db5.categoryHelper().updateCount(0, category2.id);
                    InoreaderFeedDao loader = db5.inoreaderFeedDao();
                    String feedId2 = category2.id;
                    DbExecutor.runTask((PlumaDb_Impl) loader.database, false, true, new DbQueryFunction(feedId2, 9));
                    Navigator.refresh(Pluma.app);
                    return;
                } catch (Exception e9) {
                    e9.printStackTrace();
                    return;
                }
            }
            // Follows the same pattern as kind 4 with dispatcher variants 15, 24 and 18, including
            // the count gate, the refresh and the guarded failure toast.
            case 15: {
                ArticleRepository repository3 = (ArticleRepository) this.target;
                ArticlesFragment fragment2 = (ArticlesFragment) ((ClickAction) this.payload).target;
                PlumaDb db6 = repository3.database;
                try {
                    if (((Integer) DbExecutor.runTask(((ArticleDao) db6.inoreaderDaoProvider()).database, false, true, new CaseDispatcher(15))).intValue() > 0) {
                        DbExecutor.runTask((PlumaDb_Impl) db6.inoreaderFeedDao().database, false, true, new CaseDispatcher(24));
                        DbExecutor.runTask((PlumaDb_Impl) db6.categoryHelper().database, false, true, new CaseDispatcher(18));
                    }
                    Navigator.refresh(Pluma.app);
                    return;
                } catch (Exception e12) {
                    e12.printStackTrace();
                    if (fragment2.isAdded()) {
                        fragment2.showToast(fragment2.getString(R.string.failed_mark_all_msg));
                        return;
                    }
                    return;
                }
            }
            // Marks the article in the target row as read, with steps chosen by account type; an
            // account type that matches neither branch does nothing.
            case 16: {
                InstapaperArticleRow article = (InstapaperArticleRow) this.target;
                Context context = (Context) this.payload;
                int accountType = AppContainer.getInstance().getAccountType();
                if (accountType == Account.TYPE_PLUMA) {
                    // A row without an ArticleEntity is skipped for this account type.
                    if (article.articleEntity != null) {
                        AppContainer container2 = AppContainer.getInstance();
                        ArticleEntity articleEntity = article.articleEntity;
                        AppContainer.post(new MarkerUpdateTask(container2, true, true, articleEntity, i));
                        return;
                    }
                    return;
                } else if (accountType == Account.TYPE_INOREADER) {
                    InoreaderArticle inoreaderArticle = article.inoreaderArticle;
                    // Already-read or missing articles are skipped, so a repeat call sends no
                    // duplicate local write or server request.
                    if (inoreaderArticle != null && !inoreaderArticle.isRead) {
                        ArticleRepository repository10 = ArticleRepository.getInstance();
                        InoreaderArticle inoreaderArticle2 = article.inoreaderArticle;
                        // The local write is queued before the server request is sent; the request
                        // uses the Context from the payload.
                        ArticleRepository.execute(new ArticleWriteTask(repository10, true, inoreaderArticle2, true, 1));
                        new ApiHandler().sendRequest(ApiRequestType.markInoreaderArticleAsRead, ApiClients.get(context).markAsRead(article.inoreaderArticle.id));
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            // Runs two updates on the account DAO in order, as separate runTask calls. The first
            // takes no account argument and the second is keyed by the payload account's id.
            case 18: {
                PlumaDb RoomNewsDb5 = (PlumaDb) this.target;
                Account account3 = (Account) this.payload;
                FeedMapper dao2 = RoomNewsDb5.accountDao();
                ((Integer) DbExecutor.runTask((PlumaDb_Impl) dao2.database, false, true, new DatabaseQueryTask2(1))).intValue();
                FeedMapper dao5 = RoomNewsDb5.accountDao();
                int accountId = account3.id;
                ((Integer) DbExecutor.runTask((PlumaDb_Impl) dao5.database, false, true, new DatabaseQuery(accountId, 1))).intValue();
                return;
            }
            // The holder's first field is cast to Context with no null check, unlike kind 21.
            case 20: {
                MultiRoleHolder ViewHolder = (MultiRoleHolder) this.target;
                Intent intent16 = (Intent) this.payload;
                ((Context) ViewHolder.first).startActivity(intent16);
                return;
            }
            // Looks up the article's feed in the database on this thread, then posts kind 22 to
            // the main thread to open it. A null context or a missing feed ends the task quietly.
            case 21: {
                MultiRoleHolder holder = (MultiRoleHolder) this.target;
                ArticleItem Article = (ArticleItem) this.payload;
                Context context2 = (Context) holder.first;
                if (context2 != null) {
                    PlumaDb RoomNewsDb6 = PlumaDb.getInstance(context2);
                    FeedWithLists databaseFeedWithSources1 = RoomNewsDb6.getMediaNotificationHelper().findByLink(Article.getFeedId());
                    if (databaseFeedWithSources1 != null) {
                        Pluma.app.runOnMain(new BackgroundTask(holder, 22, databaseFeedWithSources1));
                        return;
                    }
                    return;
                }
                return;
            }
            case 22: {
                MultiRoleHolder ViewHolder2 = (MultiRoleHolder) this.target;
                FeedWithLists databaseFeedWithSources12 = (FeedWithLists) this.payload;
                ((Context) ViewHolder2.first).startActivity(FeedActivity.createIntent(0, (Context) ViewHolder2.first, databaseFeedWithSources12.feed.getId()));
                return;
            }
            // Imports the parsed feeds. An empty list returns at once, with no database work and
            // no callback.
            case 23: {
                ImportOpmlFragment importOpmlFragment = (ImportOpmlFragment) this.target;
                List feedEntities3 = (ArrayList) this.payload;
                if (!feedEntities3.isEmpty()) {
                    ProductHandler productHandler1 = new ProductHandler((PlumaDb_Impl) AppContainer.getInstance().db);
                    try {
                        // WorkDatabaseTask variant 0 runs before the insert, in its own runTask
                        // call.
                        DbExecutor.runTask((PlumaDb_Impl) productHandler1.database, false, true, new WorkDatabaseTask(0));
                        long[] insertedIdFeeds = (long[]) DbExecutor.runTask((PlumaDb_Impl) productHandler1.database, false, true, new DelegatingFunction(productHandler1, 13, feedEntities3));
                        // The fragment callback is posted to the main thread only after the insert
                        // succeeds; a failure is only logged.
                        Pluma.app.runOnMain(new OpmlImportCallback(importOpmlFragment, 1));
                        return;
                    } catch (Exception e10) {
                        e10.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            }
            case 24: {
                // A duration of 0 is Toast.LENGTH_SHORT. Toasts need a looper thread, which is why
                // other kinds post this kind through runOnMain.
                Toast.makeText((Pluma) this.target, (String) this.payload, 0).show();
                return;
            }
            // Stores one pending marker through DelegatingFunction variant 11 and discards the
            // Long that comes back.
            case 25: {
                AppContainer container3 = (AppContainer) this.target;
                PendingMarker pendingMarker = (PendingMarker) this.payload;
                MarkerDao holder2 = container3.db.getMarkerDao();
                ((Long) DbExecutor.runTask((AppDatabase2) holder2.database, false, true, new DelegatingFunction(holder2, 11, pendingMarker))).longValue();
                return;
            }
            // Writes the record's key and version to the database, then marks the key as synced.
            // If the write throws, markSynced is skipped, so the tracker is updated only after the
            // database write.
            case 26: {
                AppContainer container4 = (AppContainer) this.target;
                SyncRecord syncRecord = (SyncRecord) this.payload;
                String key = syncRecord.key;
                try {
                    MultiRoleHolder holder3 = new MultiRoleHolder(container4.db);
                    int version = syncRecord.version;
                    DbExecutor.runTask((AppDatabase2) holder3.first, false, true, new SqlUpdateAction(key, version, 19));
                    container4.syncTracker.markSynced(key);
                    return;
                } catch (Exception Exception1) {
                    Exception1.printStackTrace();
                    return;
                }
            }
            // Marks a category read. The unread count comes from a query over the whole database
            // for the top-stories category, and from a per-category query for any other.
            case 27: {
                AppContainer container5 = (AppContainer) this.target;
                Category category11 = (Category) this.payload;
                try {
                    // The top-stories case is found by comparing the title with the localized
                    // string; the server branch below compares ids instead.
                    boolean isMarkAll = category11.categoryTitle.equals(Pluma.app.getString(R.string.top_stories));
                    int unreadCount = isMarkAll ? ((Integer) DbExecutor.runTask((PlumaDb_Impl) container5.db, false, true, new DatabaseQueryTask2(8))).intValue() : ((Integer) DbExecutor.runTask((PlumaDb_Impl) container5.db, false, true, new ArticleQueryTask(category11.getId(), 4))).intValue();
                    // Server requests go out whenever sync is enabled, even if the local unread
                    // count is zero. Because enqueue is asynchronous, their failures reach
                    // ApiCallback and not the catch below.
                    if (container5.isSyncEnabled()) {
                        if (category11.getId().equals(IdUtils.toId(Pluma.app.getString(R.string.top_stories)))) {
                            ArrayList<String> streamIds = new ArrayList<>();
                            // The single stream id "*" is sent when the id matches the top-stories
                            // id; any other category sends its own id under "categories".
                            streamIds.add("*");
                            PlumaHeadlineMarkerRequest request2 = new PlumaHeadlineMarkerRequest("markAllRead", streamIds);
                            PlumaRestService.getApi().updateHeadlineMarkers(request2).enqueue(new ApiCallback<>());
                        } else {
                            ArrayList<String> streamIds2 = new ArrayList<>();
                            streamIds2.add(category11.getId());
                            PlumaCategoryMarkerRequest request3 = new PlumaCategoryMarkerRequest("markAllRead", "categories", streamIds2);
                            PlumaRestService.getApi().updateCategoryMarkers(request3).enqueue(new ApiCallback<>());
                        }
                    }
                    // The local update runs only when something was unread, and it is keyed by the
                    // category id even for top stories.
                    if (unreadCount > 0) {
                        String categoryId3 = category11.getId();
                        ((Integer) DbExecutor.runTask((PlumaDb_Impl) container5.db, false, true, new DbQueryFunction(categoryId3, 25))).intValue();
                        return;
                    }
                    return;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return;
                }
            }
            // Like kind 4 but run against the whole database: count with DatabaseQueryTask2
            // variant 16, then run WorkDatabaseTask variant 10 only if the count is positive.
            // There is no refresh afterwards.
            case 28: {
                AppContainer container6 = (AppContainer) this.target;
                BaseFragment fragment3 = (BaseFragment) ((FragmentAction) this.payload).target;
                try {
                    if (((Integer) DbExecutor.runTask((PlumaDb_Impl) container6.db, false, true, new DatabaseQueryTask2(16))).intValue() > 0) {
                        ((Integer) DbExecutor.runTask((PlumaDb_Impl) container6.db, false, true, new WorkDatabaseTask(10))).intValue();
                        return;
                    }
                    return;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    // The same isAdded guard as in kind 4 keeps getString from running on a
                    // fragment that is no longer attached.
                    if (fragment3.isAdded()) {
                        fragment3.showToast(fragment3.getString(R.string.failed_mark_all_msg));
                        return;
                    }
                    return;
                }
            }
            // Stores every value of the payload map as one batch through DelegatingFunction
            // variant 12. The keys are discarded, and a payload that is not a HashMap throws
            // ClassCastException.
            default: {
                AppContainer container7 = (AppContainer) this.target;
                Map pendingMarkerMap33 = (HashMap) this.payload;
                MarkerDao holder4 = container7.db.getMarkerDao();
                DbExecutor.runTask((AppDatabase2) holder4.database, false, true, new DelegatingFunction(holder4, 12, new ArrayList<>(pendingMarkerMap33.values())));
                return;
            }
        }
    }
}
