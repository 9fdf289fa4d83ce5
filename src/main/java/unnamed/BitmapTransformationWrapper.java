/*
 * Lets a bitmap transformation apply to a GIF drawable. The GIF's first frame is wrapped as a
 * bitmap resource and run through the wrapped transformation. The result and the transformation
 * are then handed to the frame loader, while the GIF resource itself is returned unchanged.
 * Equality, hashing and digest updates all delegate to the wrapped transformation, so wrappers
 * around equal transformations match.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class BitmapTransformationWrapper implements ResourceTransformation {

    public final ResourceTransformation wrapped;

    public BitmapTransformationWrapper(ResourceTransformation wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final ResourceResult transform(Context context, ResourceResult inResource, int outWidth, int outHeight) {
        GifImageDrawable gifDrawable = (GifImageDrawable) inResource.get();
        PooledBitmapResource bitmapResource = new PooledBitmapResource(
                com.bumptech.glide.a.a(context).k,
                ((FrameLoader) gifDrawable.state.frameLoader).firstFrame);
        ResourceTransformation wrapped = this.wrapped;
        ResourceResult transformed = wrapped.transform(context, bitmapResource, outWidth, outHeight);
        // The temporary first-frame resource is recycled only when the transformation returned a
        // different resource; if it returned its input, that bitmap is the result and must stay
        // alive.
        if (bitmapResource != transformed) {
            bitmapResource.recycle();
        }
        Bitmap bitmap = (Bitmap) transformed.get();
        ((FrameLoader) gifDrawable.state.frameLoader).setFrameTransformation(wrapped, bitmap);
        return inResource;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        this.wrapped.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof BitmapTransformationWrapper) {
            return this.wrapped.equals(((BitmapTransformationWrapper) other).wrapped);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.wrapped.hashCode();
    }
}
