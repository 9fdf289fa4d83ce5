package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.discover.AddContentActivity;
import brisarix.android.rss.reader.iap.BillingManager;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.User;
import brisarix.android.rss.reader.model.UserPreferences;
import brisarix.android.rss.reader.service.PlumaService;
import brisarix.android.rss.reader.settings.SettingsMainActivity;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;
import brisarix.android.rss.reader.sync.PlumaLoginActivity;
import stubserver.ReaderStubServer;
import unnamed.AppContainer;
import unnamed.ArticleCache;
import unnamed.ArticleFeedCrossRef;
import unnamed.ArticleInsertCall;
import unnamed.ArticleListFragment5;
import unnamed.ArticleMenuFragment;
import unnamed.DaoWriteCall;
import unnamed.Database;
import unnamed.DbExecutor;
import unnamed.DialogResult;
import unnamed.DiscoverFragment;
import unnamed.FeedCategoriesFragment;
import unnamed.HomeFragment;
import unnamed.QueryRunner;
import unnamed.StartupRunnable;

/**
 * Start runner: launches the launcher activity (SplashActivity) under Robolectric, follows the
 * activities it starts (onboarding on a first run, then MainActivity) and writes what each screen
 * shows, as a view tree in text, to target/start-screen.txt, and the last screen to target/start-screen.png where
 * Robolectric's native graphics run. Run it with
 * {@code mvn -B -ntp test -Dtest=StartRunner}.
 */
