package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.main.MainActivity;
import unnamed.SubscriptionMainMenuFragment;

/**
 * A story row's swipe (SwipeDragCallback on DragDropSwipeController's touch helper): on the
 * Stories tab a row swiped to the left is marked read, one swiped to the right is saved for later.
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StoryRowSwipeTest {

    @Test
    public void swipingARowMarksItReadOrSavesItForLater() {
        String[] titles = {"Swiped to be read", "Swiped for later"};
        StartRunner.storeLocalFeed(titles);
        MainActivity main = StartRunner.launchMain();
        RecyclerView list = StartRunner.showStories(main);
        StartRunner.settle(() -> StartRunner.findText(list, titles[1]) != null, 5_000);

        swipe(list, titles[0], -0.25f);
        swipe(list, titles[1], 0.25f);
        StartRunner.settle(() -> flag("read_later", "https://example.org/story-1") == 1, 5_000);
        assertEquals("the right swipe saved nothing for later", 1, flag("read_later", "https://example.org/story-1"));
        assertEquals(0, flag("read_later", "https://example.org/story-0"));

        // The read mark is kept while the list is shown and written when it is left.
        main.selectTab(R.id.tab_home);
        StartRunner.settle(() -> flag("is_read", "https://example.org/story-0") == 1, 5_000);
        assertEquals("the left swipe marked nothing read", 1, flag("is_read", "https://example.org/story-0"));
        assertEquals(0, flag("is_read", "https://example.org/story-1"));
    }

    @Test
    public void aLeftSwipeAfterSwitchingToAllStoriesMarksTheRowReadAtOnce() {
        String[] titles = {"Saved before the switch", "Read after the switch"};
        StartRunner.storeLocalFeed(titles);
        MainActivity main = StartRunner.launchMain();
        RecyclerView list = StartRunner.showStories(main);
        StartRunner.settle(() -> StartRunner.findText(list, titles[1]) != null, 5_000);
        swipe(list, titles[0], 0.25f);
        StartRunner.settle(() -> flag("read_later", "https://example.org/story-0") == 1, 5_000);

        // All stories marks a row read in the database at once; the unread list keeps the mark until it is left.
        main.findViewById(R.id.overflow_button).performClick();
        Fragment stories = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.shown(stories.getChildFragmentManager(), SubscriptionMainMenuFragment.class).binding.allStoriesButton.performClick();
        StartRunner.settle(() -> StartRunner.findText(list, titles[1]) != null, 5_000);
        swipe(list, titles[1], -0.25f);
        StartRunner.settle(() -> flag("is_read", "https://example.org/story-1") == 1, 5_000);
        assertEquals("the swipe took the unread list's path", 1, flag("is_read", "https://example.org/story-1"));
    }

    /** Drags the row showing title sideways by fraction of its width, holds, lets it go and draws until it settles. */
    private static void swipe(RecyclerView list, String title, float fraction) {
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            row = StartRunner.findText(list.getChildAt(i), title) != null ? list.getChildAt(i) : null;
        }
        assertNotNull("no row shows " + title, row);
        float x = list.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        // Frames come as the clock moves on (not at once), so the row is drawn as it goes back.
        ShadowChoreographer.setPaused(true);
        long down = SystemClock.uptimeMillis();
        Canvas canvas = new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        float dx = 0;
        for (int step = 1; step <= 10; step++) {
            dx = fraction * row.getWidth() * step / 10;
            frame(list, canvas);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        // Held still a moment, so the release is no fling: the row goes back and its action runs.
        for (int i = 0; i < 10; i++) {
            frame(list, canvas);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + dx, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + dx, y, 0));
        for (int i = 0; i < 30; i++) {
            frame(list, canvas);
        }
        ShadowChoreographer.setPaused(false);
    }

    /** One 16 ms frame: the list is drawn, then the main looper runs (animations included). */
    private static void frame(RecyclerView list, Canvas canvas) {
        list.draw(canvas);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    private static int flag(String column, String id) {
        PlumaDb db = PlumaDb.getInstance(Pluma.instance);
        try (Cursor c = ((PlumaDb_Impl) db).getWritableDatabase().rawQuery(
                "SELECT " + column + " FROM articles WHERE id = ?", new String[]{id})) {
            return c.moveToFirst() ? c.getInt(0) : -1;
        }
    }
}
