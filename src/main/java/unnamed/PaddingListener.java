package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import brisarix.android.rss.reader.Pluma;

/**
 * Window insets listener of BaseActivity. Both kinds record the status bar height in
 * Pluma.statusBarHeight. kind 0 (the padded view, set while the height was still unknown) then
 * pads the view's top by it once and removes itself; kind 1 (the root view) only records it.
 */
public final class PaddingListener implements OnApplyWindowInsetsListener {
    public final BaseActivity activity;
    public final int kind;
    public final View view;

    public PaddingListener(BaseActivity activity, int kind, View view) {
        this.activity = activity;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        if (statusBars.top > 0) {
            Pluma.instance.statusBarHeight = statusBars.top;
        }
        if (kind == 0) {
            view.setPadding(view.getPaddingLeft(), statusBars.top, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
            ViewCompat.setOnApplyWindowInsetsListener(view, null);
        } else {
            activity.onAfterLayout();
        }
        return insets;
    }
}
