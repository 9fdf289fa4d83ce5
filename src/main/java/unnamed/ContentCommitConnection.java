/*
 * Wraps an input connection so that a listener gets the first chance to handle committed rich
 * content. When the listener declines, the wrapped connection handles it.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final DispatchingListener callback;

    public ContentCommitConnection(InputConnection connection, DispatchingListener callback) {
        // Passing false makes the wrapper non-mutable, so its target connection cannot be swapped
        // later.
        super(connection, false);
        this.callback = callback;
    }

    @Override
    // android.view.inputmethod.InputConnection
    // android.view.inputmethod.InputConnectionWrapper
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle arguments) {
        // InputContentInfo exists only from API 25, so on older devices, or with null input, the
        // listener receives null.
        DelegatingAdapter callback = (inputContentInfo == null || Build.VERSION.SDK_INT < 25) ? null : new DelegatingAdapter(new ContentInfoWrapper(inputContentInfo), 20);
        if (this.callback.commitContent(callback, flags, arguments)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, arguments);
    }
}
