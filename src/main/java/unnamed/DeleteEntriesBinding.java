/*
 * Looks up the delete-entries sheet's apply button, radio group and seven radio buttons, and keeps
 * radioDefault's enabled state in step with mArticleType. A single dirty bit drives the update:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it under the lock and
 * then enables or disables radioDefault. Only radioDefault is written by the binding; the other
 * views are just held for callers.
 */
package unnamed;

import android.view.View;
import android.widget.RadioGroup;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.CustomFontMediumRadioButton;
import brisarix.android.rss.reader.views.PlumaButton;

/**
 * Binding of the bs_delete_entries layout: its views by id.
 */
public class DeleteEntriesBinding extends ViewDataBinding {
    /** The article type the intervals apply to (the title tells which). */
    public int mArticleType;
    /**
     * Bit 1 means radioDefault must be refreshed from mArticleType; 0 means nothing is pending.
     */
    public long mDirtyFlags;
    public final PlumaButton applyButton;
    public final CustomFontMediumRadioButton radioDefault;
    public final CustomFontMediumRadioButton radioFourDays;
    public final RadioGroup radioGroup;
    public final CustomFontMediumRadioButton radioNever;
    public final CustomFontMediumRadioButton radioOneDay;
    public final CustomFontMediumRadioButton radioOneMonth;
    public final CustomFontMediumRadioButton radioOneWeek;
    public final CustomFontMediumRadioButton radioTwoWeeks;

    public DeleteEntriesBinding(View root) {
        super(0, root, null);
        this.applyButton = root.findViewById(R.id.apply_button);
        this.radioDefault = root.findViewById(R.id.radio_default);
        this.radioFourDays = root.findViewById(R.id.radio_four_days);
        this.radioGroup = root.findViewById(R.id.radio_group);
        this.radioNever = root.findViewById(R.id.radio_never);
        this.radioOneDay = root.findViewById(R.id.radio_one_day);
        this.radioOneMonth = root.findViewById(R.id.radio_one_month);
        this.radioOneWeek = root.findViewById(R.id.radio_one_week);
        this.radioTwoWeeks = root.findViewById(R.id.radio_two_weeks);
        root.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets radioDefault's enabled state.
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long flags;
        // Flags are read and cleared in one locked step, so a bit set by invalidateAll during the
        // pass stays for the next one.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Example: with bit 1 set, mArticleType 2 disables radioDefault and any other type enables
        // it.
        if ((flags & 1L) != 0) {
            // Without a subscription (type 2, all articles) there is no feed default to fall back to
            radioDefault.setEnabled(mArticleType != 2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Changing mArticleType alone sets no bit, so call this afterwards for radioDefault to follow.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
