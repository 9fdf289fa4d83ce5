/*
 * Dialog for choosing the text-to-speech rate. The saved rate is read in onCreate and marked as
 * selected in onViewCreated. Preset buttons only change the binding's selection. The set button
 * saves that selection, passes it to a connected TTS service's thread, and closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.tts.PlumaTTSService;

public class SpeechRateSheet extends DialogFragmentBase implements View.OnClickListener {
    public SpeechRateBinding binding;
    public float speechRate;

    @Override
    public String getFragmentTag() {
        return "";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Reads the stored rate, or 1.0 if none was saved. The stored value is not limited to the
        // six presets.
        this.speechRate = PreferenceManager.getDefaultSharedPreferences(Pluma.context).getFloat("KEY_TTS_SPEECH_RATE", 1.0f);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = (SpeechRateBinding) BindingInflater.inflate(R.layout.bs_speech_rate, layoutInflater, viewGroup);
        return this.binding.root;
    }

    @Override
    public void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.rate05Button.setOnClickListener((View.OnClickListener) this);
        this.binding.rate1Button.setOnClickListener((View.OnClickListener) this);
        this.binding.rate15Button.setOnClickListener((View.OnClickListener) this);
        this.binding.rate2Button.setOnClickListener((View.OnClickListener) this);
        this.binding.rate25Button.setOnClickListener((View.OnClickListener) this);
        this.binding.rate30Button.setOnClickListener((View.OnClickListener) this);
        this.binding.setSpeechRateButton.setOnClickListener((View.OnClickListener) this);
        this.binding.setSelectedRate(this.speechRate);
    }

    @Override
    public void onClick(final View view) {
        // Preset buttons only update binding.selectedRate. Nothing is saved until the set button
        // is pressed, so closing the dialog any other way keeps the old rate.
        if (view.getId() == R.id.rate_0_5) {
            this.binding.setSelectedRate(0.5f);
        } else if (view.getId() == R.id.rate_1) {
            this.binding.setSelectedRate(1.0f);
        } else if (view.getId() == R.id.rate_1_5) {
            this.binding.setSelectedRate(1.5f);
        } else if (view.getId() == R.id.rate_2) {
            this.binding.setSelectedRate(2.0f);
        } else if (view.getId() == R.id.rate_2_5) {
            this.binding.setSelectedRate(2.5f);
        } else if (view.getId() == R.id.rate_3_0) {
            this.binding.setSelectedRate(3.0f);
        } else if (view.getId() == R.id.set_speech_rate) {
            final float rate = this.binding.selectedRate;
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            PreferenceManager.getDefaultSharedPreferences(Pluma.context).edit().putFloat("KEY_TTS_SPEECH_RATE", rate).apply();
            final TtsPlayer imageViewer = AppContainer.getInstance().getImageViewer();
            // The rate goes to the TTS thread's handler as message 18 only when the player is
            // connected and the service has a thread; otherwise only the preference changes. The
            // dialog closes in every case.
            if (imageViewer.isConnected()) {
                final TtsResumeThread ttsThread = ((PlumaTTSService) imageViewer.service).ttsThread;
                if (ttsThread != null) {
                    ttsThread.handler.obtainMessage(18, Float.valueOf(rate)).sendToTarget();
                }
            }
            this.dismiss();
        }
    }
}
