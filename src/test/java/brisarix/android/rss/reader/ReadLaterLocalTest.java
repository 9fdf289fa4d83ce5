package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.FeedFragment;

/** Local list: save from the reader's menu, the read-later tab lists it, opens the reader, a swipe removes it. */
@RunWith(AndroidJUnit4.class)
public class ReadLaterLocalTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void savedArticleIsListedOpenedAndRemoved() {
        String title = "A story for later";
        String other = "A story for now";
        StartRunner.storeLocalFeed(title, other);
        String readLater = "SELECT read_later FROM articles WHERE id = ?";
        String id = "https://example.org/story-0";

        MainActivity main = StartRunner.launchMain();
        ArticleViewActivity reader = StartRunner.openReader(main, 0);
        StartRunner.readerMenu(reader).binding.readLaterButton.performClick();
        StartRunner.settle(() -> StartRunner.count(readLater, id) == 1, 5_000);
        assertEquals("articles.read_later", 1, StartRunner.count(readLater, id));
        reader.finish();

        // The read-later tab lists the saved article alone; a tap opens the reader on the saved list.
        FeedFragment list = (FeedFragment) StartRunner.showTab(main, R.id.tab_read_later, title);
        assertNotNull(StartRunner.findText(list.getRecyclerView(), title));
        assertNull(StartRunner.findText(list.getRecyclerView(), other));
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = StartRunner.waitForNextActivity(main);
        assertEquals(0, open.getIntExtra("KEY_BOOKMARK_TYPE", -1));
        ArticleViewActivity saved = StartRunner.launch(ArticleViewActivity.class, open);
        StartRunner.settle(() -> saved.adapter.getCount() == 1, 5_000);
        assertEquals("the reader pages through the saved list", 1, saved.adapter.getCount());
        saved.finish();

        // A row swiped away (the swipe callback hands its position to removeItem) leaves the list and the flag.
        list.removeItem(0);
        StartRunner.settle(() -> StartRunner.count(readLater, id) == 0 && StartRunner.findText(list.getRecyclerView(), title) == null, 5_000);
        assertEquals(0, StartRunner.count(readLater, id));
        assertNull(StartRunner.findText(list.getRecyclerView(), title));
    }
}
