/*
 * Binds the category-deletion layout, which has a scrolling root, a progress section and a
 * confirmation section with confirm and cancel buttons. The constructor collects the root's views
 * into an 8-slot array through mapBindings, clears their tags, marks everything dirty and requests
 * a rebind. executeBindings later takes and clears the dirty bits under the lock and sets the
 * visibility of both sections from them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.AutoColorProgressBar;
import brisarix.android.rss.reader.views.MenuTextView;
import brisarix.android.rss.reader.views.PlumaButton;

public final class CategoryDeleteBinding extends LayoutBinding {
  /**
   * Maps resource ids to slots 3 to 7 of the bindings array; slots 0 to 2 (root, progress layout,
   * confirmation layout) are not listed here.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final PlumaButton cancelButton;

  public final PlumaButton confirmButton;

  public final LinearLayout confirmationLayout;

  public final LinearLayout progressLayout;

  /**
   * Read and written only inside synchronized(this); the -1 set in the constructor is replaced by
   * invalidateAll straight away.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.wait_message, 4);
    sViewsWithIds.put(R.id.confirmation_message, 5);
    sViewsWithIds.put(R.id.confirm_cat_delete_button, 6);
    sViewsWithIds.put(R.id.cancel_button, 7);
  }

  public CategoryDeleteBinding(View root) {
    this(root, LayoutBinding.mapBindings(root, 8, null, sViewsWithIds));
  }

  private CategoryDeleteBinding(View root, Object[] bindings) {
    super(0, root, null);
    // The progress bar and both messages are only read into locals and are not kept as fields.
    MenuTextView confirmationMessage = (MenuTextView) bindings[5];
    AutoColorProgressBar progressBar = (AutoColorProgressBar) bindings[3];
    MenuTextView waitMessage = (MenuTextView) bindings[4];
    this.cancelButton = (PlumaButton) bindings[7];
    this.confirmButton = (PlumaButton) bindings[6];
    this.confirmationLayout = (LinearLayout) bindings[2];
    this.progressLayout = (LinearLayout) bindings[1];
    this.mDirtyFlags = -1L;
    this.confirmationLayout.setTag(null);
    ((NestedScrollView) bindings[0]).setTag(null);
    this.progressLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0x4 is set, and executeBindings tests 0x5, so a full invalidation always
        // reaches the visibility update.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still owed.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags inside the lock means an invalidateAll arriving after this
      // point survives for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    long progressFlags = dirtyFlags & 0x5L;
    int progressVisibility;
    if (progressFlags != 0) {
        if (progressFlags != 0) {
            dirtyFlags |= 0x28L;
        }
        // 8 is View.GONE and 0 is View.VISIBLE; for example, with dirty bits 0x4 the progress
        // section is hidden and the confirmation section is shown.
        progressVisibility = 8;
    } else {
        progressVisibility = 0;
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.confirmationLayout.setVisibility(0);
        this.progressLayout.setVisibility(progressVisibility);
    }
  }
}
