/*
 * Continuation state for a suspending Repository.execute call. invokeSuspend stores the resumed
 * result, sets the sign bit of label and re-enters execute with itself, so execute can continue
 * from its saved label.
 */
package unnamed;

public final class SuspendContinuation11 extends ContinuationImpl {

    public Object result;
    public int label;
    public FlowCollector2 sink;
    public final Repository owner;

    public SuspendContinuation11(Repository repository, ContinuationImpl completion) {
        super(completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
