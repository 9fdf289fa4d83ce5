/*
 * Resumes by rethrowing a failed result through ResultUtils.throwOnFailure, otherwise returning
 * the result unchanged.
 */
package unnamed;

public final class ResultContinuation2 extends SuspendBase {
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        return obj;
    }

    public ResultContinuation2(CoroutineContinuation continuation) {
        super(continuation);
    }
}
