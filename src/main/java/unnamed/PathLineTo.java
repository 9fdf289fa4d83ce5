/*
 * Appends a straight line to (lineX, lineY), with the endpoint given in coordinates before the
 * transform.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class PathLineTo extends PathOperation {
    public float lineX;
    public float lineY;

    /**
     * The path is mapped back through the inverse transform, the line is added there, and the
     * transform is reapplied; the inverse matrix comes from the base class and is reused.
     */
    @Override public final void applyTo(Matrix transform, Path path) {
        Matrix inverse = this.inverse;
        transform.invert(inverse);
        path.transform(inverse);
        path.lineTo(lineX, lineY);
        path.transform(transform);
    }
}
