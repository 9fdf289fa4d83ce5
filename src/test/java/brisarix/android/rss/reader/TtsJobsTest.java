/*
 * Exercises text-to-speech queuing end to end under Robolectric: articles are queued from the
 * stories list's options sheet and from the reader's menu, and then the player screen, the media
 * notification and the playlist screen are driven. Each test seeds a local feed, clicks through
 * the UI, and polls with StartRunner.settle until the tts_playlist table, the shadow engine's
 * spoken list or the posted notification reaches the expected state. startService creates and
 * binds the service by hand and reports the engine ready, so it has to follow the first play
 * request. The playlist helper reads titles from the database, so order checks test stored state
 * rather than what is drawn.
 */
package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import brisarix.android.rss.reader.article.reading.ArticleViewActivity;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.main.MainActivity;
import brisarix.android.rss.reader.tts.PlumaTTSService;
import brisarix.android.rss.reader.tts.TTSPlayListActivity;
import brisarix.android.rss.reader.tts.TTSPlayerActivity;
import unnamed.AppContainer;
import unnamed.ArticleMenuBinding2;
import unnamed.FeedOptionsBinding;
import unnamed.OptionsSheet;
import unnamed.SpeechRateSheet;
import unnamed.SyncRecord;
import unnamed.TtsPlayerFragment;
import unnamed.TtsPlaylistFragment;

/**
 * Play next and add to playlist from the article menus, the player's buttons, the media
 * notification's buttons, and the playlist screen (reorder, remove, open the player) with the speech rate.
 */
