/*
 * Binds an action-bar layout's back button, title and fragment container, and tracks whether a
 * rebind is needed in a dirty-flag word. The constructor maps the inflated views into a five-slot
 * array via VIEW_IDS, keeps the root and back button, then invalidates so a first rebind is
 * requested. executeBindings only clears the flags, so binding here makes no view updates.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MenuBoldTextView;

public final class ActionBarBinding extends LayoutBinding {
    /**
     * Maps each layout view id to its slot in the array mapBindings fills; slot 0 is the root,
     * which the constructor reads separately.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageButton backButton;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.action_bar, 1);
        VIEW_IDS.put(R.id.back_button, 2);
        VIEW_IDS.put(R.id.screen_title, 3);
        VIEW_IDS.put(R.id.fragment_container, 4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
        	this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
        	this.mDirtyFlags = 0L;
        }
    }

    public ActionBarBinding(View actionRoot) {
        this(actionRoot, LayoutBinding.mapBindings(actionRoot, 5, null, VIEW_IDS));
    }

    private ActionBarBinding(View actionRoot, Object[] bindings) {
        super(0, actionRoot, null);
        
        // The casts check that each slot holds the expected view type; a layout with a different
        // view at one of these ids would throw ClassCastException here.
        RelativeLayout actionBar = (RelativeLayout)bindings[1];
        ImageButton backButton = (ImageButton)bindings[2];
        FrameLayout fragmentContainer = (FrameLayout)bindings[4];
        RelativeLayout root = (RelativeLayout)bindings[0];
        MenuBoldTextView screenTitle = (MenuBoldTextView)bindings[3];
        
        this.backButton = backButton;
        this.rootLayout = root;
        this.rootLayout.setTag(null);
        setRootTag(actionRoot);
        invalidateAll();
    }
}
