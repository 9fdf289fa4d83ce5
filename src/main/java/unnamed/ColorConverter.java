package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup under the name one data binding uses. */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** The artwork's average colour (the bitmap scaled down to one pixel), fully opaque. */
    public static int toColor(android.graphics.Bitmap bitmap) {
        android.graphics.Bitmap pixel = android.graphics.Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        return pixel.getPixel(0, 0) | 0xFF000000;
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableUtils.getDrawable(context, resId);
    }
}
