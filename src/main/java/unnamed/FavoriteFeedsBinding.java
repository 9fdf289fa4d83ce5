/*
 * Binds the favourite-feeds section: each setter stores count or editMode, marks its dirty bit,
 * notifies observers and asks for a rebind, and executeBindings turns the marked values into the
 * visibility of the root and the done button.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import brisarix.android.rss.reader.R;

/**
 * Binding of fragment_favorite_feeds (home.FavoriteFeedsFragment): count (dirty bit 1) hides the
 * whole section while there are no favourite feeds; editMode (bit 2) shows the done button.
 */
public final class FavoriteFeedsBinding extends ViewDataBinding {
    public final RecyclerView feedsRecycler;
    public final View doneButton;
    public int count;
    public boolean editMode;
    public long dirtyFlags;

    public FavoriteFeedsBinding(View root) {
        super(0, root, null);
        this.feedsRecycler = root.findViewById(R.id.feeds_recycler);
        this.doneButton = root.findViewById(R.id.done_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FavoriteFeedsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new FavoriteFeedsBinding(inflater.inflate(R.layout.fragment_favorite_feeds, parent, false));
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            // Bits pile up under the lock, so calling setCount and then setEditMode before the
            // rebind runs applies both in one pass.
            dirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The mask is cleared before the values are applied, so a setter that runs during this
            // pass is picked up by the next one.
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // A count of 0 or below hides the whole fragment root, recycler included.
            root.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
        if ((flags & 2L) != 0L) {
            doneButton.setVisibility(editMode ? View.VISIBLE : View.GONE);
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
            // 3 marks both bits, so the first pass after construction applies whatever count and
            // editMode hold at that time.
            dirtyFlags = 3L;
        }
        requestRebind();
    }
}
