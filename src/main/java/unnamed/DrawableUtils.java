package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Drawable lookup used by the data bindings; and the SQLite failure thrown by ConnectionCallable. */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable resource for the context's theme (vector drawables included). */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** Multiplies the red, green and blue channels by factor (each capped at 255); alpha is kept. */
    public static int scaleColor(int color, double factor) {
        int red = (int) Math.min(Math.round(Color.red(color) * factor), 255);
        int green = (int) Math.min(Math.round(Color.green(color) * factor), 255);
        int blue = (int) Math.min(Math.round(Color.blue(color) * factor), 255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /** Throws the SQLite failure of the given result code (5: the database is busy) with the message. */
    public static void throwError(int code, String message) {
        throw new android.database.SQLException("Error code: " + code + ", message: " + message);
    }

    /** The colour as a CSS hex string "#RRGGBB" (alpha dropped). */
    public static String toHexColor(int color) {
        return String.format(java.util.Locale.US, "#%06X", color & 0xFFFFFF);
    }
}
