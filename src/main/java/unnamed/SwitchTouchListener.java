/*
 * Touch listener whose behaviour depends on kind: 0 forwards to the preview fragment's gesture
 * listener, 1 toggles a dropdown when the finger lifts, and any other value forwards to the
 * article view fragment's link handler. When the target has no listener, forwarding returns false
 * and leaves the event unconsumed.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class SwitchTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public SwitchTouchListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        final int kind = this.kind;
        boolean handled = false;
        switch (kind) {
            default: {
                final WebViewGestureListener linkHandler = ((ArticleViewFragment) this.target).linkHandler;
                if (linkHandler != null) {
                    handled = linkHandler.onTouch(view, motionEvent);
                }
                return handled;
            }
            case 1: {
                final DropdownHelper dropdownHelper = (DropdownHelper) this.target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // popupDirty is cleared before toggling when the last toggle was more than 300
                    // ms ago or the difference is negative. For example, a toggle at 1000 ms and a
                    // lift at 1200 ms give 200, so the flag keeps the value the previous toggle
                    // left.
                    final long elapsed = SystemClock.uptimeMillis() - dropdownHelper.lastToggleTime;
                    if (elapsed < 0L || elapsed > 300L) {
                        dropdownHelper.popupDirty = false;
                    }
                    dropdownHelper.toggleDropdown();
                    dropdownHelper.popupDirty = true;
                    dropdownHelper.lastToggleTime = SystemClock.uptimeMillis();
                    // Returns false even after toggling, so the view still handles the touch
                    // itself.
                    return false;
                }
                return false;
            }
            case 0: {
                final WebViewGestureListener settings = ((ArticlePreviewFragment) this.target).settings;
                if (settings != null) {
                    handled = settings.onTouch(view, motionEvent);
                }
                return handled;
            }
        }
    }
}
