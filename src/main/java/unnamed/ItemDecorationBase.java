/*
 * Base RecyclerView decoration hooks that add no offsets and draw nothing, for subclasses to
 * override.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorationBase {
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerState state) {
        ((RecyclerLayoutParams) view.getLayoutParams()).viewHolder.markDirty();
        // Before the offsets are zeroed, the view's holder is marked dirty through its layout
        // params. The cast needs RecyclerLayoutParams, or a ClassCastException is thrown.
        outRect.set(0, 0, 0, 0);
    }

    public void onDraw(Canvas c, RecyclerView parent, RecyclerState state) {
    }

    public void onDrawOver(Canvas c, RecyclerView parent) {
    }
}
