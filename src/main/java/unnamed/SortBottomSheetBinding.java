/*
 * Acts as a data-binding class for a sort bottom sheet layout that has no bound variables, so its
 * only state is a dirty flag guarded by the instance lock. invalidateAll sets the flag and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import brisarix.android.rss.reader.R;

public final class SortBottomSheetBinding extends LayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this), so the UI and other threads see a
     * consistent value.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With nothing to bind, executing only marks the bindings clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Value 1 is the single dirty bit; setting it makes hasPendingBindings true until
            // executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // view ids mapped to their binding indexes
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_category_title, 1);
        sViewsWithIds.put(R.id.sort_radio_group, 2);
        sViewsWithIds.put(R.id.date_asc, 3);
        sViewsWithIds.put(R.id.date_desc, 4);
        sViewsWithIds.put(R.id.apply_subscription_sort_button, 5);
    }

    public SortBottomSheetBinding(int objectId, View root, Object tag) {
        super(objectId, root, tag);
    }
}
