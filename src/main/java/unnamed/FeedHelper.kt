/*
 * Collects text through one of two modes and groups the helpers used when importing feeds. Mode 0
 * appends to any Appendable and turns IOException into SerializationException; mode 1 appends
 * straight to a StringBuilder and lets toString return the built text. The companion's import
 * helpers look up a feed by url through Feedly, write a feed's entries into the database, and link
 * the feed to its categories. The other helpers copy collections into arrays even when the
 * collection size changes mid-copy, give messages for token codes, and map indexes to levels.
 */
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
 * Mode 1 casts out to StringBuilder, so it needs a StringBuilder as out.
 */
public class FeedHelper(
    private val out: Appendable?,
    private val mode: Int
)  {

    /**
     * Returns this so appends can be chained.
     */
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
     * In mode 0 the base implementation runs, so the appended text is not returned.
     */
    override fun toString(): String {
        return if (mode == 1) {
            (out as StringBuilder).toString()
        } else super.toString()
    }

    public companion object {
        /**
         * One shared array that toObjectArray returns for every empty collection.
         */
        val EMPTY_ARRAY = arrayOfNulls<Any>(0)
        val flags = BooleanArray(3)

        /**
         * A non-null builder selects mode 1; null selects mode 0 with no output target.
         */
        fun forBuilder(builder: StringBuilder?): FeedHelper {
            return if (builder != null) {
                FeedHelper(builder, 1)
            } else {
                FeedHelper(builder, 0)
            }
        }

        fun hasFlag(flags: Int, flag: Int): Boolean {
            // True only when every bit of flag is set in flags, and always true for flag = 0. For
            // flags = 6, flag = 4 gives true and flag = 5 gives false.
            return (flags and flag) == flag
        }

        /**
         * Runs a Feedly search with the file name as query and the default locale as a string. It
         * returns the first result whose id, less "feed/", equals the label. It returns null when
         * the body is null, nothing matches or an IOException occurs.
         */
        fun searchFeed(options: ExportOptions): Feed? {
            try {
                val feedlyCall =
                    FeedlyDiscoverService.getApi().search(
                        5,
                        options.fileName,
                        Locale.getDefault().toString()
                    )

                // execute blocks the calling thread until the response arrives.
                val response = feedlyCall.execute()
                val remoteFeeds =
                    response.body() as FeedlyFeedsResponse?
                if (remoteFeeds != null && remoteFeeds.feeds != null) {
                    for (matchingFeed in remoteFeeds.feeds) {
                        // replaceFirst removes the first "feed/" anywhere in the feed id before
                        // comparing with the label (the OPML feed url).
                        if (matchingFeed.feedId!!.replaceFirst("feed/".toRegex(), "") == options.label) {
                            return Feed(matchingFeed, ReaderSettings.getListViewMode())
                        }
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Wraps every entry as an article tied to the feed's filter source and stores them all in
         * one database task. It then passes the article-id to feed-id pairs to
         * ArticleQueryFunction and refreshes the source's unread count and sync time. The map has
         * one entry, keyed by that filter source, or none when the feed has no entries.
         */
        fun saveFeedEntries(
            db: PlumaDb,
            feed: SyndFeed,
            feed1: Feed,
        ): HashMap<FeedFilterSource, ArticleSummary> {
            val list = ArrayList<ArticleListItem2>()
            val filterSource = db.feedFilterDao()
                .find(feed1.id)

            var url = feed1.url
            val indexOf = url.indexOf('/', 8)
            if (indexOf > -1) {
                url = url.substring(0, indexOf)
            }
            val list1 = ArrayList<KeyValue>()
            for (entry in feed.entries) {
                val item = ArticleListItem2(ArticleEntity(filterSource, entry, url))
                list.add(item)
                val keyValue = KeyValue()
                // Pairs each new article id with the feed id for the query step below.
                keyValue.name = item.article.id
                keyValue.value = feed1.id
                list1.add(keyValue)
            }

            val map = HashMap<FeedFilterSource, ArticleSummary>()
            // With no entries the save is skipped, so the returned map stays empty.
            if (list.isNotEmpty()) {
                val saveTask =
                    MultiModeTask(db, list, filterSource,0)
                // The task result is cast to ArticleSummary and stored under the filter source.
                val summary = db.runDb(DbTask(saveTask, 15))
                map[filterSource] = summary as ArticleSummary
            }

            val collector = db.articleCollector()
            // This runs even when list1 is empty.
            DbExecutor.run(
                collector.database as PlumaDb_Impl,
                false,
                true,
                ArticleQueryFunction(collector, 3, list1)
            )
            // Called after both database steps, so the counts reflect the articles just saved.
            filterSource.updateUnreadCount()
            filterSource.updateSyncTimestamp()

            return map
        }

        /**
         * Treats outputPath as a comma-separated list of category names, so "News,Tech," gives
         * News and Tech. A null or empty path gives one category named by the uncategorized string
         * resource. Each category is inserted, then linked to the feed through a cross-reference
         * row holding both ids.
         */
        fun saveCategories(
            options: ExportOptions,
            db: PlumaDb,
            context: Context,
            feed: Feed
        ) {
            val list = ArrayList<Category>()
            val outputPath = options.outputPath
            if (outputPath != null && !outputPath.isEmpty()) {
                // Trailing empty parts are dropped, as String.split does.
                val parts = outputPath.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                // Inner empty parts are kept, so "a,,b" also adds a category with an empty name.
                for (cat in parts) {
                    list.add(Category(cat))
                }
            } else {
                list.add(Category(context.getString(R.string.uncategorized)))
            }
            for (category in list) {
                db.categoryDao()
                    .insert(category)
                val crossRef = CategoryFeedCrossRef()
                crossRef.categoryId = category.id
                crossRef.feedId = feed.id
                db.categoryDao()
                    .insertCrossRef(crossRef)
            }
        }

        /**
         * Copies the collection into a new Object array sized to size(), trusting the iterator
         * over the size. If fewer elements come, the array is trimmed to that count; if more come,
         * it grows by half and keeps going.
         */
        fun toObjectArray(c: Collection<*>): Array<Any?> {
            val size = c.size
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
                            // If i1 * 3 + 1 overflows, i2 is no larger than i1, so the size is
                            // capped at 2147483645. At that cap no growth is left, so
                            // OutOfMemoryError is thrown. Normally i1 = 4 gives (13 ushr 1) = 6.
                            if (i2 <= i1) {
                                i2 = 2147483645
                                if (i1 >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            os = os.copyOf(i2)
                        } else if (!iterator.hasNext()) {
                            // The iterator ended before size elements, so only the i1 filled slots
                            // are returned.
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
            if (size == 0) {
                if (os.isNotEmpty()) {
                    os[0] = null
                    return os
                }
            } else {
                val iterator = c.iterator()
                if (iterator.hasNext()) {
                    var os1: Array<Any?> = if (size <= os.size) {
                        os
                    } else {
                        // Reflection keeps the runtime element type of os, so a String array in
                        // gives a String array out.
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
                            // Only reached when i1 is below the array length, so os[i1] is in
                            // bounds and marks the end.
                            if (os1 === os) {
                                os[i1] = null
                                return os
                            }
                            return os1.copyOf(i1)
                        }
                        i = i1
                    }
                }
                // Size was nonzero but the iterator gave nothing, so os is treated like an empty
                // result.
                if (os.isNotEmpty()) {
                    os[0] = null
                }
            }
            return os
        }

        /**
         * Codes not listed, such as 0, 3 or 11, all give "valid token".
         */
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
    }
}
