/*
 * Works out how large an image to load for one dimension of a view. It first tries the maximum
 * size minus padding, then the view's own size minus padding. If neither is positive and the size
 * is WRAP_CONTENT with no layout pending, it uses the longest screen side, cached in a static
 * field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public final class ViewSizeResolver {

    public final ArrayList cbs = new ArrayList<>();
    public final View view;
    public PreDrawListener sizeReadyCallback;
    public static Integer screenDimension;
    public ViewSizeResolver(View view) {
        this.view = view;
    }

    /**
     * Worked case: maxSize 500 and padding 20 give 480. With maxSize 0, viewSize 300 and padding
     * 20, the first step gives -20, so 280 is returned.
     */
    public final int getDimension(int viewSize, int maxSize, int paddingSize) {
        int adjustedParentSize = maxSize - paddingSize;

        if (adjustedParentSize > 0) {
            return adjustedParentSize;
        }

        int adjustedTargetSize = viewSize - paddingSize;
        if (adjustedTargetSize > 0) {
            return adjustedTargetSize;
        }

        // A WRAP_CONTENT size with no pending layout falls back to the longest screen side.
        if (!view.isLayoutRequested() && maxSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (Log.isLoggable("CustomViewTarget", Log.INFO)) {
                Log.i(
                        "CustomViewTarget",
                        "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of"
                                + " this device's screen dimensions. If you want to load the original image"
                                + " and are ok with the corresponding memory cost and OOMs (depending on the"
                                + " input size), use .override(Target.SIZE_ORIGINAL). Otherwise, use"
                                + " LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed"
                                + " dimension, or use .override() with fixed dimensions.");
            }
            return getMaxDisplayLength(view.getContext());
        }

        // 0 means no usable size is known yet.
        return 0;
    }


    private static int getMaxDisplayLength(Context context) {
        // Measured once per process and shared by every instance.
        if (screenDimension == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Preconditions.checkNotNull("Argument must not be null", windowManager);
            Display display = windowManager.getDefaultDisplay();

            Point displayDimensions = new Point();
            display.getSize(displayDimensions);
            // Taking the larger side makes the result independent of orientation; a 1080 by 2340
            // screen gives 2340.
            screenDimension = Math.max(displayDimensions.x, displayDimensions.y);
        }
        return screenDimension;
    }

}
