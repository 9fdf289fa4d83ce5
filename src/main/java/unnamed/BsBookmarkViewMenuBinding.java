/*
 * Holds the views of the bookmark menu sheet and keeps its title in step with article through a
 * one-bit dirty mask. invalidateAll sets bit 1 and requests a rebind. executeBindings takes and
 * clears the mask under the lock, then writes the title. Assigning article marks nothing dirty, so
 * a new article's title appears only after invalidateAll runs again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import brisarix.android.rss.reader.R;

/**
 * Binding of the bs_bookmark_view_menu layout (the menu of a Pocket/Instapaper bookmark): the
 * bookmark's title, bound from article (dirty bit 1), and its four action rows.
 */
public final class BsBookmarkViewMenuBinding extends ViewDataBinding {
    public ArticleItem article;
    public long dirtyFlags;
    public final TextView title;
    public final LinearLayout markReadButton;
    public final LinearLayout deleteButton;
    public final LinearLayout shareButton;
    public final LinearLayout openButton;

    public BsBookmarkViewMenuBinding(View root) {
        super(0, root, null);
        this.title = root.findViewById(R.id.title);
        this.markReadButton = root.findViewById(R.id.mark_read_button);
        this.deleteButton = root.findViewById(R.id.delete_button);
        this.shareButton = root.findViewById(R.id.share_button);
        this.openButton = root.findViewById(R.id.open_in_browser_button);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static BsBookmarkViewMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.bs_bookmark_view_menu, parent, attachToParent);
        // When attaching, LayoutInflater returns the parent instead of the inflated layout, so the
        // last child added to the parent is taken as this binding's root.
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return new BsBookmarkViewMenuBinding(view);
    }

    @Override
    public void executeBindings() {
        long flags;
        // The mask is copied and cleared in one locked step, so a change marked while the views
        // are being written leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & 1L) != 0L) {
            // A null article clears the title text rather than leaving the old one.
            title.setText(article != null ? article.getTitle() : null);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
