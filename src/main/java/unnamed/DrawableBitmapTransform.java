/*
 * Glide transformation that applies a bitmap transformation to a Drawable. It renders the drawable
 * into a bitmap from Glide's pool, runs the wrapped transformation on it, and wraps the result
 * back into a drawable resource. The cache key, equality and hash all come from the wrapped
 * transformation alone, so requireBitmap does not affect them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransform implements ResourceTransform {
    public final ResourceTransform wrapped;
    public final boolean requireBitmap;

    /**
     * @param requireBitmap Set false to ignore Drawables that aren't BitmapDrawables. An exception
     *                      will be thrown otherwise when those kinds of Drawables are encountered.
     */
    public DrawableBitmapTransform(ResourceTransform wrapped, boolean requireBitmap) {
        this.wrapped = wrapped;
        this.requireBitmap = requireBitmap;
    }

    @Override
    public final ResourceResult transform(Context context, ResourceResult resource, int outWidth, int outHeight) {
        BitmapCache bitmapPool = com.bumptech.glide.Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        DrawableBitmapResource input = ResultUtils.drawableToBitmap(bitmapPool, drawable, outWidth, outHeight);
        // A null result means the drawable could not be turned into a bitmap. Without
        // requireBitmap the untouched resource is returned; otherwise the failure goes to
        // Failures.raise.
        if (input == null) {
            if (!requireBitmap) {
                return resource;
            }
            Failures.raise(drawable, " to a Bitmap", "Unable to convert ");
            return null;
        }

        ResourceResult transformed = wrapped.transform(context, input, outWidth, outHeight);
        // If the wrapped transformation hands back its input unchanged, the original drawable
        // resource is returned instead of a new wrapper.
        if (transformed.equals(input)) {
            transformed.recycle();
            return resource;
        }

        Resources resources = context.getResources();
        return new DrawableBitmapResource(resources, transformed);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof DrawableBitmapTransform) {
            DrawableBitmapTransform other = (DrawableBitmapTransform) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
