/*
 * Popup window whose menu popups report item hover events back to it, and which passes them on to
 * menuListener. createPopupWindow builds a HoverPopupWindow and registers this window as its hover
 * listener, so each popup it creates routes hover enter and exit through here. A static
 * initializer looks up PopupWindow's declared setTouchModal(boolean) by reflection only on SDK 28
 * and below, leaving setTouchModalMethod null on newer releases or when the lookup fails.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends BasePopupWindow implements HoverListener {
    public static final Method setTouchModalMethod;
    public OptionalConverter menuListener;

    public MenuPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final MenuPopup createPopupWindow(Context context, boolean overflowOnly) {
        HoverPopupWindow popup = new HoverPopupWindow(context, overflowOnly);
        popup.setHoverListener(this);
        return popup;
    }

    @Override
    public final void onItemHoverEnter(ImageRequest menu, MenuItem item) {
        // While menuListener is unset, hover events are dropped.
        if (menuListener != null) {
            menuListener.onItemHoverEnter(menu, item);
        }
    }

    @Override
    public final void onItemHoverExit(ImageRequest menu, HoverTarget target) {
        if (menuListener != null) {
            menuListener.onItemHoverExit(menu, target);
        }
    }

    static {
        Method method;
        try {
            method = Build.VERSION.SDK_INT <= 28?PopupWindow.class.getDeclaredMethod("setTouchModal", new Class[]{Boolean.TYPE}):null;
        } catch (NoSuchMethodException e) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
            method = null;
        }

        setTouchModalMethod = method;
    }
}
