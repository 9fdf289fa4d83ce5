/*
 * Data binding for the main screen that includes a toolbar binding and tracks its own changes as
 * bits in mDirtyFlags. executeBindings takes and clears the flags under the lock, then always runs
 * the toolbar's pending bindings. hasPendingBindings and invalidateAll each also cover the
 * toolbar.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigationrail.NavigationRailView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.CustomFontExtFAB;

public final class MainActivityBinding extends MainLayout {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;

    static {
        // Eight binding slots: the toolbar layout is included at slot 2 inside the view at slot 1,
        // and ids fill slots 3 to 7.
        INCLUDES = new IncludedLayouts(8);
        INCLUDES.setIncludes(1, new String[]{"main_activity_toolbar"}, new int[]{2}, new int[]{R.layout.main_activity_toolbar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.sliding_pane_layout, 3);
        VIEWS_WITH_IDS.put(R.id.navigation_rail, 4);
        VIEWS_WITH_IDS.put(R.id.w1080dp, 5);
        VIEWS_WITH_IDS.put(R.id.fragment_container, 6);
        VIEWS_WITH_IDS.put(R.id.extFab, 7);
    }

    @Override
    public final void executeBindings() {
        long jLocal;
        synchronized(this) {
            // Reading and clearing together under the lock means a change flagged while the rest
            // of this method runs is left for the next pass.
            jLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each mask pairs one change bit with 0x10, the bit invalidateAll sets, so after
        // invalidateAll all three branches run; after setVariable, which sets 0x2, only the 0x12
        // branch runs.
        long dirtyFlag0 = 0x12L & jLocal;
        long dirtyFlag1 = 0x14L & jLocal;
        if ((jLocal & 0x18L) != 0) {
            toolbarBinding.getClass();
        }
        if (dirtyFlag1 != 0) {
            toolbarBinding.getClass();
        }
        if (dirtyFlag0 != 0) {
            toolbarBinding.getClass();
        }
        toolbarBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Setting 16 replaces any earlier bits with the one bit that every mask in
            // executeBindings includes.
            mDirtyFlags = 16;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    public final void setVariable(String variableId) {
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        markDirty();
        requestRebind();
    }

    public MainActivityBinding(BindingComponent bindingComponent, View root, BottomNavigationView bottomNav, CoordinatorLayout coordinatorLayout, AccountItemBinding binding3, CustomFontExtFAB extFab, NavigationRailView navigationRail, RelativeLayout slidingPaneLayout, RelativeLayout fragmentContainer) {
        super(bindingComponent, root, bottomNav, coordinatorLayout, binding3, extFab, navigationRail, slidingPaneLayout, fragmentContainer);
    }
}
