package unnamed;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * A TextView's text selection callback as AppHelpers2.wrapActionModeCallback wraps it on API 26
 * and 27 (AppHelpers2 calls it CallbackWrapper2): it hands every call on to the wrapped callback.
 */
public final class SelectionCallbackWrapper implements ActionMode.Callback {
    public final ActionMode.Callback wrappedCallback;
    public final TextView textView;

    public SelectionCallbackWrapper(ActionMode.Callback wrappedCallback, TextView textView) {
        this.wrappedCallback = wrappedCallback;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return wrappedCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return wrappedCallback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrappedCallback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrappedCallback.onDestroyActionMode(mode);
    }
}
