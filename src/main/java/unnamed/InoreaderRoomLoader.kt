package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.ViewGroup

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsResult
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.Future
import java.util.concurrent.ScheduledFuture

import brisarix.android.rss.reader.model.InoreaderCategory
import brisarix.android.rss.reader.model.InoreaderFeedExt
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter

/**
 * Shared holder whose three slots are read differently by each role: Room relation loading,
 * image header reading, FAB sizing, billing callbacks, slot storage and locked updates.
 */
class InoreaderRoomLoader : ProductDetailsResponseListener, CharFilter, ImageStreamReader, ResultCallback4 {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    constructor(primary: Any?, secondary: Any?, tertiary: Any?) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    // Same slots, with the arguments taken in secondary, tertiary, primary order.
    constructor(secondary: Any?, tertiary: Any?, primary: Any?, flag: Boolean) {
        this.secondary = secondary
        this.tertiary = tertiary
        this.primary = primary
    }

    constructor()

    override fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        val stream = (this.secondary as SuspendContinuation9).buffer as MarkableStream
        // The buffered stream is shared by every query, so it is rewound to the start before each
        // parse.
        stream.reset()
        return BitmapDecoding.decode(stream, options, this)
    }

    override fun getIconSize(): Int {
        return (this.primary as ExtendedFloatingActionButton).m0
    }

    override fun getOrientation(): Int {
        val stream = (this.secondary as SuspendContinuation9).buffer as MarkableStream
        stream.reset()
        val parsers = this.primary as ArrayList<ImageTypeParser>
        return BindingAdapters.getOrientation(parsers, stream, this.tertiary as ParserOptions2)
    }

    override fun getImageType(): ImageType {
        val stream = (this.secondary as SuspendContinuation9).buffer as MarkableStream
        stream.reset()
        val parsers = this.primary as ArrayList<ImageTypeParser>
        return BindingAdapters.getType(parsers, stream, this.tertiary as ParserOptions2)
    }

    override fun hasAlpha(): Boolean {
        val stream = (this.secondary as SuspendContinuation9).buffer as MarkableStream
        stream.reset()
        val options = this.tertiary as ParserOptions2
        // 5242880 is 5 × 1024 × 1024, so each parser can read up to 5 MiB and still rewind to the
        // mark.
        stream.mark(5242880)
        val parsers = this.primary as ArrayList<ImageTypeParser>
        for (i in parsers.indices) {
            try {
                if (parsers[i].matches(stream, options)) {
                    return true
                }
            } finally {
                // The rewind runs even when a parser throws, so the next parser always starts at
                // the mark.
                stream.reset()
            }
        }
        return false
    }

    fun getSlot(eo: SlotType): SlotValue? {
        // Ordinal 0 maps to secondary, 1 to tertiary and 2 to primary. setSlot and snapshot use
        // the same mapping.
        return when (eo.ordinal) {
            0 -> this.secondary as SlotValue?
            1 -> this.tertiary as SlotValue?
            2 -> this.primary as SlotValue?
            else -> {
                ExceptionUtils.noWhenBranchMatched()
                null
            }
        }
    }

    override fun setMarkLimit() {
        val stream = (this.secondary as SuspendContinuation9).buffer as MarkableStream
        // The limit is changed under the stream's own lock so concurrent readers see a consistent
        // mark limit.
        synchronized(stream) { stream.markLimit = stream.buf.size }
    }

    override fun getWidth(): Int {
        val rawWidth = (this.primary as ExtendedFloatingActionButton).s0
        // -1 (MATCH_PARENT) takes the secondary holder's width. 0 and -2 (WRAP_CONTENT) fall
        // through to the tertiary holder, and any other value is used as is.
        if (rawWidth == -1) {
            return (this.secondary as MultiRoleHolder).getWidth()
        }
        if (rawWidth != 0 && rawWidth != -2) {
            return rawWidth
        }
        return (this.tertiary as MultiTypeHolder2).getWidth()
    }

    override fun getHeight(): Int {
        val rawHeight = (this.primary as ExtendedFloatingActionButton).t0
        if (rawHeight == -1) {
            return (this.secondary as MultiRoleHolder).getHeight()
        }
        if (rawHeight != 0 && rawHeight != -2) {
            return rawHeight
        }
        // For 0 or -2, the height comes from the tertiary holder's view as already measured.
        return ((this.tertiary as MultiTypeHolder2).view as ExtendedFloatingActionButton).measuredHeight
    }

    override fun getMaxWidth(): Int {
        return (this.primary as ExtendedFloatingActionButton).l0
    }

    fun loadCategories(wk: Database, cd1: KeyedMap<String, ArrayList<InoreaderCategory>>) {
        val keys = cd1.keys
        val backing = (keys as MapKeySet).backing
        // With no keys, no query is built or run.
        if (backing.isEmpty()) return
        // Past 999 keys the map is split into batches that re-enter this method, which keeps each
        // query within SQLite's default bound-parameter limit.
        if (cd1.entryCount > 999) {
            RelationBatching.recurse(cd1, true, RelationFetcher(this, wk, 1))
            return
        }
        val builder = StringBuilders.newBuilder(
            "SELECT `inoreader_categories`.`id` AS `id`,`inoreader_categories`.`label` AS `label`,`inoreader_categories`.`unread_count` AS `unread_count`,_junction.`feedId` FROM `InoreaderCategoryFeedCrossRef` AS _junction INNER JOIN `inoreader_categories` ON (_junction.`categoryId` = `inoreader_categories`.`id`) WHERE _junction.`feedId` IN ("
        )
        ArgBinder.appendPlaceholders(backing.count, builder)
        builder.append(")")
        val cl = wk.prepare(builder.toString())
        // Binding starts at index 1 and advances once per key, so the placeholder count must equal
        // the key count. Three keys bind indices 1 to 3.
        var i = 1
        for (str2 in keys) {
            if (str2 == null) {
                cl.bindNull(i)
            } else {
                cl.bindText(i, str2)
            }
            i++
        }
        try {
            while (cl.step()) {
                // Column 3 is the junction feedId. Rows with a null or unknown feedId are skipped.
                // A category linked to two feeds is added to both lists as separate objects.
                val str3 = if (cl.isNull(3)) null else cl.getText(3)
                if (str3 != null) {
                    val obj = cd1[str3]
                    if (obj != null) {
                        val inoreaderCategory: InoreaderCategory = InoreaderCategory()
                        inoreaderCategory.id = if (cl.isNull(0)) null else cl.getText(0)
                        inoreaderCategory.label = if (cl.isNull(1)) null else cl.getText(1)
                        // The unread count is narrowed from Long to Int.
                        inoreaderCategory.unreadCount = cl.getLong(2).toInt()
                        obj.add(inoreaderCategory)
                    }
                }
            }
        } finally {
            cl.close()
        }
    }

    fun loadFeedExts(wk: Database, cd1: KeyedMap<String, InoreaderFeedExt>) {
        val keys = cd1.keys
        val backing = (keys as MapKeySet).backing
        if (backing.isEmpty()) return
        if (cd1.entryCount > 999) {
            RelationBatching.recurse(cd1, false, RelationFetcher(this, wk, 0))
            return
        }
        val builder = StringBuilders.newBuilder(
            "SELECT `feedId`,`last_updated`,`is_favorite`,`disable_notification`,`delete_unread_after`,`delete_read_after`,`filter_enabled`,`blocked_keywords`,`allowed_keywords`,`filter_type`,`add_to_read_later`,`article_view_type`,`article_sort_order`,`article_filter` FROM `inoreader_feeds_ext` WHERE `feedId` IN ("
        )
        ArgBinder.appendPlaceholders(backing.count, builder)
        builder.append(")")
        val cl = wk.prepare(builder.toString())
        var i = 1
        for (str2 in keys) {
            if (str2 == null) {
                cl.bindNull(i)
            } else {
                cl.bindText(i, str2)
            }
            i++
        }
        try {
            val columnIndex = CursorUtils.columnIndexOf(cl, "feedId")
            // If the feedId column is absent, nothing is filled in, and the finally block still
            // closes the statement.
            if (columnIndex == -1) return
            while (cl.step()) {
                val str3 = if (cl.isNull(columnIndex)) null else cl.getText(columnIndex)
                // A matching row replaces the map's entry for that feed.
                if (str3 != null && cd1.containsKey(str3)) {
                    val inoreaderFeedExt = InoreaderFeedExt()
                    inoreaderFeedExt.feedId = if (cl.isNull(0)) null else cl.getText(0)
                    inoreaderFeedExt.lastUpdated = cl.getLong(1)
                    // These integer columns are true for any nonzero value.
                    inoreaderFeedExt.isFavorite = cl.getLong(2).toInt() != 0
                    inoreaderFeedExt.disableNotification = cl.getLong(3).toInt() != 0
                    inoreaderFeedExt.deleteUnreadAfter = cl.getLong(4).toInt()
                    inoreaderFeedExt.deleteReadAfter = cl.getLong(5).toInt()
                    inoreaderFeedExt.filterEnabled = cl.getLong(6).toInt() != 0
                    inoreaderFeedExt.blockedKeywords = KeywordConverter.toKeywordList(if (cl.isNull(7)) null else cl.getText(7))
                    inoreaderFeedExt.allowedKeywords = KeywordConverter.toKeywordList(if (cl.isNull(8)) null else cl.getText(8))
                    inoreaderFeedExt.filterType = cl.getLong(9).toInt()
                    inoreaderFeedExt.autoAddToReadLater = cl.getLong(10).toInt() != 0
                    inoreaderFeedExt.articleViewType = cl.getLong(11).toInt()
                    inoreaderFeedExt.articleSortOrder = cl.getLong(12).toInt()
                    inoreaderFeedExt.articleFilter = cl.getLong(13).toInt()
                    cd1[str3] = inoreaderFeedExt
                }
            }
        } finally {
            cl.close()
        }
    }

    override fun onResult(md: Cancellable) {
        val k = this.secondary as ScheduleHolder
        val l = this.tertiary as String
        val m: Future<*> = this.primary as ScheduledFuture<*>

        val a = k.pending
        // The key is removed under the pending map's lock. cancel(false) does not interrupt a task
        // that is already running.
        synchronized(a) {
            a.remove(l)
        }
        m.cancel(false)
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        var fab = this.primary as ExtendedFloatingActionButton
        val rawWidth: Int = fab.s0
        // A raw 0 becomes -2 (WRAP_CONTENT); other sizes pass through.
        val width: Int = if (rawWidth == 0) -2 else rawWidth
        val rawHeight: Int = fab.t0
        val height: Int = if (rawHeight == 0) -2 else rawHeight

        return ViewGroup.LayoutParams(width, height)
    }

    fun setSlot(eo: SlotType, m: SlotValue?) {
        when (eo.ordinal) {
            0 -> this.secondary = m
            1 -> this.tertiary = m
            2 -> this.primary = m
            else -> ExceptionUtils.noWhenBranchMatched()
        }
    }

    fun snapshot(): SlotSnapshot {
        return SlotSnapshot(
            this.secondary as SlotValue?,
            this.tertiary as SlotValue?,
            this.primary as SlotValue?
        )
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        queryProductDetailsResult: QueryProductDetailsResult
    ) {
        val k = this.secondary as ProductHandler
        val iabv3HandlerBroadcastReceiver = this.primary as BillingHelper
        val responseCode = billingResult.a
        // Code 0 is the billing OK response. A null product list is posted as empty, and nothing
        // is posted if the helper has no handler.
        if (responseCode == 0) {
            val productDetails = queryProductDetailsResult.a.orEmpty()
            iabv3HandlerBroadcastReceiver.handler?.post(ArticleReadTask(k, 12, productDetails))
            return
        }
        iabv3HandlerBroadcastReceiver.reportError(responseCode, null)
        // Locale.US keeps the digits ASCII on every device. The count comes from the tertiary
        // product list.
        val str = String.format(
            Locale.US,
            "Failed to retrieve info for %d products, %d",
            *arrayOf<Any>(
                Integer.valueOf((tertiary as ArrayList<*>).size),
                Integer.valueOf(responseCode)
            )
        )
        Log.e("iabv3", str)
        iabv3HandlerBroadcastReceiver.reportFailure(str, k)
    }

    fun getProtoFile(): File {
        val str = (this.tertiary as Provider3).get() as String
        val str2 = (this.primary as Provider3).get() as String
        // The directory "/data/x" and the name "prefs" give "/data/x/prefs.pb".
        return File("$str/$str2.pb")
    }

    companion object {
        @JvmField
        val serializerHelper: SerializerHelper = SerializerHelper()

        @JvmField
        val intFactory: IntFactory = IntFactory(0)
    }
}
