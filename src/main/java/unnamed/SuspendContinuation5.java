/*
 * Continuation that resumes a suspended MigrationSource call: invokeSuspend stores the result and
 * re-enters the owner's resume with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends ContinuationImpl {
    public MigrationSource cachedWorker;
    public Object result;
    public int state;
    public final MigrationSource suspendOwner;

    public SuspendContinuation5(MigrationSource owner, ContinuationImpl completion) {
        super(completion);
        this.suspendOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of state, keeping its lower bits intact.
        this.state |= Integer.MIN_VALUE;
        return this.suspendOwner.resume(null, this);
    }
}
