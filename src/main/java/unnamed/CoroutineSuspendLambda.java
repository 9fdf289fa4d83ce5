/*
 * Two-argument suspend lambda whose body only checks the incoming result and returns Unit. invoke
 * builds a fresh instance for each call and runs it once.
 */
package unnamed;

public final class CoroutineSuspendLambda extends ArityLambda implements BinaryFunction {
    public CoroutineSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object falseResult, Continuation completion) {
        // Only the completion is kept; the new instance is created with arity 2.
        return new CoroutineSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineSuspendLambda lambda = (CoroutineSuspendLambda) create((FlowCollector) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded, and invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object param) {
        // Throws if param carries a failed result; otherwise the body finishes with Unit.
        ResultUtils.throwOnFailure(param);
        return Unit.INSTANCE;
    }
}
