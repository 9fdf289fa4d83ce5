/*
 * Resumes a suspended ExecuteHost.execute call: invokeSuspend stores the result, sets the highest
 * bit of label, and re-enters execute with this object.
 */
package unnamed;

public final class ExecuteContinuation extends ContinuationImpl {
	public int label;
	public Object result;
	public StateHolder stateHolder;
	public final ExecuteHost host;

	public ExecuteContinuation(ExecuteHost host, ContinuationImpl completion) {
		super(completion);
		this.host = host;
	}

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.host.execute(null, 0, this);
    }
}
