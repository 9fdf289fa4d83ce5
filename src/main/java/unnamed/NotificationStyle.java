/*
 * Applies one of two platform notification styles to the wrapped Notification.Builder, chosen by
 * the type given at construction. Type 0 builds a BigTextStyle that shows styleData as its
 * expanded text. Any other type sets a MediaStyle whose compact-view actions come from styleData
 * as an int array. styleData must hold the matching kind before apply runs, because it is cast
 * without a check.
 */
package unnamed;

import android.app.Notification;
import android.os.Build;

public final class NotificationStyle extends InsetsAnimationListener {
    public Object styleData;
    public final int type;

    public NotificationStyle(int type) {
        this.type = type;
    }

    @Override // unnamed.InsetsAnimationListener
    public final void apply(CompatBuilder compatBuilder) {
        switch (this.type) {
            case 0:
                // Passing the builder to the BigTextStyle constructor attaches the style to it, so
                // no setStyle call is needed.
                new Notification.BigTextStyle((Notification.Builder) compatBuilder.builder).setBigContentTitle(null).bigText((CharSequence) this.styleData);
                return;
            default:
                // Both SDK branches below perform the same steps.
                int sdkInt = Build.VERSION.SDK_INT;
                Notification.Builder builder = (Notification.Builder) compatBuilder.builder;
                if (sdkInt >= 34) {
                    Notification.MediaStyle style = new Notification.MediaStyle();
                    int[] actions = (int[]) this.styleData;
                    // A null array leaves the compact-view actions unset.
                    if (actions != null) {
                        style.setShowActionsInCompactView(actions);
                    }
                    builder.setStyle(style);
                    return;
                } else {
                    Notification.MediaStyle style = new Notification.MediaStyle();
                    int[] actions = (int[]) this.styleData;
                    if (actions != null) {
                        style.setShowActionsInCompactView(actions);
                    }
                    builder.setStyle(style);
                    return;
                }
        }
    }

    @Override // unnamed.InsetsAnimationListener
    public String getStyleClassName() {
        switch (this.type) {
            case 0:
                return "androidx.core.app.NotificationCompat$BigTextStyle";
            default:
                // Every type other than 0 uses the superclass name.
                return super.getStyleClassName();
        }
    }
}
