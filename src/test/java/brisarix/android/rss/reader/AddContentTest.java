package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import brisarix.android.rss.reader.api.ApiEndpoints;
import brisarix.android.rss.reader.api.FeedlyDiscoverService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.discover.AddContentActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;
import stubserver.ReaderStubServer;
import unnamed.ArticleCache;
import unnamed.Database;
import unnamed.DbExecutor;
import unnamed.DiscoverFragment;
import unnamed.FeedCategoriesFragment;

/** Job 40: subscriptions tab, add button, search a feed URL (Feedly search on the stand-in), subscribe into a category. */
@RunWith(AndroidJUnit4.class)
public class AddContentTest {

    @Test
    public void searchedFeedIsSubscribedAndListed() throws Exception {
        ReaderStubServer server = new ReaderStubServer();
        server.start();
        System.setProperty(ApiEndpoints.PROPERTY, server.baseUrl());
        FeedlyDiscoverService.reset();
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            main.selectTab(R.id.tab_subs);
            StartRunner.settle(() -> false, 300);
            main.findViewById(R.id.extFab).performClick();
            Intent next = StartRunner.waitForNextActivity(main);
            assertEquals(AddContentActivity.class.getName(), next.getComponent().getClassName());
            AddContentActivity add = StartRunner.launch(AddContentActivity.class, next);
            DiscoverFragment discover = (DiscoverFragment) add.getSupportFragmentManager().findFragmentById(R.id.fragment_container);

            String url = server.baseUrl() + "feeds/rss.xml";
            discover.binding.searchInput.setText(url); // typed or pasted: searched after 500 ms
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            RecyclerView results = discover.getRecyclerView();
            StartRunner.settle(() -> results.getAdapter() == discover.searchAdapter && discover.searchAdapter.getItemCount() == 1
                    && results.findViewHolderForAdapterPosition(0) != null, 10_000);
            assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("GET /feedly/v3/search/feeds")));
            results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subscribe_button).performClick();

            // The category chooser opens for a result; the user picks the first category.
            StartRunner.settle(() -> false, 300);
            ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
            assertEquals(ChooseCategoryActivity.class.getName(), chooser.intent.getComponent().getClassName());
            ChooseCategoryActivity choose = StartRunner.launch(ChooseCategoryActivity.class, chooser.intent);
            RecyclerView categories = ((FeedCategoriesFragment) choose.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getRecyclerView();
            StartRunner.settle(() -> categories.findViewHolderForAdapterPosition(0) != null, 5_000);
            ((ArticleCache.Row) categories.findViewHolderForAdapterPosition(0)).binding.checkBox.performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
            shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

            PlumaDb db = PlumaDb.getInstance(Pluma.instance);
            Feed[] stored = new Feed[1];
            StartRunner.settle(() -> (stored[0] = db.feedDao().findByFeedId("feed/" + url)) != null, 10_000);
            assertNotNull("the feed was not stored", stored[0]);
            assertEquals("Stub feed", stored[0].title);
            String category = shadowOf(choose).getResultIntent().getStringArrayListExtra(ChooseCategoryActivity.KEY_SELECTED_CATEGORIES).get(0);
            assertEquals(1, ((List<?>) DbExecutor.runTask((PlumaDb_Impl) db, true, false, c -> Rows.queryList((Database) c,
                    "SELECT feedId FROM CategoryFeedCrossRef WHERE categoryId = ? AND feedId = ?", row -> row.getString(0), category, stored[0].id))).size());

            // Back on the subscriptions tab (still shown under the add screen) the new feed is listed.
            add.finish();
            StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), stored[0].title) != null, 5_000);
            assertNotNull("not listed on the subscriptions tab", StartRunner.findText(main.getWindow().getDecorView(), stored[0].title));
        } finally {
            System.clearProperty(ApiEndpoints.PROPERTY);
            FeedlyDiscoverService.reset();
            server.stop();
        }
    }
}
