package unnamed

import androidx.collection.ArrayMap
import java.util.ArrayList

import brisarix.android.rss.reader.model.InoreaderCategory
import brisarix.android.rss.reader.model.InoreaderFeedExt
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter

/**
 * The Inoreader feeds DAO's holder: secondary is the database, primary and tertiary the insert
 * adapters; the loaders fill the Room relation maps.
 */
class InoreaderRoomLoader {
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

    fun loadCategories(wk: Database, cd1: ArrayMap<in String, *>) {
        val keys = cd1.keys
        val backing = keys
        // With no keys, no query is built or run.
        if (backing.isEmpty()) return
        // Past 999 keys the map is split into batches that re-enter this method, which keeps each
        // query within SQLite's default bound-parameter limit.
        if (cd1.size > 999) {
            RelationBatching.recurse(cd1 as ArrayMap<Any, Any?>, true) { loadCategories(wk, it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `inoreader_categories`.`id` AS `id`,`inoreader_categories`.`label` AS `label`,`inoreader_categories`.`unread_count` AS `unread_count`,_junction.`feedId` FROM `InoreaderCategoryFeedCrossRef` AS _junction INNER JOIN `inoreader_categories` ON (_junction.`categoryId` = `inoreader_categories`.`id`) WHERE _junction.`feedId` IN ("
        )
        RelationBatching.appendPlaceholders(builder, backing.size)
        builder.append(")")
        val cl = wk.prepare(builder.toString())
        // Binding starts at index 1 and advances once per key, so the placeholder count must equal
        // the key count. Three keys bind indices 1 to 3.
        var i = 1
        for (str2 in keys) {
            if (str2 == null) {
                cl.bindNull(i)
            } else {
                cl.bindText(i, str2 as String)
            }
            i++
        }
        try {
            while (cl.step()) {
                // Column 3 is the junction feedId. Rows with a null or unknown feedId are skipped.
                // A category linked to two feeds is added to both lists as separate objects.
                val str3 = if (cl.isNull(3)) null else cl.getText(3)
                if (str3 != null) {
                    val obj = cd1[str3] as ArrayList<InoreaderCategory>?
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

    fun loadFeedExts(wk: Database, cd1: ArrayMap<in String, in InoreaderFeedExt>) {
        val keys = cd1.keys
        val backing = keys
        if (backing.isEmpty()) return
        if (cd1.size > 999) {
            RelationBatching.recurse(cd1 as ArrayMap<Any, Any?>, false) { loadFeedExts(wk, it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `feedId`,`last_updated`,`is_favorite`,`disable_notification`,`delete_unread_after`,`delete_read_after`,`filter_enabled`,`blocked_keywords`,`allowed_keywords`,`filter_type`,`add_to_read_later`,`article_view_type`,`article_sort_order`,`article_filter` FROM `inoreader_feeds_ext` WHERE `feedId` IN ("
        )
        RelationBatching.appendPlaceholders(builder, backing.size)
        builder.append(")")
        val cl = wk.prepare(builder.toString())
        var i = 1
        for (str2 in keys) {
            if (str2 == null) {
                cl.bindNull(i)
            } else {
                cl.bindText(i, str2 as String)
            }
            i++
        }
        try {
            val columnIndex = StatementUtil.columnIndexOf(cl, "feedId")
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

}
