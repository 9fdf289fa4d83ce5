package unnamed;

import android.view.View;

/**
 * Click listener of BaseActivity's toolbar buttons. kind 1: back button, kind 2: overflow button.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final BaseActivity activity;
    public final int kind;

    public ToolbarClickListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.onActionButtonClicked2(view);
        }
    }
}
