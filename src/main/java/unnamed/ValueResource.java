/*
 * Wraps one value as a ResourceResult whose kind picks its behaviour: 0 is an
 * AnimatedImageDrawable, 1 a byte array, 2 any non-null object, and any other kind a Bitmap. The
 * one-argument constructors null-check the value and set kind 1 or 2. The two-argument constructor
 * takes kind as given and checks nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

public final class ValueResource implements ResourceResult {
    public final int kind;
    public final Object value;

    /**
     * Chosen over the Object overload when the argument's static type is byte[].
     */
    public ValueResource(byte[] bArr) {
        ArgumentChecks.checkNotNull("Argument must not be null", bArr);
        this.value = bArr;
        this.kind = 1;
    }

    public ValueResource(Object obj, int kind) {
        this.kind = kind;
        this.value = obj;
    }

    public ValueResource(Object obj) {
        ArgumentChecks.checkNotNull("Argument must not be null", obj);
        this.value = obj;
        this.kind = 2;
    }

    private final void markDestroyed() {
    }

    private final void markStarted() {
    }

    private final void markStopped() {
    }

    @Override
    public final void recycle() {
        // Only the animated drawable needs releasing: its animation is stopped and its callbacks
        // cleared, while other kinds do nothing.
        switch (this.kind) {
            case 0:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                AndroidCompat.stopAnimation(animatedImageDrawable);
                AndroidCompat.clearDrawableCallbacks(animatedImageDrawable);
                return;
            default:
                return;
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) this.value;
                int width = AndroidCompat.getDrawableWidth(drawable);
                int area = AndroidCompat.getDrawableHeight(drawable) * width;
                // Width times height times the bytes per ARGB_8888 pixel, then doubled; a 100 by
                // 50 drawable at 4 bytes per pixel gives 100 × 50 × 4 × 2 = 40000.
                return DimensionUtils.getBytesPerPixel(Bitmap.Config.ARGB_8888) * area * 2;
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // Any object of kind 2 counts as size 1, whatever its content.
                return 1;
            default:
                return DimensionUtils.getBitmapSize((Bitmap) this.value);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // Reports the value's runtime class rather than a fixed type.
                return this.value.getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return this.value;
            default:
                return (Bitmap) this.value;
        }
    }
}
