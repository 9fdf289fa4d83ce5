/*
 * Carries a suspended call's state between resumptions. label and the lock, channel, flow and
 * argument fields are storage for owner.execute. Each resume stores the incoming result, sets the
 * sign bit of label and calls execute with null arguments and this object.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationBase {
    public int label;
    public final ContinuationStateMachine owner;
    public SuspendLock lock;
    public ValueChannel channel;
    public SlotType flow;
    public Object firstArg;
    public Object secondArg;
    public Object thirdArg;
    public Object fourthArg;
    public Object fifthArg;
    public Object sixthArg;
    public Object seventhArg;
    public Object result;

    public SuspendContinuation4(ContinuationStateMachine owner, ContinuationHandle continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, this);
    }
}
