/*
 * Part of the Alerter library (com.tapadoo.alerter, not served), which the first commit holds in
 * part: once the banner's exit animation ends (ViewAnimationListener), this takes it off the screen.
 */
package unnamed;

import android.view.ViewGroup;

public final class AlertHideRunnable implements Runnable {
    public final AlertOverlayView alert;
    public final int kind;

    public AlertHideRunnable(AlertOverlayView alert, int kind) {
        this.alert = alert;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (alert.getParent() instanceof ViewGroup) {
            ((ViewGroup) alert.getParent()).removeView(alert);
        }
    }
}
