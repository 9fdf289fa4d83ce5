package unnamed;

import android.graphics.Bitmap;

/** Bitmap configs the decoders compare against. */
public final class BitmapConfigUtils {

    private BitmapConfigUtils() {
    }

    public static Bitmap.Config hardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }
}
