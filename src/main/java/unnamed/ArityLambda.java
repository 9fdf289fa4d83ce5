/*
 * Base for continuation-backed lambdas that report a fixed arity given at construction.
 */
package unnamed;

public abstract class ArityLambda extends ContinuationImpl implements ArityFunction {
    public final int arity;

    public ArityLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With no completion continuation the lambda is rendered by LambdaFormatter; otherwise the
        // superclass text is used.
        if (getCompletion() == null) {
            return LambdaFormatter.format(this);
        }
        return super.toString();
    }
}
