/*
 * Binds a list screen's included empty view and two progress indicators to two inputs:
 * dragEnabled, set through setLoading, and dragState, set through setProgress. Each setter stores
 * its value, marks a dirty bit and requests a rebind; executeBindings then takes and clears the
 * bits under the lock and derives both visibilities. For example, loading with dragState 0 hides
 * the empty view and shows the progress views, not loading with dragState 0 shows only the empty
 * view, and any dragState above 0 hides all three.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;

public final class ListFragmentBinding extends DragDropViewHolder {
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(5);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;

    static {
        INCLUDES.setIncludes(0, new String[]{"empty_view"}, new int[]{3}, new int[]{R.layout.empty_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.rv, 4);
    }

    public ListFragmentBinding(BindingComponent component, View root, EmptyViewBinding emptyView, ProgressCircula leftProgress, ProgressCircula rightProgress, DragDropSwipeRecyclerView recyclerView) {
        super(component, root, emptyView, leftProgress, rightProgress, recyclerView);
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing together under the lock means a setter that runs meanwhile either
        // has its bit consumed here or leaves it for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        int dragState = this.dragState;
        boolean dragEnabled = this.dragEnabled;
        // Bits 2, 4 and 8 come from setProgress, setLoading and invalidateAll; the views are only
        // touched when one of them is set.
        long changed = flags & 0xeL;
        int showProgress = 1;
        int progressVisibility = 0;
        int hasItems;
        if (changed != 0L) {
            if (changed != 0L) {
                // Of the branch bits set here and below, only 0x800 is read again, by the progress
                // check.
                if (dragEnabled) {
                    flags |= 0x800L;
                } else {
                    flags |= 0x400L;
                }
            }

            if (dragState > 0) {
                hasItems = 1;
            } else {
                hasItems = 0;
            }

            if ((flags & 0xeL) != 0L) {
                flags |= hasItems != 0 ? 32L : 16L;
            }
        } else {
            hasItems = 0;
        }

        long emptyChanged = flags & 0xeL;
        int emptyVisibility;
        if (emptyChanged != 0L) {
            boolean hideEmpty;
            if (hasItems != 0) {
                hideEmpty = true;
            } else {
                hideEmpty = dragEnabled;
            }

            if (emptyChanged != 0L) {
                flags |= hideEmpty ? 128L : 64L;
            }

            // 8 is View.GONE and 0 is View.VISIBLE: the empty view hides when items exist or
            // loading is on.
            if (hideEmpty) {
                emptyVisibility = 8;
            } else {
                emptyVisibility = 0;
            }
        } else {
            emptyVisibility = 0;
        }

        // The progress views only show while loading an empty list.
        if ((0x800L & flags) == 0L || dragState != 0) {
            showProgress = 0;
        }

        long progressChanged = flags & 0xeL;
        if (progressChanged != 0L) {
            if (!dragEnabled) {
                showProgress = 0;
            }

            if (progressChanged != 0L) {
                flags |= showProgress != 0 ? 512L : 256L;
            }

            if (showProgress == 0) {
                progressVisibility = 8;
            }
        }

        if ((flags & 0xeL) != 0L) {
            this.binding.root.setVisibility(emptyVisibility);
            this.leftProgress.setVisibility(progressVisibility);
            this.rightProgress.setVisibility(progressVisibility);
        }

        // The included empty view's bindings are flushed on every pass, even when no local bit was
        // set.
        this.binding.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.binding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits with 8, which on its own
            // still makes every view update run.
            this.dirtyFlags = 8L;
        }

        this.binding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLoading(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;

        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setProgress(int dragState) {
        this.dragState = dragState;

        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyChange();
        this.requestRebind();
    }
}
