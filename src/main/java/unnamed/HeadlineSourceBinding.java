/*
 * Wraps the headline source row's root view. It binds no views or variables, so its hooks do
 * nothing and hasPendingBindings always returns false.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;

/**
 * Binding of the item_headline_source layout: its views by id.
 */
public class HeadlineSourceBinding extends ViewDataBinding {


    public HeadlineSourceBinding(View root) {
        super(0, root, null);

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
