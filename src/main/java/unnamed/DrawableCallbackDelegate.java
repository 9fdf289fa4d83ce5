package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableCallbackDelegate implements Drawable.Callback {
    public final WrapperDrawable owner;

    public DrawableCallbackDelegate(WrapperDrawable owner) {
        this.owner = owner;
    }

    /**
     * The who argument is ignored, so any drawable using this callback invalidates or schedules on
     * the owner instead.
     */
    @Override
    public final void invalidateDrawable(Drawable who) {
        // it call Drawable.Callback's invalidateDrawable
        owner.invalidateSelf();
    }

    @Override
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        // it call Drawable.Callback's scheduleDrawable
        owner.scheduleSelf(what, when);
    }

    @Override
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        // it call Drawable.Callback's unscheduleDrawable
        owner.unscheduleSelf(what);
    }
}
