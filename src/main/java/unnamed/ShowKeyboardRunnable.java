/*
 * Runnable that asks the input method manager to show the soft keyboard for a view, so the request
 * can be posted until the view is ready. Action 0 passes flags 0; any other action looks the
 * service up by class and passes 1, SHOW_IMPLICIT.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowKeyboardRunnable implements Runnable {
    public final int action;
    public final View view;

    public ShowKeyboardRunnable(View view, int i) {
        this.action = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        View view = this.view;
        switch (i) {
            case 0:
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            default:
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
        }
    }
}
