package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's bottom sheets: shown under their own tag, and opened fully expanded.
 */
public abstract class DialogFragmentBase extends BottomSheetDialogFragment {

    /**
     * The tag the sheet is shown under.
     */
    public abstract String getFragmentTag();

    public final void show(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    /** The sheet's dialog, once created (LayoutListener expands it). */
    public Dialog dialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Once laid out, open the sheet fully instead of at its peek height
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, view));
    }

    /** Closes the dialog when it is still showing; a window already gone is ignored. */
    public static void dismissSafely(android.app.Dialog dialog) {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            // the window was already detached
        }
    }

    /**
     * Recolours a sheet's content after a theme change: text in the primary text colour, icons tinted
     * with it, nested groups walked recursively; then the views are laid out again.
     */
    public static void refreshLayout(android.view.ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof android.widget.TextView) {
                ((android.widget.TextView) child).setTextColor(ReaderSettings.appTheme.primaryTextColor);
            } else if (child instanceof android.widget.ImageView) {
                ((android.widget.ImageView) child).setColorFilter(ReaderSettings.appTheme.primaryTextColor);
            } else if (child instanceof android.view.ViewGroup) {
                refreshLayout((android.view.ViewGroup) child);
            }
        }
        viewGroup.requestLayout();
    }
}
