package unnamed;

import android.app.Dialog;
import android.content.Context;

/*
 * Stand-in for StfalconImageViewer's dialog: a full-screen dialog holding the viewer's ViewerView,
 * which the first commit's TransitionShowListener opens when the dialog shows.
 */
public final class DialogHandle {
    public final ImageViewer viewer;
    public final Dialog dialog;

    public DialogHandle(Context context, ImageViewer viewer) {
        this.viewer = viewer;
        this.dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.dialog.setContentView(viewer.viewerView);
        this.dialog.setCancelable(true);
        this.dialog.setOnShowListener(new TransitionShowListener(viewer));
    }

    /** Shows the viewer; without visible set the window opens without its animation. */
    public void show() {
        if (!viewer.visible && dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(0);
        }
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
