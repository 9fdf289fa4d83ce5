/*
 * Data-binding class for a layout with an included empty view, two ProgressCircula indicators and
 * a drag-drop recycler list, driven by loading and progress values. Each setter stores its value,
 * sets a dirty bit under the object lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the dirty bits atomically and then sets the visibility of the
 * empty view and both indicators. Pending state includes the included empty view's bindings, and
 * invalidation resets both bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;

public final class ProgressListBinding extends DragDropViewHolder {
    public static final LayoutIncludes sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        LayoutIncludes includes = new LayoutIncludes(5);
        sIncludes = includes;
        // Registers the empty_view layout as an include under the root at binding slot 3, and maps
        // the recycler's id to slot 4.
        includes.include(0, new String[]{"empty_view"}, new int[]{3}, new int[]{R.layout.empty_view});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.rv, 4);
    }

    public ProgressListBinding(BindingComponent bindingComponent, View view, EmptyViewBinding emptyViewBinding, ProgressCircula progressCircula, ProgressCircula progressCircula2, DragDropSwipeRecyclerView dragDropSwipeRecyclerView) {
        super(bindingComponent, view, emptyViewBinding, progressCircula, progressCircula2, dragDropSwipeRecyclerView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks everything dirty; because the mask 14 tested below is 2|4|8, a full
            // invalidate or either setter triggers the visibility updates.
            this.mDirtyFlags = 8L;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int progress = this.progress;
        boolean loading = this.loading;
        boolean hasProgress;
        // Mask 14 covers progress (2), loading (4) and invalidate (8); of the branch bits ORed in
        // afterwards, only 2048 is read again.
        if ((dirtyFlags & 14) != 0) {
            if (loading) {
                dirtyFlags |= 2048;
            } else {
                dirtyFlags |= 1024;
            }
            hasProgress = progress > 0;
            if ((dirtyFlags & 14) != 0) {
                dirtyFlags |= hasProgress ? 32 : 16;
            }
        } else {
            hasProgress = false;
        }
        int emptyViewVisibility;
        if ((dirtyFlags & 14) != 0) {
            boolean hideEmptyView;
            // The empty view is hidden (8, View.GONE) while loading or once progress is above
            // zero; for example, loading false with progress 0 shows it (0, View.VISIBLE).
            if (hasProgress) {
                hideEmptyView = true;
            } else {
                hideEmptyView = loading;
            }
            dirtyFlags |= hideEmptyView ? 128 : 64;
            if (hideEmptyView) {
                emptyViewVisibility = 8;
            } else {
                emptyViewVisibility = 0;
            }
        } else {
            emptyViewVisibility = 0;
        }
        // The progress indicators are shown only while loading with no progress yet
        boolean showProgress = true;
        // 2048 is set only when loading was true on this pass, so loading with progress 0 shows
        // both indicators, while progress 3 hides them.
        if ((dirtyFlags & 2048) == 0 || progress != 0) {
            showProgress = false;
        }
        int progressVisibility = 0;
        if ((dirtyFlags & 14) != 0) {
            if (!loading) {
                showProgress = false;
            }
            dirtyFlags |= showProgress ? 512 : 256;
            if (!showProgress) {
                progressVisibility = 8;
            }
        }
        // If none of the relevant bits was dirty, the views keep their previous visibility, but
        // the included binding is still flushed.
        if ((dirtyFlags & 14) != 0) {
            this.emptyView.root.setVisibility(emptyViewVisibility);
            this.leftProgress.setVisibility(progressVisibility);
            this.rightProgress.setVisibility(progressVisibility);
        }
        this.emptyView.executePendingBindings();
    }
}
