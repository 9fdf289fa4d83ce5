/*
 * Builds an OnBackInvokedCallback by handing the four caller-supplied functions, unchanged and in
 * the same order, to a new BackCallbackImpl through one shared INSTANCE.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory {
    public static final BackCallbackFactory INSTANCE = new BackCallbackFactory();

    public final OnBackInvokedCallback createBackCallback(QueryFunction initProgress, QueryFunction callback, Supplier2 finishCallback, Supplier2 backCallback) {
        return new BackCallbackImpl(initProgress, callback, finishCallback, backCallback);
    }
}
