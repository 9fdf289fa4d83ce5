/*
 * Wraps another AuthCall and forwards cancel, execute, isCanceled and request straight to that
 * delegate. Only enqueue differs: it hands the delegate a FrameHolder built from this wrapper, the
 * constant 9 and the caller's callback. clone copies the delegate as well, so the new wrapper
 * drives its own underlying call while keeping the same executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import okhttp3.Request;

public final class CallbackExecutingCall implements AuthCall {
    public final Executor callbackExecutor;
    public final AuthCall delegate;

    public CallbackExecutingCall(Executor callbackExecutor, AuthCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback3 callback) {
        this.delegate.enqueue(new FrameHolder(this, 9, callback));
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public AuthCall clone() {
        return new CallbackExecutingCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override
    public ApiResponse execute() {
        return this.delegate.execute();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public Request request() {
        return this.delegate.request();
    }
}
