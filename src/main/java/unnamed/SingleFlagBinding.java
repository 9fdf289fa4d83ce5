/*
 * Binding with a single dirty bit. invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it without binding any values. The constructor leaves the bit at 0, so
 * nothing is pending until invalidateAll is called.
 */
package unnamed;

import android.view.View;

public final class SingleFlagBinding extends LayoutBinding {
    public long dirtyBits;

    public SingleFlagBinding(final int i, final View view, final Object o) {
        super(i, view, o);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyBits = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyBits != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyBits = 1L;
        }
        this.requestRebind();
    }
}
