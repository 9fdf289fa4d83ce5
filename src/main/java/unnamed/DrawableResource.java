/*
 * Wraps a non-null Drawable as a pooled resource whose behaviour depends on kind. Kind 0 treats
 * the drawable as a WrapperDrawable backed by a FrameState, whose first frame is pre-drawn, sized
 * from its decoder buffers and handed back to pools on recycle. Every other kind handles an
 * ordinary drawable: it is sized from its intrinsic bounds, and recycling it does nothing. get
 * hands out a fresh drawable from the constant state when one exists.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class  DrawableResource implements ResourceResult, Initializable {
    /**
     * Chooses the handling in every method; 0 requires the drawable to be a WrapperDrawable, or
     * the casts below throw.
     */
    public final int  kind;
    public final Drawable drawable;

    
    
    public  DrawableResource(int   kind, Drawable drawable) {
        this.kind = kind;
        // The null check runs before the field is assigned, so no instance is ever built around a
        // null drawable.
        Preconditions.checkNotNull("Argument must not be null", drawable);
        this.drawable = drawable;
    }
    
    @Override
    public void initialize() {
        switch (kind) {
            case 0: {
                ((FrameState) ((WrapperDrawable) drawable).state.frameState).firstFrame.prepareToDraw();
                return;
            }
            default: {
                // Only bitmap-backed and wrapper drawables are prepared; any other drawable type
                // is left untouched.
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                } else if (drawable instanceof WrapperDrawable) {
                    ((FrameState) ((WrapperDrawable) drawable).state.frameState).firstFrame.prepareToDraw();
                }
                return;
            }
        }
    }

    @Override
    public final void recycle() {
        switch (kind) {
            case 0: {
                // Stops the animation and marks the wrapper recycled before its state is emptied,
                // then returns the first frame and the pixel, scratch and block buffers to their
                // pools.
                WrapperDrawable wrapperDrawable = (WrapperDrawable) drawable;
                wrapperDrawable.stop();
                wrapperDrawable.isRecycled = true;
                FrameState frameState = (FrameState) wrapperDrawable.state.frameState;
                Releaser releaser = frameState.releaser;
                frameState.callbacks.clear();
                Bitmap bitmap = frameState.firstFrame;
                if (bitmap != null) {
                    frameState.bitmapPool.put(bitmap);
                    frameState.firstFrame = null;
                }
                frameState.isRunning = false;
                BitmapHandlerTarget currentTarget = frameState.current;
                if (currentTarget != null) {
                    // Each of the three frame targets is released through the releaser and nulled,
                    // so a later recycle skips targets that are already gone.
                    releaser.clear(currentTarget);
                    frameState.current = null;
                }
                BitmapHandlerTarget nextTarget = frameState.next;
                if (nextTarget != null) {
                    releaser.clear(nextTarget);
                    frameState.next = null;
                }
                BitmapHandlerTarget pendingTarget = frameState.pendingTarget;
                if (pendingTarget != null) {
                    releaser.clear(pendingTarget);
                    frameState.pendingTarget = null;
                }
                FrameInfo frameInfo = frameState.frameInfo;
                ProductHandler productHandler = frameInfo.provider;
                byte[] pixels = frameInfo.pixels;
                frameInfo.header = null;
                // Hand the decoder's buffers back to the array pool, if there is one
                if (pixels != null) {
                    ParserOptions2 arrayPool = (ParserOptions2) productHandler.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                int[] scratch = frameInfo.scratch;
                if (scratch != null) {
                    ParserOptions2 arrayPool = (ParserOptions2) productHandler.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(scratch);
                    }
                }

                // The previous image goes back to the bitmap pool and the reference is then
                // dropped even when it was already null.
                Bitmap previousImage = frameInfo.previousImage;
                if (previousImage != null) {
                    ((BitmapPool) productHandler.bitmapPool).put(previousImage);
                }
                frameInfo.previousImage = null;

                frameInfo.rawData = null;
                frameInfo.firstFrameTransparent = null;
                byte[] block = frameInfo.block;
                if (block != null) {
                    ParserOptions2 arrayPool = (ParserOptions2) productHandler.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(block);
                    }
                }
                // Set last, after every buffer has been handed back.
                frameState.isCleared = true;
                return;
            }

            // Ordinary drawables hold no pooled buffers, so recycling them is a no-op.
            default:
        }
    }

    
    @Override
    public final int getSize() {
        switch (kind) {
            case 0:
                FrameState frameState = (FrameState) ((WrapperDrawable) drawable).state.frameState;
                FrameInfo frameInfo = frameState.frameInfo;
                // Bytes held by the decoder: scratch ints at 4 bytes each, plus the pixel bytes,
                // the rawData limit and firstFrameSize. For example, 100 ints, 1000 pixel bytes, a
                // 500 limit and a 40000-byte frame give 400 + 1000 + 500 + 40000 = 41900.
                return frameInfo.scratch.length * 4 + (frameInfo.pixels.length + frameInfo.rawData.limit()) + frameState.firstFrameSize;

            default:
                Drawable resource = (Drawable) drawable;
                int intrinsicWidth = resource.getIntrinsicWidth();
                // Estimates 4 bytes per pixel from the intrinsic size, with a floor of 1. A 10 by
                // 20 drawable gives 800; a drawable with no intrinsic width reports -1, and -1 ×
                // 10 × 4 = -40 becomes 1.
                return Math.max(1, resource.getIntrinsicHeight() * intrinsicWidth * 4);
        }
    }

    @Override
    public final Class getResourceClass() {
        switch(kind) {
            case 0 : return WrapperDrawable.class;
            default: return drawable.getClass();
        }
    }

    @Override
    public final Object get() {
        Drawable resource = (Drawable) drawable;
        Drawable.ConstantState constantState = resource.getConstantState();
        // A drawable with a constant state yields a new instance on each call; without one, the
        // same drawable is returned each time.
        return constantState == null ? resource : constantState.newDrawable();
    }

    
}
