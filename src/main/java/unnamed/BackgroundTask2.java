/*
 * Runs one of several unrelated background jobs for the reader, chosen by taskId when run() is
 * called: syncing one feed's articles, exporting feeds to OPML and showing the result, pruning old
 * read or unread articles, rewriting category links, and storing users, keywords, unread counts,
 * group options and categories. Each job takes up to three untyped arguments, and its case casts
 * them to the types it expects, so callers must fill that case's slots in the right order. Case 2
 * hands its result to case 3 by posting a new instance of this class to the UI thread. Many jobs
 * catch and print exceptions instead of rethrowing them.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;



import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyUnreadCount;
import brisarix.android.rss.reader.model.Keyword;
import brisarix.android.rss.reader.model.PlumaSyncOptions;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.sync.AbsPlumaAuthActivity;

/**
 * Holds a task number and three argument slots, all final and set once in a constructor, so an
 * instance can be built on one thread and posted to another.
 */
public final class BackgroundTask2 implements Runnable {

    /**
     * Selects the switch branch in run(); a number with no matching case makes run() do nothing.
     */
    public final int taskId;

    /**
     * The meaning of each slot depends on the case; every case casts its slots first, so a wrong
     * type throws ClassCastException at the cast.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;


    public BackgroundTask2(Object arg1, Context arg2, Object arg3, int taskId) {

        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;

    }


    /**
     * This overload stores its third parameter in arg2 and its second in arg3, while the Context
     * overload keeps them in order. Java picks the overload from the static type of the second
     * argument, so a Context there selects the unswapped form. Case 3 reads its arguments in this
     * swapped order.
     */
    public BackgroundTask2(Object arg1, Object arg2, Object arg3, int taskId) {

        this.taskId = taskId;
        this.arg1 = arg1;
        this.arg2 = arg3;
        this.arg3 = arg2;

    }



