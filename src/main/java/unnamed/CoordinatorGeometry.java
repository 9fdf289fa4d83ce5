/*
 * Computes a descendant view's bounds in the coordinate space of a CoordinatorLayout ancestor.
 * getDescendantRect starts from the view's local size, asks computeDescendantMatrix for a matrix
 * that maps local points up to the ancestor, maps the rectangle and rounds it back to ints. One
 * Matrix and one RectF are kept per thread and reused across calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorGeometry {

    /**
     * Scratch objects are held per thread, so concurrent callers on different threads never share
     * a Matrix or RectF.
     */
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    public static void getDescendantRect(CoordinatorLayout parent,
                                         View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        ThreadLocal matrixThreadLocal = matrixCache;
        Matrix matrix = (Matrix) matrixThreadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixThreadLocal.set(matrix);
        } else {
            // A reused matrix must be reset, because computeDescendantMatrix only pre-multiplies
            // onto whatever it already holds.
            matrix.reset();
        }

        computeDescendantMatrix(parent, descendant, matrix);
        ThreadLocal rectFThreadLocal = rectFCache;
        RectF rectF = (RectF) rectFThreadLocal.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFThreadLocal.set(rectF);
        }

        rectF.set(out);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative values to the nearest integer, e.g.
        // 10.5 becomes 11 and 10.4 becomes 10.
        out.set((int) (rectF.left + 0.5F), (int) (rectF.top + 0.5F), (int) (rectF.right + 0.5F), (int) (rectF.bottom + 0.5F));
    }

    /**
     * Recurses up to the ancestor first, so outer transforms end up on the left and each level's
     * scroll, offset and own matrix are applied in order; the walk stops when the parent is the
     * ancestor or is not a View.
     */
    public static void computeDescendantMatrix(CoordinatorLayout parent, View descendant, Matrix out) {
        ViewParent viewParent = descendant.getParent();
        if (viewParent instanceof View) {
            View parentView = (View) viewParent;
            if (parentView != parent) {
                computeDescendantMatrix(parent, parentView, out);
                out.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
            }
        }

        // The view's position in its parent is applied before its own transform, and an identity
        // matrix is skipped.
        out.preTranslate((float) descendant.getLeft(), (float) descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }

    }
}
