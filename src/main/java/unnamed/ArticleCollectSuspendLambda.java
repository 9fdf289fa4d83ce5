/*
 * Two-argument suspend lambda whose arity field picks one of three behaviours for a single stored
 * function. invoke calls create to build a fresh copy that holds the first argument in value, then
 * runs invokeSuspend on that copy with Unit. In invokeSuspend, arity 0 and 1 cast value to
 * ScopeHolder, read its work spec through WorkSpecProvider and return the function's result. Any
 * other arity passes value to the function as MutablePreferences and returns Unit. Each branch
 * first rethrows a failed result.
 */
package unnamed;

public final class ArticleCollectSuspendLambda extends ArityLambda implements BinaryFunction {

    /**
     * Set only on copies made by create, where it holds the first argument given to invoke; the
     * receiver's own value stays untouched.
     */
    public Object value;
    /**
     * Chooses the branch in all three methods. 0 and 1 behave alike, and every other value takes
     * the MutablePreferences path; the two-argument constructor sets 2.
     */
    public final int arity;
    public final QueryFunction function;

    @Override
    public final Object invokeSuspend(Object result) {
        int index = this.arity;
        QueryFunction transform = this.function;
        switch (index) {
            default:
                ResultUtils.throwOnFailure(result);
                transform.invoke((MutablePreferences) this.value);
                return Unit.INSTANCE;

            case 0:
                ResultUtils.throwOnFailure(result);
                ScopeHolder scope = (ScopeHolder) this.value;
                // getClass() turns a null value into a NullPointerException before the cast to
                // WorkSpecProvider.
                scope.getClass();
                return transform.invoke(((WorkSpecProvider) scope).getWorkSpec());

            case 1:
                ResultUtils.throwOnFailure(result);
                ScopeHolder scope2 = (ScopeHolder) this.value;
                scope2.getClass();
                return transform.invoke(((WorkSpecProvider) scope2).getWorkSpec());
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int index = this.arity;
        QueryFunction transform = this.function;
        switch (index) {
            default:
                // The default branch uses the constructor that fixes arity at 2, so the copy stays
                // on the same path as this instance.
                ArticleCollectSuspendLambda queryTransform = new ArticleCollectSuspendLambda(transform, continuation);
                queryTransform.value = value;
                return queryTransform;

            case 0:
                ArticleCollectSuspendLambda queryTransform2 = new ArticleCollectSuspendLambda(continuation, transform, 0);
                queryTransform2.value = value;
                return queryTransform2;

            case 1:
                ArticleCollectSuspendLambda queryTransform3 = new ArticleCollectSuspendLambda(continuation, transform, 1);
                queryTransform3.value = value;
                return queryTransform3;
        }
    }

    public ArticleCollectSuspendLambda(Continuation continuation, QueryFunction transform, int arity) {
        super(2, continuation);
        this.arity = arity;
        this.function = transform;
    }

    @Override
    public final Object invoke(Object contextLifecycleManager, Object dispatcher) {
        int index = this.arity;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            default:
                // A new copy is built on each call, so concurrent invocations do not share value
                // through this instance.
                return ((ArticleCollectSuspendLambda) create((MutablePreferences) contextLifecycleManager, (Continuation) dispatcher)).invokeSuspend(unit);

            case 0:
                return ((ArticleCollectSuspendLambda) create((ScopeHolder) contextLifecycleManager, (Continuation) dispatcher)).invokeSuspend(unit);

            case 1:
                return ((ArticleCollectSuspendLambda) create((ScopeHolder) contextLifecycleManager, (Continuation) dispatcher)).invokeSuspend(unit);
        }
    }

    public ArticleCollectSuspendLambda(QueryFunction transform, Continuation continuation) {
        super(2, continuation);
        this.arity = 2;
        this.function = transform;
    }
}
