/*
 * Transformer whose apply ignores its Void input and submits a new ChainedTask, built from the
 * held owner and request, to the owner's task runner. It returns the resulting Observable.
 */
package unnamed;

public final class ChainedFunction implements Transformer2 {

    public final DependencyOwner source;
    public final RequestSpec request;

    public ChainedFunction(DependencyOwner dependency, RequestSpec requestSpec) {
        this.source = dependency;
        this.request = requestSpec;
    }

    @Override
    public final Observable apply(Object input) {
        Void unused = (Void) input;
        DependencyOwner owner = this.source;
        return ((TaskRunner) owner.runnerProvider.get()).submit(new ChainedTask(owner, this.request));
    }
}
