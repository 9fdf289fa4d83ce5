/*
 * Two-argument suspend lambda bound to a ProcessCoordinator that works on the native shared
 * counter. Case 0 reads the counter's current value; any other case increments it and returns the
 * new value. Both cases use the address of the CounterMapping held in the coordinator's
 * sharedCounter. invoke builds a fresh copy through create and runs invokeSuspend on it with Unit,
 * so each call gets its own continuation.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterContinuation extends ArityLambda implements BinaryFunction {

    public final int caseIndex;
    public final ProcessCoordinator counterHolder;

    public CounterContinuation(ProcessCoordinator coordinator, Continuation continuation, int caseIndex) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.counterHolder = coordinator;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The incoming object is ignored; only the coordinator is copied, and the case index is
        // narrowed to 0 or 1.
        switch (caseIndex) {
            case 0:
                return new CounterContinuation(counterHolder, completion, 0);
            default:
                return new CounterContinuation(counterHolder, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0:
                return ((CounterContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CounterContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NativeSharedCounter nativeSharedCounter = CounterMapping.nativeCounter;
        ProcessCoordinator coordinator = this.counterHolder;
        // Rethrows if the resumed value is a failure, before the counter is touched.
        ResultUtils.throwOnFailure(obj);

        switch (caseIndex) {
            case 0:
                // The native value is boxed as an Integer, because the method returns Object.
                return new Integer(nativeSharedCounter.nativeGetCounterValue(((CounterMapping) coordinator.sharedCounter.getValue()).address));
            default:
                // Used for every non-zero case index: the counter is increased, and the value
                // after the increment is returned.
                int gcm = nativeSharedCounter.nativeIncrementAndGetCounterValue(((CounterMapping) coordinator.sharedCounter.getValue()).address);
                return new Integer(gcm);
        }
    }
}
