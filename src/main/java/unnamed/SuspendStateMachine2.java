/*
 * Continuation frame for a suspending call on a StateOwner. invokeSuspend stores the resumed
 * result and sets the highest bit of labelBits. It then re-enters the owner's a method with a null
 * first argument and this frame as the continuation, returning what that call returns.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public int labelBits;
    public Object previousValue;
    public ContinuationOwner coroutineState;
    public ValueHolder collector;
    public Object lastValue;
    public Object result;
    public final StateOwner owner;
    public Object scope;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.a(null, this);
    }

    public SuspendStateMachine2(final StateOwner owner, final ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
}
