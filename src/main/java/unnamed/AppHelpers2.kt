/*
 * Holds a generic insert adapter that binds entities into a prepared statement, plus a companion
 * of static helpers. The adapter's insert and insertAll rely on subclasses supplying createQuery
 * and bind, and each call prepares its own statement and closes it through use. The companion
 * parses icon sizes and computes indicator offsets. It pairs startWakefulService with
 * completeWakefulIntent around one shared holder and lock, and caches default preferences. It also
 * adjusts TextView layout and padding, reads SQLite foreign keys and indexes, and assembles the
 * work manager with its executors, database and schedulers.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.background.systemjob.SystemJobService
import androidx.core.text.PrecomputedTextCompat.Params as TextLayoutCacheKey
import androidx.work.Configuration as ItemAnimInfo
import androidx.work.Logger as WorkLogger
import androidx.work.impl.Processor as Tracker
import androidx.work.impl.Scheduler
import androidx.work.impl.WorkLauncherImpl as ChoreographerHolder
import androidx.work.impl.WorkManagerImpl as WidgetPresenter
import androidx.work.impl.background.greedy.GreedyScheduler
import androidx.work.impl.background.systemjob.SystemJobScheduler
import androidx.work.impl.constraints.trackers.Trackers as PaletteQuantizer
import androidx.work.impl.utils.PackageManagerHelper as ComponentUtils
import androidx.work.impl.utils.SerialExecutorImpl as QueuedExecutor
import org.jsoup.nodes.Element as HtmlElement
import org.jsoup.select.Elements as IconList
import unnamed.HardwareBitmapCheck as ValueProvider
import unnamed.MainHandlerExecutor as MainThreadExecutor
import unnamed.SelectionCallbackWrapper as CallbackWrapper2
import unnamed.TextCompat.textParams as TextLayoutCacheKey

import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService
import kotlin.math.abs
import kotlin.math.max

import brisarix.android.rss.reader.R

/**
 * Subclasses supply the SQL and the binding. The contravariant T lets an adapter written for a
 * supertype stand in where one for a subtype is expected. The statement is prepared anew on every
 * insert or insertAll call.
 */
public abstract class AppHelpers2<in T> {
    /**
     * Returns the SQL statement that the entities are bound into.
     */
    public abstract fun createQuery(): String

    /**
     * Binds the entity into the statement.
     *
     * @param statement The statement to bind to
     * @param value     The entity that holds the information that should be bound
     */
    public abstract fun bind(statement: QueryCursor, value: T)

    /**
     * Runs the statement for the value.
     *
     * @return 0 for a null value, otherwise the changed row count reported by the database.
     */
    public open fun insert(db: Database, value: T?): Int {
        if (value == null) return 0

        // use closes the prepared statement even when bind or step throws, and before the changed
        // row count is read.
        db.prepare(createQuery()).use { stmt ->
            bind(stmt, value)
            stmt.step()
        }
        // The count is asked of db, not of the statement, which is already closed at this point.
        return DatabaseUtils.getChangedRowCount(db)
    }

    /**
     * Runs the statement once for every non-null item, resetting it in between.
     */
    public open fun insertAll(db: Database, items: Iterable<T?>?) {
        // A null collection does nothing; no statement is prepared.
        if (items == null) return

        // One statement serves the whole batch, so createQuery is called once however many items
        // there are.
        return db.prepare(createQuery()).use { stmt ->
            for (item in items) {
                // Null items are skipped without a step, so they produce no row.
                if (item == null) continue
                bind(stmt, item)
                stmt.step()
                // Resetting returns the statement to its start so the next item's bind and step
                // can reuse it.
                stmt.reset()
                DatabaseUtils.getChangedRowCount(db)
            }
        }
    }

