/*
 * Suspend bodies for a ContinuationOwner: one initializes it, one awaits initialization and then
 * collects coordinator updates into UpdateCollector, and one returns the state.
 */
package unnamed

internal suspend fun databaseCoroutineStart(owner: ContinuationOwner) {
    owner.initialize()
}

internal suspend fun databaseUpdateCollector(owner: ContinuationOwner) {
    owner.initTask.completion.await()
    // -1 is passed through as the buffer capacity
    val updates = FlowOps.withBuffer(owner.coordinator().updates(), -1)
    updates.collect(UpdateCollector(owner, 2))
}

internal suspend fun databaseCoroutineSource(owner: ContinuationOwner): Any? {
    val stateHolder = owner.stateHolder
    if (stateHolder.currentState() is FinalState) return stateHolder.currentState()
    // A final state is returned as is; a failing read becomes ErrorLog(-1, throwable) instead of
    // throwing.
    try {
        owner.readAndInit()
    } catch (throwable: Throwable) {
        return ErrorLog(-1, throwable)
    }
    return owner.readState(false)
}
