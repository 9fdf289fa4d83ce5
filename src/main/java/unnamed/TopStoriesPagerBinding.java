/*
 * Drives the top-stories pager's loading spinner, list, empty text and empty view from three
 * values, using a dirty-flag bitmask. Bit 1 is isLoading, bit 2 is emptyMessage and bit 4 is
 * itemCount. setLoading marks bit 1 and asks for a rebind. executeBindings takes the mask under
 * the lock, clears it, and updates only the views whose bits were set.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;

/**
 * Binding of the fragment_top_stories_pager layout: its views by id.
 */
public class TopStoriesPagerBinding extends ViewDataBinding {
    public final ProgressBar loading;
    public boolean isLoading;
    /** Rows shown (ResultConsumer 0, bit 4); none after loading shows the empty view. */
    public int itemCount;
    public long dirtyFlags;
    public final PlumaButton actionButton;
    public final RegularTextView emptyText;
    public final RecyclerView recyclerView;
    /** Text of the empty view (bit 2). */
    public String emptyMessage;

    public TopStoriesPagerBinding(View root) {
        super(0, root, null);
        this.actionButton = root.findViewById(R.id.action_button);
        this.emptyText = root.findViewById(R.id.empty_text);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        root.setTag(null);
        setRootTag(root);
        // The progress bar is found under the id progress_bar, after the root is tagged.
        this.loading = root.findViewById(R.id.progress_bar);
        invalidateAll();
    }


    public void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // For example, setLoading(false) with itemCount 0 sets bit 1. The spinner becomes GONE and
        // the list VISIBLE, and the mask of 5 below also lets the empty view show.
        if ((flags & 1L) != 0) {
            loading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The list uses INVISIBLE rather than GONE while loading, so it keeps its layout
            // space.
            recyclerView.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        }
        if ((flags & 2L) != 0L && emptyText != null) {
            emptyText.setText(emptyMessage);
        }
        View emptyView = getRoot().findViewById(R.id.empty_view);
        // Mask 5 means bits 1 and 4, so both a loading change and a count change re-check the
        // empty view. The view is looked up on each pass and is skipped when it is absent.
        if ((flags & 5L) != 0L && emptyView != null) {
            emptyView.setVisibility(itemCount == 0 && !isLoading ? View.VISIBLE : View.GONE);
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
            // Only bit 1 is set here, so the first pass does not write emptyMessage.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
