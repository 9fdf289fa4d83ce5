/*
 * runWork runs performWork on workerContext and maps failures. WorkerStoppedException becomes
 * FailureResult with its reason, while cancellation or any other Throwable becomes RetryResult,
 * the latter also logged. The result then goes through ResultTask inside
 * database.runInTransaction.
 */
package unnamed

import androidx.work.impl.WorkerStoppedException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

suspend fun WorkerRunner.runWorker(): PanelItem2 = performWork()

suspend fun WorkerRunner.runWork(): WorkerResult {
        val resultHolder: PanelItem2 = try {

            withContext(workerContext) { runWorker() }

        } catch (exception: WorkerStoppedException) {

            FailureResult(exception.reason)

        } catch (exception: CancellationException) {

            RetryResult()

        } catch (exception: Throwable) {

            WorkLog.instance().error(RunnerTag.TAG, "Unexpected error in WorkerWrapper", exception)

            RetryResult()
        }

        val callback = ResultTask(resultHolder, 2, this)

        val db = database

        return db.runInTransaction(DbTask(callback, 15))
    }
