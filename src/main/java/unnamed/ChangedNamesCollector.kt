/*
 * Turns each incoming int array into the set of names whose watched slot differs from the previous
 * array, keeping that previous array in the shared state holder.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ChangedNamesCollector(
    private val state: ValueHolder<IntArray>,
    private val required: Boolean,
    private val delegate: FlowCollector<Set<String>>,
    private val names: Array<String>,
    private val indices: IntArray
) : FlowCollector<IntArray> {

    override suspend fun emit(value: IntArray) {
        val previous = state.value
        // On the first array only, all names go out, and only when required is true.
        if (previous == null) {
            if (required) {
                delegate.emit(names.toSet())
            }
        } else {
            val changed = ArrayList<String>()
            for (i in names.indices) {
                val prevArray = state.value ?: error("Required value was null.")
                val idx = indices[i]
                // With names [a, b], indices [0, 2], previous [1, 5, 7] and new [1, 5, 9], only b
                // changed, so {b} is emitted.
                if (prevArray[idx] != value[idx]) {
                    changed.add(names[i])
                }
            }
            if (changed.isNotEmpty()) {
                delegate.emit(changed.toSet())
            }
        }
        // Stored after any emit, so the next array is compared with this one.
        state.value = value
    }
}
