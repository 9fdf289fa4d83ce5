/*
 * A coroutine context element that links data-store scopes through parent references under the key
 * Converters.updatingDataKey. updateData walks up the chain and reports an error if any enclosing
 * element holds the same store, which rejects nested updateData calls on one store. Context
 * lookup, removal and combination are delegated to DataStoreUtils.
 */
package unnamed;

public final class ScopedDataStoreElement implements ContextHolder {

    public final ScopedDataStoreElement parent;
    public final ContinuationOwner dataStore;

    public ScopedDataStoreElement(ScopedDataStoreElement parent, ContinuationOwner dataStore) {
        this.parent = parent;
        this.dataStore = dataStore;
    }

    @Override
    public final ContextKey getKey() {
        return Converters.updatingDataKey;
    }

    public final void updateData(ContinuationOwner dataStore) {
        // Stores are compared by identity. Example: A(store1) with parent B(store2), called with
        // store2, passes A, recurses to B, matches, and reports through ThrowHelper2. Reaching a
        // null parent ends the walk quietly.
        if (this.dataStore == dataStore) {
            ThrowHelper2.throwIllegalStateWithMessage("Calling updateData inside updateData on the same "
                    + "DataStore instance is not supported\nsince updates made in the parent updateData"
                    + " call will not be visible to the nested\nupdateData call. See "
                    + "https://issuetracker.google.com/issues/241760537 for details.");
            return;
        }

        if (this.parent != null) {
            this.parent.updateData(dataStore);
        }
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return DataStoreUtils.minusKey(this, key);
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // As a single element, this applies the operation once with itself.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return DataStoreUtils.plus(this, context);
    }

    @Override
    public final ContextHolder get(ContextKey key) {
        return DataStoreUtils.get(this, key);
    }
}
