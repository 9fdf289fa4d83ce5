/*
 * Wraps platform WindowInsets. Both consume methods return new compat wrappers around the
 * platform's consumed copy. Stable insets are built from the platform values on first request and
 * then cached, and setStableInsets replaces that cache.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseWindowInsetsImpl {

    public InsetsCompat cachedStableInsets = null;

    public WindowInsetsImpl(WindowInsets2 windowInsetsCompat, WindowInsets insets) {
        super(windowInsetsCompat, insets);
    }

    @Override
    public WindowInsets2 consumeSystemWindowInsets() {
        return WindowInsets2.fromPlatform(null, platformInsets.consumeSystemWindowInsets());
    }

    @Override
    public WindowInsets2 consumeStableInsets() {
        return WindowInsets2.fromPlatform(null, platformInsets.consumeStableInsets());
    }

    @Override
    public final InsetsCompat getStableInsets() {
        // A null cache is rebuilt from the four platform stable insets, so passing null to
        // setStableInsets makes the next call recompute them.
        if (cachedStableInsets == null) {
            final WindowInsets insets = this.platformInsets;
            cachedStableInsets = InsetsCompat.of(
                    insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom()
            );
        }
        return cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(InsetsCompat stableInsets) {
        this.cachedStableInsets = stableInsets;
    }
}
