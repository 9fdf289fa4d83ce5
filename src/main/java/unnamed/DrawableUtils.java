package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Drawable lookup used by the data bindings. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable resource for the context's theme (vector drawables included). */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
