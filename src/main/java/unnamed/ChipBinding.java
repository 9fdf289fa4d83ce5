/*
 * Looks up the chip's text view by id once, when the binding is made. It binds no variables, so
 * executeBindings does nothing and hasPendingBindings is always false.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumTextView;

/**
 * Binding of the item_chip layout: its views by id.
 */
public class ChipBinding extends ViewDataBinding {
    public final MediumTextView chipText;

    public ChipBinding(View root) {
        super(0, root, null);
        this.chipText = root.findViewById(R.id.chip_text);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
