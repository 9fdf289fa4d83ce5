/*
 * Adapts a bitmap-only transform to the resource-level transform: transform checks the target
 * size, resolves Integer.MIN_VALUE (original size) to the bitmap's own dimensions, calls the
 * subclass's transformBitmap with a bitmap pool, and wraps any new bitmap as a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public abstract class BitmapTransformation implements Transformation {
    public abstract Bitmap transformBitmap(final BitmapPool pool, final Bitmap bitmap, final int outWidth,
                                           final int outHeight);

    @Override
    public final Resource transform (final Context context, final Resource resource, final int outWidth, final int outHeight) {
        if (!DimensionUtils.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        final BitmapPool bitmapPool = com.bumptech.glide.a.a(context).k;
        final Bitmap bitmap = (Bitmap)resource.get();
        int width;
        // E.g. outWidth Integer.MIN_VALUE and outHeight 200 on a 640x480 bitmap call
        // transformBitmap with 640 by 200.
        if (outWidth == Integer.MIN_VALUE) {
            width = bitmap.getWidth();
        }
        else {
            width = outWidth;
        }
        int height;
        if (outHeight == Integer.MIN_VALUE) {
            height = bitmap.getHeight();
        }
        else {
            height = outHeight;
        }
        final Bitmap transformBitmap = this.transformBitmap(bitmapPool, bitmap, width, height);
        // When the subclass hands back the input bitmap, the original resource is returned and no
        // new wrapper is made.
        if (bitmap.equals(transformBitmap)) {
            return resource;
        }
        return BitmapResource.obtain(bitmapPool, transformBitmap);
    }
}
