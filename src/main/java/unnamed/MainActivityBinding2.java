/*
 * Binding for the main activity layout that wraps an included toolbar binding: its own dirty bits
 * only gate calls on the toolbar, and each bind pass, pending check and invalidation is forwarded
 * to that toolbar binding. Static tables map the included toolbar layout and four view ids to
 * their binding indices.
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

public final class MainActivityBinding2 extends MainLayout {
   /**
    * Sized for seven binding slots; slot 1 includes main_activity_toolbar as slot 2, and the ids
    * below take slots 3 to 6.
    */
   public static final IncludedLayouts sIncludes = new IncludedLayouts(7);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      sIncludes.setIncludes(1, new String[]{"main_activity_toolbar"}, new int[]{2}, new int[]{R.layout.main_activity_toolbar});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.sliding_pane_layout, 3);
      sViewsWithIds.put(R.id.navigation_rail, 4);
      sViewsWithIds.put(R.id.fragment_container, 5);
      sViewsWithIds.put(R.id.extFab, 6);
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // Bit 16 comes from invalidateAll and bit 2 from onFieldChange; the masks 18, 20 and 24 each
      // contain bit 16, so an invalidation enters all three branches.
      long flags18 = dirtyFlags & 18L;
      long flags20 = 20L & dirtyFlags;
      if ((dirtyFlags & 24L) != 0L) {
         this.toolbar.getClass();
      }
      if (flags20 != 0L) {
         this.toolbar.getClass();
      }
      if (flags18 != 0L) {
         this.toolbar.getClass();
      }

      // The toolbar's pending bindings run within this pass whatever bits were set.
      this.toolbar.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included toolbar counts as pending here too.
      if (this.toolbar.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      this.toolbar.invalidateAll();
      this.requestRebind();
   }

   /**
    * The value is not stored; the call only marks bit 2 and schedules a rebind.
    */
   public final void onFieldChange(String value) {
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   public MainActivityBinding2(BindingComponent bindingComponent, View root, BottomNavigationView bottomNavigation, CoordinatorLayout coordinatorLayout, AccountItemBinding toolbarBinding, CustomFontExtFAB extFab, NavigationRailView navigationRail, RelativeLayout firstLayout, RelativeLayout secondLayout) {
      super(bindingComponent, root, bottomNavigation, coordinatorLayout, toolbarBinding, extFab, navigationRail, firstLayout, secondLayout);
   }
}
