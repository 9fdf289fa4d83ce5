/*
 * Combines database reads and writes for feeds and their categories with building the media-style
 * notification for text-to-speech playback. The four-argument constructor fills the database,
 * context, service and article fields. The database methods cast database to PlumaDb_Impl, and
 * showNotification casts service to PlumaTTSService. The PendingIntents for the notification
 * buttons sit in companion fields that every instance shares. Pause and play are rebuilt on every
 * call, while previous, next and stop are built once and then reused. The finished builder goes to
 * ArticleReadTask, which Pluma.instance runs; this method does not post the notification.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.media.app.NotificationCompat.MediaStyle
import java.util.ArrayList
import java.util.Random
import brisarix.android.rss.reader.Pluma
import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.data.PlumaDb_Impl
import brisarix.android.rss.reader.main.MainActivity
import brisarix.android.rss.reader.model.Category
import brisarix.android.rss.reader.model.Feed
import brisarix.android.rss.reader.tts.PlumaTTSService
import brisarix.android.rss.reader.tts.TTSPlayListActivity
import brisarix.android.rss.reader.tts.TTSPlayerActivity
import brisarix.android.rss.reader.tts.TTSServiceCommandReceiver

class MediaNotificationHelper {

    @JvmField
    var article: Any? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var database: Any? = null
    @JvmField
    var service: Any? = null
    /** The TTS service that listens to the notification (NotificationTarget's listener). */
    @JvmField
    var callback: Any? = null

    /**
     * The parameters fill the fields in this order: replacement goes to database, outerReplacement
     * to context, replacement2 to service and replacement3 to article.
     */
    constructor(replacement: Any?, outerReplacement: Any?, replacement2: Any?, replacement3: Any?) {
        this.database = replacement
        this.context = outerReplacement
        this.service = replacement2
        this.article = replacement3
    }

    /**
     * With this constructor every field stays null, so count, findByLink, insertFeed and
     * showNotification throw on their non-null casts until the fields are assigned.
     */
    constructor()

    /**
     * relationMap keys are feed ids, and each value is a list that receives the categories linked
     * to that feed through CategoryFeedCrossRef. Lists are only appended to, so a category joined
     * to two requested feeds ends up in both lists.
     */
    fun loadCategoriesByFeedIds(connection: Database, relationMap: ArrayMap<in String, *>) {
        val keys = relationMap.keys
        val backingMap = keys
        if (backingMap.isEmpty()) {
            return
        }

        // 999 is SQLite's traditional limit on bound parameters. Larger maps go to
        // RelationBatching.recurse, which calls this method back with smaller maps.
        if (relationMap.size > 999) {
            RelationBatching.recurse(relationMap as ArrayMap<Any, Any?>, true) { loadCategoriesByFeedIds(connection, it) }
            return
        }

        val builder = StringBuilder("SELECT `subscription_category`.`id` AS `id`,`subscription_category`.`category_title` AS `category_title`,`subscription_category`.`subscription_sort_order` AS `subscription_sort_order`,`subscription_category`.`cat_article_sort_order` AS `cat_article_sort_order`,`subscription_category`.`list_view_mode` AS `list_view_mode`,`subscription_category`.`article_list_filter` AS `article_list_filter`,`subscription_category`.`feeds_list_state` AS `feeds_list_state`,`subscription_category`.`sort_index` AS `sort_index`,_junction.`feedId` FROM `CategoryFeedCrossRef` AS _junction INNER JOIN `subscription_category` ON (_junction.`categoryId` = `subscription_category`.`id`) WHERE _junction.`feedId` IN (")
        // One placeholder is added for each key, so two keys give an IN list of two parameters
        // that are bound below in key order.
        RelationBatching.appendPlaceholders(builder, backingMap.size)
        val statement = connection.prepare(builder.append(")").toString())
        val iterator = keys.iterator()

        // SQLite parameter indexes start at 1, not 0.
        var index = 1
        while (iterator.hasNext()) {
            val key = iterator.next() as String?
            if (key == null) {
                statement.bindNull(index)
            } else {
                statement.bindText(index, key)
            }
            index++
        }

        try {
            while (statement.step()) {
                val feedId: String?
                if (statement.isNull(8)) {
                    feedId = null
                } else {
                    feedId = statement.getText(8)
                }

                if (feedId != null) {
                    val categories = relationMap.get(feedId) as ArrayList<Category>?
                    if (categories != null) {
                        val category = Category()
                        if (statement.isNull(0)) {
                            category.id = null
                        } else {
                            category.id = statement.getText(0)
                        }

                        if (statement.isNull(1)) {
                            category.categoryTitle = null
                        } else {
                            category.categoryTitle = statement.getText(1)
                        }

                        // The integer columns are read as Long and narrowed to Int; a value
                        // outside the Int range would wrap.
                        category.feedsSortOrder = statement.getLong(2).toInt()
                        category.articleSortOrder = statement.getLong(3).toInt()
                        category.listViewMode = statement.getLong(4).toInt()
                        category.articleFilter = statement.getLong(5).toInt()
                        category.feedsListState = statement.getLong(6).toInt()
                        category.sortIndex = statement.getLong(7).toInt()
                        categories.add(category)
                    }
                }
            }
        } finally {
            // Closing in finally frees the statement even when step or a getter throws partway
            // through the rows.
            statement.close()
        }
    }

    /**
     * count, findByLink and insertFeed all go through DbExecutor.perform and differ only in the
     * two boolean flags and the task object. The result is cast to the type each caller expects.
     */
    fun count(): Int {
        return DbExecutor.perform(
                this.database as PlumaDb_Impl,
                true,
                false,
                WorkDatabaseTask(7)
        ) as Int
    }

    fun findByLink(link: String): FeedWithLists? {
        return DbExecutor.perform(
                this.database as PlumaDb_Impl,
                true,
                true,
                FeedQuery(this, link, 1)
        ) as FeedWithLists?
    }

    fun insertFeed(feed: Feed): Long {
        return DbExecutor.perform(
                this.database as PlumaDb_Impl,
                false,
                true,
                FeedActionCallback(this, feed, 1)
        ) as Long
    }

    fun showNotification(item: ArticleItem, isBuffering: Boolean) {
        val service = this.service as PlumaTTSService
        // The article is stored first because the title and text near the end are read back from
        // this field.
        article = item

        val accountId = AppContainer.getInstance().getActiveAccountType()

        // Pause intent
        pauseIntent = buildPendingIntent(item, " brisarix.github.io.musicplayer.PAUSE", accountId)

        // Play intent
        playIntent = buildPendingIntent(item, " brisarix.github.io.musicplayer.PLAY", accountId)

        // Previous intent
        if (previousIntent == null) {
            // Previous, next and stop are built only while their shared field is null. After that
            // they keep the article id from the first call, including calls made on other
            // instances.
            previousIntent = buildPendingIntent(item, " brisarix.github.io.musicplayer.PREVIOUS", accountId)
        }

        // Next intent
        if (nextIntent == null) {
            nextIntent = buildPendingIntent(item, " brisarix.github.io.musicplayer.NEXT", accountId)
        }

        // Stop intent
        if (stopIntent == null) {
            stopIntent = buildPendingIntent(item, " brisarix.github.io.musicplayer.STOP_PLAYBACK", accountId)
        }

        val articleId = item.id

        val homeIntent = Intent(service, MainActivity::class.java)
        val playlistIntent = Intent(service, TTSPlayListActivity::class.java)
        playlistIntent.putExtra("brisarix.android.rss.reader.tts.KEY_SELECTED_ACCOUNT", accountId)

        val playerIntent = Intent(service, TTSPlayerActivity::class.java)
        playerIntent.putExtra("brisarix.android.rss.reader.tts.KEY_ACCOUNT_ID", accountId)
        playerIntent.putExtra("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID", articleId)

        val taskStackBuilder = TaskStackBuilder.create(service)
        taskStackBuilder.addNextIntent(homeIntent)
        taskStackBuilder.addNextIntent(playlistIntent)
        taskStackBuilder.addNextIntent(playerIntent)

        val flags = if (ApiConstants.supportsImmutableFlag()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        // Using the article id's hash as the request code gives each article its own content
        // PendingIntent, while repeated calls for one article reuse the same slot. Tapping the
        // notification rebuilds the back stack of main screen, playlist and player.
        contentIntent = taskStackBuilder.getPendingIntent(articleId.hashCode(), flags)

        val builder = NotificationCompat.Builder(service, "media_control_channel")

        // Previous action
        // Action order matters: compact view indices below refer to positions 0 to 2, which are
        // previous, play/pause and next. Stop at index 3 appears only in the expanded view.
        builder.addAction(R.drawable.round_skip_previous_black_36, "Previous", previousIntent)

        // Play/Pause action
        if (isBuffering) {
            // While isBuffering is true the notification cannot be swiped away and offers Pause.
            // Otherwise it can be dismissed and offers Play.
            builder.setOngoing(true)
            builder.addAction(R.drawable.round_pause_black_48, "Pause", pauseIntent)
        } else {
            builder.setOngoing(false)
            builder.addAction(R.drawable.round_play_arrow_black_48, "Play", playIntent)
        }

        // Next action
        builder.addAction(R.drawable.round_skip_next_black_36, "Next", nextIntent)

        // Stop action
        builder.addAction(R.drawable.ic_clear, "Stop", stopIntent)

        // The channel id is only set on API 26+
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("media_control_channel")
        }

        // Show Previous, Play/Pause, Next in the compact view
        builder.setStyle(MediaStyle().setShowActionsInCompactView(0, 1, 2))

        builder.setSmallIcon(R.drawable.ic_notification)

        // 1 is NotificationCompat's public visibility, so the full content shows on the lock
        // screen.
        builder.setVisibility(1)
        builder.setShowWhen(false)
        // Dismissing the notification fires the same broadcast as the Stop button.
        builder.setDeleteIntent(stopIntent)
        builder.setContentIntent(contentIntent)

        // The builder limits title and text to its maximum length.
        val articleInner = article as ArticleItem?
        builder.setContentTitle(if (articleInner != null) articleInner.title else "Unknown")

        val articleInner2 = article as ArticleItem?
        builder.setContentText(if (articleInner2 != null) articleInner2.feedTitle else "Unknown")

        // Clears any large icon; the explicit Bitmap cast picks the Bitmap overload of
        // setLargeIcon.
        builder.setLargeIcon(null as android.graphics.Bitmap?)

        // The builder is handed over unbuilt, together with this instance and the value 4.
        Pluma.instance.runTask(ArticleReadTask(this, 4, builder))
    }

    companion object {
        /**
         * These fields are static and start as null. Only showNotification fills them, so they are
         * shared by every helper instance.
         */
        @JvmField
        var pauseIntent: PendingIntent? = null
        @JvmField
        var playIntent: PendingIntent? = null
        @JvmField
        var previousIntent: PendingIntent? = null
        @JvmField
        var nextIntent: PendingIntent? = null
        @JvmField
        var stopIntent: PendingIntent? = null
        @JvmField
        var contentIntent: PendingIntent? = null

        @JvmStatic
        fun buildPendingIntent(article: ArticleItem, commandAction: String, accountId: Int): PendingIntent? {
            val context: Context = Pluma.instance
            val intent = Intent(context, TTSServiceCommandReceiver::class.java)
            intent.setAction(commandAction)
            intent.putExtra("brisarix.android.rss.reader.tts.KEY_ACCOUNT_ID", accountId)
            intent.putExtra("brisarix.android.rss.reader.tts.KEY_ARTICLE_ID", article.id)
            // A random request code makes each call produce a separate PendingIntent rather than
            // updating one already issued for the same intent. The flags follow the same rule as
            // the content intent.
            val random = Random().nextInt()
            return PendingIntent.getBroadcast(context, random, intent, if (ApiConstants.supportsImmutableFlag()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