@RunWith(AndroidJUnit4.class)
public class TtsJobsTest {

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void playNextAndAddToPlaylistFromTheMenusOrderThePlaylist() {
        StartRunner.storeLocalFeed("One", "Two", "Three", "Four", "Five");
        MainActivity main = StartRunner.launchMain();
        StartRunner.showStories(main);
        // The stories list's article menu: play One, add Two, then Three plays next (after One).
        sheetClick(main, 0, b -> b.playButton);
        // The service is only created after the first play click; the spoken list then starts with
        // One's title, which always carries the "Article Title: " prefix.
        ShadowTextToSpeech tts = startService();
        StartRunner.settle(() -> tts.getSpokenTextList().contains("Article Title: One"), 5_000);
        sheetClick(main, 1, b -> b.addToPlaylistButton);
        // Waiting for two rows first means play next acts on a known list, One then Two.
        StartRunner.settle(() -> playlist().size() == 2, 5_000);
        sheetClick(main, 2, b -> b.playNextButton);
        // Play next adds the article at the end and then moves it: the order is read once it has moved.
        StartRunner.settle(() -> playlist().equals(Arrays.asList("One", "Three", "Two")), 5_000);
        assertEquals(Arrays.asList("One", "Three", "Two"), playlist());

        // The reader's menu: Four plays next, Five is added at the end.
        ArticleViewActivity reader = StartRunner.openReader(main, 3);
        // Page 3 is Four, because reader pages follow the list's order. Play next puts Four
        // straight after the article being read (One), ahead of Three, which was put there
        // earlier.
        menuClick(reader, 3, b -> b.playNextButton);
        StartRunner.settle(() -> playlist().equals(Arrays.asList("One", "Four", "Three", "Two")), 5_000);
        menuClick(reader, 4, b -> b.addToPlaylistButton);
        StartRunner.settle(() -> playlist().size() == 5, 5_000);
        assertEquals(Arrays.asList("One", "Four", "Three", "Two", "Five"), playlist());
        // Queuing does not restart speech: the first spoken text is still One's title, and Four is
        // never read.
        assertEquals("nothing else started", "Article Title: One", tts.getSpokenTextList().get(0));
        assertFalse(tts.getSpokenTextList().contains("Article Title: Four"));

        // The playlist screen lists that order.
        TTSPlayListActivity screen = StartRunner.launch(TTSPlayListActivity.class, new Intent(Pluma.instance, TTSPlayListActivity.class));
        TtsPlaylistFragment shown = (TtsPlaylistFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The adapter fills from its own query, so its rows are only read once all five have
        // loaded.
        StartRunner.settle(() -> shown.adapter.getItemCount() == 5, 5_000);
        assertEquals(Arrays.asList("One", "Four", "Three", "Two", "Five"), labels(shown));
    }

    @Test
    public void playerButtonsReachTheServiceAndTheScreenShowsTheArticle() {
        StartRunner.storeLocalFeed("One", "Two");
        // This leaves One being read, Two queued and the media notification posted.
        ShadowTextToSpeech tts = playOneThenAddTwo();
        // The notification opens the player (over the main screen and the playlist).
        Intent[] stack = shadowOf(notification().contentIntent).getSavedIntents();
        assertEquals(TTSPlayerActivity.class.getName(), stack[stack.length - 1].getComponent().getClassName());
        TTSPlayerActivity player = StartRunner.launch(TTSPlayerActivity.class, stack[stack.length - 1]);
        TtsPlayerFragment screen = (TtsPlayerFragment) player.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // playbackState stays null until the fragment has received the service's state, so the
        // screen isn't checked before then.
        StartRunner.settle(() -> screen.playbackState != null, 5_000);
        assertTrue(shown(screen).contains("One"));
        // While One is being read, the button carries the pause action string, leading space
        // included; a click flips it to the play string.
        assertEquals(" reader.example.musicplayer.PAUSE", screen.binding.playButton.getTag());

        screen.binding.playButton.performClick();
        StartRunner.settle(() -> " reader.example.musicplayer.PLAY".equals(screen.binding.playButton.getTag()), 5_000);
        // Pausing stops the engine and also clears AppContainer.speaking.
        assertTrue("pause stops the engine", tts.isStopped());
        assertFalse(AppContainer.getInstance().speaking);

        // The spoken list's size before resuming is the index of the first text spoken after play.
        // That text must be One's title again, so reading restarts from the title.
        int before = tts.getSpokenTextList().size();
        screen.binding.playButton.performClick();
        StartRunner.settle(() -> " reader.example.musicplayer.PAUSE".equals(screen.binding.playButton.getTag()), 5_000);
        assertEquals("play reads the article again", "Article Title: One", tts.getSpokenTextList().get(before));

        screen.binding.nextButton.performClick();
        StartRunner.settle(() -> shown(screen).contains("Two"), 5_000);
        // Body sentences follow each title, so lastTitle scans back to the latest title rather
        // than reading the last entry.
        assertEquals("Article Title: Two", lastTitle(tts));
        screen.binding.previousButton.performClick();
        StartRunner.settle(() -> shown(screen).contains("One"), 5_000);
        assertEquals("Article Title: One", lastTitle(tts));
    }

    @Test
    public void notificationButtonsActOnTheService() {
        StartRunner.storeLocalFeed("One", "Two");
        ShadowTextToSpeech tts = playOneThenAddTwo();
        // The notification's title follows the article being read.
        assertEquals("One", notification().extras.getString(Notification.EXTRA_TITLE));

        press("Pause");
        // The wait is on the Pause action being swapped for Play, which shows the service has
        // reposted the notification.
        StartRunner.settle(() -> hasAction("Play"), 5_000);
        assertTrue(tts.isStopped());
        assertFalse(AppContainer.getInstance().speaking);
        int before = tts.getSpokenTextList().size();
        press("Play");
        StartRunner.settle(() -> hasAction("Pause"), 5_000);
        assertEquals("Article Title: One", tts.getSpokenTextList().get(before));

        press("Next");
        StartRunner.settle(() -> "Two".equals(notification().extras.getString(Notification.EXTRA_TITLE)), 5_000);
        assertEquals("Article Title: Two", lastTitle(tts));
        press("Previous");
        StartRunner.settle(() -> "One".equals(notification().extras.getString(Notification.EXTRA_TITLE)), 5_000);
        assertEquals("Article Title: One", lastTitle(tts));

        // Stop removes the notification and clears speaking, but the playlist rows stay in the
        // database.
        press("Stop");
        StartRunner.settle(() -> notification() == null, 5_000);
        assertNull("stop removes the notification", notification());
        assertFalse(AppContainer.getInstance().speaking);
        assertEquals("the playlist stays", Arrays.asList("One", "Two"), playlist());
    }

    @Test
    public void playlistScreenReordersRemovesOpensThePlayerAndSetsTheSpeechRate() {
        StartRunner.storeLocalFeed("One", "Two", "Three");
        StartRunner.setPaid(false);
        ArticleViewActivity reader = StartRunner.openReader(StartRunner.launchMain(), 0);
        // Each add waits for the playlist to reach page + 1 rows before the next one, so the rows
        // are stored as One, Two, Three.
        for (int page = 0; page < 3; page++) {
            menuClick(reader, page, b -> b.addToPlaylistButton);
            // size is a separate final copy because the lambda can't capture the loop variable
            // page.
            int size = page + 1;
            StartRunner.settle(() -> playlist().size() == size, 5_000);
        }
        TTSPlayListActivity screen = StartRunner.launch(TTSPlayListActivity.class, new Intent(Pluma.instance, TTSPlayListActivity.class));
        TtsPlaylistFragment shown = (TtsPlaylistFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView list = shown.getRecyclerView();
        StartRunner.settle(() -> shown.adapter.getItemCount() == 3, 5_000);

        // Drag One below Two, then swipe Three away.
        View one = list.findViewHolderForAdapterPosition(0).itemView;
        // Moving the row down 1.6 row heights with its drag started carries One's centre past
        // Two's centre, so the rows swap. The stored order becomes Two, One, Three.
        gesture(list, one, 0, one.getHeight() * 1.6f, true);
        StartRunner.settle(() -> Arrays.asList("Two", "One", "Three").equals(playlist()), 5_000);
        assertEquals(Arrays.asList("Two", "One", "Three"), playlist());
        View three = list.findViewHolderForAdapterPosition(2).itemView;
        // Without startDrag, a leftward move of 80% of the row's width counts as a swipe, which
        // removes Three.
        gesture(list, three, -three.getWidth() * 0.8f, 0, false);
        StartRunner.settle(() -> playlist().size() == 2, 5_000);
        assertEquals(Arrays.asList("Two", "One"), playlist());
        // The adapter must also drop to two rows, so that position 1 below is One.
        StartRunner.settle(() -> shown.adapter.getItemCount() == 2, 5_000);

        // A row opens the player on its article and starts reading it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://example.org/story-0", opened.getStringExtra("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID"));
        // Nothing has been spoken before in this test, so the first text spoken is the clicked
        // row's title.
        ShadowTextToSpeech tts = startService();
        StartRunner.settle(() -> tts.getSpokenTextList().contains("Article Title: One"), 5_000);
        assertEquals("Article Title: One", tts.getSpokenTextList().get(0));

        // The player's speech rate sheet stores the rate, and the engine takes it.
        TTSPlayerActivity player = StartRunner.launch(TTSPlayerActivity.class, opened);
        TtsPlayerFragment playerScreen = (TtsPlayerFragment) player.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        playerScreen.binding.pitchButton.performClick();
        SpeechRateSheet sheet = StartRunner.shown(player.getSupportFragmentManager(), SpeechRateSheet.class);
        // Rate button 2 followed by the set button stores 2.0. Android's engine keeps the rate
        // times 100, so 2.0 gives 200.
        sheet.binding.rate2Button.performClick();
        sheet.binding.setSpeechRateButton.performClick();
        StartRunner.settle(() -> engineRate() == 200, 5_000);
        assertEquals(2.0f, PreferenceManager.getDefaultSharedPreferences(Pluma.instance).getFloat("KEY_TTS_SPEECH_RATE", 1f), 0f);
        assertEquals(200, engineRate());
    }

    @Test
    public void theArticleIsReadAsPlainText() {
        StartRunner.storeLocalFeed("Fish & chips");
        MainActivity main = StartRunner.launchMain();
        StartRunner.showStories(main);
        sheetClick(main, 0, b -> b.playButton);
        ShadowTextToSpeech tts = startService();
        // The ampersand in the title catches speech text that still carries HTML escaping: only a
        // plain "&" matches.
        StartRunner.settle(() -> tts.getSpokenTextList().stream().anyMatch(t -> t.contains("Summary of Fish & chips")), 5_000);
        assertTrue("spoken: " + tts.getSpokenTextList(), tts.getSpokenTextList().stream().anyMatch(t -> t.contains("Summary of Fish & chips")));
    }

    // Helpers.

    /** Long-presses a row of the stories list and clicks its options sheet's button. */
    private static void sheetClick(MainActivity main, int row, Function<FeedOptionsBinding, View> pick) {
        // The container's fragment is fetched first, because the options sheet is shown in its
        // child manager.
        Fragment stories = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        StartRunner.storyRow(main, row).performLongClick();
        OptionsSheet sheet = StartRunner.shown(stories.getChildFragmentManager(), OptionsSheet.class);
        pick.apply(sheet.binding).performClick();
        // Waiting for the sheet to be dismissed keeps the next call from finding the old sheet.
        StartRunner.settle(() -> !sheet.isAdded(), 5_000);
    }

    /** Opens the reader's action menu on a page and clicks the button that pick names. */
    private static void menuClick(ArticleViewActivity reader, int page, Function<ArticleMenuBinding2, View> pick) {
        // false jumps to the page without scrolling; the 200 ms settle lets that page's menu bind
        // before readerMenu looks it up.
        reader.binding.viewPager.setCurrentItem(page, false);
        StartRunner.settle(() -> false, 200);
        pick.apply(StartRunner.readerMenu(reader).binding).performClick();
    }

    /** From the stories list: the reader plays One (the service starts), then adds Two to the playlist. */
    private static ShadowTextToSpeech playOneThenAddTwo() {
        // Pages 0 and 1 are One and Two, following the list order.
        ArticleViewActivity reader = StartRunner.openReader(StartRunner.launchMain(), 0);
        menuClick(reader, 0, b -> b.playButton);
        ShadowTextToSpeech tts = startService();
        menuClick(reader, 1, b -> b.addToPlaylistButton);
        // Both conditions are needed: the notification is posted separately from the playlist
        // insert.
        StartRunner.settle(() -> playlist().size() == 2 && notification() != null, 5_000);
        assertEquals("Article Title: One", tts.getSpokenTextList().get(0));
        return tts;
    }

    /**
     * The system creates the service that the app bound, and the engine reports ready. The engine reads slowly:
     * no sentence ends during the test (its progress listener is dropped), so an article stays the one being read.
     */
    private static ShadowTextToSpeech startService() {
        Robolectric.buildService(PlumaTTSService.class, new Intent(Pluma.instance, PlumaTTSService.class)).create().bind();
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is invoked by hand, so the service sees an engine that reports
        // success.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // With no listener, no utterance completes, so the current article never advances on its
        // own.
        engine.setOnUtteranceProgressListener(null);
        return shadowOf(engine);
    }

    private static int engineRate() {
        // The engine keeps its rate in the private mParams bundle, which is read by reflection.
        Bundle params = ReflectionHelpers.getField(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams");
        return params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE);
    }

    private static String lastTitle(ShadowTextToSpeech tts) {
        List<String> spoken = tts.getSpokenTextList();
        // Scans from the end and returns the latest title, or null when no title has been spoken.
        for (int i = spoken.size() - 1; i >= 0; i--) {
            if (spoken.get(i).startsWith("Article Title: ")) {
                return spoken.get(i);
            }
        }
        return null;
    }

    private static String shown(TtsPlayerFragment screen) {
        // The player shows the article as HTML loaded into its web view; this is the data of the
        // latest load.
        return shadowOf(screen.binding.webView).getLastLoadDataWithBaseURL().data;
    }

    private static Notification notification() {
        NotificationManager manager = (NotificationManager) Pluma.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's notification is looked up under id 9870; it is null once cancelled.
        return shadowOf(manager).getNotification(9870);
    }

    private static boolean hasAction(String title) {
        // Action titles are CharSequence, so contentEquals compares the text rather than the
        // object.
        return notification() != null && Arrays.stream(notification().actions).anyMatch(a -> title.contentEquals(a.title));
    }

    /** Sends the notification button's broadcast to the receiver that it names, as the system does. */
    private static void press(String title) {
        // get throws if no button has that title, which fails the test.
        Notification.Action action = Arrays.stream(notification().actions).filter(a -> title.contentEquals(a.title)).findFirst().get();
        Intent sent = shadowOf(action.actionIntent).getSavedIntent();
        // As the system would, this builds a fresh receiver of the class the intent names, using
        // its no-argument constructor, and delivers the intent to it.
        ReflectionHelpers.callConstructor(receiverClass(sent)).onReceive(Pluma.instance, sent);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BroadcastReceiver> receiverClass(Intent intent) {
        try {
            // An unknown class name fails the test as an assertion rather than a checked
            // exception.
            return (Class<? extends BroadcastReceiver>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static ItemTouchHelper touchHelper(RecyclerView list) {
        // An attached ItemTouchHelper is registered as an item decoration, so it is found by
        // scanning them.
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                return (ItemTouchHelper) list.getItemDecorationAt(i);
            }
        }
        throw new AssertionError("the playlist has no touch helper");
    }

    /** A finger on row moves by dx, dy and lets go (a drag when the row's drag is started, as a long press does). */
    private static void gesture(RecyclerView list, View row, float dx, float dy, boolean drag) {
        touch(list, MotionEvent.ACTION_DOWN, row, 0, 0);
        if (drag) {
            // startDrag is called after the down event and before any move, as a long press would
            // do, so the moves drag the row.
            touchHelper(list).startDrag(list.getChildViewHolder(row));
        }
        // Two moves, to half the distance and then to all of it, give the helper an intermediate
        // position before the release.
        touch(list, MotionEvent.ACTION_MOVE, row, dx / 2, dy / 2);
        touch(list, MotionEvent.ACTION_MOVE, row, dx, dy);
        touch(list, MotionEvent.ACTION_UP, row, dx, dy);
        // Idling a second lets the swap or swipe animation and its callbacks finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(RecyclerView list, int action, View row, float dx, float dy) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are in the list's frame, starting from the row's centre. For example, a row
        // at top 0 and 100 high with dy 160 gives y = 50 + 160 = 210.
        MotionEvent event = MotionEvent.obtain(now, now, action, row.getLeft() + row.getWidth() / 2f + dx,
                row.getTop() + row.getHeight() / 2f + dy, 0);
        list.dispatchTouchEvent(event);
        // The event is recycled only after dispatch, since obtain takes it from a shared pool.
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static List<String> labels(TtsPlaylistFragment shown) {
        List<String> labels = new ArrayList<>();
        for (Object item : shown.adapter.items) {
            // Each adapter item is taken as a SyncRecord, and its label is the title shown.
            labels.add(((SyncRecord) item).label);
        }
        return labels;
    }

    /** The playlist's titles in the order of the playlist screen's query. */
    private static List<String> playlist() {
        // The titles come from the database, so they reflect the stored order even before the list
        // redraws.
        return StartRunner.strings(PlumaDb.getInstance(Pluma.instance), "SELECT title FROM tts_playlist WHERE account = ?", 0);
    }
}