    public companion object {

        @JvmField
        var sharedState: SharedState? = null

        @JvmStatic
        fun isUtf8LeadByte(b: Byte): Boolean {
            // The byte is signed, so 0x80..0xBF, which are -128..-65, give false, while 0x00..0x7F
            // and 0xC0..0xFF give true. E.g. 0xC3 is -61 and gives true.
            return b > -65
        }

        @JvmStatic
        fun getLargestIconUrl(icons: IconList): String? {
            // Starting at -1 lets an icon whose sizes parse to 0 still beat the initial value.
            var biggestSize: Long = -1
            var biggestElement: HtmlElement? = null

            icons.forEach { element ->
                val sizesAttribute: String? = element!!.attr("sizes")
                val currentSize: Long = parseMaxSize(sizesAttribute)

                // Strict greater-than keeps the first of several equally sized icons. E.g. sizes
                // "16x16", "32x32 64x64" and "64x64" give 16, 64 and 64, and the second element's
                // href is returned.
                if (currentSize > biggestSize) {
                    biggestSize = currentSize
                    biggestElement = element
                }
            }

            // Null when no element was chosen, such as for an empty list.
            return biggestElement?.attr("href")
        }


        @JvmStatic
        fun getItemOffset(config: IndicatorSpec?, index: Int): Int {
            var offset: Int = 0

            // A null spec gives offset 0.
            if (config == null) {
                return offset
            }

            // The inner when repeats the outer orientation test. Horizontal yields
            // computeItemOffset plus horizontalPadding, and every other orientation yields
            // computeItemOffset plus verticalPadding.
            offset += when (config.orientation()) {
                Orientation.HORIZONTAL -> {
                    when (config.orientation()) {
                        Orientation.HORIZONTAL -> computeItemOffset(config, index)
                        else -> {
                            config.radius * (if (config.animationType() == AnimationType.DROP) 3 else 1)
                        }
                    } + config.horizontalPadding
                }

                else -> {
                    when (config.orientation()) {
                        Orientation.HORIZONTAL -> {
                            config.radius * (if (config.animationType() == AnimationType.DROP) 3 else 1)
                        }

                        else -> computeItemOffset(config, index)
                    } + config.verticalPadding
                }
            }

            return offset
        }

        @JvmStatic
        fun computeItemOffset(config: IndicatorSpec, index: Int): Int {
            var offset: Int = 0

            // Each item spans half the stroke, two radii, half the stroke and the spacing. The
            // match returns offset + stroke/2 + radius for that item. E.g. stroke 4, radius 10 and
            // spacing 8 give 12 for index 0, 44 for index 1 and 76 for index 2.
            for (i in 0 until config.count) {
                val dividerOffset: Int = config.stroke / 2
                val leadingOffset: Int = offset + dividerOffset + config.radius
                val trailingOffset: Int = leadingOffset + config.radius + dividerOffset + config.spacing

                if (index == i) {
                    return leadingOffset
                }

                offset = trailingOffset
            }

            // Reached only when index is outside 0 until count. It returns the end of the last
            // item, plus two radii for DROP. With the numbers above and count 3 this is 96, or 116
            // for DROP.
            return offset + if (config.animationType() == AnimationType.DROP) config.radius * 2
            else 0
        }

        @JvmStatic
        fun parseMaxSize(s: String?): Long {
            if (s == null) return 0L

            // Trimming with it <= ' ' removes control characters as well as spaces.
            val trimmed: String = s.trim { it <= ' ' }
            if (trimmed.isEmpty()) return 0L

            val lowercased: String = trimmed.lowercase(Locale.getDefault())
            // Space-separated lists are split and each token is parsed recursively; the largest
            // wins. E.g. "16x16 32x32" gives 32, and an empty token from a double space gives 0
            // without changing the max.
            if (lowercased.contains(" ")) {
                val sizes: List<String> = lowercased.split(" ")

                return sizes
                    .map { parseMaxSize(it) }
                    .maxOrNull() ?: 0L
            }

            // A token needs exactly one x, and the lowercasing above lets an uppercase X count
            // too. "48X64" gives max(48, 64) = 64. "any", "1x2x3" and "axb" give 0, through the
            // size check or the caught NumberFormatException.
            if (lowercased.contains("x")) {
                val dimensions: List<String> = lowercased.split("x")

                if (dimensions.size == 2) {
                    try {
                        val width: Long = dimensions[0].trim { it <= ' ' }.toLong()
                        val height: Long = dimensions[1].trim { it <= ' ' }.toLong()
                        return max(width, height)
                    } catch (e: NumberFormatException) {
                        return 0L
                    }
                }
            }

            return 0L
        }

        @JvmField
        var initialized: Boolean = false

        @JvmField
        var wakefulHolder: WakefulHolder? = null

        /**
         * Guards the wakeful extra on intents and the holder's acquire and release in
         * startWakefulService and completeWakefulIntent.
         */
        @JvmField
        val lock: Any = Any()

        @JvmStatic
        fun initWakefulHolder(context: Context) {
            // Creates the holder once; later calls keep the existing one. startWakefulService
            // calls this while holding lock.
            if (wakefulHolder != null) return

            wakefulHolder = WakefulHolder(context).apply {
                // enabled is set under the holder's own monitor, which is separate from lock.
                synchronized(monitor) {
                    enabled = true
                }
            }
        }

        @JvmStatic
        fun startWakefulService(context: Context, intent: Intent): ComponentName? {
            val result: ComponentName?

            synchronized(lock) {
                initWakefulHolder(context)

                // Read before the extra is overwritten below, so an intent that was already marked
                // does not acquire a second time.
                val alreadyWakeful: Boolean = intent.getBooleanExtra(
                    "com.google.firebase.iid.WakeLockHolder.wakefulintent", false
                )

                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                result = context.startService(intent)

                // Acquires only when the service start returned a component; a null result leaves
                // the holder untouched. completeWakefulIntent on the same intent performs the
                // matching release.
                result?.let { _ ->
                    if (!alreadyWakeful) {
                        wakefulHolder!!.acquire()
                    }
                }
            }

            return result
        }

        @JvmStatic
        fun completeWakefulIntent(intent: Intent) {
            synchronized(lock) {
                // Before any holder exists there is nothing to release.
                if (wakefulHolder == null) return
                val isWakefulIntent: Boolean =
                    intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)

                // Clearing the extra before releasing makes a second call with the same intent a
                // no-op, so one acquire is released once.
                if (isWakefulIntent) {
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                    wakefulHolder!!.release()
                }
            }
        }

