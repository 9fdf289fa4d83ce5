/*
 * Holds a suspended call's saved locals and result for StateMachineOwner; invokeSuspend stores the
 * result, sets the top bit of suspendFlags and re-enters owner.resumeState with this object.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public int count;
    public String[] keys;
    public TaskInvoker mutableState;
    public final StateMachineOwner owner;
    public Object result;
    public int suspendFlags;
    
    public String key;
    public int index;

    public ContinuationState(StateMachineOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= 0x80000000;
        return this.owner.resumeState(null, 0, this);
    }
}
