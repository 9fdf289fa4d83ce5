/*
 * Runs one of two suspend bodies chosen by kind, with stage recording whether the body has
 * started. Kind 0 edits the SharedPreferences held by a MigrationSource: it clears every entry
 * when keysToMigrate is null, otherwise removes just those keys, then commits synchronously,
 * deletes the preferences file through SharedPrefsFiles if nothing remains, and empties the key
 * collection. Other kinds invoke the SuspendBlock payload, passing this job, and return whatever
 * it produces, including the suspension marker.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Suspend lambda with two roles: kind 0 removes the migrated keys from SharedPreferences
 * (deleting the preferences file once it is empty), any other kind runs a [SuspendBlock].
 */
class SharedPrefsCleanupJob(
    @JvmField val payload: Any?,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(1, completion), UnaryFunction {
    @JvmField
    var stage: Int = 0

    /**
     * The payload is cast to the type the kind implies, so a mismatched payload throws
     * ClassCastException here; any kind other than 0 yields a kind-1 job.
     */
    override fun create(completion: CoroutineContinuation?): CoroutineContinuation {
        return when (kind) {
            0 -> SharedPrefsCleanupJob(payload as MigrationSource, completion, 0)
            else -> SharedPrefsCleanupJob(payload as SuspendBlock, completion, 1)
        }
    }

    override fun invoke(completionArg: Any?): Any? {
        val completion = completionArg as CoroutineContinuation?
        return when (kind) {
            0 -> (create(completion) as SharedPrefsCleanupJob).invokeSuspend(UnitResult.INSTANCE)
            else -> (create(completion) as SharedPrefsCleanupJob).invokeSuspend(UnitResult.INSTANCE)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineMarkers.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val unit = UnitResult.INSTANCE
                // The kind-0 body never suspends, so stage 1 here only rechecks the result and
                // returns Unit.
                if (stage != 0) {
                    if (stage != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    val kq = payload as MigrationSource
                    stage = 1
                    val editor = (kq.sharedPrefs.getValue() as SharedPreferences).edit()
                    val keys = kq.keysToMigrate
                    if (keys == null) {
                        editor.clear()
                    } else {
                        for (str in keys) {
                            editor.remove(str as String)
                        }
                    }
                    // commit writes synchronously and returns false on failure, in which case
                    // ioFailure is called and null returned.
                    if (!editor.commit()) {
                        ExceptionUtils.ioFailure("Unable to delete migrated keys from SharedPreferences.")
                        return null
                    }
                    // The preferences are read again after the commit, and the file is deleted
                    // only when no entries are left, as after clear() with null keys.
                    if ((kq.sharedPrefs.getValue() as SharedPreferences).all.isEmpty()) {
                        SharedPrefsFiles.delete(kq.context, kq.name)
                    }
                    // Emptying the caller's key collection means a later run removes nothing more.
                    if (keys != null) keys.clear()
                }
                return unit
            }
            else -> {
                var value = result
                if (stage != 0) {
                    if (stage == 1) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        // An unexpected stage reports the illegal state and returns null.
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val pb = payload as SuspendBlock
                    stage = 1
                    // If the block suspends, its marker is returned as is, and the later resume in
                    // stage 1 returns the resumed result.
                    value = pb.invoke(this)
                }
                return value
            }
        }
    }
}
