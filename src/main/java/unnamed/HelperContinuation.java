/*
 * Continuation object that stores a suspended call's arguments, result and progress fields. On
 * resumption it records the result, sets the sign bit of label, and calls the owner's perform
 * again with itself as the continuation.
 */
package unnamed;

import java.io.Serializable;

public final class HelperContinuation extends ContinuationImpl {

    public Object arg0;
    public Object arg1;
    public Serializable arg2;
    public ValueHolder arg3;
    public Object result;
    public int label;
    public boolean flag;
    public int index;
    public final ContinuationOwner owner;

    public HelperContinuation(ContinuationOwner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(false, this);
    }
}
