/*
 * Binds a list screen that combines a recycler view, an included empty view and a progress
 * indicator. setCount and setLoading store their values, set a dirty bit (2 for count, 4 for
 * loading) and request a rebind; invalidateAll sets bit 8 to force a full refresh. executeBindings
 * takes and clears those bits under a lock, then sets the visibility of the progress view and of
 * the empty view from the stored values. The progress view is shown only while loading, and the
 * empty view is shown only when not loading and the count is zero or below.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.R;

public final class RecyclerBinding extends FragmentBindingBase {

    /**
     * Entry 0 of the four layout slots includes the empty_view layout as view index 2.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Accessed only inside synchronized(this) blocks, so setters on other threads and the binding
     * pass do not lose each other's bits.
     */
    public long mDirtyFlags;

    static {
        RecyclerBinding.includes.setIncludes(0, new String[]{"empty_view"}, new int[]{2}, new int[]{R.layout.empty_view});
        sViewsWithIds = new SparseIntArray();
        RecyclerBinding.sViewsWithIds.put(R.id.rv, 3);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean hasCount;
        boolean hideEmpty;
        int emptyVisibility = 0;
        int progressVisibility;
        synchronized (this) {
            // Copying and zeroing the flags together means a setter that runs during the pass sets
            // a fresh bit, which is picked up by the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int count = this.count;
        boolean loading = this.loading;
        // Mask 14 covers bits 2, 4 and 8; the empty view depends on both count and loading, so a
        // change to either one, or a full invalidation, recomputes it.
        final boolean countChanged = (dirtyFlags & 14) != 0L;
        if (countChanged) {
            hasCount = count > 0;
            if (countChanged) {
                if (hasCount) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            hasCount = false;
        }
        // Mask 12 covers only loading and full invalidation, so a count change alone leaves the
        // progress view untouched.
        final boolean loadingChanged = (dirtyFlags & 12) != 0L;
        if (loadingChanged) {
            if (loadingChanged) {
                if (loading) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (!loading) {
                // 8 is View.GONE and 0 is View.VISIBLE.
                progressVisibility = 8;
            } else {
                progressVisibility = 0;
            }
        } else {
            progressVisibility = 0;
        }
        if ((dirtyFlags & 16) != 0L && (dirtyFlags & 12) != 0L) {
            if (loading) {
                dirtyFlags |= 512;
            } else {
                dirtyFlags |= 256;
            }
        }
        // For example, count 0 with loading false leaves hideEmpty false, so the empty view
        // becomes visible (0); count 5 makes it true, so the view gets 8 and is hidden.
        if ((dirtyFlags & 14) != 0L) {
            // the empty view is hidden while loading or when there are items
            hideEmpty = loading;
            if (hasCount) {
                hideEmpty = true;
            }
            if ((dirtyFlags & 14) != 0L) {
                if (hideEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (hideEmpty) {
                emptyVisibility = 8;
            }
        }
        if ((dirtyFlags & 14) != 0L) {
            this.emptyViewBinding.root.setVisibility(emptyVisibility);
        }
        if ((dirtyFlags & 12) != 0L) {
            this.progress.setVisibility(progressVisibility);
        }
        // Runs on every pass, even when no flags were set, so pending changes in the included
        // empty view are always applied.
        this.emptyViewBinding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work when this binding has dirty bits or the included empty view
            // does.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.emptyViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, and bit 8 falls in both masks, so the next pass updates
            // both views.
            this.mDirtyFlags = 8;
        }
        this.emptyViewBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLoading(boolean isLoading) {
        // The field is written before the flag is set, so the pass triggered by requestRebind
        // reads the new value.
        this.loading = isLoading;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setCount(int count) {
        this.count = count;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    public RecyclerBinding(DataBindingComponent component, View root, EmptyViewBinding emptyViewGroup, ProgressCircula progress, RecyclerView rv, RelativeLayout emptyView) {
        super(component, root, emptyViewGroup, progress, rv, emptyView);
    }
}
