/*
 * Holds the select-subscription screen's views and pushes two values into the embedded content
 * binding. The setters mark a dirty bit and ask for a rebind. executeBindings then takes and
 * clears the bits under the lock and applies only the values whose bits were set.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumFontSwitch;

/**
 * Binding of the fragment_select_subscription layout: its views by id.
 */
public class SubscriptionSelectBinding extends ViewDataBinding {
    public final RecyclerProgressBinding content;
    public final MediumFontSwitch firstOptionSwitch;
    public final MediumFontSwitch secondOptionSwitch;
    /** Bit 1: loading, bit 2: count. */
    public long dirtyFlags;
    public boolean loading;
    public int count;

    public SubscriptionSelectBinding(View root) {
        super(0, root, null);
        // The content child is bound as its own layout, and executeBindings reaches its progress
        // bar and item count through it.
        this.content = (RecyclerProgressBinding) DataBindingUtil.bind(root.findViewById(R.id.content), R.layout.fragment_recycler_content);
        this.firstOptionSwitch = root.findViewById(R.id.first_option_switch);
        this.secondOptionSwitch = root.findViewById(R.id.second_option_switch);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so bits marked afterwards wait
            // for the next pass instead of being wiped.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if (content != null && (flags & 1L) != 0) {
            content.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (content != null && (flags & 2L) != 0) {
            content.setItemCount(count);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyChanged();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set means executeBindings has values left to apply.
        return dirtyFlags != 0;
    }

    @Override
    public void invalidateAll() {
    }
}
