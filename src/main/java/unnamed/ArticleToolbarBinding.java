/*
 * Binds a toolbar view hierarchy and keeps its title text in step with the title field. setTitle
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock, then writes the title to titleView when either bit is
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class ArticleToolbarBinding extends ViewDataBinding {

    public final MenuBoldTextView titleView;

    public final ImageView actionButton, backButton;

    public final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks a title change and bit 0x2 a full invalidation; zero means nothing is pending.
     */
    public long dirtyFlags;

    // View ids and their index in the bound views array.
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.action_button, 3);
    }
    public String title;
    public ArticleToolbarBinding(View view) {
        super(0, view, null);
        // Views listed in VIEW_IDS land at their mapped index, and the root and title views fill
        // indices 0 and 1, as the casts below expect.
        final Object[] arrayOfObject = mapBindings(view,  4, null, VIEW_IDS);
        MenuBoldTextView menuBoldTextView = (MenuBoldTextView) arrayOfObject[1];
        ImageView imageView1 = (ImageView) arrayOfObject[3];
        ImageView imageView2 = (ImageView) arrayOfObject[2];
        RelativeLayout relativeLayout = (RelativeLayout) arrayOfObject[0];
        this.titleView = menuBoldTextView;
        this.actionButton = imageView1;
        this.backButton = imageView2;
        this.rootLayout = relativeLayout;
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long l;
        // Because the flags are read and cleared together under the lock, a setTitle that arrives
        // after the swap leaves its bit set for the next pass.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String str = this.title;
        // For example, after setTitle the flags are 0x1, and 0x1 & 0x3 is nonzero, so the text is
        // applied; a pass with flags 0 skips it.
        if ((l & 0x3L) != 0L)
            BindingAdapters.setText(this.titleView, str);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyChange();
        requestRebind();
    }
}
