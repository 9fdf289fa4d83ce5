/*
 * A constant state that carries a shape appearance and a RectF. newDrawable returns a
 * RectClipDrawable attached to this state. The copy constructor shares the same RectF object, so a
 * change to the rectangle is seen by both states.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Extends {@link DrawableWrapperState} by adding a bounds field.
 */
public final class InsetRoundRectState extends DrawableWrapperState {
    public final RectF bounds;

    public InsetRoundRectState(ShapeAppearanceModel shapeAppearanceModel, RectF rect) {
        super(shapeAppearanceModel);
        this.bounds = rect;
    }

    public InsetRoundRectState(InsetRoundRectState insetRoundRectState) {
        super(insetRoundRectState);
        this.bounds = insetRoundRectState.bounds;
    }

    @Override
    public final Drawable newDrawable() {
        RectClipDrawable rectClipDrawable = new RectClipDrawable(this);
        rectClipDrawable.state = this;
        // The drawable is invalidated after the state is assigned, so it redraws with this state.
        rectClipDrawable.invalidateSelf();
        return rectClipDrawable;
    }

}
