/*
 * Holds the top-stories list's recycler view, empty view and progress bar. The owner sets count
 * and the dirty bits; executeBindings then reads and clears the bits under the lock and updates
 * only the views those bits select.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * Binding of HeadlineListFragment (the fragment_top_stories layout): dirty bit 0x10 marks the first
 * result (the progress bar goes), bit 4 the count (the empty view shows while it is 0).
 */
public final class HeadlineListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final View emptyView;
    public final View progressBar;
    public int count;
    public long dirtyFlags;

    public HeadlineListBinding(View root) {
        super(0, root, null);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        root.setTag(null);
        setRootTag(root);
        // Starting state: the progress bar shows and the empty view stays hidden, so the empty
        // view cannot flash before any result has arrived.
        progressBar.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    public static HeadlineListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new HeadlineListBinding(inflater.inflate(R.layout.fragment_top_stories, parent, false));
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The bits are read and cleared together under the lock, so any bit set while the
            // views are being updated waits for the next pass instead of being lost.
            dirtyFlags = 0L;
        }
        if ((flags & 0x10L) != 0L) {
            progressBar.setVisibility(View.GONE);
        }
        if ((flags & 4L) != 0L) {
            // For example, count 0 shows the empty view and count 3 hides it; a negative count
            // also shows it.
            emptyView.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets no bits, so the rebind it requests changes nothing unless some bits were already
        // set.
        requestRebind();
    }
}
