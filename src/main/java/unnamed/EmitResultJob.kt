/*
 * Runs a two-step suspendable sequence. It awaits the next number from the owner's count source,
 * stores it in the shared IntHolder, emits the fixed value to the FlowEmitter held in input, and
 * then, if emit is set, posts an event. The fields resultHolder, input and state carry progress
 * across suspensions: state 0 starts, 1 resumes after the count arrives, and 2 resumes after the
 * emit.
 */
package unnamed

/**
 * Suspend lambda that fetches the next count from [source], stores it in [holder],
 * hands [value] to the collector and, when [emit] is set, posts an [EmitEvent].
 */
class EmitResultJob(
    @JvmField val holder: IntHolder,
    @JvmField val source: ContinuationOwner,
    @JvmField val value: Any?,
    @JvmField val emit: Boolean,
    completion: CoroutineContinuation?,
) : SuspendLambdaBase(2, completion), BinaryFunction {
    @JvmField
    var resultHolder: IntHolder? = null

    @JvmField
    var state: Int = 0

    @JvmField
    var input: Any? = null

    /**
     * Each invocation gets its own instance with the same captured arguments, so state is never
     * shared; the collector argument is stored in input for invokeSuspend to read.
     */
    override fun create(argument: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val job = EmitResultJob(holder, source, value, emit, completion)
        job.input = argument
        return job
    }

    override fun invoke(collector: Any?, completion: Any?): Any? {
        return (create(collector as FlowEmitter?, completion as CoroutineContinuation?) as EmitResultJob)
            .invokeSuspend(UnitResult.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        run emitStep@{
            val ref: IntHolder?
            val emitter: FlowEmitter
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        ResultChecks.throwOnFailure(outcome)
                        return@emitStep
                    }
                    CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ref = resultHolder
                emitter = input as FlowEmitter
                ResultChecks.throwOnFailure(outcome)
            } else {
                ResultChecks.throwOnFailure(outcome)
                emitter = input as FlowEmitter
                val subscription = source.countSource()
                input = emitter
                resultHolder = holder
                // State becomes 1 before next is called, so a later resume of this continuation
                // enters the state-1 branch with the holder and emitter saved above.
                state = 1
                val next = subscription.next(this)
                if (next === suspended) {
                    return suspended
                }
                outcome = next
                ref = holder
            }
            // The count arrives as a boxed Number and toInt truncates it, so 5L stores 5.
            ref!!.value = (outcome as Number).toInt()
            // The references are dropped before the emit so they are not kept alive while
            // suspended, and state 2 makes a resume skip straight to the event.
            input = null
            resultHolder = null
            state = 2
            if (emitter.emit(value, this) === suspended) {
                return suspended
            }
        }
        if (emit) {
            // The event carries the value's hash code (0 for null, 97 for the string "a"), the
            // stored count and the value itself.
            source.events.tryPost(EmitEvent(value?.hashCode() ?: 0, holder.value, value))
        }
        return UnitResult.INSTANCE
    }
}
