/*
 * Data binding for views found under R.id.title, R.id.url_title and R.id.close_button, of which it
 * keeps only the close button as a field. It has no bound variables, so the dirty flags only track
 * whether a rebind is pending. invalidateAll marks the flags and requests a rebind,
 * executeBindings clears them, and hasPendingBindings reports whether they are nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.PlumaButton;

public final class TitleCloseBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots 1 to 3 of the bindings array; slot 0 holds the root LinearLayout,
     * which is why mapBindings is asked for four slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final PlumaButton closeBtn;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.url_title, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public TitleCloseBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    private TitleCloseBinding(View view, Object[] bindings) {
        super(0, view, null);
        PlumaButton button = (PlumaButton) bindings[3];
        BoldTextView title = (BoldTextView) bindings[1];
        MediumTextView urlTitle = (MediumTextView) bindings[2];
        closeBtn = button;
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
