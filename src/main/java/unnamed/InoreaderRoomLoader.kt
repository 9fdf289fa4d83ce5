/*
 * Fills relation maps keyed by feed id from SQL. One method appends category rows, reached through
 * a junction table, to per-feed lists already in the map. The other replaces each key's value with
 * that feed's extension settings row. Both bind every map key into an IN clause, pass maps larger
 * than 999 entries to RelationBatching.recurse with themselves as the callback, and close the
 * prepared statement in a finally block. The three untyped slots are only stored by the
 * constructors and are never read by the loaders.
 */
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

    /**
     * Leaves all three slots null.
     */
    constructor()

    fun loadCategories(connection: Database, relationMap: ArrayMap<in String, *>) {
        val keys = relationMap.keys
        // An empty map needs no query, and returning here also avoids building an IN clause with
        // no placeholders.
        if (keys.isEmpty()) return
        if (relationMap.size > 999) {
            RelationBatching.recurse(relationMap as ArrayMap<Any, Any?>, true) { loadCategories(connection, it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `inoreader_categories`.`id` AS `id`,`inoreader_categories`.`label` AS `label`,`inoreader_categories`.`unread_count` AS `unread_count`,_junction.`feedId` FROM `InoreaderCategoryFeedCrossRef` AS _junction INNER JOIN `inoreader_categories` ON (_junction.`categoryId` = `inoreader_categories`.`id`) WHERE _junction.`feedId` IN ("
        )
        // One placeholder per key. The binding loop below must visit the same key set in the same
        // order so that each index matches its key.
        RelationBatching.appendPlaceholders(builder, keys.size)
        builder.append(")")
        val statement = connection.prepare(builder.toString())
        // Parameter indexes start at 1, and a null key is bound as SQL NULL.
        var i = 1
        for (key in keys) {
            if (key == null) {
                statement.bindNull(i)
            } else {
                statement.bindText(i, key as String)
            }
            i++
        }
        try {
            while (statement.step()) {
                // Column 3 is the junction's feedId. Rows whose feedId is null, or whose key is
                // absent or maps to null, are skipped, so only keys the caller has pre-filled with
                // a list receive categories.
                val feedId = if (statement.isNull(3)) null else statement.getText(3)
                if (feedId != null) {
                    val categories = relationMap[feedId] as ArrayList<InoreaderCategory>?
                    if (categories != null) {
                        val inoreaderCategory: InoreaderCategory = InoreaderCategory()
                        inoreaderCategory.id = if (statement.isNull(0)) null else statement.getText(0)
                        inoreaderCategory.label = if (statement.isNull(1)) null else statement.getText(1)
                        // The unread count is read as a long and narrowed to Int.
                        inoreaderCategory.unreadCount = statement.getLong(2).toInt()
                        categories.add(inoreaderCategory)
                    }
                }
            }
        } finally {
            // Closing in finally releases the statement even when stepping or reading throws.
            statement.close()
        }
    }

    fun loadFeedExts(connection: Database, relationMap: ArrayMap<in String, in InoreaderFeedExt>) {
        val keys = relationMap.keys
        if (keys.isEmpty()) return
        if (relationMap.size > 999) {
            RelationBatching.recurse(relationMap as ArrayMap<Any, Any?>, false) { loadFeedExts(connection, it) }
            return
        }
        val builder = StringBuilder(
            "SELECT `feedId`,`last_updated`,`is_favorite`,`disable_notification`,`delete_unread_after`,`delete_read_after`,`filter_enabled`,`blocked_keywords`,`allowed_keywords`,`filter_type`,`add_to_read_later`,`article_view_type`,`article_sort_order`,`article_filter` FROM `inoreader_feeds_ext` WHERE `feedId` IN ("
        )
        RelationBatching.appendPlaceholders(builder, keys.size)
        builder.append(")")
        val statement = connection.prepare(builder.toString())
        var i = 1
        for (key in keys) {
            if (key == null) {
                statement.bindNull(i)
            } else {
                statement.bindText(i, key as String)
            }
            i++
        }
        try {
            // The feedId column is looked up by name. If it is not found (-1), the method returns
            // without filling anything, and the finally block still closes the statement.
            val columnIndex = StatementUtil.columnIndexOf(statement, "feedId")
            if (columnIndex == -1) return
            while (statement.step()) {
                val feedId = if (statement.isNull(columnIndex)) null else statement.getText(columnIndex)
                // Only feed ids already present as keys are filled; rows for other ids are
                // ignored.
                if (feedId != null && relationMap.containsKey(feedId)) {
                    val inoreaderFeedExt = InoreaderFeedExt()
                    inoreaderFeedExt.feedId = if (statement.isNull(0)) null else statement.getText(0)
                    inoreaderFeedExt.lastUpdated = statement.getLong(1)
                    // Flags are stored as integers, and any nonzero value reads as true.
                    inoreaderFeedExt.isFavorite = statement.getLong(2).toInt() != 0
                    inoreaderFeedExt.disableNotification = statement.getLong(3).toInt() != 0
                    inoreaderFeedExt.deleteUnreadAfter = statement.getLong(4).toInt()
                    inoreaderFeedExt.deleteReadAfter = statement.getLong(5).toInt()
                    inoreaderFeedExt.filterEnabled = statement.getLong(6).toInt() != 0
                    // The keyword columns are text handed to KeywordConverter, which receives null
                    // when the column is NULL.
                    inoreaderFeedExt.blockedKeywords = KeywordConverter.toKeywordList(if (statement.isNull(7)) null else statement.getText(7))
                    inoreaderFeedExt.allowedKeywords = KeywordConverter.toKeywordList(if (statement.isNull(8)) null else statement.getText(8))
                    inoreaderFeedExt.filterType = statement.getLong(9).toInt()
                    inoreaderFeedExt.autoAddToReadLater = statement.getLong(10).toInt() != 0
                    inoreaderFeedExt.articleViewType = statement.getLong(11).toInt()
                    inoreaderFeedExt.articleSortOrder = statement.getLong(12).toInt()
                    inoreaderFeedExt.articleFilter = statement.getLong(13).toInt()
                    // The map value for the feed id is overwritten with the new object, so if
                    // several rows share a feed id, the last row read wins.
                    relationMap[feedId] = inoreaderFeedExt
                }
            }
        } finally {
            statement.close()
        }
    }

}
