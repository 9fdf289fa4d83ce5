/*
 * Runnable that performs one startup job, chosen by kind, using the given context. Kind 0 syncs
 * app locales to the platform once, on API 33 and later. Kinds 1 and 3 open the purchase screen.
 * Kind 2 seeds the database with default categories, headline feeds, accounts, a user, group
 * options and home tabs. Kind 4 hands kind 5 to a single-thread executor, and kind 5 or any other
 * kind writes a profile through ProfileInstaller.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.profileinstaller.ProfileInstaller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.Category;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;

public final class StartupRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public StartupRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        Context context = this.context;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                int sdkInt = Build.VERSION.SDK_INT;
                // Locale sync applies only from API 33.
                if (sdkInt >= 33) {
                    ComponentName component = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // 1 is PackageManager's enabled state, so enabling the component at the end of
                    // this block acts as a done marker and later runs skip the whole sync.
                    if (context.getPackageManager().getComponentEnabledSetting(component) != 1) {
                        // The app locales as appcompat knows them (empty while no activity delegate is
                        // alive).
                        LocaleListCompat locales = AppCompatDelegate.getApplicationLocales();

                        // Only when appcompat holds no locales are the tags from readLocaleTags
                        // passed to the platform LocaleManager, which is fetched by its service
                        // name.
                        if (locales.isEmpty()) {
                            String defaultTag = DbExecutor.readLocaleTags(context);
                            Object systemService = context.getSystemService("locale");
                            // A missing service only skips setting the locales; the component is
                            // still enabled below, so no retry happens.
                            if (systemService != null) {
                                ((LocaleManager) systemService).setApplicationLocales(LocaleList.forLanguageTags(defaultTag));
                            }
                        }

                        // Flag 1 is DONT_KILL_APP, so enabling the component does not restart the
                        // app.
                        context.getPackageManager().setComponentEnabledSetting(component, 1, 1);
                    }
                }

                break;
            }
            case 1:
                PurchaseProActivity.launch(context, 0);
                break;
            case 2: {
                // Two categories are created from localized titles and inserted before any feeds.
                String uncategorizedCategoryTitle = context.getString(R.string.uncategorized);
                Category uncategorizedCategory = new Category(uncategorizedCategoryTitle);

                String topicsCategoryTitle = context.getString(R.string.google_news_topics);
                Category topicsCategory = new Category(topicsCategoryTitle);

                PlumaDb.getInstance(context).categoryDao().insert(uncategorizedCategory);
                PlumaDb.getInstance(context).categoryDao().insert(topicsCategory);


                // Google News headline source
                HeadlineSource headlineSource = new HeadlineSource("feed/https://news.google.com/news/rss/headlines", 0);
                // Each headline source is inserted first. A Feed is then built from its id, title,
                // description and link, with the top stories string and the current list view
                // mode.
                PlumaDb.getInstance(context).headlineSourceDao().insert(headlineSource);
                Feed googleStories = new Feed(headlineSource.id, headlineSource.title, headlineSource.description, headlineSource.link,
                        context.getString(R.string.top_stories), ReaderSettings.getListViewMode());
                PlumaDb.getInstance(context).feedDao().insert(googleStories);

                // Yahoo headline source
                headlineSource = new HeadlineSource("feed/https://www.yahoo.com/news/rss/world", 0);
                PlumaDb.getInstance(context).headlineSourceDao().insert(headlineSource);
                Feed yahooStories = new Feed(headlineSource.id, headlineSource.title, headlineSource.description, headlineSource.link,
                        context.getString(R.string.top_stories), ReaderSettings.getListViewMode());
                PlumaDb.getInstance(context).feedDao().insert(yahooStories);

                // Reddit headline source
                headlineSource = new HeadlineSource("feed/https://www.reddit.com/r/worldnews/.rss", 0);
                PlumaDb.getInstance(context).headlineSourceDao().insert(headlineSource);
                Feed redditStories = new Feed(headlineSource.id, headlineSource.title, headlineSource.description, headlineSource.link,
                        context.getString(R.string.top_stories), ReaderSettings.getListViewMode());
                PlumaDb.getInstance(context).feedDao().insert(redditStories);

                // Three accounts get ids 0, 1 and 2. Only the local one, id 0, is explicitly
                // marked selected, local and not logged in; the other two keep their defaults and
                // get a null third argument.
                Account localAccount = new Account(0,
                        context.getString(R.string.app_name), context.getString(R.string.local_feeds));
                localAccount.isSelected = true;
                localAccount.isLoggedIn = false;
                localAccount.isLocal = true;

                Account feedlyAccount = new Account(2, context.getString(R.string.feedly), null);
                Account inoreaderAccount = new Account(1, context.getString(R.string.inoreader), null);

                User defaultUser = new User();
                // The default user always gets id "1", fresh preferences and headlines enabled.
                defaultUser.id = "1";
                defaultUser.preferences = new UserPreferences();
                defaultUser.headlinesEnabled = true;
                // insertOrIgnore returns -1 when the row is ignored; in that case the same user is
                // passed to a UserDaoTask that runs blocking on the database.
                long result = PlumaDb.instance.userDao().insertOrIgnore(defaultUser);
                if (result == -1L) {
                    UserDao requestOptions = PlumaDb.instance.userDao();
                    DbExecutor.performBlocking((PlumaDb_Impl) requestOptions.db, false, true,
                            new UserDaoTask(requestOptions, defaultUser, 0));
                }


                FeedMapper feedMapper = PlumaDb.getInstance(context).accountDao();
                ((Long) DbExecutor.performBlocking((PlumaDb_Impl) feedMapper.db, false, true,
                        new AccountDaoTask(feedMapper, localAccount, 1))).getClass();
                FeedMapper inoreaderMapper = PlumaDb.getInstance(context).accountDao();
                ((Long) DbExecutor.performBlocking((PlumaDb_Impl) inoreaderMapper.db, false, true,
                        new AccountDaoTask(inoreaderMapper, inoreaderAccount, 1))).getClass();
                FeedMapper feedlyMapper = PlumaDb.getInstance(context).accountDao();
                ((Long) DbExecutor.performBlocking((PlumaDb_Impl) feedlyMapper.db, false, true,
                        new AccountDaoTask(feedlyMapper, feedlyAccount, 1))).getClass();

                // The five group options get sortIndex 0 to 4 in insertion order. enabled is
                // true only for the options built with 6 and 1.
                ArticleGroupOption dateDescHideEmpty = new ArticleGroupOption(4);
                dateDescHideEmpty.sortIndex = 0;
                dateDescHideEmpty.enabled = false;
                PlumaDb.instance.groupOptionDao().insert(dateDescHideEmpty);

                ArticleGroupOption dateAsceHideEmpty = new ArticleGroupOption(3);
                dateAsceHideEmpty.sortIndex = 1;
                dateAsceHideEmpty.enabled = false;
                PlumaDb.instance.groupOptionDao().insert(dateAsceHideEmpty);

                ArticleGroupOption statusAsceHideEmpty = new ArticleGroupOption(6);
                statusAsceHideEmpty.sortIndex = 2;
                statusAsceHideEmpty.enabled = true;
                PlumaDb.instance.groupOptionDao().insert(statusAsceHideEmpty);

                ArticleGroupOption accountAsceHideNonEmpty = new ArticleGroupOption(5);
                accountAsceHideNonEmpty.sortIndex = 3;
                accountAsceHideNonEmpty.enabled = false;
                PlumaDb.instance.groupOptionDao().insert(accountAsceHideNonEmpty);

                ArticleGroupOption defaultDescHideNonEmpty = new ArticleGroupOption(1);
                defaultDescHideNonEmpty.sortIndex = 4;
                defaultDescHideNonEmpty.enabled = true;
                PlumaDb.instance.groupOptionDao().insert(defaultDescHideNonEmpty);

                // Only the two enabled options, in sortIndex order 2 then 4, are passed to
                // rebuildHomeTabs as the home tabs.
                List<ArticleGroupOption> tabOptions = new ArrayList<>();
                tabOptions.add(statusAsceHideEmpty);
                tabOptions.add(defaultDescHideNonEmpty);
                ReaderSettings.rebuildHomeTabs(context, tabOptions);
                break;
            }
            case 3:
                // reading the field makes sure PreviewFeedActivity is initialized
                int previewCode = PreviewFeedActivity.REQUEST_CODE;
                PurchaseProActivity.launch(context, 0);
                break;
            case 4:
                // With no core threads, one maximum thread, zero keep-alive and an unbounded
                // queue, the job runs on a single worker thread. That thread ends once the queue
                // is empty, so the executor needs no shutdown.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
                // Kind 5 reaches the default branch, so the profile is written off the calling
                // thread.
                executor.execute(new StartupRunnable(context, 5));
                break;

            default:
                // Reached by kind 5 and by any kind outside 0 to 4.
                ProfileInstaller.writeProfile(context);
                break;
        }

    }

}
