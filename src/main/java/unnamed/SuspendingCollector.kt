/*
 * Returns a suspending function that either hands the provider's work spec straight to block, or
 * runs block through the provider's execute wrapped in an ArticleCollect. In the second case it
 * syncs the session tracker before and schedules a refresh after, unless awaitResult or the
 * provider's await flag is set.
 */
package unnamed

fun collect(
    shouldRun: Boolean,
    awaitResult: Boolean,
    session: SessionStore,
    block: (Any?) -> Any?,
    variant: Int
): suspend (WorkSpecProvider) -> Any? = lambda@{ provider ->
        if (!shouldRun) {
            // When shouldRun is false, the provider must also be a WorkSpecSource or this cast
            // throws.
            return@lambda block((provider as WorkSpecSource).getWorkSpec())
        }
        // Read-only work runs deferred and skips the tracker sync and refresh.
        val mode = when {
            awaitResult -> DispatchMode.DEFERRED
            else -> DispatchMode.IMMEDIATE
        }
        if (!awaitResult && !provider.awaitFlag()) {
            session.tracker().engine.sync()
        }
        val result = provider.execute(mode, ArticleCollect(null, block, variant))
        if (awaitResult) return@lambda result

        if (!provider.awaitFlag()) session.tracker().let { it.engine.refreshAsync(it.onRefreshScheduled, it.onRefreshCompleted) }
        result
    }
