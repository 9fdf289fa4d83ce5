/*
 * Runs a store query with three string arguments when called: kinds 0 and 1 both call
 * queryEntries, and any other kind calls queryProperties, each returning the store's result
 * directly.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DatabaseQueryCallable implements Callable {
    public final int queryKind;
    public final String firstParam;
    public final String secondParam;
    public final String thirdParam;
    public final DataQueryService owner;

    public DatabaseQueryCallable(DataQueryService owner, String firstParam, String secondParam, String thirdParam, int queryKind) {
        this.queryKind = queryKind;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        this.thirdParam = thirdParam;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        int queryKind = this.queryKind;
        String thirdParam = this.thirdParam;
        String secondParam = this.secondParam;
        String firstParam = this.firstParam;
        DataQueryService owner = this.owner;
        switch (queryKind) {
            case 0 /* fallthrough */:
            case 1:
                TriggerBroadcaster triggerBroadcaster = owner.broadcaster;
                // The broadcaster is initialized before its store field is read, and that store is
                // passed to requireInitialized before it is queried; the other branch repeats the
                // same order.
                triggerBroadcaster.ensureInitialized();
                QueryStore store = triggerBroadcaster.store;
                TriggerBroadcaster.requireInitialized(store);
                return store.queryEntries(firstParam, secondParam, thirdParam);
            default:
                TriggerBroadcaster triggerBroadcaster22 = owner.broadcaster;
                triggerBroadcaster22.ensureInitialized();
                QueryStore otherStore = triggerBroadcaster22.store;
                TriggerBroadcaster.requireInitialized(otherStore);
                return otherStore.queryProperties(firstParam, secondParam, thirdParam);
        }
    }
}
