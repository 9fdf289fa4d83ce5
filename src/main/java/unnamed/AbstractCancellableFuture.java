/*
 * Reports a future as cancelled exactly when its stored value is a Cancellation.
 */
package unnamed;

public abstract class AbstractCancellableFuture extends FutureBase implements Cancellable {
    @Override
    public final boolean isCancelled() {
        return this.value instanceof Cancellation;
    }
}
