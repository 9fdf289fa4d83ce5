/*
 * Part of BlurView (eightbitlab.com.blurview, not served), which the first commit holds in part
 * (RenderScriptBlurController): what the view asks of the controller that draws its blur.
 */
package unnamed;

import android.graphics.Canvas;

public interface BlurController {
    /** Draws the blur under the view's children; false when the view is not to draw at all. */
    boolean draw(Canvas canvas);

    void updateSizeFromView();

    BlurController setBlurAutoUpdate(boolean enabled);

    void destroy();
}
