/*
 * Marks which of the six speech rate buttons (0.5 to 3.0) is selected. setSelectedRate stores the
 * rate, sets the dirty bit and asks for a rebind. executeBindings then selects the button whose
 * rate matches and deselects the rest. The set button is only looked up, never bound.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.PlumaButton;

/**
 * Binding of the bs_speech_rate layout: its views by id.
 */
public class SpeechRateBinding extends ViewDataBinding {
    /**
     * Starts at 0, so the first binding, run from the constructor's invalidateAll, selects no
     * button.
     */
    public float selectedRate;
    /**
     * Bit 1 means selectedRate still has to be bound; it is read and written under this object's
     * lock.
     */
    private long dirtyFlags;
    public final MediumTextView rate05Button;
    public final MediumTextView rate15Button;
    public final MediumTextView rate1Button;
    public final MediumTextView rate25Button;
    public final MediumTextView rate2Button;
    public final MediumTextView rate30Button;
    public final PlumaButton setSpeechRateButton;

    public SpeechRateBinding(View root) {
        super(0, root, null);
        this.rate05Button = root.findViewById(R.id.rate_0_5);
        this.rate15Button = root.findViewById(R.id.rate_1_5);
        this.rate1Button = root.findViewById(R.id.rate_1);
        this.rate25Button = root.findViewById(R.id.rate_2_5);
        this.rate2Button = root.findViewById(R.id.rate_2);
        this.rate30Button = root.findViewById(R.id.rate_3_0);
        this.setSpeechRateButton = root.findViewById(R.id.set_speech_rate);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    public void setSelectedRate(float rate) {
        this.selectedRate = rate;
        synchronized (this) {
            // The rate is written before the lock and the flag under it, so a rebind that sees the
            // flag also reads the new rate.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // This is exact float comparison. Every listed rate is exactly representable, so 1.5f
        // matches, but 1.25f or 1.49f leaves all six buttons unselected.
        if ((flags & 1L) != 0) {
            rate05Button.setSelected(selectedRate == 0.5f);
            rate1Button.setSelected(selectedRate == 1.0f);
            rate15Button.setSelected(selectedRate == 1.5f);
            rate2Button.setSelected(selectedRate == 2.0f);
            rate25Button.setSelected(selectedRate == 2.5f);
            rate30Button.setSelected(selectedRate == 3.0f);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, since bit 1 is the only flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
