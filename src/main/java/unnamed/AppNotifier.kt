/*
 * Posts Android notifications about new feed content on the shared updates channel through
 * NotificationManagerCompat. The per-feed constructor builds one notification per feed that has
 * new articles, posts each under a random id, then posts a group summary. The sync constructor
 * posts a single summary carrying the update count. The image view constructor only records its
 * kind. All posting happens inside the constructors, including blocking Glide image loads, so
 * creating an instance blocks the calling thread. Both summary paths post under id 9173, so a
 * later summary replaces an earlier one.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import java.util.Random

import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.SplashActivity
import brisarix.android.rss.reader.main.MainActivity
import brisarix.android.rss.reader.subscriptions.FeedActivity

/**
 * The kind value records which constructor built the instance: 15 for per-feed notifications,
 * 21 for the sync summary, 25 for the image view constructor.
 */
open class AppNotifier(@JvmField val kind: Int) {
    companion object {
        @JvmField
        var instance: AppNotifier? = null
    }

    constructor(
        context: Context,
        feedToArticles: MutableMap<FeedSettings?, ArticleSummary?>
    ) : this(15) {
        // Copies the keys so the loop below iterates a snapshot rather than the live key set.
        val feedSettings: MutableList<FeedSettings?> = ArrayList<FeedSettings?>(
            feedToArticles.keys
        )
        // With an empty map nothing is posted, not even the group summary.
        if (feedSettings.size == 0) {
            return
        }

        val notificationBuilders: MutableList<NotificationCompat.Builder> = ArrayList<NotificationCompat.Builder>()

        for (feedSetting in feedSettings) {
            // A null key throws here because of the non-null assertion. Feeds that turned
            // notifications off are skipped.
            if (feedSetting!!.isNotificationDisabled) {
                continue
            }
            val articleSummary = feedToArticles.get(feedSetting)

            // A feed with no summary in the map, or with a count of zero or less, gets no
            // notification. For example, a count of 0 skips the feed and a count of 3 posts one.
            if (articleSummary == null || articleSummary.count <= 0) {
                continue
            }
            val articlesTitleLine = articleSummary.summary
            val builder = NotificationCompat.Builder(
                context,
                "feedreader.android.rss.reader.notifications.updates_channel"
            )
            // The builder already got the channel in its constructor; this sets it again on API 26
            // and up, where notifications are posted to channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setChannelId("feedreader.android.rss.reader.notifications.updates_channel")
            }
            builder.setSmallIcon(R.drawable.ic_notification)
            builder.setColor(1)
            builder.setContentTitle(feedSetting.getTitle())
            builder.setContentText(articlesTitleLine)
            // A shared group key lets the system bundle these per-feed notifications under the
            // summary posted later.
            builder.setGroup("feedreader.android.rss.reader.notifications.group")
            builder.setPriority(ReaderSettings.appTheme.hideStatusBar)
            builder.setGroupSummary(false)
            try {
                if (feedSetting.imageUrl != null) {
                    // Glide's get() blocks until the feed image loads. Any failure is caught and
                    // logged, and the notification is still posted, just without a large icon.
                    val bitmap =
                        com.bumptech.glide.Glide.with(context).asBitmap()
                            .load(feedSetting.imageUrl)
                            .submit(Int.MIN_VALUE, Int.MIN_VALUE).get() as Bitmap
                    builder.setLargeIcon(bitmap)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val discoverIntent = Intent(context, MainActivity::class.java)
            discoverIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            //Setup the intent for the main Activity and Feed Activity
            builder.setVisibility(1)             //Visibily for LockScreen

            val feedActivityIntent: Intent =
                FeedActivity.createIntent(feedSetting.getAccountType(), context, feedSetting.getId())

            // The back stack holds MainActivity's declared parents, then MainActivity, with
            // FeedActivity on top, so Back from the feed screen returns to the main screen.
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addParentStack(ComponentName(context, MainActivity::class.java))
            stackBuilder.addNextIntent(discoverIntent)
            stackBuilder.addNextIntent(feedActivityIntent)

            // Each feed uses a random request code so its PendingIntent does not match another
            // feed's and keep that feed's target.
            builder.setContentIntent(
                stackBuilder.getPendingIntent(
                    Random().nextInt(),
                    if (AuthConfig.supportsImmutableFlags()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
                ))
            builder.setAutoCancel(true)

            notificationBuilders.add(builder)
        }

        // If every feed was skipped, the method returns before posting a summary that would group
        // nothing.
        if (notificationBuilders.size == 0) {
            return
        }

        // Random ids make each feed notification a new entry instead of replacing the previous
        // one.
        for (builder in notificationBuilders) {
            val notification: Notification = builder.build()
            androidx.core.app.NotificationManagerCompat.from(context).notify(
                Random().nextInt(),
                notification
            )
        }

        //Summary Notification for this Group
        val sideChannel = androidx.core.app.NotificationManagerCompat.from(context)
        val title: String = context.getString(R.string.new_updates)
        val text: String = context.getString(R.string.new_updates_msg)

        val summaryNotification =
            NotificationCompat.Builder(context, "feedreader.android.rss.reader.notifications.updates_channel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            summaryNotification.setChannelId("feedreader.android.rss.reader.notifications.updates_channel")
        }
        summaryNotification.setSmallIcon(R.drawable.ic_notification)
        summaryNotification.setColor(1)
        summaryNotification.setContentTitle(title)
        summaryNotification.setContentText(text)
        summaryNotification.setGroup("feedreader.android.rss.reader.notifications.group")
        summaryNotification.setPriority(ReaderSettings.appTheme.hideStatusBar)
        summaryNotification.setAutoCancel(true)
        summaryNotification.setGroupSummary(true)

        val summaryIntent = Intent(context, MainActivity::class.java)
        summaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        summaryNotification.setDefaults(Notification.DEFAULT_ALL)
        summaryNotification.setContentIntent(
            PendingIntent.getActivity(
                context,
                654,
                summaryIntent,
                if (AuthConfig.supportsImmutableFlags()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
            ))

        // The fixed id makes each new summary replace the last one instead of stacking.
        sideChannel.notify(9173, summaryNotification.build())
    }

    /**
     * Called when any updates are avaiable.
     */
    constructor(context: Context, syncResult: SyncSummary?) : this(21) {
        // A null syncResult throws here. A count of 0 returns at once and posts nothing.
        val updatesCount = syncResult!!.count
        val source = syncResult.source

        if (updatesCount == 0) {
            return
        }

        val appName: String = context.getString(R.string.app_name)
        var dynamicTitle: String = appName
        // Source 1 switches both the title and, below, the large icon to the Inoreader resources.
        // Any other source uses the app name and the app icon.
        if (source == 1) {
            dynamicTitle = context.getString(R.string.inoreader)
        }

        // The count is formatted into the message resource, so a count of 5 fills the resource's
        // placeholder with 5.
        val dynamicMsg = java.lang.String.format(
            context.getString(R.string.generic_new_updates_msg),
            updatesCount
        )

        val sideChannel = androidx.core.app.NotificationManagerCompat.from(context)

        val summaryNotification =
            NotificationCompat.Builder(context, "feedreader.android.rss.reader.notifications.updates_channel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            summaryNotification.setChannelId("feedreader.android.rss.reader.notifications.updates_channel")
        }
        summaryNotification.setSmallIcon(R.drawable.ic_notification)
        summaryNotification.setColor(1)
        summaryNotification.setContentTitle(dynamicTitle)
        summaryNotification.setContentText(dynamicMsg)

        // Unlike the per-feed path, no group key is set, so this summary stands on its own.
        summaryNotification.setPriority(ReaderSettings.appTheme.hideStatusBar)
        summaryNotification.setAutoCancel(true)
        summaryNotification.setGroupSummary(true)

        var appIcon: Int =
            if ((source == 1)) R.drawable.inoreader_logo_icon_blue_big else R.drawable.app_icon_256_round
        // The icon is a bundled drawable, but it is still loaded through Glide's blocking get(). A
        // failure only drops the large icon.
        try {
            val requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap()
            val bitmap =
                requestBuilder.load(appIcon)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE).get() as Bitmap
            summaryNotification.setLargeIcon(bitmap)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        // Tapping this summary opens SplashActivity, whereas the per-feed summary opens
        // MainActivity.
        val summaryIntent: Intent = Intent(context, SplashActivity::class.java)
        summaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        summaryNotification.setDefaults(Notification.DEFAULT_ALL)
        summaryNotification.setContentIntent(
            PendingIntent.getActivity(
                context, 654, summaryIntent,
                if (AuthConfig.supportsImmutableFlags()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
            ))
        // This reuses id 9173, so it replaces any per-feed group summary still showing.
        sideChannel.notify(9173, summaryNotification.build())
    }

    constructor(imageView: ImageView, frameLayout: FrameLayout) : this(25)

}
