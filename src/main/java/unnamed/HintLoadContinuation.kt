/*
 * Under the session lock, marks the slot for the load type as loading unless it is already loaded
 * or pending. After releasing the lock, it emits either an empty flow, when the slot is already
 * loaded, or the chosen channel's events wrapped in two HintFlow layers.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

// Builds the hint flow for [loadType] and emits it into [collector].
internal suspend fun hintLoadContinuation(
    repository: ContinuationStateMachine,
    loadType: SlotType,
    hint: Int,
    collector: FlowCollector<Any?>
) {
    val session = repository.session
    val mutex = session.lock
    // Held only while the slot is read and set, and released in finally even if that throws.
    // emitAll therefore runs without the lock.
    mutex.lock()
    val earlyValue: Flow<Any?>? = try {
        val helper = session.helper
        val slots = helper.slots
        // An already loaded slot yields an empty flow, so the collector receives nothing.
        if (slots.getSlot(loadType) == SlotState.LOADED) {
            flowOf()
        } else {
            // A pending slot is left as it is.
            if (slots.getSlot(loadType) !is PendingSlot) {
                slots.setSlot(loadType, SlotState.LOADING)
            }
            null
        }
    } finally {
        mutex.unlock()
    }

    val flow: Flow<Any?> = earlyValue ?: run {
        val empty = repository.sceneHolder.root
        // Ordinal 1 reads the primary channel and ordinal 2 the secondary; any other ordinal fails
        // the assertion.
        val events = when (loadType.ordinal) {
            1 -> empty.primaryChannel.events
            2 -> empty.secondaryChannel.events
            else -> {
                Assertions.fail("invalid load type for hints")
                null
            }
        }
        // hint 0 gives 0 and any other hint gives 1.
        val dropCount = if (hint == 0) 0 else 1
        HintFlow(HintFlow(events, dropCount, 0), hint, 1)
    }

    collector.emitAll(flow)
}
