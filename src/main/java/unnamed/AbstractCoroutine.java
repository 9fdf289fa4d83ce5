package unnamed;

import kotlinx.coroutines.CompletionHandlerException;
import kotlinx.coroutines.DispatchException;

/**
 * Abstract base for coroutine objects that integrate a {@link Job} with a continuation in the given {@link CoroutineContext context}.
 */
public abstract class AbstractCoroutine extends JobSupport implements Continuation, CoroutineScope {
    /**
     * The parent context plus this coroutine itself.
     */
    public final CoroutineContext coroutineContext;

    /**
     * Attaches this coroutine to the job of the parent context and builds its own context from it.
     */
    public AbstractCoroutine(CoroutineContext parentContext, boolean initParentJob) {
        super(initParentJob);
        initParentJob((Job) parentContext.get(JobKey.INSTANCE));
        coroutineContext = parentContext.plus(this);
    }

    @Override
    public final void handleException(CompletionHandlerException exception) {
        CoroutineUtils.handleCoroutineException(coroutineContext, exception);
    }

    /**
     * Passes the final state on to {@link #onCancellation} or {@link #onSuccess}.
     */
    @Override
    public final void onCompleted(Object o) {
        if (o instanceof CompletedExceptionally) {
            var e = (CompletedExceptionally) o;
            // the handled flag is read atomically through its field offset
            onCancellation(e.cause, UnsafeAccess.UNSAFE.getIntVolatile(e, CompletedExceptionally.HANDLED_OFFSET) == 1);
        } else {
            onSuccess(o);
        }
    }

    /**
     * Returns [coroutineContext].
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        return coroutineContext;
    }

    /**
     * Invoked when the coroutine completes with a value.
     */
    public void onSuccess(Object result) {}

    /**
     * Invoked when the coroutine completes exceptionally.
     *
     * @param cause the exception the coroutine completed with.
     * @param handled whether the exception was already handled.
     */
    public void onCancellation(Throwable cause, boolean handled) {}

    /**
     * Starts the given block with this coroutine as its completion, according to the start mode.
     */
    public final void dispatchStart(CoroutineStart instance, AbstractCoroutine receiver,
                                    BinaryFunction completion) {
        int ordinal = instance.ordinal();
        Unit unit = Unit.INSTANCE;
        switch (ordinal) {
            case 0:
                try {
                    ChannelClosed.startCoroutine(CoroutineUtils.intercepted(((BaseContinuation) completion).create(receiver, this)), unit);
                } catch (Throwable e) {
                    Throwable cause = e instanceof DispatchException ? ((DispatchException) e).getCause() : e;
                    resumeWith(new FailureResult(cause));
                    throw rethrowUnchecked(cause);
                }
                break;
            case 1:
                break;
            case 2:
                CoroutineUtils.intercepted(((BaseContinuation) completion).create(receiver, this)).resumeWith(unit);
                break;
            case 3:
                Object result;
                try {
                    CoroutineContext newContext = this.coroutineContext;
                    Object oldValue = TaskUtils.updateThreadContext(newContext, null);
                    try {
                        result = completion.invoke(receiver, this);
                    } finally {
                        TaskUtils.restoreThreadContext(newContext, oldValue);
                    }
                } catch (Throwable e) {
                    resumeWith(new FailureResult(e instanceof DispatchException ? ((DispatchException) e).getCause() : e));
                    return;
                }
                if (result != CoroutineSuspend.COROUTINE_SUSPENDED) {
                    resumeWith(result);
                }
                break;
            default:
                ExceptionUtils.unreachable();
                break;
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return coroutineContext;
    }

    @Override
    public final void resumeWith(Object o) {
        Throwable exception = NumberUtils.exceptionOrNull(o);
        if (exception != null) o = new CompletedExceptionally(exception, false);
        Object state = makeCompletion(o);
        if (state == BrowsingHistory.UNDECIDED) return;
        handleCompletionResult(state);
    }

    @Override
    public final String describeCancellation() {
        return getClass().getSimpleName() + " was cancelled";
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
