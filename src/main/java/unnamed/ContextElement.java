package unnamed;

/**
 * A context element made of a [key] and a body function.
 */
public final class ContextElement implements ContextHolder {
    public final ContextKey key;
    public final BodyFunction body;

    /**
     * Creates a context element with the specified [key] and [body].
     */
    public ContextElement(ContextKey key, BodyFunction body) {
        this.key = key;
        this.body = body;
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return DataStoreUtils.removeKey(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return DataStoreUtils.addContext(this, context);
    }

    @Override
    public final ContextHolder get(ContextKey key) {
        return DataStoreUtils.getElement(this, key);
    }
}