@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    @Test
    public void launchAndDumpScreens() throws IOException {
        StringBuilder out = new StringBuilder();
        Activity activity = launch(SplashActivity.class, null);
        for (int step = 0; step < 8 && activity != null; step++) {
            Activity current = activity;
            Intent next = waitForNextActivity(current);
            if (next == null) {
                out.append("== ").append(current.getClass().getSimpleName()).append('\n');
                dump(current.getWindow().getDecorView(), 0, out);
                png(current.getWindow().getDecorView());
                break;
            }
            out.append("== ").append(current.getClass().getSimpleName()).append(" -> ")
                    .append(next.getComponent().getShortClassName()).append('\n');
            dump(current.getWindow().getDecorView(), 0, out);
            activity = launch(classOf(next), next);
            View nextButton = activity.findViewById(R.id.next_button);
            if (nextButton != null) {
                nextButton.performClick();
            }
        }
        File target = new File("target");
        target.mkdirs();
        try (FileWriter writer = new FileWriter(new File(target, "start-screen.txt"))) {
            writer.write(out.toString());
        }
    }

    /** Draws the screen into target/start-screen.png where Robolectric's native graphics run. */
    private static void png(View root) {
        try {
            int width = root.getWidth() > 0 ? root.getWidth() : 1080;
            int height = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (FileOutputStream stream = new FileOutputStream(new File("target", "start-screen.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
        } catch (Throwable e) {
            // No native graphics here: the view tree in text stays the record.
            System.err.println("start-screen.png not written: " + e);
        }
    }

    // Shared helpers for the start tests.

    /** Seeds as a first run would and marks onboarding done. */
    static void seed() {
        new StartupRunnable(Pluma.instance, 2).run();
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putBoolean(SplashActivity.KEY_DB_SEEDED, true)
                .putBoolean("KEY_APP_WALK_THROUGH", true)
                .commit();
    }

    /** Seeds as a first run would, marks onboarding done, then launches and follows the splash to MainActivity. */
    static MainActivity launchAfterFirstRun() {
        seed();
        return launchMain();
    }

    /** Launches the app (seeded already) and follows the splash to MainActivity. */
    static MainActivity launchMain() {
        Intent next = waitForNextActivity(launch(SplashActivity.class, null));
        assertNotNull("splash started nothing", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return launch(MainActivity.class, next);
    }

    /** Switches main to the account titled title (of type id) from the toolbar's account popup. */
    static void switchAccount(MainActivity main, int title, int id) {
        main.findViewById(R.id.account_thumbnail_container).performClick();
        clickRow(shadowOf(Pluma.instance).getLatestPopupWindow().getContentView(), main.getString(title));
        settle(() -> main.currentAccount != null && main.currentAccount.id == id, 5_000);
    }

    /** Selects main's bottom tab tabId, as a tap does; the fragment it shows, once it shows text. */
    static Fragment showTab(MainActivity main, int tabId, String text) {
        main.mainLayout.navigationView.setSelectedItemId(tabId);
        settle(() -> findText(main.getWindow().getDecorView(), text) != null, 10_000);
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Shows the Stories tab of main and returns its list, once its first row is drawn. */
    static RecyclerView showStories(MainActivity main) {
        main.selectTab(R.id.tab_stories);
        settle(() -> storiesList(main) != null && storiesList(main).findViewHolderForAdapterPosition(0) != null, 5_000);
        return storiesList(main);
    }

    /** The list of the story list that main shows, or null. */
    static RecyclerView storiesList(MainActivity main) {
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return shown instanceof ArticleListFragment5 ? ((ArticleListFragment5<?>) shown).getRecyclerView() : null;
    }

    /** The Stories tab's row at position (scrolled to), drawn. */
    static View storyRow(MainActivity main, int position) {
        RecyclerView list = storiesList(main);
        list.scrollToPosition(position);
        settle(() -> list.findViewHolderForAdapterPosition(position) != null, 5_000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks the Stories tab's row at position and returns the reader it opens, its page shown. */
    static ArticleViewActivity openReader(MainActivity main, int position) {
        showStories(main);
        storyRow(main, position).performClick();
        ArticleViewActivity reader = launch(ArticleViewActivity.class, waitForNextActivity(main));
        settle(() -> reader.clickListener != null && pageHtml(reader) != null, 5_000);
        return reader;
    }

    /** The reader's current page. */
    static Fragment readerPage(ArticleViewActivity reader) {
        return (Fragment) reader.adapter.instantiateItem(reader.binding.viewPager, reader.binding.viewPager.getCurrentItem());
    }

    /** The HTML the reader's current page loaded into its web view last, or null before it loaded any. */
    static String pageHtml(ArticleViewActivity reader) {
        View page = readerPage(reader).getView();
        WebView web = page == null ? null : page.findViewById(R.id.article_view);
        ShadowWebView.LoadDataWithBaseURL loaded = web == null ? null : shadowOf(web).getLastLoadDataWithBaseURL();
        return loaded == null ? null : loaded.data;
    }

    /** The reader's action button opens the story's menu on its current page. */
    static ArticleMenuFragment readerMenu(ArticleViewActivity reader) {
        reader.binding.overflowButton.performClick();
        Fragment page = readerPage(reader);
        ArticleMenuFragment[] menu = new ArticleMenuFragment[1];
        settle(() -> (menu[0] = (ArticleMenuFragment) page.getChildFragmentManager().findFragmentByTag("re")) != null
                && menu[0].articleRef != null && menu[0].isResumed(), 5_000);
        assertNotNull("no article menu", menu[0] == null ? null : menu[0].articleRef);
        return menu[0];
    }

    /**
     * Seeds as a first run would and marks onboarding done, then stores a local subscription with one article a title
     * (ids https://example.org/story-0, -1 ..., the first newest), written as a feed refresh writes them. Where the
     * stand-in runs (StubServerRule), the feed and the stories' pages are on it, so a test that opens the reader (which
     * fetches the page) runs it; elsewhere they are made-up addresses that nothing fetches.
     */
    static Feed storeLocalFeed(String... titles) {
        seed();
        String base = ApiEndpoints.overrideBase();
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        Feed feed = new Feed(base != null ? base + "feeds/news.xml" : "https://feeds.example.org/news.xml",
                "https://example.org", "Example News", null, 1);
        db.getMediaNotificationHelper().insertFeed(feed);
        for (int i = 0; i < titles.length; i++) {
            String id = "https://example.org/story-" + i;
            storeArticle(id, base != null ? base + "pages/1.html?story=" + i : id, titles[i], i, feed.id);
            ArticleFeedCrossRef link = new ArticleFeedCrossRef();
            link.articleId = id;
            link.feedId = feed.id;
            QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new DaoWriteCall(db.articleDao(), 5, link));
        }
        return feed;
    }

    /** Stores a headline article as a top-stories refresh does: under the first headline source, age minutes old. */
    static void storeHeadline(String url, String title, int age) {
        storeArticle(url, url, title, age, PlumaDb.getInstance(Pluma.instance).headlineSourceDao().getAll().get(0).id);
    }

    /** Stores an article as a refresh writes it (ArticleInsertCall), age minutes old, with a summary. */
    private static void storeArticle(String id, String url, String title, int age, String channelId) {
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        ArticleEntity article = new ArticleEntity();
        article.id = id;
        article.url = url;
        article.title = title;
        article.description = "Summary of " + title;
        article.timeStamp = System.currentTimeMillis() - age * 60_000L;
        article.channelId = channelId;
        QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new ArticleInsertCall(db.articleDao(), article, 0));
    }

    /**
     * Adds a feed file to the stand-in's feed host (the caller deletes it): an RSS channel named title with one item a
     * title, the first newest, each linking to a page of its own. Returns the file, served at feeds/name.xml.
     */
    static File addFeedFile(ReaderStubServer server, String name, String title, String... items) throws IOException {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\"><channel><title>")
                .append(title).append("</title><link>{{base}}pages/").append(name).append(".html</link>");
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        for (int i = 0; i < items.length; i++) {
            String link = "{{base}}pages/" + name + "-" + i + ".html";
            rss.append("<item><title>").append(items[i]).append("</title><link>").append(link).append("</link><guid>").append(link)
                    .append("</guid><description>About ").append(items[i]).append("</description><pubDate>")
                    .append(date.format(new Date(System.currentTimeMillis() - i * 60_000L))).append("</pubDate></item>");
        }
        File file = new File(server.files.root, "feeds/" + name + ".xml");
        Files.write(file.toPath(), rss.append("</channel></rss>\n").toString().getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** Test-only: records a purchase as Play would report it (Pro, or Pro+ with proPlus), which opens the Pro gates. */
    static void setPaid(boolean proPlus) {
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putStringSet(BillingManager.KEY_OWNED_PRODUCTS, Collections.singleton(
                        proPlus ? BillingManager.SUBSCRIPTIONS.get(0) : BillingManager.PRODUCTS.get(0)))
                .commit();
    }

    /**
     * As a finished own-server sign-in leaves the app: the stand-in's first user (test@example.com,
     * token "p") is the user of the own account, which is signed in. Call it after seeding.
     */
    static void signIn() {
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putString("pluma_access_token", "p").putString("pluma_token_type", "Bearer").commit();
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        User user = new User();
        user.id = "u1";
        user.name = "Test User";
        user.email = "test@example.com";
        user.verified = true;
        user.preferences = new UserPreferences();
        db.userDao().deleteAll();
        db.userDao().insert(user);
        Account account = db.accountDao().getAccountByType(0);
        account.isLoggedIn = true;
        account.isLocal = false;
        account.userId = user.id;
        account.userName = user.name;
        account.email = user.email;
        db.accountDao().update(account);
        PlumaRestService.invalidateApi();
    }

    /** As a synced account's sign-in leaves it (its token aside): the account of type id signed in, as userId with email. */
    static void signedIn(int id, String userId, String email) {
        ((PlumaDb_Impl) PlumaDb.getInstance(Pluma.instance)).getWritableDatabase().execSQL(
                "UPDATE accounts SET isLoggedIn = ?, userId = ?, email = ? WHERE id = ?", new Object[]{1, userId, email, id});
    }

    /** Types email and password into the own-server sign-in form of login and presses its sign-in button. */
    static void signInForm(PlumaLoginActivity login, String email, String password) {
        View form = login.getWindow().getDecorView();
        type(form, login.getString(R.string.w5a_email_hint), email);
        type(form, login.getString(R.string.w5a_password_hint), password);
        findText(login.findViewById(R.id.fragment_container), login.getString(R.string.w5a_sign_in_button)).performClick();
    }

    /** Types text into the field under root that shows hint (as its text or its hint). */
    static void type(View root, String hint, String text) {
        ((TextView) findTextOrHint(root, hint)).setText(text);
    }

    /** Runs the pending job jobId as JobScheduler would (PlumaService.onStartJob with its extras). */
    static void runJob(int jobId) {
        JobScheduler scheduler = (JobScheduler) Pluma.instance.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(jobId);
        assertNotNull("no job " + jobId + " scheduled", job);
        scheduler.cancel(jobId);
        runJob(job);
    }

    /** Runs a scheduled job as the system does: PlumaService started with the job's id and extras; returns the service. */
    static PlumaService runJob(JobInfo job) {
        PlumaService service = Robolectric.buildService(PlumaService.class).create().get();
        service.onStartJob(params(job));
        return service;
    }

    /** The parameters the system hands PlumaService for job, when it starts or stops it. */
    static JobParameters params(JobInfo job) {
        return new JobParameters(null, null, job.getId(), job.getExtras(), null, null, 0,
                false, false, false, null, null, null);
    }

    /** Starts as launchAfterFirstRun and opens Settings from the main menu (menu_settings_button). */
    static SettingsMainActivity openSettings() {
        return openSettings(launchAfterFirstRun());
    }

    /** Opens Settings as the main menu's item does on the home tab of main. */
    static SettingsMainActivity openSettings(MainActivity main) {
        ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container))
                .handleActionClick(new DialogResult(R.id.menu_settings_button, false));
        return launch(SettingsMainActivity.class, waitForNextActivity(main));
    }

    /** The sheet or dialog of type that manager shows, once shown and resumed; fails when none comes. */
    static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        settle(() -> (found[0] = manager.getFragments().stream().filter(f -> type.isInstance(f) && f.isResumed())
                .findFirst().orElse(null)) != null, 5_000);
        assertNotNull("no " + type.getSimpleName(), found[0]);
        return type.cast(found[0]);
    }

    /** Subscribes to the stand-in's feed at path (feeds/rss.xml ...), notifications muted or not; returns the feed's id. */
    static String subscribeStub(ReaderStubServer server, String path, String title, boolean muted) {
        Feed feed = new Feed("feed/" + server.baseUrl() + path, title, null, server.baseUrl(), "Tech", 0);
        feed.disableNotification = muted;
        PlumaDb.getInstance(Pluma.instance).feedDao().insert(feed);
        return feed.id;
    }

    /** The subscriptions tab's add button of main opens the add screen: its search. */
    static DiscoverFragment openDiscover(MainActivity main) {
        main.selectTab(R.id.tab_subs);
        settle(() -> false, 300);
        main.findViewById(R.id.extFab).performClick();
        Intent next = waitForNextActivity(main);
        assertEquals(AddContentActivity.class.getName(), next.getComponent().getClassName());
        AddContentActivity add = launch(AddContentActivity.class, next);
        return (DiscoverFragment) add.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Types text into the add screen's search (searched after 500 ms); the found feeds, once the first is listed. */
    static RecyclerView search(DiscoverFragment discover, String text) {
        discover.binding.searchInput.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        RecyclerView results = discover.getRecyclerView();
        settle(() -> results.getAdapter() == discover.searchAdapter && results.findViewHolderForAdapterPosition(0) != null, 10_000);
        return results;
    }

    /** Whether the found feed at position of the add screen's results shows as subscribed (its button selected). */
    static boolean shownSubscribed(RecyclerView results, int position) {
        RecyclerView.ViewHolder row = results.findViewHolderForAdapterPosition(position);
        return row != null && row.itemView.findViewById(R.id.subscribe_button).isSelected();
    }

    /** In the category chooser that from started, ticks the first category and hands the result back; returns it. */
    static Intent chooseFirstCategory(Activity from) {
        ShadowActivity.IntentForResult chooser = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ChooseCategoryActivity.class.getName(), chooser.intent.getComponent().getClassName());
        ChooseCategoryActivity choose = launch(ChooseCategoryActivity.class, chooser.intent);
        RecyclerView categories = ((FeedCategoriesFragment) choose.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).getRecyclerView();
        settle(() -> categories.findViewHolderForAdapterPosition(0) != null, 5_000);
        ((ArticleCache.Row) categories.findViewHolderForAdapterPosition(0)).binding.checkBox.performClick();
        Intent result = shadowOf(choose).getResultIntent();
        shadowOf(from).receiveResult(chooser.intent, Activity.RESULT_OK, result);
        return result;
    }

    /** The adapter position of the row of list that shows text, or -1. */
    static int position(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && findText(row.itemView, text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** Asks for the sync of an account (a type) and runs its job, until the account records the run; fails when it failed. */
    static void runSync(Activity activity, int accountType) {
        Account[] rows = sync(activity, accountType);
        assertTrue("sync failed: " + rows[1].syncError, rows[1].lastSynced != rows[0].lastSynced);
    }

    /** Runs the account's sync job; its account row before and once the sync has recorded a sync time or an error. */
    static Account[] sync(Activity activity, int accountType) {
        AppContainer.startSync(accountType, activity, "EXTRA_REFRESH_ALL");
        PlumaDb db = PlumaDb.getInstance(activity);
        Account before = db.accountDao().findByType(accountType);
        runJob(100 + accountType);
        Account[] after = new Account[1];
        settle(() -> (after[0] = db.accountDao().findByType(accountType)).lastSynced != before.lastSynced
                || after[0].syncErrorTimestamp != before.syncErrorTimestamp, 10_000);
        return new Account[]{before, after[0]};
    }

    /** The list row under root that shows text, once shown. */
    static View row(View root, String text) {
        settle(() -> findText(root, text) != null, 5_000);
        View view = findText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks the list row under root that shows text. */
    static void clickRow(View root, String text) {
        row(root, text).performClick();
    }

    /** The first column of each row that the query sql gives with args. */
    @SuppressWarnings("unchecked")
    static List<String> strings(PlumaDb db, String sql, Object... args) {
        return (List<String>) DbExecutor.runTask((PlumaDb_Impl) db, true, false,
                c -> Rows.queryList((Database) c, sql, row -> row.getString(0), args));
    }

    /** The number in the first column of the first row that the query sql gives with args, or -1 when none. */
    static long count(String sql, Object... args) {
        List<String> rows = strings(PlumaDb.getInstance(Pluma.instance), sql, args);
        return rows.isEmpty() ? -1 : Long.parseLong(rows.get(0));
    }

    /** The first TextView under view whose hint is hint, or null. */
    static TextView findHint(View view, String hint) {
        if (view instanceof TextView && hint.contentEquals(String.valueOf(((TextView) view).getHint()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root whose text or hint is text, or null. */
    static View findTextOrHint(View root, String text) {
        View found = findText(root, text);
        return found != null ? found : findHint(root, text);
    }

    /** The first TextView under view whose text is text, or null. */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of type under root, or null. */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
        controller.setup();
        settle(() -> false, 300);
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The intent the activity starts next, waiting for background startup work (up to 10 s). */
    static Intent waitForNextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        settle(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 10_000);
        return next[0];
    }

    /** Runs the main looper and lets background threads work until done() or the timeout. */
    static void settle(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    static void dump(View view, int depth, StringBuilder out) {
        for (int i = 0; i < depth; i++) {
            out.append("  ");
        }
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, out);
            }
        }
    }
}