    @Override
    public void run() {

        // Cases 6, 9 to 13 and 16 are absent, so those numbers fall through with no work done.
        switch (taskId) {

            case 0: {

                // These casts sit outside the try, so wrong argument types escape run() instead of
                // being printed.
                final ArticleListFragment5 articleListFragment5 = ((ArticleListFragment5) arg1);
                final Feed2 feed = (Feed2) arg3;
                final Context context = (Context) arg2;

                try {
                    // Asks for at most 250 articles of this feed only, in the feed's own sort
                    // order converted to the API's form by TypeUtils.
                    PlumaSyncOptions options = new PlumaSyncOptions(feed.getId());
                    options.limit = 250;
                    options.sort = TypeUtils.sortOrderToApi(feed.getArticleSortOrder());
                    SyncRequest syncRequest = new SyncRequest(context, null, false);
                    // Each other flag is cleared and no callback id is set, leaving the options
                    // object as the only work handed to execute().
                    syncRequest.syncLimit = false;
                    syncRequest.syncFeeds = false;
                    syncRequest.syncCategories = false;
                    syncRequest.syncNotifications = false;
                    syncRequest.syncShortContent = false;
                    syncRequest.reportCount = false;
                    syncRequest.runOnce = false;
                    syncRequest.notificationCallbackId = null;
                    syncRequest.plumaSyncOptions = options;
                    syncRequest.execute();
                    // Posted only when execute() returns normally; if it throws, the trace is
                    // printed and the list gets no refresh.
                    articleListFragment5.runOnUiThread(new RefreshRunnable(articleListFragment5, 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 1: {

                final ArticleListFragment5 progressFragment = (ArticleListFragment5) arg1;
                final Context ctx = (Context) arg2;
                final Feed2 feed2 = (Feed2) arg3;

                try {
                    String id = feed2.getId();
                    // Fetches for a single feed by id, with the feed, starred, category and read
                    // fetches off and no category filter.
                    FeedSyncTask updateRequest = new FeedSyncTask(ctx, null, false);
                    updateRequest.fetchFeeds = false;
                    updateRequest.fetchStarred = false;
                    updateRequest.fetchCategories = false;
                    updateRequest.fetchRead = false;
                    updateRequest.categoryId = null;
                    updateRequest.feedId = id;
                    updateRequest.execute();
                    // As in case 0, the refresh is skipped when the request throws.
                    progressFragment.runOnUiThread(new RefreshRunnable(progressFragment, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 2: {

                BaseExportFragment baseExportFragment = (BaseExportFragment) arg1;
                ArrayList<FeedSettings> settings = (ArrayList<FeedSettings>) arg3;
                DialogFragment exportContext = (DialogFragment) arg2;

                try {
                    // Group the feeds by category name
                    HashMap<String, NamedItemList> map = new HashMap<>();
                    // A feed listed under several categories is added to each of their lists, and
                    // a feed with no categories is not written to the export.
                    for (FeedSettings feedSettings : settings) {
                        for (String categoryName : (ArrayList<String>) feedSettings.getCategories()) {
                            NamedItemList itemList = map.get(categoryName);
                            // The first sighting of a category name creates its list; putting an
                            // existing list back under the same key changes nothing.
                            if (itemList == null) itemList = new NamedItemList(categoryName);
                            if (itemList.items == null) itemList.items = new ArrayList<>();
                            itemList.items.add(feedSettings);
                            map.put(categoryName, itemList);
                        }
                    }

                    // HashMap values come out in no defined order, so the order of categories in
                    // the file can vary between runs.
                    String path = PlumaUtils.exportOpml(baseExportFragment.requireContext(), new ArrayList<>(map.values()));
                    // The dialog is a DialogFragment, not a Context, so the Object overload is
                    // picked; the path lands in arg2 and the dialog in arg3, which is what case 3
                    // casts.
                    baseExportFragment.runOnUiThread(new BackgroundTask2(baseExportFragment, exportContext, path, 3));

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure no result fragment is shown; ActionRunnable with code 6 receives
                    // the dialog on the UI thread instead.
                    baseExportFragment.runOnUiThread(new ActionRunnable(baseExportFragment, 6, exportContext));
                }

                return;
            }

            case 3: {

                BaseExportFragment baseExportFragment = (BaseExportFragment) arg1;
                DialogFragment exportContext = (DialogFragment) arg3;
                String filePath = (String) arg2;

                // Runs on the UI thread as posted by case 2; the dialog passed along is dismissed
                // before the result fragment is shown.
                exportContext.dismiss();

                Bundle bundle = new Bundle();
                // The exported file's path reaches OpmlExportResponseFragment through its
                // arguments under this key.
                bundle.putString("brisarix.android.rss.reader.opml.FILE_PATH", filePath);

                OpmlExportResponseFragment exportResponseFragment = new OpmlExportResponseFragment();
                exportResponseFragment.setArguments(bundle);
                exportResponseFragment.showWithClassName(baseExportFragment.getParentFragmentManager());

                return;
            }

            case 4: {

                final AbsPlumaAuthActivity loginActivity = (AbsPlumaAuthActivity) arg1;
                final Context context1 = (Context) arg2;
                final User user3 = (User) arg3;
                int categoryStandard = AbsPlumaAuthActivity.CATEGORY_STANDARD;

                // The listener receives the activity, database, user and context, and DbTask code
                // 16 runs it through runInTransaction, so its database writes commit or roll back
                // together.
                final PlumaDb taskExecutor = PlumaDb.getInstance(context1);
                CategoryListener listener = new CategoryListener(loginActivity, taskExecutor, user3, context1, 0);
                taskExecutor.runInTransaction(new DbTask(listener, 16));

                return;
            }

            case 5: {

                final ArticleAdapter adapter = (ArticleAdapter) arg1;
                final TwoStringCallback resultObserver = (TwoStringCallback) arg3;
                final ArticleItem item = (ArticleItem) arg2;

                ArticleFetcher articleFetcher = new ArticleFetcher();
                // A null observer falls back to the adapter's default observer; a given one always
                // takes precedence.
                articleFetcher.listener = resultObserver == null ? (TwoStringCallback) adapter.defaultObserver : resultObserver;
                try {
                    // Failures are printed and also sent to ErrorReporter, and run() then returns
                    // normally.
                    articleFetcher.fetchArticle(item);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    ErrorReporter.getInstance().report(ex);
                }
                return;
            }


            case 7: {

                PlumaDb database = (PlumaDb) arg1;
                String exId = (String) arg3;
                Runnable actionRunnable = (Runnable) arg2;

                try {
                    //Create dummy category
                    Category defaultCategory = new Category();
                    defaultCategory.categoryTitle = Pluma.instance.getString(R.string.uncategorized);
                    // The fallback category's id is derived from its localized title by IdUtils,
                    // so each deletion targets the same fallback category for a given language.
                    defaultCategory.id = IdUtils.toId(defaultCategory.categoryTitle);
                    database.categoryDao().insert(defaultCategory);

                    FeedDao feedDao = database.feedDao();
                    // The feeds of the category being removed are read with a read-only blocking
                    // call before the write below.
                    List<Feed> allFeedsOfCategory = (List<Feed>) DbHelper.performBlocking((PlumaDb_Impl) feedDao.db, true, false, new FeedsOfCategoryQuery(feedDao, exId, 0));
                    // This blocking write returns a row count; when it is zero, nothing below
                    // runs, including the caller's runnable.
                    int affectedRows = (Integer) DbHelper.performBlocking((PlumaDb_Impl) database.categoryDao().db, false, true, new ArticleQueryTask(exId, 16));
                    if (affectedRows > 0) {
                        //Move feeds to dummy category
                        for (Feed feed : allFeedsOfCategory) {
                            CategoryDao categoryDao = database.categoryDao();
                            // For each feed, SqlUpdateFunction code 2 is applied to the feed and
                            // old category pair, and the feed's remaining category ids are then
                            // read back.
                            DbHelper.performBlocking((PlumaDb_Impl) categoryDao.db, false, true, new SqlUpdateFunction(feed.id, exId, 2));
                            CategoryDao categoryDao1 = database.categoryDao();
                            List<String> assignedCategoryIds = (List<String>) DbHelper.performBlocking((PlumaDb_Impl) categoryDao1.db, true, false, new ArticleQueryTask(feed.id, 17));
                            // Only a feed left with no category is linked to the fallback one.
                            // Example: a feed in the removed category and in one other ends up in
                            // the other only.
                            if (assignedCategoryIds.isEmpty()) {
                                CategoryFeedCrossRef crossRef = new CategoryFeedCrossRef();
                                crossRef.categoryId = defaultCategory.id;
                                crossRef.feedId = feed.id;
                                database.categoryDao().insertCrossRef(crossRef);
                            }
                        }

                        //Call server-side API
                        if (AppContainer.getInstance().isLoggedIn()) {
                            // The remote deletion is requested only when signed in, and its
                            // response goes to a plain ApiCallback.
                            PlumaRestService.getApi().deleteCategory(exId, AuthConfig.authHeader).enqueue(new ApiCallback<>());
                        }

                        // The caller's runnable runs on the main thread after the local changes
                        // and after the remote call is queued.
                        Pluma.instance.runOnMain(actionRunnable);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }


            case 8: {

                ItemHolderInfo holderInfo = (ItemHolderInfo) arg1;
                List<Article> cached = (List<Article>) arg3;
                FeedSettings feedSettings = (FeedSettings) arg2;

                TimeUnit units = TimeUnit.DAYS;
                Article oldestArticle = null;

                // The first article with a non-zero timestamp becomes the candidate. After that,
                // any smaller timestamp replaces it, zero included, which is why the deletes below
                // check for zero again.
                if (!cached.isEmpty()) {
                    for (Article article : cached) {
                        if (oldestArticle == null && article.getTimeStamp() != 0)
                            oldestArticle = article;

                        if (oldestArticle != null && article.getTimeStamp() < oldestArticle.getTimeStamp()) {
                            oldestArticle = article;
                        }
                    }
                }

                // Holder-level default in days for read articles; the feed's own setting overrides
                // it below.
                final int readValue = holderInfo.deleteReadAfter;

                // A feed value of -1 turns this off; 0 means use the holder value, where -1 also
                // turns it off. Example: feed 0 with holder 7 gives 7 days, feed 3 gives 3 days
                // whatever the holder says, and feed 0 with holder -1 skips the block.
                if ((feedSettings.getDeleteReadAfter() != 0 || readValue != -1) && feedSettings.getDeleteReadAfter() != -1) {

                    int daysToAdd = feedSettings.getDeleteReadAfter() != 0 ? feedSettings.getDeleteReadAfter() : readValue;
                    long mail_date = (new Date()).getTime();
                    // Example: 7 days gives a limit of the current time minus 604,800,000 ms, and
                    // read articles older than that are archived.
                    long archiveDateLimit = mail_date - units.toMillis(daysToAdd);
                    feedSettings.archiveAllReadOlderThan(archiveDateLimit);

                    // After archiving by age, read articles older than the oldest cached timestamp
                    // are deleted; this is skipped when no usable timestamp was found.
                    if (oldestArticle != null && oldestArticle.getTimeStamp() != 0)
                        feedSettings.deleteAllReadOlderThan(oldestArticle.getTimeStamp());
                }

                final int unreadValue = holderInfo.deleteUnreadAfter;

                // Same rules as for read articles: -1 on the feed turns this off, 0 defers to the
                // holder's unread value, and holder -1 then turns it off too.
                if ((feedSettings.getDeleteUnreadAfter() != 0 || unreadValue != -1) && feedSettings.getDeleteUnreadAfter() != -1) {

                    int daysToAdd = feedSettings.getDeleteUnreadAfter() != 0 ? feedSettings.getDeleteUnreadAfter() : unreadValue;
                    long mail_date = (new Date()).getTime();
                    long archiveDateLimit = mail_date - units.toMillis(daysToAdd);
                    // Unread articles older than the computed limit are archived, then those older
                    // than the oldest cached timestamp are deleted.
                    feedSettings.archiveAllUnreadOlderThan(archiveDateLimit);

                    if (oldestArticle != null && oldestArticle.getTimeStamp() != 0)
                        feedSettings.deleteAllUnreadOlderThan(oldestArticle.getTimeStamp());
                }

                return;
            }

            case 14: {

                FeedFilterSource feedFilterSource = (FeedFilterSource) arg1;
                PlumaDb db = (PlumaDb) arg3;
                ArrayList<String> selectedIds = (ArrayList<String>) arg2;

                //Delete previous mappings.
                CategoryDao categoryDao = db.categoryDao();
                String feedId = feedFilterSource.feed.getId();
                // Clearing runs before the insert, so the feed ends with exactly the selected
                // categories; an empty selection leaves it with none, and a repeated id gives a
                // repeated row.
                DbHelper.performBlocking((PlumaDb_Impl) categoryDao.db, false, true, new ArticleQueryTask(feedId, 18));
                List<CategoryFeedCrossRef> categoryFeedCrossRefs = new ArrayList<>();
                for (String categoryId : selectedIds) {
                    CategoryFeedCrossRef crossRef = new CategoryFeedCrossRef();
                    crossRef.categoryId = categoryId;
                    crossRef.feedId = feedFilterSource.feed.getId();
                    categoryFeedCrossRefs.add(crossRef);
                }
                //Save/Update mappings.
                CategoryDao categoryDao1 = db.categoryDao();
                // All new links are written through one blocking write call built around the list.
                DbHelper.performBlocking((PlumaDb_Impl) categoryDao1.db, false, true, new CrossRefInsert(categoryDao1, categoryFeedCrossRefs, 0));
                return;
            }

            case 15: {

                NetworkConfig networkConfig = (NetworkConfig) arg1;
                ArrayList<FeedlyUnreadCount> unreadCounts = (ArrayList<FeedlyUnreadCount>) arg3;
                PlumaDb db1 = (PlumaDb) arg2;

                for (FeedlyUnreadCount count : unreadCounts) {
                    // For each entry, the same count is written to the category with that id and,
                    // through UnreadCountUpdate with the entry's updated time, to the feed-level
                    // rows.
                    db1.feedlyCategoryDao().updateCount(count.count, count.id);
                    FeedlyFeedDao feedCountDao = db1.feedlyFeedDao();
                    DbHelper.performBlocking((PlumaDb_Impl) feedCountDao.db, false, true, new UnreadCountUpdate(count.count, 0, count.updated, count.id));
                }

                String uncategorizedTitle = networkConfig.context.getString(R.string.uncategorized);
                // Runs after the loop, so the Integer read for the uncategorized title is taken
                // from the counts just written, and it is then stored as that category's count.
                int sortOrder = (Integer) DbHelper.performBlocking((PlumaDb_Impl) db1.feedlyFeedDao().db, true, false, new FeedlyQueryTask(uncategorizedTitle, 16));
                db1.feedlyCategoryDao().updateCount(sortOrder, uncategorizedTitle);
                return;
            }

            case 17: {

                AppContainer appContainer = (AppContainer) arg1;
                User user = (User) arg3;
                HashMap<String, Object> userSettings = (HashMap<String, Object>) arg2;

                UserDao userDao = appContainer.database.userDao();
                // The user row is written locally first; the settings map is queued for upload
                // only when signed in, so signed-out changes stay local.
                DbHelper.performBlocking((PlumaDb_Impl) userDao.db, false, true, new UserUpsert(userDao, user, 0));
                //Call server-side API
                if (appContainer.isLoggedIn()) {
                    CallUtils.enqueue(PlumaRestService.getApi().updateSettings(user.id, userSettings));
                }

                return;
            }

            case 18: {

                AppContainer appContainer = (AppContainer) arg1;
                List<ArticleGroupOption> options1 = (List<ArticleGroupOption>) arg3;
                Context appContext = (Context) arg2;
                PlumaDb db0 = appContainer.database;
                try {
                    for (ArticleGroupOption option : options1) {
                        // indexOf uses equals, so two equal options both get the index of the
                        // first one. Otherwise each gets its list position: 0, 1, 2 and so on.
                        option.sortIndex = options1.indexOf(option);
                    }
                    GroupOptionDao groupOptionDao = db0.groupOptionDao();
                    // The ordered options are upserted, then code 4 runs as a write, and the
                    // stored list is read back with code 2 and applied, so settings reflect the
                    // database and not the list passed in.
                    DbHelper.performBlocking((PlumaDb_Impl) groupOptionDao.db, false, true, new GroupOptionUpsert(groupOptionDao, 1, options1));
                    DbHelper.performBlocking((PlumaDb_Impl) db0.groupOptionDao().db, false, true, new DatabaseQueryTask2(4));

                    ReaderSettings.applyGroupOptions(appContext, (List) DbHelper.performBlocking((PlumaDb_Impl) db0.groupOptionDao().db, true, false, new DatabaseQueryTask2(2)));
                    // Set only when every step above succeeded; an exception skips it.
                    ReaderSettings.groupOptionsChanged = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 19: {

                SyncTaskBase syncRequest = (SyncTaskBase) arg1;
                PlumaDb newsDatabase = (PlumaDb) arg3;
                User authenticatedUser = (User) arg2;

                try {
                    // Clearing first leaves this user as the only row. An insert result of -1
                    // means no row was added, and the upsert then writes the user.
                    newsDatabase.userDao().deleteAll();
                    long userId = newsDatabase.userDao().insert(authenticatedUser);
                    if (userId == -1) {
                        UserDao userDao = newsDatabase.userDao();
                        DbHelper.performBlocking((PlumaDb_Impl) userDao.db, false, true, new UserUpsert(userDao, authenticatedUser, 0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Each step has its own try, so a failure saving headline sources or one
                    // keyword list does not stop the other steps.
                    AppHelpers.saveHeadlineSources(syncRequest.context, authenticatedUser.headlineSources, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // This call has no try around it, so an exception here ends run() before either
                // keyword list is written.
                DbHelper.performBlocking((PlumaDb_Impl) newsDatabase.keywordDao().db, false, true, new CaseDispatcher(26));
                try {
                    List<Keyword> blockedKeywords = authenticatedUser.globalBlockedKeywords;
                    if (blockedKeywords != null) {
                        // Blocked keywords are stored with type 0 and allowed ones with type 1.
                        // The types are set on the user's own lists before insert, so those
                        // objects are changed too.
                        for (Keyword keyword : blockedKeywords)
                            keyword.type = 0;
                        KeywordDao keywordDao = newsDatabase.keywordDao();
                        DbHelper.performBlocking((PlumaDb_Impl) keywordDao.db, false, true, new KeywordInsert(keywordDao, 8, authenticatedUser.globalBlockedKeywords));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    List<Keyword> allowedKeywords = authenticatedUser.globalAllowedKeywords;
                    if (allowedKeywords != null) {
                        for (Keyword keyword : allowedKeywords)
                            keyword.type = 1;
                        KeywordDao keywordDao = newsDatabase.keywordDao();
                        DbHelper.performBlocking((PlumaDb_Impl) keywordDao.db, false, true, new KeywordInsert(keywordDao, 8, authenticatedUser.globalAllowedKeywords));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }

            case 20: {

                final List<Category> categories = (List<Category>) arg1;
                PlumaDb db = (PlumaDb) arg3;
                Context context3 = (Context) arg2;
                try {
                    // Map the server's string settings to local values
                    for (Category category : categories) {
                        // A null API value is treated as an unknown value and takes the default
                        // branch.
                        switch (category.apiArticleSortOrder == null ? "" : category.apiArticleSortOrder) {
                            case "title_asc":
                                // Example: "title_desc" gives an article sort order of 4 and a
                                // feeds sort order of 2, while any other or null string gives 0
                                // for both.
                                category.articleSortOrder = 5;
                                break;
                            case "title_desc":
                                category.articleSortOrder = 4;
                                break;
                            case "date_asc":
                                category.articleSortOrder = 1;
                                break;
                            default:
                                category.articleSortOrder = 0;
                                break;
                        }

                        switch (category.apiFeedsSortOrder == null ? "" : category.apiFeedsSortOrder) {
                            case "title_asc":
                                category.feedsSortOrder = 3;
                                break;
                            case "title_desc":
                                category.feedsSortOrder = 2;
                                break;
                            case "date_asc":
                                category.feedsSortOrder = 1;
                                break;
                            default:
                                category.feedsSortOrder = 0;
                                break;
                        }

                        // The default here is 1, not 0; "magazine" is the value that maps to 0.
                        switch (category.apiListViewMode == null ? "" : category.apiListViewMode) {
                            case "comfortable":
                                category.listViewMode = 4;
                                break;
                            case "magazine":
                                category.listViewMode = 0;
                                break;
                            case "text":
                                category.listViewMode = 2;
                                break;
                            default:
                                category.listViewMode = 1;
                                break;

                        }

                        // Only the exact, case-sensitive strings "all" and "collapsed" give 1;
                        // null or anything else gives 0.
                        category.articleFilter = category.apiArticleFilter != null && category.apiArticleFilter.equals("all") ? 1 : 0;
                        category.feedsListState = category.apiFeedsListState != null && category.apiFeedsListState.equals("collapsed") ? 1 : 0;

                        // An insert result of -1 means the category already exists, so its title
                        // and the mapped settings are written over the stored row.
                        long result = db.categoryDao().insert(category);
                        if (result == -1) {
                            CategoryDao categoryDao = db.categoryDao();
                            DbHelper.performBlocking((PlumaDb_Impl) categoryDao.db, false, true, new CategoryUpdate(category.categoryTitle, category.feedsSortOrder, category.articleSortOrder, category.listViewMode, category.articleFilter, category.feedsListState, category.id));
                        }
                    }
                    // Runs only after every category is stored. An exception partway keeps the
                    // rows already written, skips this step, and is recorded through
                    // ErrorReporter.
                    AppHelpers.applyCategories(context3, categories);
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorReporter.getInstance().recordException(e);
                }

                return;
            }

        }

    }

}
