/*
 * Drives text-to-speech playback of the stored playlist. onCreate starts the command thread and
 * creates the engine, and onInit publishes the engine and replays any start request that arrived
 * before it was ready. play, applyButton and sendAction turn requests into messages for the
 * thread's handler. currentArticle, utteranceId and utterances are state shared by the methods
 * here, and saveProgress stores utteranceId against the current article before every stop, pause,
 * skip or rate change, so a later start resumes at that sentence. When an article's last utterance
 * completes, finishArticle removes it from the stored playlist and starts the next entry or stops.
 */
package brisarix.android.rss.reader.tts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import java.util.List;

import unnamed.AppContainer;
import unnamed.ArticleItem;
import unnamed.MediaNotificationHelper;
import androidx.core.app.NotificationManagerCompat;
import unnamed.PlaylistEvent;
import unnamed.SpeechProgress;
import unnamed.TtsBinder;
import unnamed.TtsControl;
import unnamed.TtsHandler;
import unnamed.TtsProgressDao;
import unnamed.TtsProgressListener;
import unnamed.TtsResumeThread;

/**
 * Reads articles aloud (bound service; AppContainer's player connects to it). Commands run on
 * the TtsResumeThread's handler; each article is split into sentences queued on the platform
 * TextToSpeech, and the last spoken sentence is saved in the playlist so playback can resume.
 * When no TTS engine can be initialised the service stays up but speaks nothing.
 */
public class PlumaTTSService extends Service implements TextToSpeech.OnInitListener, TtsControl {

    /**
     * Channel id that onCreate registers at low importance, so its notifications make no sound.
     */
    public static final String MEDIA_CHANNEL = "media_control_channel";

    /** The engine, null until it initialised successfully. */
    public TextToSpeech textToSpeech;
    /**
     * The instance under construction, kept apart from textToSpeech so isSpeaking, stopSpeaking
     * and play treat the engine as absent until onInit reports SUCCESS; onDestroy shuts down
     * whichever of the two exists.
     */
    private TextToSpeech engine;
    /**
     * Id of the utterance being tracked: saveProgress stores it as the resume point and
     * onUtteranceDone compares it with the key of the last queued utterance.
     */
    public String utteranceId;
    public TtsResumeThread resumeThread;
    /**
     * Same thread object as resumeThread; onCreate assigns both.
     */
    public TtsResumeThread ttsThread;
    public ArticleItem currentArticle;
    public boolean active;
    /**
     * May be null; pause redraws the notification only when this and currentArticle are set.
     */
    public MediaNotificationHelper notificationHelper;
    /**
     * Queued sentences of the current article; onUtteranceDone treats its last element, when it is
     * a HashedKey, as the article's end marker.
     */
    public List utterances;
    /**
     * Latest play request made before the engine was ready; a later request replaces an earlier
     * one, and onInit consumes it once.
     */
    private SpeechProgress pendingStart;

