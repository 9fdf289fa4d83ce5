/*
 * Dispatches PlumaTTSService commands by the message's what code on the looper it was built with.
 * The service is held only weakly, so messages that arrive after the service is gone are dropped
 * silently. Any exception thrown by a command is caught and printed, which keeps the looper
 * processing later messages.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.List;

import brisarix.android.rss.reader.tts.PlumaTTSService;

/**
 * Runs the TTS service's commands on its TtsResumeThread: 16 an utterance finished, 1 play,
 * 2 pause, 11 next article, 12 previous article, 13 stop, 18 new speech rate (Float).
 */
public final class TtsHandler extends Handler {
    public static final int MSG_UTTERANCE_DONE = 16;
    public final WeakReference<PlumaTTSService> serviceRef;

    public TtsHandler(Looper looper, PlumaTTSService service) {
        super(looper);
        this.serviceRef = new WeakReference<>(service);
    }

    @Override
    public void handleMessage(Message msg) {
        PlumaTTSService service = serviceRef.get();
        if (service == null) {
            return;
        }
        try {
            switch (msg.what) {
                case MSG_UTTERANCE_DONE:
                    service.onUtteranceDone();
                    break;
                case 1:
                    // A SpeechProgress payload starts that entry. Without one, playback resumes
                    // only if an article is already current; otherwise nothing happens.
                    if (msg.obj instanceof SpeechProgress) {
                        TtsResumeThread.speakArticle((SpeechProgress) msg.obj, service, true);
                    } else if (service.currentArticle != null) {
                        TtsResumeThread.resumePlayback(service);
                    }
                    break;
                case 2:
                    service.pause();
                    break;
                case 11:
                    // Next and previous both go through skip, with an offset of +1 or -1.
                    service.skip(1);
                    break;
                case 12:
                    service.skip(-1);
                    break;
                case 13:
                    service.stopPlayback();
                    break;
                case 18:
                    // A payload that is not a Float throws a ClassCastException, which the catch
                    // below absorbs.
                    service.setSpeechRate((Float) msg.obj);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The playlist position of articleId, or -1. */
    public static int indexOf(List<SpeechProgress> playlist, String articleId) {
        for (int i = 0; i < playlist.size(); i++) {
            // Returns the first match, so with duplicate ids the earlier one wins. For example, in
            // the playlist [a, b, c], looking up "b" gives 1. Each entry's articleId must be
            // non-null, because equals is called on it.
            if (playlist.get(i).articleId.equals(articleId)) {
                return i;
            }
        }
        return -1;
    }
}
