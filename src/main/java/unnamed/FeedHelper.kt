package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.util.Log

import androidx.cardview.widget.CardView

import com.rometools.rome.feed.synd.SyndFeed

import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.HashMap
import java.util.Locale
import java.util.SortedSet
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.math.ceil

import org.jsoup.SerializationException

import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.api.FeedlyDiscoverService
import brisarix.android.rss.reader.data.PlumaDb
import brisarix.android.rss.reader.data.PlumaDb_Impl
import brisarix.android.rss.reader.model.ArticleEntity
import brisarix.android.rss.reader.model.Category
import brisarix.android.rss.reader.model.Feed
import brisarix.android.rss.reader.retrofit_response.FeedlyFeedsResponse

/**
 * Mode 0 writes through the Appendable and turns IOException into SerializationException; mode 1
 * casts out to StringBuilder and appends directly.
 */
public class FeedHelper(
    private val out: Appendable?,
    private val mode: Int
)  {

    public fun append3(c: Char): FeedHelper {
        if (mode == 0) {
            try {
                out!!.append(c)
                return this
            } catch (e: IOException) {
                throw SerializationException(e)
            }
        } else {
            (out as StringBuilder).append(c)
            return this
        }
    }

    public fun append2(
        charSequence: CharSequence
    ): FeedHelper {
        if (mode == 0) {
            try {
                out!!.append(charSequence)
                return this
            } catch (e: IOException) {
                throw SerializationException(e)
            }
        } else {
            (out as StringBuilder).append(charSequence)
            return this
        }
    }

    /**
     * Only mode 1 returns the built text; mode 0 gives the default object string.
     */
    override fun toString(): String {
        return if (mode == 1) {
            (out as StringBuilder).toString()
        } else super.toString()
    }

    public companion object {
        /**
         * Returned by toObjectArray for every empty collection, so callers share this one
         * zero-length instance.
         */
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)
        val flags = BooleanArray(3)

        fun lookupByte(c: Char): Byte {
            // Characters at or above '~' map to 0 without reading the table.
            return if (c < '~') ByteLookup.table[c.code] else 0
        }

        fun forBuilder(builder: StringBuilder?): FeedHelper {
            // A non-null builder gets mode 1 so toString returns its text.
            return if (builder != null) {
                FeedHelper(builder, 1)
            } else {
                FeedHelper(builder, 0)
            }
        }

        fun resolveDimensions(
            d: ConstraintParent,
            hm: ConstraintSystem,
            c: ConstraintElement
        ) {
            c.horizontalResolution = -1
            val baseline: ElementAnchor = c.baseline
            val left: ElementAnchor = c.left
            val right: ElementAnchor = c.right
            val top: ElementAnchor = c.top
            val bottom: ElementAnchor = c.bottom
            c.verticalResolution = -1
            val parentDimensions = d.dimensionBehaviors
            val dimensions = c.dimensionBehaviors
            // Horizontal values are fixed only for this combination of behaviours. With left
            // position 10, width 200 and right position 20, start is 10 and size 170, raised to
            // minWidth if smaller.
            if (parentDimensions[0] != 2 && dimensions[0] == 4) {
                val g = left.position
                val i = d.width() - right.position
                left.variable = hm.createVariable(left)
                right.variable = hm.createVariable(right)
                hm.addEquality(left.variable, g)
                hm.addEquality(right.variable, i)
                c.horizontalResolution = 2
                c.horizontalStart = g
                c.horizontalSize = i - g
                if (c.horizontalSize < c.minWidth) {
                    c.horizontalSize = c.minWidth
                }
            }
            if (parentDimensions[1] != 2 && dimensions[1] == 4) {
                val g = top.position
                val i = d.height() - bottom.position
                top.variable = hm.createVariable(top)
                bottom.variable = hm.createVariable(bottom)
                hm.addEquality(top.variable, g)
                hm.addEquality(bottom.variable, i)
                // The baseline is tied to top plus baselineMargin only when the margin is positive
                // or visibility is 8.
                if (c.baselineMargin > 0 || c.visibility == 8) {
                    baseline.variable = hm.createVariable(baseline)
                    val value = g + c.baselineMargin
                    hm.addEquality(baseline.variable, value)
                }
                c.verticalResolution = 2
                c.verticalStart = g
                c.verticalSize = i - g
                if (c.verticalSize < c.minHeight) {
                    c.verticalSize = c.minHeight
                }
            }
        }

        // Uses the first emoji font provider that belongs to a system app.
        fun getDefaultEmojiConfig(context: Context): DefaultViewHolder? {
            val nj: SignatureSource = if ((Build.VERSION.SDK_INT >= 28)) {
                SignatureReader28(23)
            } else {
                SignatureSource(23)
            }
            val packageManager = context.packageManager
            Navigator.requireNotNull(
                "Package manager required to locate emoji font provider",
                packageManager
            )
            val query = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            val carriers = packageManager.queryIntentContentProviders(query, 0)
            var ay: DefaultViewHolder? = null
            var ri: ResolveInfo? = null
            val iterator: Iterator<ResolveInfo> = carriers.iterator()
            // Stops at the first provider whose application has the system flag; later matches are
            // ignored.
            while (iterator.hasNext()) {
                val next = iterator.next()
                val providerInfo = next.providerInfo
                if (providerInfo != null) {
                    val applicationInfo = providerInfo.applicationInfo
                    if (applicationInfo != null && applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 1) {
                        ri = next
                        break
                    }
                }
            }
            val yx: FontRequest? = if (ri != null) {
                try {
                    val providerInfo = ri.providerInfo
                    val authority = providerInfo!!.authority
                    val packageName = providerInfo.packageName
                    // All signing certificates of the provider package go into one inner list,
                    // wrapped as a single-element list.
                    val signaturesRaw: Array<Signature> =
                        nj.getSignatures(packageManager, packageName)
                    val sigArr: MutableList<ByteArray?> = ArrayList()
                    for (signature in signaturesRaw) {
                        sigArr.add(signature.toByteArray())
                    }
                    FontRequest(
                        authority,
                        packageName,
                        "emojicompat-emoji-font",
                        Collections.singletonList(sigArr)
                    )
                } catch (e: PackageManager.NameNotFoundException) {
                    // An unreadable provider package is logged and yields no config rather than
                    // failing.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                null
            }
            if (yx != null) {
                val loader = EmojiFontLoader(context, yx)
                return DefaultViewHolder(loader)
            }
            // Null whenever no usable provider was found.
            return ay
        }

        fun hasFlag(i: Int, i1: Int): Boolean {
            // True only when every bit of i1 is set in i, and always true for i1 = 0. For i = 6,
            // i1 = 4 gives true and i1 = 5 gives false.
            return (i and i1) == i1
        }

        fun searchFeed(vz: ExportOptions): Feed? {
            try {
                val feedlyCall =
                    FeedlyDiscoverService.getApi().search(
                        5,
                        vz.fileName,
                        Locale.getDefault().toString()
                    )

                // Retrofit's execute is synchronous, so this blocks the calling thread until the
                // response arrives.
                val b = feedlyCall.execute()
                val remoteFeeds =
                    b.body() as FeedlyFeedsResponse?
                if (remoteFeeds != null && remoteFeeds.feeds != null) {
                    for (matchingFeed in remoteFeeds.feeds) {
                        // replaceFirst removes the first "feed/" anywhere in the url before
                        // comparing with the label.
                        if (matchingFeed.url!!.replaceFirst("feed/".toRegex(), "") == vz.label) {
                            return Feed(matchingFeed, ReaderSettings.getListViewMode())
                        }
                    }
                }
            } catch (e: IOException) {
                // Only IOException is caught; the method then returns null like a search with no
                // match.
                e.printStackTrace()
            }
            return null
        }

        fun saveFeedEntries(
            db: PlumaDb,
            feed: SyndFeed,
            feed1: Feed,
        ): HashMap<FeedFilterSource, ArticleSummary> {
            val list = ArrayList<ArticleListItem2>()
            val lq = db.feedFilterDao()
                .find(feed1.id)

            var url = feed1.url
            val indexOf = url.indexOf('/', 8)
            if (indexOf > -1) {
                url = url.substring(0, indexOf)
            }
            val list1 = ArrayList<KeyValue>()
            for (entry in feed.entries) {
                val md1 = ArticleListItem2(ArticleEntity(lq, entry, url))
                list.add(md1)
                val nd1 = KeyValue()
                nd1.name = md1.article.id
                nd1.value = feed1.id
                list1.add(nd1)
            }

            val map = HashMap<FeedFilterSource, ArticleSummary>()
            // No entries means no article batch and an empty map, but the query below and the
            // count updates still run.
            if (list.isNotEmpty()) {
                val zb =
                    MultiModeTask(db, list, lq,0)
                val summary = db.runDb(DbTask(zb, 15))
                map[lq] = summary as ArticleSummary
            }

            val nf1 = db.articleCollector()
            DbExecutor.run(
                nf1.database as PlumaDb_Impl,
                false,
                true,
                ArticleQueryFunction(nf1, 3, list1)
            )
            // Counts and timestamp are updated after the articles are written.
            lq.updateUnreadCount()
            lq.updateSyncTimestamp()

            return map
        }

        fun saveCategories(
            vz: ExportOptions,
            db: PlumaDb,
            context: Context,
            feed: Feed
        ) {
            val list = ArrayList<Category>()
            val d = vz.outputPath
            if (d != null && !d.isEmpty()) {
                // Trailing empty parts are dropped, as String.split does.
                val parts = d.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                for (cat in parts) {
                    list.add(Category(cat))
                }
            } else {
                // A missing or empty path gives a single uncategorized category.
                list.add(Category(context.getString(R.string.uncategorized)))
            }
            for (category in list) {
                db.categoryDao()
                    .insert(category)
                val nv1 = CategoryFeedCrossRef()
                nv1.categoryId = category.id
                nv1.feedId = feed.id
                db.categoryDao()
                    .insertCrossRef(nv1)
            }
        }

        fun updateCardPadding(
            b: FrameHolder,
            e: Float
        ) {
            var l = b.background as CardBackground
            val m = b.cardView as CardView
            val useCompatPadding: Boolean = m.getUseCompatPadding()
            val preventCornerOverlap: Boolean = m.getPreventCornerOverlap()
            // The shadow is rebuilt and invalidated only when radius or a padding flag changed.
            if (e != l.radius || l.compatPadding != useCompatPadding || l.preventOverlap != preventCornerOverlap) {
                l.radius = e
                l.compatPadding = useCompatPadding
                l.preventOverlap = preventCornerOverlap
                l.updateShadow(null)
                l.invalidateSelf()
            }
            if (!m.getUseCompatPadding()) {
                b.setPadding(0, 0, 0, 0)
                return
            }
            // Read again so padding uses the radius and shadow size after the update.
            l = b.background as CardBackground
            val e1 = l.radius
            val a = l.shadowSize
            // Padding is rounded up, so 3.2 becomes 4; left and right share one value, top and
            // bottom the other.
            val i = ceil(
                CardMath.horizontalPadding(
                    e1,
                    a,
                    m.getPreventCornerOverlap()
                )
            ).toInt()
            val i1 = ceil(
                CardMath.verticalPadding(
                    e1,
                    a,
                    m.getPreventCornerOverlap()
                )
            ).toInt()
            b.setPadding(i, i1, i, i1)
        }

        fun toObjectArray(c: Collection<*>): Array<Any?> {
            val size = c.size
            // size only sizes the array; the iterator decides the final length, and an array that
            // was too large is trimmed.
            if (size != 0) {
                val iterator = c.iterator()
                if (iterator.hasNext()) {
                    var os = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val i1 = i + 1
                        os[i] = iterator.next()
                        if (i1 >= os.size) {
                            if (!iterator.hasNext()) {
                                return os
                            }
                            // The collection grew while being copied: enlarge by half.
                            var i2 = (i1 * 3 + 1) ushr 1
                            if (i2 <= i1) {
                                i2 = 2147483645
                                if (i1 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            os = os.copyOf(i2)
                        } else if (!iterator.hasNext()) {
                            return os.copyOf(i1)
                        }
                        i = i1
                    }
                }
            }
            return EMPTY_ARRAY
        }

        @Suppress("UNCHECKED_CAST")
        fun toTypedArray(c: Collection<*>, os: Array<Any?>): Array<Any?> {
            val size = c.size
            var i = 0
            // Follows the Collection.toArray(array) contract: an empty collection nulls slot 0 of
            // a non-empty array.
            if (size == 0) {
                if (os.isNotEmpty()) {
                    os[0] = null
                    return os
                }
            } else {
                val iterator = c.iterator()
                if (iterator.hasNext()) {
                    // A large enough array is filled in place; otherwise a new one of the same
                    // component type is made.
                    var os1: Array<Any?> = if (size <= os.size) {
                        os
                    } else {
                        java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val i1 = i + 1
                        os1[i] = iterator.next()
                        if (i1 >= os1.size) {
                            if (!iterator.hasNext()) {
                                return os1
                            }
                            // The collection grew while being copied: enlarge by half.
                            var i2 = (i1 * 3 + 1) ushr 1
                            if (i2 <= i1) {
                                i2 = 2147483645
                                if (i1 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            os1 = os1.copyOf(i2)
                        } else if (!iterator.hasNext()) {
                            if (os1 === os) {
                                // The slot after the last element is nulled so the caller can find
                                // the end.
                                os[i1] = null
                                return os
                            }
                            return os1.copyOf(i1)
                        }
                        i = i1
                    }
                }
                if (os.isNotEmpty()) {
                    os[0] = null
                }
            }
            return os
        }

        fun describeToken(b: Byte): String {
            when (b.toInt()) {
                1 -> return "quotation mark '\"'"
                2 -> return "string escape sequence '\\'"
                4 -> return "comma ','"
                5 -> return "colon ':'"
                6 -> return "start of the object '{'"
                7 -> return "end of the object '}'"
                8 -> return "start of the array '['"
                9 -> return "end of the array ']'"
                10 -> return "end of the input"
                127 -> return "invalid token"
            }
            // Every code not listed, including unlisted bytes, is reported as "valid token".
            return "valid token"
        }

        // Maps an index 0..5 to the values 1..6; any other index gives 1.
        fun toLevel(i: Int): Int {
            for (i1 in intArrayOf(1, 2, 3, 4, 5, 6)) {
                if (i1 - 1 == i) {
                    return i1
                }
            }
            return 1
        }

        public fun format(s: String, vararg os: Any?): String {
            val length: Int = os.size
            val length1: Int = s.length
            // Reserves 16 characters per argument as an estimate; the builder grows if more is
            // needed.
            val builder = StringBuilder(length1 + length * 16)
            var i = 0
            var i1 = 0
            // Each "%s" takes the next argument in order. format("a %s b %s", 1) keeps the second
            // "%s" literally.
            while (i < os.size) {
                val indexOf = s.indexOf("%s", i1)
                if (indexOf == -1) {
                    break
                }
                builder.append(s, i1, indexOf)
                builder.append(safeToString(os[i]))
                i1 = indexOf + 2
                i++
            }
            builder.append(s, i1, s.length)
            // Extra arguments are appended in brackets: format("x %s", 1, 2, 3) gives "x 1 [2,
            // 3]".
            if (i < os.size) {
                builder.append(" [")
                builder.append(safeToString(os[i]))
                i++
                while (i < os.size) {
                    builder.append(", ")
                    builder.append(safeToString(os[i]))
                    i++
                }
                builder.append(']')
            }
            return builder.toString()
        }

        fun safeToString(o: Any?): String {
            if (o == null) {
                return "null"
            }
            try {
                return o.toString()
            } catch (e: Exception) {
                val s =
                    StringUtils.join(
                        o.javaClass.name,
                        "@",
                        Integer.toHexString(System.identityHashCode(o))
                    )
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $s", e)
                return StringBuilders.build("<", s, " threw ", e.javaClass.name, ">")
            }
        }

        fun hasSameOrdering(
            comparator: Comparator<*>,
            collection: Collection<*>
        ): Boolean {
            val comparator1: Comparator<*>?
            if (collection is SortedSet<*>) {
                comparator1 = collection.comparator()
                // A null comparator on a SortedSet means natural order, so it is compared to
                // NaturalOrdering.INSTANCE by equals.
                return comparator == (comparator1 ?: NaturalOrdering.INSTANCE)
            }
            return if (collection is ComparatorHolder) {
                comparator1 = (collection as ComparatorHolder).getComparator()
                comparator == comparator1
            } else {
                // Collections that carry no comparator never count as having the same order.
                false
            }
        }
    }
}
