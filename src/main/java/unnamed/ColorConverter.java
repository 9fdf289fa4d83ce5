package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup under the name one data binding uses. */
public final class ColorConverter {
    private ColorConverter() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableUtils.getDrawable(context, resId);
    }
}
