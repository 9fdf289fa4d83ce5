/*
 * Gives the update-feeds settings sheet direct handles to its interval and push controls, found
 * once by id in the constructor. No layout variables are bound, so callers set these views
 * themselves, the binding callbacks do nothing and hasPendingBindings always reports no work.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.PlumaButton;

/**
 * Binding of the bs_update_feeds_setting layout: its views by id.
 */
public class BsUpdateFeedsSettingBinding extends ViewDataBinding {
    public final PlumaButton actionButton;
    public final MediumTextView intervalLabel;
    public final LinearLayout intervalRow;
    public final SeekBar intervalSeekBar;
    public final LinearLayout pushRow;
    public final MediumFontSwitch pushSwitch;

    public BsUpdateFeedsSettingBinding(View root) {
        super(0, root, null);
        this.actionButton = root.findViewById(R.id.action_button);
        this.intervalLabel = root.findViewById(R.id.interval_label);
        this.intervalRow = root.findViewById(R.id.interval_row);
        this.intervalSeekBar = root.findViewById(R.id.interval_seek_bar);
        this.pushRow = root.findViewById(R.id.push_row);
        this.pushSwitch = root.findViewById(R.id.push_switch);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // With nothing bound, executeBindings never has anything to apply.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
