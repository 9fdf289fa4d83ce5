/*
 * A suspend lambda written out as a state machine. It reads data from the repository, runs the
 * owner's pending init tasks, marks the store initialized under a lock, then asks for a version
 * and returns Done(hash, version, data). Before each point that may suspend, it saves its live
 * locals in the fields and sets label, so a later invokeSuspend can restore them and jump to the
 * matching stage.
 */
package unnamed

import java.io.Serializable

class PollContinuation(
    val repository: ContinuationOwner,
    val owner: FeedMapperOwner,
    completion: Continuation?
) : SuspendLambda(1, completion), QueryFunction {
    var savedHash: Int = 0
    /**
     * Slots change meaning by label: for 1 and 2, savedValue, savedKey and savedOther hold the
     * lock, the flag and the holder; for 3 they hold the flag, the holder and the lock; for 4,
     * savedValue holds the read data.
     */
    var savedKey: Serializable? = null
    var iterator: Iterator<*>? = null
    var savedValue: Any? = null
    var savedOther: Any? = null
    var savedTarget: Any? = null
    var label = 0

    override fun create(completion: Continuation?): Continuation {
        return PollContinuation(repository, owner, completion)
    }

    /**
     * Builds a fresh instance and runs it from label 0, so this instance's saved state is not
     * reused.
     */
    override fun invoke(p1: Any?): Any? {
        return (create(p1 as Continuation?) as PollContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        var outcome: Any? = result
        val owner = this.owner
        val repository = this.repository
        // A call returning this marker has suspended; the frame returns it too and is resumed
        // later through invokeSuspend with that call's result.
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        lateinit var lock: AsyncLock
        lateinit var initialized: BooleanHolder
        lateinit var holder: ObjectHolder
        lateinit var readHolder: ObjectHolder
        lateinit var context: InitializerContext
        lateinit var tasks: Iterator<*>
        var hash = 0
        var data: Any? = null
        // Step to go on with: 1 stores the read data, 2 runs the init tasks, 3 takes the lock,
        // 4 marks the store initialized and reads the version, 5 builds the result
        var stage: Int
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(outcome)
                lock = AsyncLockImpl()
                initialized = BooleanHolder()
                readHolder = ObjectHolder()
                savedValue = lock
                savedKey = initialized
                savedOther = readHolder
                savedTarget = readHolder
                label = 1
                outcome = repository.readData(true, this)
                if (outcome === suspended) {
                    return suspended
                }
                // holder and readHolder are the same ObjectHolder, which case 1 restores from both
                // savedOther and savedTarget.
                holder = readHolder
                stage = 1
            }
            1 -> {
                readHolder = savedTarget as ObjectHolder
                holder = savedOther as ObjectHolder
                initialized = savedKey as BooleanHolder
                lock = savedValue as AsyncLock
                ResultChecks.throwOnFailure(outcome)
                stage = 1
            }
            2 -> {
                tasks = iterator!!
                context = savedTarget as InitializerContext
                holder = savedOther as ObjectHolder
                initialized = savedKey as BooleanHolder
                lock = savedValue as AsyncLock
                ResultChecks.throwOnFailure(outcome)
                stage = 2
            }
            3 -> {
                lock = savedOther as AsyncLock
                holder = savedKey as ObjectHolder
                initialized = savedValue as BooleanHolder
                ResultChecks.throwOnFailure(outcome)
                stage = 4
            }
            4 -> {
                hash = savedHash
                data = savedValue
                ResultChecks.throwOnFailure(outcome)
                stage = 5
            }
            else -> {
                ErrorMessages.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (stage == 1) {
            // The read result must be a Done; its value goes into the holder that the init context
            // shares.
            readHolder.value = (outcome as Done).value
            context = InitializerContext(lock, initialized, holder, repository)
            val list = owner.list as List<*>?
            if (list == null) {
                stage = 3
            } else {
                tasks = list.iterator()
                stage = 2
            }
        }
        if (stage == 2) {
            while (tasks.hasNext()) {
                val next = tasks.next() as InitTask
                savedValue = lock
                savedKey = initialized
                savedOther = holder
                savedTarget = context
                // Saving the iterator lets a resume with label 2 continue with the next task
                // instead of restarting the list.
                iterator = tasks
                label = 2
                if (next.invoke(context, this) === suspended) {
                    return suspended
                }
            }
            stage = 3
        }
        if (stage == 3) {
            // Clearing the list makes a later run on the same owner skip the tasks.
            owner.list = null
            savedValue = initialized
            savedKey = holder
            savedOther = lock
            savedTarget = null
            iterator = null
            label = 3
            if (lock.lock(this) === suspended) {
                return suspended
            }
            stage = 4
        }
        if (stage == 4) {
            // The finally releases the lock even if setting the flag throws.
            try {
                initialized.value = true
            } finally {
                lock.unlock(null)
            }
            data = holder.value
            hash = data?.hashCode() ?: 0
            val versionProvider = repository.versionProvider()
            savedValue = data
            savedKey = null
            savedOther = null
            savedHash = hash
            label = 4
            // If this suspends, case 4 restores only hash and data, since the final step needs
            // nothing else.
            val version = versionProvider.getVersion(this)
            if (version === suspended) {
                return suspended
            }
            outcome = version
        }
        // The version must be a Number; version 7 with null data gives Done(0, 7, null).
        val intValue = (outcome as Number).toInt()
        return Done(hash, intValue, data)
    }
}
