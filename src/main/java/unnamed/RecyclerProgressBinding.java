/*
 * Data-binding class for a layout holding a progress circle, an included empty view and a
 * RecyclerView. The constructor maps the views from the root into four slots, links the included
 * binding back to this one and marks everything dirty. executeBindings takes the dirty flags under
 * the lock and, when any bit in mask 14 is set, shows the empty view and hides the progress
 * circle. invalidateAll always sets bit 8, so every full rebind ends in that state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.hmomeni.progresscircula.ProgressCircula;

import brisarix.android.rss.reader.R;

public final class RecyclerProgressBinding extends BaseFragmentBindings {
    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final EmptyViewBinding emptyView;
    public final ProgressCircula progress;
    public long dirtyFlags;

    static {
        // Four slots: root 0, progress 1, included empty view 2 and RecyclerView 3.
        IncludedLayouts layouts = new IncludedLayouts(4);
        INCLUDES = layouts;
        // The empty_view layout is included under the root (index 0) and lands in slot 2.
        layouts.setIncludes(0, new String[]{"empty_view"}, new int[]{2}, new int[]{R.layout.empty_view});
        VIEWS_WITH_IDS = new SparseIntArray();
        // The RecyclerView is found by its id instead of a binding tag and goes into slot 3.
        VIEWS_WITH_IDS.put(R.id.rv, 3);
    }

    public RecyclerProgressBinding(View root) {
        super(1, root, null);
        Object[] bindings = mapBindings(root, 4, INCLUDES, VIEWS_WITH_IDS);
        EmptyViewBinding emptyViewBinding = (EmptyViewBinding) bindings[2];
        ProgressCircula progressCircula = (ProgressCircula) bindings[1];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        // Starts with every bit set; the invalidateAll call at the end then replaces this with 8.
        this.dirtyFlags = -1;
        this.emptyView = emptyViewBinding;
        // The same binding is also stored in the inherited emptyState field.
        this.emptyState = emptyViewBinding;
        this.progress = progressCircula;
        if (emptyViewBinding != null) {
            // Gives the included binding a reference to this enclosing binding.
            emptyViewBinding.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Reading and clearing under one lock means an invalidateAll running at the same moment is
        // either included in this pass or left for the next one, never lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long changedFlags = flags & 14;
        if (changedFlags != 0) {
            if (changedFlags != 0) {
                flags |= 1024;
            }
            if ((14 & flags) != 0) {
                flags |= 16;
            }
            if ((14 & flags) != 0) {
                flags |= 64;
            }
        }
        long visibilityFlags = flags & 14;
        int progressVisibility = 0;
        if (visibilityFlags != 0) {
            if (visibilityFlags != 0) {
                flags |= 256;
            }
            // Example: after invalidateAll, flags = 8 and 8 & 14 = 8, so progressVisibility
            // becomes 8 (View.GONE). The empty root gets 0 (View.VISIBLE).
            progressVisibility = 8;
        }
        if ((flags & 14) != 0) {
            this.emptyView.getRoot().setVisibility(0);
            this.progress.setVisibility(progressVisibility);
        }
        // The included binding is flushed on every pass, even when no bit in mask 14 changed here.
        this.emptyView.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included empty view still has work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.emptyView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 lies inside mask 14, so the next executeBindings always reapplies the
            // visibilities.
            this.dirtyFlags = 8;
        }
        this.emptyView.invalidateAll();
        requestRebind();
    }
}
