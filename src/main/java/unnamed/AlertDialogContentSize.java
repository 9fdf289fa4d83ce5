/*
 * Supplies one of two values for an alert overlay view, chosen by the kind given at construction:
 * kind 0 finds the content container view, and any other kind returns the usable height.
 */
package unnamed;

import brisarix.android.rss.reader.R;

public final class AlertDialogContentSize extends LambdaBase implements Producer {
    public final int kind;
    public final AlertOverlayView dialog;

    public AlertDialogContentSize(AlertOverlayView dialog, int kind) {
        super(0);
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AlertOverlayView alertView = this.dialog;
        switch (i) {
            case 0:
                return alertView.findViewById(R.id.vAlertContentContainer);
            default:
                // The usable height is screen height minus top and bottom insets: for example,
                // 2000 minus 100 minus 50 gives 1850.
                return Integer.valueOf(AlertOverlayView.screenHeight(alertView)
                        - AlertOverlayView.topInset(alertView)
                        - AlertOverlayView.bottomInset(alertView));
        }
    }
}
