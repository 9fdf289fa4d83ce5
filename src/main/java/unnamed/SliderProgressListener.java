/*
 * Sends each progress value from a seek bar to the fragment's interval label, and does nothing
 * when a touch starts or stops.
 */
package unnamed;

import android.widget.SeekBar;

// Forwards seek bar progress to the fragment while it is attached
public final class SliderProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final UpdateIntervalFragment owner;

    public SliderProgressListener(UpdateIntervalFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        final UpdateIntervalFragment fragment = this.owner;
        if (!fragment.isAdded()) {
            return;
        }

        fragment.updateIntervalLabel(progress);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {}


}
