/*
 * Forwards touches that land outside a dialog's inset content area to the dialog as outside
 * touches. The rect's left and top offset the content view's bounds. Touches inside are left
 * unhandled, and the others are copied, relabelled and passed to the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        int left = content.getLeft() + this.left;
        int right = content.getWidth() + left;
        int top = content.getTop() + this.top;
        int bottom = content.getHeight() + top;
        if (new RectF(left, top, right, bottom).contains(event.getX(), event.getY())) {
            // Returning false leaves touches inside the content to the view's normal handling.
            return false;
        }
        // Touches outside the inset content are forwarded to the dialog as outside touches.
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(4);
        }
        // Below API 28 every forwarded copy becomes a down event placed one pixel past the slop,
        // above and left of the origin; a slop of 16 gives (-17, -17).
        if (Build.VERSION.SDK_INT < 28) {
            outsideEvent.setAction(0);
            float position = -touchSlop - 1;
            outsideEvent.setLocation(position, position);
        }
        view.performClick();
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
