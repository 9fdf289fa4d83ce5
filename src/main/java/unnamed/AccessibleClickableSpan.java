/*
 * Bridges a span click to an accessibility action by packing the original span id into a Bundle
 * and asking the helper's host to perform the stored action id.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {
    public final int mActionId;
    public final int mOriginalClickableSpanId;
    public final ExploreByTouchHelper2 mHelper;

    public AccessibleClickableSpan(int originalClickableSpanId, ExploreByTouchHelper2 helper, int actionId) {
        this.mHelper = helper;
        this.mOriginalClickableSpanId = originalClickableSpanId;
        this.mActionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View widget) {
        // Each click builds a fresh Bundle, so no arguments carry over between clicks.
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.mOriginalClickableSpanId);
        this.mHelper.host.performAction(this.mActionId, arguments);
    }
}
