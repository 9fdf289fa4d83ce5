/*
 * Connects TextToSpeech progress callbacks to the playback service. onStart records the current
 * utterance id in the service. onDone posts MSG_UTTERANCE_DONE to the resume thread's handler, and
 * errors are ignored.
 */
package unnamed;

import android.speech.tts.UtteranceProgressListener;

import brisarix.android.rss.reader.tts.PlumaTTSService;

public final class TtsProgressListener extends UtteranceProgressListener {

    public final PlumaTTSService service;

    public TtsProgressListener(PlumaTTSService service) {
        this.service = service;
    }

    @Override
    public final void onStart(String utteranceId) {
        // Overwritten on each start, so the field holds the most recent utterance only.
        service.utteranceId = utteranceId;
    }

    @Override
    public final void onDone(String utteranceId) {
        TtsResumeThread resumeThread = service.resumeThread;
        // With no resume thread, the completion is dropped without a message.
        if (resumeThread != null) {
            // sendToTarget delivers the message on the handler's own thread, not on the thread
            // running this callback.
            resumeThread.handler.obtainMessage(TtsHandler.MSG_UTTERANCE_DONE, null).sendToTarget();
        }
    }

    @Override
    public final void onError(String utteranceId) {
    }
}
