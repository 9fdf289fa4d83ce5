/*
 * Picks the platform window-insets animation on API 30 and up and a compat implementation on older
 * releases, both when creating an animation and when attaching a listener to a view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import brisarix.android.rss.reader.R;

public final class InsetsAnimationCompat {
    /**
     * Set once in the constructor to the implementation matching the running API level.
     */
    public InsetsAnimationImpl mImpl;

    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.mImpl = new InsetsApi30(InsetsHelper.createAnimation(i, interpolator, j));
        } else {
            this.mImpl = new InsetsCompatBase(i, interpolator, j);
        }
    }

    public static void setInsetsAnimationCallback(View view, InsetsAnimationListener insetsAnimationListener) {
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsHelper.setAnimationCallback(view, new InsetsAnimationCallback(insetsAnimationListener));
            return;
        }
        PathInterpolator pathInterpolator = InsetsCompatBase.pathInterpolator;
        InsetsCallbackCompat insetsCallbackCompat = new InsetsCallbackCompat(view, insetsAnimationListener);
        view.setTag(R.id.tag_window_insets_animation_callback, insetsCallbackCompat);
        // On older releases the compat callback is kept as a view tag and installed as the
        // apply-insets listener only when neither tag shows another dispatcher or listener on the
        // view, so an existing listener is not replaced.
        if (view.getTag(R.id.tag_compat_insets_dispatch) == null && view.getTag(R.id.tag_on_apply_window_listener) == null) {
            view.setOnApplyWindowInsetsListener(insetsCallbackCompat);
        }
    }
}
