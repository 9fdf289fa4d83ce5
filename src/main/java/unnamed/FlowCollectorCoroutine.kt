/*
 * Two suspend helpers on a FlowHolder's store data: one collects it through a SendFunctionRef over
 * latestValue, the other returns its first value.
 */
package unnamed

internal suspend fun flowCollectorCoroutine(holder: FlowHolder) {
    val data = holder.store.data
    val latestValue = holder.latestValue
    val collector = SendFunctionRef(latestValue, 1)
    data.collect(collector)
}

internal suspend fun firstStoredValue(holder: FlowHolder): Any? {
    val data = holder.store.data
    return FlowUtils.firstValue(data)
}
