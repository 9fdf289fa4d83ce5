/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor ViewGroup's coordinates,
 * taking in each view's position, each parent's scroll offset and any view transform matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class DescendantRectUtils {
    public static final ThreadLocal<Matrix> MATRIX_CACHE = new ThreadLocal<>();
    public static final ThreadLocal<RectF> RECT_F_CACHE = new ThreadLocal<>();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        mapRectToGroup(parent, descendant, out);
    }

    public static void prependAncestorMatrix(ViewParent ancestor, View descendant, Matrix out) {
        ViewParent parent = descendant.getParent();
        // Recursing first prepends the levels nearest the ancestor before the descendant's own
        // offset and matrix. A point is therefore transformed by the descendant first and by the
        // ancestor-side levels last. The walk stops at the ancestor or at a parent that is not a
        // View.
        if ((parent instanceof View) && parent != ancestor) {
            View vp = (View) parent;
            prependAncestorMatrix(ancestor, vp, out);
            out.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        out.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            out.preConcat(descendant.getMatrix());
        }
    }

    public static void mapRectToGroup(ViewGroup parent, View descendant, Rect inOutRect) {
        ThreadLocal<Matrix> matrixCache = MATRIX_CACHE;
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixCache.set(matrix);
        } else {
            // Reset because the prepend calls build on whatever the cached matrix already holds.
            matrix.reset();
        }
        prependAncestorMatrix(parent, descendant, matrix);
        ThreadLocal<RectF> rectFCache = RECT_F_CACHE;
        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(inOutRect);
        matrix.mapRect(rectF);
        // Adds 0.5 before truncating, so a mapped edge of 10.4 becomes 10 and one of 10.6 becomes
        // 11.
        inOutRect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
