/*
 * Part of BlurView (not served): before each frame, RenderScriptBlurController blurs what lies under
 * the view again and has the view redrawn (kind 1).
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RenderScriptBlurController controller;
    public final int kind;

    public PreDrawListener(RenderScriptBlurController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public boolean onPreDraw() {
        if (controller.blurReady) {
            controller.blur();
            controller.blurView.invalidate();
        }
        return true;
    }
}
