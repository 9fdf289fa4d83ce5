/*
 * Toggle view whose setActivated applies the same activated state to this view and to its parent.
 */
package unnamed;

import android.content.Context;

public final class ChipToggleView extends ToggleBase
{

    public ChipToggleView(final Context context, final ImageRequest request, final ToggleItem item) {
        super(context, request, item);
    }

    @Override
    public final void setActivated(final boolean activated) {
        super.setActivated(activated);
        parent.setActivated(activated);
    }
}
