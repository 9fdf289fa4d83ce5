/*
 * Holds the read-later menu sheet's views and updates them from a two-bit dirty mask. Bit 1 covers
 * the title text passed to setTitle, and bit 2 covers which service buttons are shown.
 * invalidateAll marks both bits and requests a rebind. executeBindings takes and clears the mask
 * under the lock, then applies each marked part.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;
import brisarix.android.rss.reader.R;

/**
 * Binding of the bs_read_later_menu layout: its views by id.
 */
public class BsReadLaterMenuBinding extends ViewDataBinding {
    public final TextView title;
    /** 1 = Pocket, 2 = Instapaper, 0 = the app's own read-later list. */
    public int bookmarkMethod;
    public long dirtyFlags;
    private String titleText;
    public final LinearLayout archiveButton;
    public final LinearLayout instapaperButton;
    public final LinearLayout pocketButton;
    public final LinearLayout readLaterButton;

    public BsReadLaterMenuBinding(View root) {
        super(0, root, null);
        this.archiveButton = root.findViewById(R.id.remove_all_button);
        this.instapaperButton = root.findViewById(R.id.instapaper_button);
        this.pocketButton = root.findViewById(R.id.pocket_button);
        this.readLaterButton = root.findViewById(R.id.refresh_button);
        root.setTag(null);
        setRootTag(root);
        this.title = root.findViewById(R.id.title);
        invalidateAll();
    }


    public void setTitle(String title) {
        this.titleText = title;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(0);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // A null title leaves the old text in place: setTitle(null) still sets bit 1, but this
        // check skips setText.
        if ((flags & 1L) != 0 && titleText != null) {
            title.setText(titleText);
        }
        // Nothing but invalidateAll sets bit 2, so a changed bookmarkMethod is applied only after
        // invalidateAll. With 0, both service buttons stay visible.
        if ((flags & 2L) != 0) {
            // The service's own button is left out of its menu
            pocketButton.setVisibility(bookmarkMethod == 1 ? View.GONE : View.VISIBLE);
            instapaperButton.setVisibility(bookmarkMethod == 2 ? View.GONE : View.VISIBLE);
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
            // 3 is both bits (1 | 2), so the first pass after construction writes the title and
            // sets the button visibility together.
            dirtyFlags = 3L;
        }
        requestRebind();
    }
}
