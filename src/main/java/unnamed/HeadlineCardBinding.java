package unnamed;

import android.view.View;

/**
 * Binding of the fragment_headline_card layout: a clickable card with fixed texts. The headline
 * model is kept (bit 1) for the card's click; no view shows it.
 */
public class HeadlineCardBinding extends ViewDataBinding {
    public Object model;
    public long dirtyFlags = -1L;

    public HeadlineCardBinding(View root) {
        super(0, root, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }
}
