/*
 * Wraps an executor so a rejected task never throws to the caller: the RejectedExecutionException
 * is set on errorHandler instead.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SafeExecutor implements Executor {

  public final Executor delegate;

  public final AbstractCancellableFuture errorHandler;

  public SafeExecutor(Executor executor, AbstractCancellableFuture safeFormatter) {
    this.delegate = executor;
    this.errorHandler = safeFormatter;
  }

  @Override
  public final void execute(Runnable runnable) {
    try {
      delegate.execute(runnable);
    } catch (RejectedExecutionException e) {
      errorHandler.setException(e);
    }
  }
}
