package brisarix.android.rss.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import brisarix.android.rss.reader.tts.PlumaTTSService;
import brisarix.android.rss.reader.tts.TTSPlayListActivity;
import unnamed.TtsPlaylistFragment;

/** The reader's play button queues the article, the TTS service speaks it, the playlist lists it. */
@RunWith(AndroidJUnit4.class)
public class TtsPlayTest {

    private static final String PLAYLIST = "SELECT COUNT(*) FROM tts_playlist WHERE id = ?";
    private static final String STORY = "https://example.org/story-0";

    @Rule
    public final StubServerRule server = new StubServerRule();

    @Test
    public void readerPlayButtonSpeaksArticleAndPlaylistListsIt() {
        String title = "A story read aloud";
        StartRunner.storeLocalFeed(title); // its page, which the reader fetches, is on the stand-in
        StartRunner.readerMenu(StartRunner.openReader(StartRunner.launchMain(), 0)).binding.playButton.performClick();

        // The article enters the playlist, which the playlist screen lists, and the app binds the TTS service.
        StartRunner.settle(() -> StartRunner.count(PLAYLIST, STORY) == 1
                && !shadowOf(Pluma.instance).getBoundServiceConnections().isEmpty(), 5_000);
        assertEquals("tts_playlist row", 1, StartRunner.count(PLAYLIST, STORY));
        assertEquals(1, shadowOf(Pluma.instance).getBoundServiceConnections().size());
        TTSPlayListActivity playlist = StartRunner.launch(TTSPlayListActivity.class,
                new Intent(Pluma.instance, TTSPlayListActivity.class));
        StartRunner.settle(() -> StartRunner.findText(playlist.getWindow().getDecorView(), title) != null, 5_000);
        TtsPlaylistFragment shown = (TtsPlaylistFragment) playlist.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertEquals(1, shown.adapter.getItemCount());
        assertNotNull("the playlist does not list the article", StartRunner.findText(playlist.getWindow().getDecorView(), title));

        // The system creates the bound service and its engine reports ready: the article is read aloud
        // to its end, then leaves the playlist.
        Robolectric.buildService(PlumaTTSService.class, new Intent(Pluma.instance, PlumaTTSService.class)).create().bind();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        StartRunner.settle(() -> StartRunner.count(PLAYLIST, STORY) == 0, 5_000);
        assertTrue("spoken: " + tts.getSpokenTextList(), tts.getSpokenTextList().contains("Article Title: " + title));
        assertTrue("spoken: " + tts.getSpokenTextList(), tts.getSpokenTextList().stream().anyMatch(t -> t.contains("paragraph") || t.contains("Summary of")));
        assertEquals("finished article leaves the playlist", 0, StartRunner.count(PLAYLIST, STORY));
        StartRunner.settle(() -> shown.adapter.getItemCount() == 0, 5_000);
        assertEquals(0, shown.adapter.getItemCount());
    }
}