    @Override
    public void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android O on; creation is skipped when the channel
        // is already registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(MEDIA_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(MEDIA_CHANNEL,
                        getString(brisarix.android.rss.reader.R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
        }
        // The thread is started before its looper is read, because the handler is built on that
        // looper.
        TtsResumeThread thread = new TtsResumeThread(this);
        thread.start();
        thread.handler = new TtsHandler(thread.getLooper(), this);
        resumeThread = thread;
        ttsThread = thread;
        // The service registers with the player before the engine exists, so commands can arrive
        // before onInit; play covers that through pendingStart.
        AppContainer.getInstance().getPlayer().attach(this);
        // A failing constructor leaves the service without an engine, the same state a failed
        // onInit produces.
        try {
            engine = new TextToSpeech(this, this);
        } catch (Exception e) {
            e.printStackTrace();
            engine = null;
        }
    }

    @Override
    public void onInit(int status) {
        // Shutting down and clearing engine here keeps onDestroy from shutting it down again;
        // textToSpeech stays null, so play keeps parking requests in pendingStart.
        if (status != TextToSpeech.SUCCESS || engine == null) {
            // No usable engine: nothing is spoken and commands are ignored.
            if (engine != null) {
                engine.shutdown();
            }
            engine = null;
            return;
        }
        // The progress listener is set before textToSpeech is published, so the first queued
        // sentence already reports progress.
        engine.setOnUtteranceProgressListener(new TtsProgressListener(this));
        engine.setSpeechRate(PreferenceManager.getDefaultSharedPreferences(this).getFloat("KEY_TTS_SPEECH_RATE", 1.0f));
        // Publishing the engine is what switches play from parking requests to posting them.
        textToSpeech = engine;
        // The parked request is taken and cleared before play runs, so it is replayed only once.
        SpeechProgress start = pendingStart;
        pendingStart = null;
        if (start != null) {
            play(start);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new TtsBinder(this);
    }

    @Override
    public void onDestroy() {
        // Progress is saved first, while currentArticle and utteranceId are still set.
        saveProgress();
        // A published engine is stopped and shut down; an engine that never finished initialising
        // is only shut down.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        } else if (engine != null) {
            engine.shutdown();
        }
        textToSpeech = null;
        engine = null;
        if (resumeThread != null) {
            resumeThread.quitSafely();
        }
        // Clears the app-wide speaking article and detaches, so the player no longer routes
        // commands here.
        AppContainer.getInstance().setSpeakingArticle(null, false);
        AppContainer.getInstance().getPlayer().detach(this);
        super.onDestroy();
    }

    public boolean isSpeaking() {
        return textToSpeech != null && textToSpeech.isSpeaking();
    }

    public void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
    }

    /** Starts (or resumes) the playlist entry; queued until the engine is ready. */
    @Override
    public void play(SpeechProgress progress) {
        if (textToSpeech == null) {
            pendingStart = progress;
            return;
        }
        post(1, progress);
    }

    /**
     * Reads the field into a local; a missing thread or handler drops the message without error.
     */
    private void post(int what, Object obj) {
        TtsResumeThread thread = resumeThread;
        if (thread != null && thread.handler != null) {
            thread.handler.obtainMessage(what, obj).sendToTarget();
        }
    }

    /** Player buttons: 1 play, 2 pause, 11 next, 12 previous, 13 stop. */
    @Override
    public void applyButton(int command, Object item) {
        // Only the command number is posted, as the message code, with no payload.
        post(command, null);
    }

    /** A playlist row's command (1 play, 2 pause). */
    public void sendAction(int command, PlaylistEvent event) {
        // A play with a playlist record goes through play, so it is parked while the engine is not
        // ready; every other command is posted directly.
        if (command == 1 && event != null && event.record != null) {
            play(new SpeechProgress(event.record.key, event.record.version));
        } else {
            post(command, null);
        }
    }

    // The rest runs on the TtsResumeThread.

    public void onUtteranceDone() {
        // Saved first, so the sentence that just ended is the resume point even when the article
        // goes on.
        saveProgress();
        // Only an idle engine with a non-empty queue is checked, so an article ends only after its
        // final sentence.
        if (textToSpeech != null && !textToSpeech.isSpeaking() && utterances != null && !utterances.isEmpty()) {
            Object last = utterances.get(utterances.size() - 1);
            if (last instanceof unnamed.HashedKey && ((unnamed.HashedKey) last).key.equals(utteranceId)) {
                // The article is finished: it leaves the playlist and the next one starts.
                finishArticle();
            }
        }
    }

    private void finishArticle() {
        ArticleItem finished = currentArticle;
        if (finished == null) {
            return;
        }
        TtsProgressDao dao = AppContainer.getInstance().ttsProgressDao();
        List<SpeechProgress> playlist = dao.getAll();
        // The playlist is read before the delete so the finished entry's index is still found.
        // Example: playlist [A, B, C], B finished, so index 1, B is deleted and C starts; if C
        // finishes, index 2 has no successor and playback stops.
        int index = TtsHandler.indexOf(playlist, finished.getId());
        dao.delete(finished.getId());
        if (index >= 0 && index + 1 < playlist.size()) {
            TtsResumeThread.speakArticle(playlist.get(index + 1), this, true);
        } else {
            stopPlayback();
        }
    }

    public void pause() {
        saveProgress();
        stopSpeaking();
        active = false;
        if (notificationHelper != null && currentArticle != null) {
            notificationHelper.showNotification(currentArticle, false);
        }
        // Passing false leaves the paused notification on screen while the service leaves the
        // foreground.
        stopForeground(false);
        AppContainer.getInstance().setSpeakingArticle(currentArticle, false);
    }

    /** Moves by offset in the playlist (1 next, -1 previous). */
    public void skip(int offset) {
        if (currentArticle == null) {
            return;
        }
        saveProgress();
        List<SpeechProgress> playlist = AppContainer.getInstance().ttsProgressDao().getAll();
        // Example: playlist [A, B, C], current B: offset 1 gives 2 (C), offset -1 gives 0 (A);
        // from C, offset 1 gives 3, out of range, and speech continues unchanged.
        int index = TtsHandler.indexOf(playlist, currentArticle.getId()) + offset;
        if (index >= 0 && index < playlist.size()) {
            stopSpeaking();
            TtsResumeThread.speakArticle(playlist.get(index), this, true);
        }
    }

    public void stopPlayback() {
        saveProgress();
        stopSpeaking();
        active = false;
        // Same notification id that the command receiver cancels; with stopForeground(true) the
        // notification is removed.
        NotificationManagerCompat.from(this).cancel(9870);
        stopForeground(true);
        AppContainer.getInstance().setSpeakingArticle(currentArticle, false);
        // Cleared last, because saveProgress and setSpeakingArticle above still use it.
        currentArticle = null;
    }

    public void setSpeechRate(Float rate) {
        if (textToSpeech != null && rate != null) {
            textToSpeech.setSpeechRate(rate);
            // The engine is stopped and resumed from the saved sentence, so the rate applies from
            // that sentence on; a null rate or missing engine changes nothing.
            if (isSpeaking() && currentArticle != null) {
                // The new rate applies from the current sentence on.
                saveProgress();
                stopSpeaking();
                TtsResumeThread.resumePlayback(this);
            }
        }
    }

    /** Saves the sentence being spoken as the article's resume point. */
    private void saveProgress() {
        ArticleItem article = currentArticle;
        if (article != null && utteranceId != null) {
            // A storage failure is printed and swallowed, so pause, stop and skip still go on.
            try {
                AppContainer.getInstance().ttsProgressDao().updateUtterance(article.getId(), utteranceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
