/*
 * Holds a suspend call's resume state: the label, the result passed in, and values spilled across
 * suspension.
 */
package unnamed;

import java.io.Serializable;

public final class ContinuationState2 extends ContinuationImpl {
    public FlowCollector spilledCollector;
    public Serializable spilledSerializable;
    public Object result;
    public int label;
    public int spilledInt;
    public final SuspendFunction owner;

    public ContinuationState2(SuspendFunction suspendFunction, Continuation continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    /**
     * Re-enters owner.invoke, passing itself as the continuation, which carries result, label and
     * spilled fields back into the call.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        SuspendFunction suspendFunction = this.owner;
        return suspendFunction.invoke(null, this);
    }
}
