/*
 * Resumes InoreaderRoomLoader.runLocked after a suspension, carrying its result and label along
 * with the saved lock and task.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationImpl {
    public Object result;
    public int label;
    public MutexLock L$0;
    public LockedTask L$1;
    public final InoreaderRoomLoader owner;

    public SuspendContinuation9(InoreaderRoomLoader owner, ContinuationImpl owner2) {
        super(owner2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume of the continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.runLocked(null, this);
    }
}