        @JvmField
        var preferences: SharedPreferences? = null

        @JvmStatic
        fun getPreferences(context: Context): SharedPreferences {
            // Cached lazily from the application context, so later calls ignore the context passed
            // in.
            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
            }

            return preferences!!
        }

        @JvmStatic
        fun hasPocketAccessToken(context: Context): Boolean {
            val accessToken: String? = getPreferences(context).getString("pocket_access_token", null)
            // True only for a stored, non-empty string; a missing key or an empty value gives
            // false.
            return accessToken?.isNotEmpty() == true
        }

        @JvmField
        val cache: ColorSpec = ColorSpec(ValueProvider(6))

        @JvmStatic
        fun isHardwareBitmapDisabled(options: BitmapFactory.Options): Boolean {
            // Outside SDK 34, or when the requested config differs from
            // BitmapConfigUtils.hardwareConfig(), the answer is false without consulting cache.
            if (Build.VERSION.SDK_INT != 34 || options.inPreferredConfig != BitmapConfigUtils.hardwareConfig()) {
                return false
            }
            return cache.get() as Boolean
        }

        @JvmStatic
        fun createTextParams(view: AppCompatTextView): TextLayoutCacheKey {
            val sdkInt = Build.VERSION.SDK_INT
            // From SDK 28 the params come straight from the view. The code below builds them by
            // hand for older versions.
            if (sdkInt >= 28) {
                return TextLayoutCacheKey(TextCompat.getTextMetricsParams(view))
            }
            // The paint is copied, so later paint changes on the view do not alter these params.
            val textPaint = TextPaint(
                view.paint
            )
            // Default used when nothing below overrides it.
            var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = view.breakStrategy
            val hyphenationFrequency = view.hyphenationFrequency
            if (view.transformationMethod is PasswordTransformationMethod) {
                // passwords should always be LTR
                textDirection = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (view.inputType and
                        EditorInfo.TYPE_MASK_CLASS) == EditorInfo.TYPE_CLASS_PHONE
            ) {
                // phone numbers follow the directionality of the locale's digits
                val digitStrings = TextCompat.getDigitStrings(
                    DecimalFormatSymbols.getInstance(view.textLocale)
                )
                val directionality =
                    Character.getDirectionality(digitStrings[0].codePointAt(0))

                textDirection = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                // Maps the view's explicit text direction. Any other value, such as inherit,
                // becomes FIRSTSTRONG_RTL in an RTL layout and stays FIRSTSTRONG_LTR otherwise.
                val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                when (view.textDirection) {
                    View.TEXT_DIRECTION_ANY_RTL -> textDirection = TextDirectionHeuristics.ANYRTL_LTR
                    View.TEXT_DIRECTION_LTR -> textDirection = TextDirectionHeuristics.LTR
                    View.TEXT_DIRECTION_RTL -> textDirection = TextDirectionHeuristics.RTL
                    View.TEXT_DIRECTION_LOCALE -> textDirection = TextDirectionHeuristics.LOCALE
                    View.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                    View.TEXT_DIRECTION_FIRST_STRONG_RTL ->
                        textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) textDirection = TextDirectionHeuristics.FIRSTSTRONG_RTL
                }
            }
            return TextLayoutCacheKey(
                textPaint,
                textDirection, breakStrategy, hyphenationFrequency
            )
        }

        /** Returns true when the uri is a content uri of the media store.
         */
        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // Scheme and authority must both match; a null uri gives false.
            return (uri != null && "content" == uri.scheme &&
                    MediaStore.AUTHORITY == uri.authority)
        }

        /**
         * Reads the foreign key rows (id, seq, from, to) of the statement, sorted.
         */
        @JvmStatic
        fun readForeignKeys(statement: QueryCursor): List<ForeignKeyInfo> {
            // Column positions are looked up once, before stepping.
            val id: Int = StatementUtils.getColumnIndex(statement, "id")
            val seq: Int = StatementUtils.getColumnIndex(statement, "seq")
            val table: Int = StatementUtils.getColumnIndex(statement, "from")
            val onDelete: Int = StatementUtils.getColumnIndex(statement, "to")
            val buffer: List<ForeignKeyInfo> = buildList {
                // The statement is stepped to its end but not closed here; the caller owns it.
                while (statement.step()) {
                    val idValue = statement.getLong(id).toInt()
                    val seqValue = statement.getLong(seq).toInt()
                    val fromColumn = statement.getText(table)
                    val toColumn = statement.getText(onDelete)
                    add(ForeignKeyInfo(fromColumn, toColumn, idValue, seqValue))
                }
            }
            // The order comes from ForeignKeyInfo's own comparison, not from row order.
            return buffer.sorted()
        }

        /**
         * Reads a SQLite index by the [name]; returns null when a needed column is missing.
         */
        @JvmStatic
        fun readIndexInfo(db: Database, name: String, unique: Boolean): IndexInfo? {
            var info: IndexInfo? = null
            db.prepare("PRAGMA index_xinfo(`" + name + "`)").use { statement ->
                val sql: Int = StatementUtils.getColumnIndex(statement, "seqno")
                val cid: Int = StatementUtils.getColumnIndex(statement, "cid")
                val columnName: Int = StatementUtils.getColumnIndex(statement, "name")
                val desc: Int = StatementUtils.getColumnIndex(statement, "desc")
                // Returning from inside use still closes the statement.
                if (sql == -1 || cid == -1 || columnName == -1 || desc == -1) {
                    return null
                }

                // Use LinkedHashMap to preserve order for columns and orders.
                val columns: MutableMap<Int, String?> = LinkedHashMap<Int, String?>()
                val orders: MutableMap<Int, String?> = LinkedHashMap<Int, String?>()
                while (statement.step()) {
                    // index_xinfo reports a negative cid for the rowid and for expressions, so
                    // those rows are left out of the lists.
                    if (statement.getLong(cid).toInt() < 0) {
                        continue
                    }
                    val seqno: Int = statement.getLong(sql).toInt()
                    val columnNameText: String? = statement.getText(columnName)
                    // Any positive desc value means descending.
                    val order: String? = if (statement.getLong(desc) > 0) "DESC" else "ASC"
                    columns[seqno] = columnNameText
                    orders[seqno] = order
                }
                // Sorting by seqno gives the key order regardless of row order. E.g. an index on
                // (b DESC, a) yields columns [b, a] and orders [DESC, ASC].
                val columnList: List<String?> =
                    columns.entries.sortedBy { it.key }.map { it.value }.toList()
                val orderList: List<String?> =
                    orders.entries.sortedBy { it.key }.map { it.value }.toList()
                info = IndexInfo(
                    name, unique,
                    columnList,
                    orderList
                )
            }
            return info
        }

        /**
         * Sets the top padding of this TextView so that the first text baseline is the given
         * distance from this View's top.
         *
         * `firstBaselineToTopHeight` must be non-negative.
         */
        @JvmStatic
        fun setFirstBaselineHeight(view: TextView, firstBaselineToTopHeight: Int) {
            Navigator.checkNonNegative(firstBaselineToTopHeight)
            // From SDK 28 the platform call is used; otherwise the top padding is computed from
            // the font metrics.
            if (Build.VERSION.SDK_INT >= 28
            ) {
                TextCompat.setFirstBaselineToTopHeight(
                    view, firstBaselineToTopHeight
                )
            } else {
                val fontMetrics =
                    view.paint.fontMetricsInt
                val ascent =
                    // ascent can be negative
                    if (view.includeFontPadding) fontMetrics.top else fontMetrics.ascent
                val top = abs(ascent)
                // ascent is usually negative, so the padding is target + ascent. E.g. ascent -30
                // and target 40 give top padding 10, while a target of 30 or less leaves the
                // padding unchanged.
                if (firstBaselineToTopHeight > top) {
                    view.setPadding(
                        view.paddingLeft, firstBaselineToTopHeight +
                                ascent, view.paddingRight, view.paddingBottom
                    )
                }
            }
        }

        /**
         * Sets the bottom padding of this TextView so that the last text baseline is the given
         * distance from this View's bottom.
         *
         * `lastBaselineToBottomHeight` must be non-negative.
         */
        @JvmStatic
        fun setLastBaselineHeight(
            view: TextView, lastBaselineToBottomHeight: Int
        ) {
            Navigator.checkNonNegative(lastBaselineToBottomHeight)
            val fontMetrics = view.paint.fontMetricsInt
            // Uses bottom instead of descent when font padding is included, mirroring the top
            // case.
            val bottom =
                if (view.includeFontPadding) fontMetrics.bottom else fontMetrics.descent
            val descent = abs(bottom)
            // The bottom padding is target - bottom. E.g. descent 8 and target 20 give 12, while a
            // target of 8 or less leaves the padding unchanged. There is no SDK branch, so this
            // runs on every version.
            if (lastBaselineToBottomHeight > descent) {
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, lastBaselineToBottomHeight -
                            bottom
                )
            }
        }

        /**
         * Adjusts the line spacing of this TextView so that each line has the given height.
         *
         * `lineHeight` must be non-negative.
         */
        @JvmStatic
        fun setLineHeightCompat(view: TextView, lineHeight: Int) {
            Navigator.checkNonNegative(lineHeight)
            // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
            val fontHeight: Int = view.paint.getFontMetricsInt(null)
            // The extra spacing is the difference and can be negative. E.g. font height 38 and
            // line height 48 add 10. Equal heights make no call, so earlier spacing stays.
            if (lineHeight != fontHeight) {
                view.setLineSpacing(
                    (lineHeight - fontHeight).toFloat(),  /*mult = */
                    1.0f
                )
            }
        }

        @JvmStatic
        fun wrapActionModeCallback(
            callback: ActionMode.Callback?, view: TextView
        ): ActionMode.Callback? {
            // Wraps only on SDK 26 and 27, only non-null callbacks, and never wraps a wrapper
            // again. Otherwise the callback is returned as is.
            return if (Build.VERSION.SDK_INT >= 26
                && Build.VERSION.SDK_INT <= 27
                && callback !is CallbackWrapper2
                && callback != null
            ) {
                CallbackWrapper2(callback, view)
            } else {
                callback
            }
        }

        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            // Unwraps on any SDK from 26 up, so a wrapper made on 26 or 27 is undone. Other
            // callbacks pass through.
            return if (callback is CallbackWrapper2 && Build.VERSION.SDK_INT >= 26) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        @JvmStatic
        fun setSkeletonImage(view: ImageView, isSelected: Boolean) {
            // Both branches set alpha, so a view that leaves the selected state returns to full
            // opacity.
            if (isSelected) {
                view.setImageResource(R.drawable.skeleton_selected_bg)
                view.alpha = 0.3f
            } else {
                view.setImageResource(R.drawable.skeleton_bg)
                view.alpha = 1.0f
            }
        }

        @JvmStatic
        fun setSkeletonBackground(view: TextView, isSelected: Boolean) {
            // Same pairing as setSkeletonImage, applied to the background.
            if (isSelected) {
                view.setBackgroundResource(R.drawable.skeleton_selected_bg)
                view.alpha = 0.3f
            } else {
                view.setBackgroundResource(R.drawable.skeleton_bg)
                view.alpha = 1.0f
            }
        }

        @JvmStatic
        fun createWorkManagerImpl(context: Context, configuration: ItemAnimInfo): WidgetPresenter {
            // configuration.executor must be an ExecutorService, or this cast throws
            // ClassCastException.
            val executorService = configuration.executor as ExecutorService
            val workTaskExecutor: WorkManagerTaskExecutor = WorkManagerTaskExecutor()
            // The task executor is filled in before anything uses it: main handler, main executor,
            // then the serial executor and its dispatcher.
            workTaskExecutor.mainHandler = Handler(Looper.getMainLooper())
            workTaskExecutor.mainExecutor = MainThreadExecutor(workTaskExecutor, 2)
            val serialExecutor = QueuedExecutor(executorService)
            workTaskExecutor.serialExecutor = serialExecutor
            workTaskExecutor.dispatcher = Navigator.asDispatcher(serialExecutor)
            val applicationContext = context.applicationContext
            // Database queries run on the same serial executor as background tasks.
            val queryExecutor = workTaskExecutor.serialExecutor

            val roomConfiguration: Any? = configuration.options
            val builder: DatabaseBuilder

            // A resource flag selects a nameless database in test mode. Otherwise a named database
            // with AppServices as helper factory is built.
            if (context.resources.getBoolean(R.bool.workmanager_test_configuration)) {
                builder = DatabaseBuilder(
                    applicationContext,
                    WorkDatabase::class.java,
                    null
                )
                builder.testMode = true
            } else {
                val name: String? = "androidx.work.workdb"
                builder = ViewModelUtils.databaseBuilder(
                    applicationContext,
                    WorkDatabase::class.java, name!!
                )
                builder.helperFactory = AppServices(applicationContext)
            }

            // Migrations are registered in ascending version order, after the query executor and
            // the open callback.
            builder.queryExecutor = queryExecutor
            builder.callbacks.add(DatabaseOpenCallback())
            builder.addMigration(Migrations.migration1To2)
            builder.addMigration(MigrationStep(applicationContext, 2, 3))
            builder.addMigration(Migrations.migration3To4)
            builder.addMigration(Migrations.migration4To5)
            builder.addMigration(MigrationStep(applicationContext, 5, 6))
            builder.addMigration(Migrations.migration6To7)
            builder.addMigration(Migrations.migration7To8)
            builder.addMigration(Migrations.migration8To9)
            builder.addMigration(MigrationStep(applicationContext))
            builder.addMigration(MigrationStep(applicationContext, 10, 11))
            builder.addMigration(Migrations.migration11To12)
            builder.addMigration(Migrations.migration12To13)
            builder.addMigration(Migrations.migration14To15)
            builder.addMigration(Migrations.migration16To17)
            builder.addMigration(MigrationStep(applicationContext, 21, 22))
            builder.requireMigration = false
            builder.allowDestructiveOnDowngrade = true
            builder.dropAllTables = true
            // The database is built first because Tracker, SystemJobScheduler and WidgetPresenter
            // all take it.
            val workDatabase = builder.build() as WorkDatabase

            val foregroundProcessor: PaletteQuantizer = PaletteQuantizer(
                Objects.requireNonNull(context.applicationContext),
                workTaskExecutor
            )

            // This local named preferences shadows the companion field of the same name within
            // this method.
            val preferences: Tracker = Tracker(
                context.applicationContext, configuration, workTaskExecutor, workDatabase
            )

            val systemJobScheduler = SystemJobScheduler(context, workDatabase, configuration)
            ComponentUtils.setComponentEnabled(context, SystemJobService::class.java, true)
            WorkLogger.get().debug(
                SchedulerUtils.TAG,
                "Created SystemJobScheduler and enabled SystemJobService"
            )

            // The system job scheduler comes first. GreedyScheduler follows, sharing the same
            // Tracker and task executor, also through ChoreographerHolder.
            val schedulers: List<Scheduler> = listOf<Scheduler>(
                systemJobScheduler,
                GreedyScheduler(
                    context,
                    configuration,
                    foregroundProcessor,
                    preferences,
                    ChoreographerHolder(
                        preferences,
                        workTaskExecutor
                    ), workTaskExecutor
                )
            )

            // The same executor, database, Tracker and PaletteQuantizer instances go into the
            // result, so all parts share one state.
            return WidgetPresenter(
                context.applicationContext, configuration, workTaskExecutor, workDatabase, schedulers, preferences, foregroundProcessor
            )
        }
    }
}
