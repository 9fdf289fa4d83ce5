package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * A list row with a check control, as CheckableViewHolder sees it: the row's root view (c) and the
 * control (toggle).
 */
public class CheckableItemBinding {
    public final View c;
    public final CompoundButton toggle;

    public CheckableItemBinding(View root, CompoundButton toggle) {
        this.c = root;
        this.toggle = toggle;
    }
}
