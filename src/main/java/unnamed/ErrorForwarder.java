/*
 * An ErrorSubscriber that reports errors as not propagating and turns each error into a release of
 * the given callback.
 */
package unnamed;

public final class ErrorForwarder extends ErrorSubscriber {
    public final Releasable callback;

    public ErrorForwarder(Releasable releasable) {
        this.callback = releasable;
    }

    @Override
    public final boolean shouldPropagate() {
        return false;
    }

    @Override
    public final void onError(Throwable th) {
        this.callback.release();
    }
}
