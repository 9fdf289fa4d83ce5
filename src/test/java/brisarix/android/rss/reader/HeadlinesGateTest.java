package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.iap.PurchaseProActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.ArticleEntity;
import unnamed.ArticleInsertCall;
import unnamed.DatabaseUtils;
import unnamed.HeadlineSource;
import unnamed.HomeFragment;
import unnamed.QueryRunner;
import unnamed.StartupRunnable;
import unnamed.TopStoriesFragment;
import unnamed.TopStoriesFragment2;

/** Job 21: the home top-stories strip (TopStoriesFragment2 pager in this layout, action 19) shows a stored headline; its headlines button: the full list is Pro, so unpaid it opens the purchase screen (mode 0). */
@RunWith(AndroidJUnit4.class)
public class HeadlinesGateTest {

    @Test
    public void seeAllHeadlinesUnpaidOpensThePurchaseScreen() {
        new StartupRunnable(Pluma.instance, 2).run();
        PreferenceManager.getDefaultSharedPreferences(Pluma.instance).edit()
                .putBoolean(SplashActivity.KEY_DB_SEEDED, true).putBoolean("KEY_APP_WALK_THROUGH", true).commit();

        // Headline articles, stored as a top-stories refresh stores them: channel id = the headline source's id.
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        HeadlineSource source = db.headlineSourceDao().getAll().get(0);
        String title = "Stored headline story";
        ArticleEntity article = new ArticleEntity();
        article.id = "https://news.example.org/headline-1";
        article.url = article.id;
        article.title = title;
        article.timeStamp = System.currentTimeMillis();
        article.channelId = source.id;
        QueryRunner.runBlocking((PlumaDb_Impl) db, false, true, new ArticleInsertCall(db.articleDao(), article, 0));

        SplashActivity splash = StartRunner.launch(SplashActivity.class, null);
        Intent next = StartRunner.waitForNextActivity(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = StartRunner.launch(MainActivity.class, next);
        StartRunner.settle(() -> count(strip(main)) > 0, 5_000);
        Fragment strip = strip(main);
        assertNotNull("no top-stories strip on the home tab", strip);
        assertEquals("the strip does not show the stored headline", 1, count(strip));

        assertFalse(DatabaseUtils.isPro());
        (strip instanceof TopStoriesFragment ? ((TopStoriesFragment) strip).binding.dismissButton
                : ((TopStoriesFragment2) strip).topStoriesPagerBinding.actionButton).performClick();
        Intent open = StartRunner.waitForNextActivity(main);
        assertNotNull("the headlines button opened nothing", open);
        assertEquals(PurchaseProActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(0, open.getIntExtra(PurchaseProActivity.KEY_PURCHASE_MODE, -1));
    }

    private static Fragment strip(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        if (!(home instanceof HomeFragment) || !home.isAdded()) {
            return null;
        }
        return home.getChildFragmentManager().findFragmentById(R.id.top_stories_container);
    }

    private static int count(Fragment strip) {
        androidx.recyclerview.widget.RecyclerView list = strip instanceof TopStoriesFragment ? ((TopStoriesFragment) strip).binding.recyclerView
                : strip instanceof TopStoriesFragment2 ? ((TopStoriesFragment2) strip).topStoriesPagerBinding.recyclerView : null;
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
