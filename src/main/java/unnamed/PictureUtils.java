package unnamed;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureUtils {

    /**
     * Converts a Picture to a Bitmap.
     */
    public static Bitmap toBitmap(Picture pict) {
        // Renders at the picture's own size; this overload needs API level 28.
        return Bitmap.createBitmap(pict);
    }

}
