/*
 * Layout parameters that add an anchor view id and an anchor gravity on top of
 * RecyclerLayoutParams, so a child can record which view it is placed against and how.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public final class AnchorLayoutParams extends RecyclerLayoutParams {

    public int anchorId;

    public int anchorGravity;

    /**
     * Only this constructor sets the anchor fields; the other three leave anchorId at the Java
     * default 0 rather than View.NO_ID (-1).
     */
    public AnchorLayoutParams(int width, int height) {
        super(width, height);
        anchorId = View.NO_ID;
        anchorGravity = Gravity.NO_GRAVITY;
    }

    public AnchorLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public AnchorLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public AnchorLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
