/*
 * Both suspend extensions wrap FetchEngine work into a result. When attempt is true, the Int they
 * record is the next retryCounter value, and otherwise it is offset. loadEntry turns any Throwable
 * from load into an IntKey holding it.
 */
package unnamed

suspend fun FetchEngine.loadEntry(attempt: Boolean, offset: Int): PairEntry {
    val resultPacket = try {
        load(attempt)
    } catch (error: Throwable) {
        return PairEntry(IntKey(if (attempt) retryCounter().next().toInt() else offset, error), attempt)
    }

    return PairEntry(resultPacket, attempt)
}

suspend fun FetchEngine.fetchPage(attempt: Boolean, offset: Int): EmitEvent {

    val fetchArgs = FetchArgs(3, null)

    val resultPacket: Any? = fetcher.value.fetch(fetchArgs)

    val packetId = resultPacket?.hashCode() ?: 0

    val shouldRetry = if (attempt) {
        retryCounter().next().toInt()
    } else {
        offset
    }

    return EmitEvent(packetId, shouldRetry,  resultPacket)
}
