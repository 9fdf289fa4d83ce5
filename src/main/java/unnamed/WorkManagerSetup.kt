package unnamed

import android.content.Context
import android.os.Handler
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.work.Configuration
import androidx.work.Logger
import androidx.work.impl.Migration_11_12
import androidx.work.impl.Migration_12_13
import androidx.work.impl.Migration_15_16
import androidx.work.impl.Migration_16_17
import androidx.work.impl.Migration_1_2
import androidx.work.impl.Migration_3_4
import androidx.work.impl.Migration_4_5
import androidx.work.impl.Migration_6_7
import androidx.work.impl.Migration_7_8
import androidx.work.impl.Migration_8_9
import androidx.work.impl.utils.SerialExecutorImpl
import androidx.work.impl.utils.taskexecutor.SerialExecutor
import androidx.work.impl.utils.taskexecutor.TaskExecutor
import kotlinx.coroutines.CoroutineDispatcher
import java.util.concurrent.Executor

/*
 * The parts of work-runtime that AppHelpers2.createWorkManagerImpl sets WorkManager up with, under
 * the names it gives them, over the served work-runtime and Room.
 */

/** WorkManager's task executor, its parts set one by one. */
class WorkManagerTaskExecutor : TaskExecutor {
    lateinit var mainHandler: Handler
    lateinit var mainExecutor: Executor
    lateinit var serialExecutor: SerialExecutorImpl
    lateinit var dispatcher: CoroutineDispatcher

    override fun getMainThreadExecutor(): Executor = mainExecutor

    override fun getSerialTaskExecutor(): SerialExecutor = serialExecutor

    override fun getTaskCoroutineDispatcher(): CoroutineDispatcher = dispatcher
}

/** Runs each task on the executor's main handler (kind 2, the only kind asked for). */
class MainHandlerExecutor(private val owner: WorkManagerTaskExecutor, val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        owner.mainHandler.post(command)
    }
}

/** What the configuration hands the work database: the clock its cleanup reads. */
val Configuration.options: Any?
    get() = clock

/** A Room database builder whose settings are set one by one; build hands them to Room's. */
class DatabaseBuilder(
    private val context: Context,
    private val klass: Class<out RoomDatabase>,
    private val name: String?
) {
    @JvmField var testMode: Boolean = false
    @JvmField var helperFactory: SupportSQLiteOpenHelper.Factory? = null
    @JvmField var queryExecutor: Executor? = null
    @JvmField val callbacks: MutableList<RoomDatabase.Callback> = ArrayList()
    @JvmField var requireMigration: Boolean = true
    @JvmField var allowDestructiveOnDowngrade: Boolean = false
    @JvmField var dropAllTables: Boolean = false
    private val migrations = ArrayList<Migration>()

    fun addMigration(migration: Migration) {
        migrations.add(migration)
    }

    fun build(): RoomDatabase {
        @Suppress("UNCHECKED_CAST")
        val type = klass as Class<RoomDatabase>
        // Without a name the database lives in memory only.
        val builder = if (name == null) Room.inMemoryDatabaseBuilder(context, type) else Room.databaseBuilder(context, type, name)
        if (testMode) builder.allowMainThreadQueries()
        helperFactory?.let { builder.openHelperFactory(it) }
        queryExecutor?.let { builder.setQueryExecutor(it) }
        callbacks.forEach { builder.addCallback(it) }
        builder.addMigrations(*migrations.toTypedArray())
        if (!requireMigration) builder.fallbackToDestructiveMigration()
        if (allowDestructiveOnDowngrade) builder.fallbackToDestructiveMigrationOnDowngrade()
        return builder.build()
    }
}

object ViewModelUtils {
    @JvmStatic
    fun databaseBuilder(context: Context, klass: Class<out RoomDatabase>, name: String): DatabaseBuilder =
        DatabaseBuilder(context, klass, name)
}

/** The work database's fixed migrations, as work-runtime serves them. */
object Migrations {
    @JvmField val migration1To2: Migration = Migration_1_2
    @JvmField val migration3To4: Migration = Migration_3_4
    @JvmField val migration4To5: Migration = Migration_4_5
    @JvmField val migration6To7: Migration = Migration_6_7
    @JvmField val migration7To8: Migration = Migration_7_8
    @JvmField val migration8To9: Migration = Migration_8_9
    @JvmField val migration11To12: Migration = Migration_11_12
    @JvmField val migration12To13: Migration = Migration_12_13
    // The served work-runtime makes 14 to 15 an automatic migration; the fixed one that follows
    // 12 to 13 in its list is 15 to 16.
    @JvmField val migration14To15: Migration = Migration_15_16
    @JvmField val migration16To17: Migration = Migration_16_17
}

object SchedulerUtils {
    @JvmField val TAG: String = Logger.tagWithPrefix("Schedulers")
}
