/*
 * Passes window insets to a delegate after wrapping them in WindowInsets2. Below API 30 it also
 * dispatches the compatibility animation callback. If the insets equal the last ones, it just
 * reruns the delegate. If they changed, it records them and calls requestApplyInsets on the view.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.WeakHashMap;

public final class WindowInsetsApplier implements
        View.OnApplyWindowInsetsListener {
    public final View view;
    public final ResultListener delegate;
    public WindowInsets2 lastInsets;

    public WindowInsetsApplier(View view, ResultListener
            listener) {
        this.view = view;
        this.delegate = listener;
        this.lastInsets = null;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        WindowInsets2 insets =
                WindowInsets2.from(view, windowInsets);
        int i = Build.VERSION.SDK_INT;
        if (i < 30) {
            InsetsAnimationHelper.dispatchCompatCallback(windowInsets, this.view);
            if (insets.equals(this.lastInsets)) {
                return this.delegate.onApplyInsets(view, insets).toWindowInsets();
            }
        }
        this.lastInsets = insets;
        WindowInsets2 result =
                this.delegate.onApplyInsets(view, insets);
        // On API 30 and above the insets are recorded and the delegate's result is returned with
        // no further request.
        if (i >= 30) {
            return result.toWindowInsets();
        }
        WeakHashMap weakHashMap = ViewCompatCache.viewMap;
        ViewInsetsHelper.requestApplyInsets(view);
        return result.toWindowInsets();
    }
}
