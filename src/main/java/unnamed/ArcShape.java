/*
 * Appends an elliptical arc with four fixed edges to a path that lives in another coordinate
 * space. The path is mapped into the arc's space with the inverted matrix, extended, then mapped
 * back with the original matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends PathOperation {
    public static final RectF scratchRect = new RectF();
    public float startAngle;
    public float sweepAngle;

    public final float bottom;

    public final float left;

    public final float right;

    public final float top;

    public ArcShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyTransform(Matrix matrix, Path path) {
        Matrix inverse = this.inverse;
        matrix.invert(inverse);
        path.transform(inverse);
        float left = this.left;
        float top = this.top;
        RectF rect = scratchRect;
        rect.set(left, top, this.right, this.bottom);
        // forceMoveTo false joins the arc to the path's current point with a straight line.
        path.arcTo(rect, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
