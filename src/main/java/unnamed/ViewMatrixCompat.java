/*
 * Exposes three static matrix operations on a view, each passing its view and matrix unchanged to
 * a method of of1.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public abstract class ViewMatrixCompat {
    public static void mapMatrix(View view, Matrix matrix) {
        of1.q(view, matrix);
    }

    public static void setMatrix(View view, Matrix matrix) {
        of1.w(view, matrix);
    }

    public static void transformMatrix(View view, Matrix matrix) {
        of1.y(view, matrix);
    }
}
