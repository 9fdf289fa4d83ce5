/*
 * Holds a gesture listener and the device's scaled touch slop, along with down coordinates and a
 * dragging flag. The constructor reads the slop once from ViewConfiguration.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;

public final class TouchSlopHelper {
   public final GestureListener listener;

   public final int touchSlop;

   public float downX;

   public float downY;

   public boolean isDragging;

   public TouchSlopHelper(Context context, GestureListener listener) {
      this.listener = listener;
      ViewConfiguration viewConfig = ViewConfiguration.get(context);
      viewConfig.getClass();
      touchSlop = viewConfig.getScaledTouchSlop();
   }
}
