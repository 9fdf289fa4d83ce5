/*
 * Binds a menu category layout whose root is a NestedScrollView and exposes its back button. No
 * variables are bound, so a rebind only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;

public final class MenuCategoryItemBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root, which is why mapBindings
     * is given four slots.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public final PlumaButton back;
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.menu_category_title, 1);
        viewIndexMap.put(R.id.main_divider, 2);
        viewIndexMap.put(R.id.back, 3);
    }

    public MenuCategoryItemBinding(View view) {
        super(0, view, null);
        Object[] objArr = ViewDataBinding.mapBindings(view, 4, null, viewIndexMap);
        // Set to all bits, then invalidateAll replaces it with 0x20 and requests a rebind, so
        // hasPendingBindings stays true until executeBindings runs.
        this.dirtyFlags = -1L;
        PlumaButton plumaButton = (PlumaButton) objArr[3];
        this.back = plumaButton;
        ((NestedScrollView) objArr[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Reads and writes of dirtyFlags all lock on this binding.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20;
        }
        this.requestRebind();
    }
}
