/*
 * Data binding for an error banner with a title, a message and a close button. The constructor
 * maps the layout's views into four slots, slot 0 being the root LinearLayout, and keeps the three
 * child views. dirtyFlags drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.BoldTextView;
import brisarix.android.rss.reader.views.PlumaButton;
import brisarix.android.rss.reader.views.RegularTextView;

public final class ErrorBannerBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final PlumaButton closeButton;
    public final RegularTextView messageView;
    public final BoldTextView titleView;
    public long dirtyFlags;

    static {
        // Slot numbers 1 to 3 must match the indexes the constructor reads from the mapBindings
        // result.
        viewIdMap.put(R.id.title, 1);
        viewIdMap.put(R.id.message, 2);
        viewIdMap.put(R.id.close_button, 3);
    }

    public ErrorBannerBinding(View view) {
        super(0, view, null);
        Object[] objArrG = ViewDataBinding.mapBindings(view, 4, null, viewIdMap);
        PlumaButton pVar = (PlumaButton) objArrG[3];
        RegularTextView qVar = (RegularTextView) objArrG[2];
        BoldTextView mVar = (BoldTextView) objArrG[1];
        this.closeButton = pVar;
        this.messageView = qVar;
        this.titleView = mVar;
        // Set to -1 so that bindings look pending; invalidateAll at the end of the constructor
        // then replaces it with 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) objArrG[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // unnamed.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // unnamed.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // unnamed.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}
