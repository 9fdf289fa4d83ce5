/*
 * Dialog fragment base that shows a title-less dialog as wide as the window and as tall as its
 * content, over a transparent background inset on every side.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ExpandedDialogFragment extends DialogFragment {

    /**
     * Read in onCreateDialog, so it takes effect only if set before the dialog is created.
     */
    public boolean cancelableOnTouchOutside;

    public ExpandedDialogFragment() {
        cancelableOnTouchOutside = true;
    }


    /**
     * Uses the subclass's simple name as the fragment tag, so each subclass is shown under its own
     * tag.
     */
    public final void showWithClassName(FragmentManager fragmentManager) {
        show(fragmentManager, getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT; the size is applied before
                // super.onStart shows the dialog.
                layoutParams.width = -1;
                layoutParams.height = -2;
                window.setAttributes(layoutParams);
            }
        }
        super.onStart();
    }

    @Override
    public final Dialog onCreateDialog(Bundle saveInstanceState) {
        Dialog dialog = super.onCreateDialog(saveInstanceState);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        if (dialog.getWindow() != null) {
            // requestFeature has to run before the window gets content, which is why it happens
            // during creation rather than in onStart.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            ColorDrawable dialogRoot = new ColorDrawable(Color.TRANSPARENT);
            // The 32-pixel inset applies to all four sides, keeping the full-width dialog off the
            // screen edges.
            InsetDrawable dialogBackgroundInset = new InsetDrawable(dialogRoot, 32);
            dialog.getWindow().setBackgroundDrawable(dialogBackgroundInset);
        }
        return dialog;
    }
}
