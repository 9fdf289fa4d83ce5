package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import brisarix.android.rss.reader.accounts.AddAccountActivity;
import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.feedly.FeedlyAuthResultActivity;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.FeedlyEntriesRequest;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;
import unnamed.DiscoverFragment;
import unnamed.NewCategoryDialog;
import unnamed.FeedlyArticlesFragment;
import unnamed.RequestBuilder;

/**
 * Connect Feedly from the add-account screen (token, profile into account 2), subscribe there to a feed
 * found by the add-content search into a category made in the chooser (which lists Feedly's categories), then sync
 * it: categories, the subscription, the global.all stream's items of the feed and unread counts, in the database and
 * on the stories tab; read and saved marks go both ways; a request of the sync lost makes the sync fail.
 */
@RunWith(AndroidJUnit4.class)
public class FeedlySyncTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void connectSubscribeThenSyncBothWays() throws Exception {
        File feedFile = StartRunner.addFeedFile(server, "feedly-try", "Feedly try feed", "Feedly newest", "Feedly older");
        String url = server.baseUrl() + "feeds/feedly-try.xml";
        try {
            MainActivity main = StartRunner.launchAfterFirstRun();
            StartRunner.setPaid(true);
            AddAccountActivity add = StartRunner.launch(AddAccountActivity.class, null);
            StartRunner.findText(add.getWindow().getDecorView(), add.getString(R.string.feedly)).performClick();
            FeedlyAuthResultActivity auth = StartRunner.launch(FeedlyAuthResultActivity.class, shadowOf(add).getNextStartedActivity());
            StartRunner.first(auth.getWindow().getDecorView(), EditText.class).setText("f1");
            StartRunner.findText(auth.getWindow().getDecorView(), auth.getString(R.string.w5a_feedly_connect)).performClick();
            StartRunner.settle(auth::isFinishing, 10_000);
            PlumaDb db = PlumaDb.getInstance(main);
            StartRunner.settle(() -> "fu1".equals(db.accountDao().findByType(2).userId), 5_000);
            Account account = db.accountDao().findByType(2);
            assertTrue(account.isLoggedIn);
            assertEquals("f@example.com", account.email);

            // The user switches to Feedly and subscribes there to the feed found by its url.
            StartRunner.switchAccount(main, R.string.feedly, 2);
            DiscoverFragment search = StartRunner.openDiscover(main);
            RecyclerView results = StartRunner.search(search, url);
            assertNotNull("found under another title", StartRunner.findText(results, "Feedly try feed"));
            results.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.subscribe_button).performClick();
            StartRunner.settle(() -> false, 300);
            ShadowActivity.IntentForResult chooser = shadowOf(search.requireActivity()).getNextStartedActivityForResult();
            ChooseCategoryActivity choose = StartRunner.launch(ChooseCategoryActivity.class, chooser.intent);
            // The chooser lists Feedly's categories: one made with its add button (at Feedly) is picked.
            choose.findViewById(R.id.add_button).performClick();
            NewCategoryDialog newCategory = StartRunner.shown(choose.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                    .getChildFragmentManager(), NewCategoryDialog.class);
            newCategory.binding.nameInput.setText("Tech");
            newCategory.binding.addCategoryButton.performClick();
            StartRunner.settle(() -> shadowOf(choose).getResultIntent() != null, 5_000);
            shadowOf(search.requireActivity()).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
            BooleanSupplier subscribed = () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /feedly/v3/subscriptions"));
            StartRunner.settle(subscribed, 5_000);
            assertTrue("not subscribed at Feedly", subscribed.getAsBoolean());
            search.requireActivity().finish();

            StartRunner.runSync(main, 2);
            String feedId = "feed/" + url;
            assertEquals(List.of("Feedly newest 1", "Feedly older 1"), StartRunner.strings(db,
                    "SELECT title || ' ' || unread FROM feedly_articles WHERE feed_id = ? ORDER BY published DESC", feedId));
            assertEquals(List.of("Feedly try feed 2"), StartRunner.strings(db, "SELECT title || ' ' || unread_count FROM feedly_feeds WHERE id = ?", feedId));
            assertEquals(List.of("user/fu1/category/tech"), StartRunner.strings(db, "SELECT categoryId FROM FeedlyCategoryFeedCrossRef WHERE feedId = ?", feedId));
            main.selectTab(R.id.tab_stories);
            StartRunner.settle(() -> StartRunner.findText(main.getWindow().getDecorView(), "Feedly older") != null, 5_000);
            RecyclerView list = ((FeedlyArticlesFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).getRecyclerView();
            assertNotNull("not listed", StartRunner.findText(list, "Feedly older"));

            // Read in the app: opening the newest marks it read at Feedly. Saved at Feedly: the next sync saves it here.
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            StartRunner.launch(ArticleViewActivity.class, StartRunner.waitForNextActivity(main));
            BooleanSupplier read = () -> server.requests().stream().anyMatch(r -> r.startsWith("POST /feedly/v3/markers") && r.contains("markAsRead"));
            StartRunner.settle(read, 5_000);
            assertTrue("not marked read at Feedly", read.getAsBoolean());
            String older = StartRunner.strings(db, "SELECT id FROM feedly_articles WHERE title = ?", "Feedly older").get(0);
            FeedlyEntriesRequest save = new FeedlyEntriesRequest();
            save.action = "markAsSaved";
            save.type = "entries";
            save.entryIds = List.of(older);
            RequestBuilder.build(main).withBody(save).execute();
            StartRunner.runSync(main, 2);
            assertEquals(List.of("Feedly newest 0 0", "Feedly older 1 1"), StartRunner.strings(db,
                    "SELECT title || ' ' || unread || ' ' || read_later FROM feedly_articles ORDER BY published DESC"));
            assertEquals(List.of("1"), StartRunner.strings(db, "SELECT unread_count FROM feedly_feeds WHERE id = ?", feedId));

            // The connection lost during one of the sync's requests: the account records a failed sync, not a success.
            for (String request : List.of("categories", "streams/contents", "subscriptions", "markers/counts")) {
                server.feedly.dropped = request;
                assertTrue("sync without " + request + " not failed", failedSync(main));
            }
        } finally {
            feedFile.delete();
        }
    }

    /** Runs a Feedly sync; whether the account then records it as failed. */
    private static boolean failedSync(MainActivity main) {
        Account[] rows = StartRunner.sync(main, 2);
        return rows[1].syncErrorTimestamp != rows[0].syncErrorTimestamp;
    }
}
