/*
 * Animation listener whose behavior depends on type: kinds 0 and 1 ignore every callback. Any
 * other kind treats viewContainer as an AlertOverlayView, making its background unclickable when
 * the animation starts and hiding the view when it ends.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import brisarix.android.rss.reader.R;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final int type;
    public final ViewGroup viewContainer;

    public ViewAnimationListener(ViewGroup viewGroup, int i) {
        this.type = i;
        this.viewContainer = viewGroup;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            // Kinds 0 and 1 were SwipeRefreshLayout's own listeners (its refresh and scale-down
            // animations), which the served swiperefreshlayout holds and runs itself.
            case 0:
                return;
            case 1:
                return;
            default:
                // Throws NullPointerException for a null animation, as every callback does for
                // kinds other than 0 and 1.
                animation.getClass();
                AlertOverlayView alertDialogLayout = (AlertOverlayView) this.viewContainer;
                alertDialogLayout.clearAnimation();
                // clearAnimation detaches the finished animation before the view is set GONE (8).
                alertDialogLayout.setVisibility(8);
                // AlertHideRunnable runs 100 ms after the view is hidden, posted through the view.
                alertDialogLayout.postDelayed(new AlertHideRunnable(alertDialogLayout, 0), 100L);
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationRepeat(Animation animation) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                animation.getClass();
                return;
        }
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                animation.getClass();
                AlertOverlayView alertDialogLayout = (AlertOverlayView) this.viewContainer;
                View viewById = (LinearLayout) alertDialogLayout.findCachedViewById(R.id.llAlertBackground);
                if (viewById != null) {
                    // On Android, setOnClickListener marks a view clickable even with a null
                    // listener, so setClickable(false) must follow it to stop taps while the
                    // animation runs.
                    viewById.setOnClickListener(null);
                }
                View viewById2 = (LinearLayout) alertDialogLayout.findCachedViewById(R.id.llAlertBackground);
                if (viewById2 != null) {
                    viewById2.setClickable(false);
                    return;
                }
                return;
        }
    }
}
