/*
 * Inserts an OverlayView as the first child of a given ViewGroup and wires it to window-insets
 * updates and insets animations. It keeps the current and previous InsetsCompat values and the
 * group's solid background color for those listeners to use.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class BackgroundOverlay {
    public int backgroundColor;
    public InsetsCompat current;
    public final OverlayView overlayView;
    public final ArrayList pendingViews;
    public InsetsCompat previous;

    public BackgroundOverlay(ViewGroup viewGroup) {
        ArrayList arrayList = new ArrayList();
        this.pendingViews = arrayList;
        InsetsCompat insetsCompat = InsetsCompat.NONE;
        this.current = insetsCompat;
        this.previous = insetsCompat;
        Drawable background = viewGroup.getBackground();
        // Only a ColorDrawable background yields a color; any other drawable, or none, leaves 0,
        // which is fully transparent.
        this.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
        OverlayView overlayView = new OverlayView(this, viewGroup.getContext(), viewGroup);
        this.overlayView = overlayView;
        overlayView.setWillNotDraw(true);
        DispatchingListener dispatchingListener = new DispatchingListener(this, 10);
        WeakHashMap weakHashMap = ViewCompatCache.tags;
        InsetsListenerCompat.setOnApplyWindowInsetsListener(overlayView, dispatchingListener);
        InsetsAnimationCompat.setInsetsAnimationCallback(overlayView, new OverlayInsetsCallback(this));
        // Index 0 places the overlay behind every existing child in drawing order.
        viewGroup.addView(overlayView, 0);
    }
}
