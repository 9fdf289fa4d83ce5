/*
 * Part of BlurView (not served): the canvas the root view is drawn on to be blurred, which the blur
 * view knows by its type so that it does not draw itself into its own blur.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BlurCanvas extends Canvas {
    public BlurCanvas(Bitmap bitmap) {
        super(bitmap);
    }
}
