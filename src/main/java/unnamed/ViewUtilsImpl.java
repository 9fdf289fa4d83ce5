/*
 * Forwards layout, visibility and matrix changes to helper calls. Each call is guarded by a static
 * flag that turns false the first time it throws NoSuchMethodError, and from then on that
 * operation does nothing. On API 28 only, visibility instead writes the mViewFlags field, found by
 * reflection and cached in DatabaseUtils statics.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ViewUtilsImpl extends DatabaseUtils {
    /**
     * These flags are static, so once a helper is found missing, every instance skips it for the
     * rest of the process.
     */
    public static boolean canTransformMatrix = true;
    public static boolean canTransformGroupMatrix = true;
    public static boolean canSetLeftTopRightBottom = true;
    public static boolean canSetViewFlags = true;

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (canSetLeftTopRightBottom) {
            try {
                ViewLayoutHelper.layoutView(view, left, top, right, bottom);
            } catch (NoSuchMethodError ignore) { // the method was not found
                canSetLeftTopRightBottom = false;
            }
        }
    }

    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // The lookup runs once. The fetched flag is set even when the field is missing, so the
            // failure is logged once and the null field then skips every later write.
            if (!DatabaseUtils.viewFlagsFieldFetched) {
                try {
                    (DatabaseUtils.viewFlagsField = View.class.getDeclaredField("mViewFlags")).setAccessible(true);
                } catch (NoSuchFieldException e) {
                    Log.i("ViewUtilsApi19", "fetchViewFlagsField: ");
                }
                DatabaseUtils.viewFlagsFieldFetched = true;
            }
            Field viewFlagsField = DatabaseUtils.viewFlagsField;
            if (viewFlagsField != null) {
                try {
                    // Example: flags 0x8 (GONE) with visibility 4 (INVISIBLE) gives 0x8 & ~0xc =
                    // 0, then 0 | 4 = 4. An IllegalAccessException leaves the view unchanged.
                    int flags = viewFlagsField.getInt(view);
                    // clear the visibility bits, then apply the new visibility
                    DatabaseUtils.viewFlagsField.setInt(view, flags & ~0xc | visibility);
                } catch (IllegalAccessException e) {
                }
            }
        } else if (canSetViewFlags) {
            // Every API level other than 28 uses the helper instead, guarded by canSetViewFlags.
            try {
                ViewFlagHelper.setViewFlag(view, visibility);
            } catch (NoSuchMethodError ignore) { // the method was not found
                canSetViewFlags = false;
            }
        }
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (canTransformMatrix) {
            try {
                ViewMatrixCompat.transformMatrix(view, matrix);
            } catch (NoSuchMethodError ignore) { // the method was not found
                canTransformMatrix = false;
            }
        }
    }

    @Override
    public void setGroupMatrix(ViewGroup vg, Matrix matrix) {
        if (canTransformGroupMatrix) {
            try {
                ViewMatrixCompat.mapMatrix(vg, matrix);
            } catch (NoSuchMethodError ignore) { // the method was not found
                canTransformGroupMatrix = false;
            }
        }
    }
}
