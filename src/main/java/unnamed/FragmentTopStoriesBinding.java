/*
 * Maps loading, emptyMessage and count onto the progress bar, the empty text and the empty view.
 * Changes mark dirty bits that executeBindings consumes, so only the affected views are rewritten.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;

/**
 * Binding of the fragment_top_stories layout: the list, the empty view (message and dismiss
 * button) and the progress bar. Variables: loading (bit 1) shows the progress bar; emptyMessage
 * (bit 2) is the empty view's text. Dirty bit 4 rebinds everything.
 */
public class FragmentTopStoriesBinding extends ViewDataBinding {
    public final PlumaButton dismissButton;
    public final RegularTextView emptyMessageView;
    public final LinearLayout emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    public boolean loading;
    public String emptyMessage;
    /** Number of stories shown (bit 4): none shows the empty view. */
    public int count;
    /**
     * The field starts with every bit set, but the constructor's invalidateAll replaces it with 4
     * before any binding runs.
     */
    public long dirtyFlags = -1L;

    public FragmentTopStoriesBinding(View root) {
        super(0, root, null);
        this.dismissButton = root.findViewById(R.id.dismiss_button);
        this.emptyMessageView = root.findViewById(R.id.empty_message);
        this.emptyView = root.findViewById(R.id.empty_view);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            // Bit 1 marks only the views that depend on loading, and requestRebind then asks for a
            // binding pass.
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // The flags are read and cleared under one lock, so a bit set meanwhile is either handled
        // in this pass or left for the next one, and it is never lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Mask 5 matches bit 1 or bit 4. For example, after setLoading(true) the flags are 1: the
        // bar shows, and because 1 & 6 is 0 the text is left alone.
        if ((flags & 5L) != 0L && progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((flags & 6L) != 0L && emptyMessageView != null) {
            BindingAdapters.setText(emptyMessageView, emptyMessage);
        }
        // The empty view shows only when count is 0 and nothing is loading. It is rechecked when
        // loading changes or on a full rebind.
        if ((flags & 5L) != 0L && emptyView != null) {
            emptyView.setVisibility(count == 0 && !loading ? View.VISIBLE : View.GONE);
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
        synchronized (this) {
            // The value 4 selects every view in executeBindings, since both 4 & 5 and 4 & 6 are
            // nonzero.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
}
