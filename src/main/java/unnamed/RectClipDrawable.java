package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

/** A shape drawable whose shape drawing leaves out a rectangle. */
public final class RectClipDrawable extends BaseShapeDrawable {
  public static final int ZERO_MODE = 0;
  public InsetRoundRectState state;

  /** Sets the rectangle that is left out when the shape is drawn. */
  public void setClipRect(float left, float top, float right, float bottom) {
    RectF bounds = state.clipBounds;
    // An unchanged rectangle returns early, so repeated calls with equal values never request a
    // redraw.
    if (left == bounds.left && top == bounds.top && right == bounds.right && bottom == bounds.bottom) {
      return;
    }
    bounds.set(left, top, right, bottom);
    invalidateSelf();
  }

  @Override public void drawShape(Canvas canvas) {
    // RectF.isEmpty is true when left >= right or top >= bottom, so such a rectangle leaves
    // nothing out and the whole shape is drawn.
    if (state.clipBounds.isEmpty()) {
      super.drawShape(canvas);
    } else {
      // The difference clip is undone by restore, so it affects only this shape's drawing.
      canvas.save();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        CanvasApi26.clipOutRect(canvas, state.clipBounds);
      } else {
        canvas.clipRect(state.clipBounds, Region.Op.DIFFERENCE);
      }
      super.drawShape(canvas);
      canvas.restore();
    }
  }

  /**
   * Gives this drawable its own copy of the state.
   */
  @Override public Drawable mutate() {
    state = new InsetRoundRectState(state);
    return this;
  }

  public RectClipDrawable(BaseShapeDrawableState state) {
    super(state);
    this.state = (InsetRoundRectState) state;
  }
}
