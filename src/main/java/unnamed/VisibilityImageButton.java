/*
 * An ImageButton that records the visibility last set through the public setVisibility.
 * setVisibilityInternal with false changes what is shown without touching that record.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class VisibilityImageButton extends ImageButton {
    public int userVisibility;

    public final void setVisibilityInternal(int i, boolean z) {
        super.setVisibility(i);
        // The value is recorded only when z is true. For example, setVisibility(GONE) then
        // setVisibilityInternal(VISIBLE, false) shows the button, but getUserSetVisibility still
        // returns GONE.
        if (z) {
            this.userVisibility = i;
        }
    }

    public final int getUserSetVisibility() {
        return this.userVisibility;
    }

    @Override // android.view.View
    public void setVisibility(int i) {
        setVisibilityInternal(i, true);
    }

    public VisibilityImageButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
