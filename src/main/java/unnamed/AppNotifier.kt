package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView

import com.chimbori.crux.common.HeuristicString.CandidateFound

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Random
import java.util.logging.Level

import brisarix.android.rss.reader.R
import brisarix.android.rss.reader.SplashActivity
import brisarix.android.rss.reader.main.MainActivity
import brisarix.android.rss.reader.subscriptions.FeedActivity

/**
 * The kind value set by each constructor picks the toString output: 15 for per-feed notifications,
 * 21 for the sync summary, 25 for the image view constructor.
 */
open class AppNotifier(@JvmField val kind: Int): DiagnosticsSource, Provider, TextCallback, ProfileOutput,
    ProfileResults, FileOpener, EventHandler, ArticleSink, CompressedLogger, CacheLoader,
    CacheLookup, ErrorReporter, ImageLoader, Clock2 {
    companion object {
        @JvmField
        var instance: AppNotifier? = null
    }

    public override fun getFileDescriptorClass(): Class<*> {
        return ParcelFileDescriptor::class.java
    }

    @Throws(IOException::class)
    public override fun closeResource(data: Any?) {
        (data as ParcelFileDescriptor).close()
    }

    /**
     * Posts one notification per qualifying feed, then a group summary. An empty map, or a map
     * with no qualifying feed, posts nothing at all.
     */
    constructor(
        context: Context,
        feedToArticles: MutableMap<FeedSettings?, ArticleSummary?>
    ) : this(15) {
        val feedSettings: MutableList<FeedSettings?> = ArrayList<FeedSettings?>(
            feedToArticles.keys
        )
        if (feedSettings.size == 0) {
            return
        }

        val notificationBuilders: MutableList<NotificationBuilder> = ArrayList<NotificationBuilder>()

        for (feedSetting in feedSettings) {
            // A null key in the map throws here.
            if (feedSetting!!.isNotificationDisabled) {
                continue
            }
            val articleSummary = feedToArticles.get(feedSetting)

            // A missing summary, or a zero or negative count, skips the feed.
            if (articleSummary == null || articleSummary.count <= 0) {
                continue
            }
            val articlesTitleLine = articleSummary.summary
            val builder = NotificationBuilder(
                context,
                "feedreader.android.rss.reader.notifications.updates_channel"
            )
            // Channels exist only from API 26 (O), so the channel id is set only there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.channelId = "feedreader.android.rss.reader.notifications.updates_channel"
            }
            builder.notification.icon = R.drawable.ic_notification
            builder.color = 1
            builder.contentTitle = NotificationBuilder.truncate(feedSetting.getTitle())
            builder.contentText = NotificationBuilder.truncate(articlesTitleLine)
            builder.groupKey = "feedreader.android.rss.reader.notifications.group"
            builder.priority = ReaderSettings.appTheme.hideStatusBar
            builder.groupSummary = false
            // Any failure while loading the feed image is only printed. The notification is still
            // posted, without a large icon.
            try {
                if (feedSetting.imageUrl != null) {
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
            builder.visibility=1             //Visibily for LockScreen

            val feedActivityIntent: Intent =
                FeedActivity.createIntent(feedSetting.getAccountType(), context, feedSetting.getId())

            val stackBuilder = PendingIntentBuilder(context)
            stackBuilder.addParentStack(ComponentName(stackBuilder.context as Context, MainActivity::class.java))
            stackBuilder.addNextIntent(discoverIntent)
            stackBuilder.addNextIntent(feedActivityIntent)

            // A random request code keeps feeds from sharing one PendingIntent. A collision is
            // unlikely but possible.
            builder.contentIntent =
                stackBuilder.getPendingIntent(
                    Random().nextInt(),
                    if (AuthConfig.supportsImmutableFlags()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT
                )
            builder.setFlag(Notification.FLAG_AUTO_CANCEL, true)

            notificationBuilders.add(builder)
        }

        // If every feed was skipped, no summary is posted either.
        if (notificationBuilders.size == 0) {
            return
        }

        // Each feed notification gets a random id, so later runs add new notifications rather than
        // replace earlier ones.
        for (builder in notificationBuilders) {
            val notification: Notification = builder.build()
            NotificationSideChannel(context).notifyWithSideChannel(
                Random().nextInt(),
                notification
            )
        }

        //Summary Notification for this Group
        val sideChannel = NotificationSideChannel(context)
        val title: String = context.getString(R.string.new_updates)
        val text: String = context.getString(R.string.new_updates_msg)

        val summaryNotification =
            NotificationBuilder(context, "feedreader.android.rss.reader.notifications.updates_channel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            summaryNotification.channelId = "feedreader.android.rss.reader.notifications.updates_channel"
        }
        summaryNotification.notification.icon = R.drawable.ic_notification
        summaryNotification.color = 1
        summaryNotification.contentTitle = NotificationBuilder.truncate(title)
        summaryNotification.contentText = NotificationBuilder.truncate(text)
        summaryNotification.groupKey = "feedreader.android.rss.reader.notifications.group"
        summaryNotification.priority = ReaderSettings.appTheme.hideStatusBar
        summaryNotification.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        // This shares the feed notifications' group key and is flagged as the group summary.
        summaryNotification.groupSummary = true

        val summaryIntent = Intent(context, MainActivity::class.java)
        summaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        summaryNotification.setDefaults(Notification.DEFAULT_ALL)
        // Request code 654 and notification id 9173 are the same ones the sync-summary constructor
        // uses. Either summary replaces the other.
        summaryNotification.contentIntent =
            PendingIntent.getActivity(
                context,
                654,
                summaryIntent,
                if (AuthConfig.supportsImmutableFlags()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
            )

        sideChannel.notifyWithSideChannel(9173, summaryNotification.build())
    }

    /**
     * Called when any updates are avaiable.
     */
    constructor(context: Context, syncResult: SyncSummary?) : this(21) {
        // A null syncResult throws. A zero count posts nothing, but any other count, even a
        // negative one, posts.
        val updatesCount = syncResult!!.count
        val source = syncResult.source

        if (updatesCount == 0) {
            return
        }

        val appName: String = context.getString(R.string.app_name)
        var dynamicTitle: String = appName
        // Source 1 changes both the title and the large icon.
        if (source == 1) {
            dynamicTitle = context.getString(R.string.inoreader)
        }

        // The count is formatted with the default locale. For example, 12 fills the message's
        // placeholder as "12".
        val dynamicMsg = java.lang.String.format(
            context.getString(R.string.generic_new_updates_msg),
            updatesCount
        )

        val sideChannel = NotificationSideChannel(context)

        val summaryNotification =
            NotificationBuilder(context, "feedreader.android.rss.reader.notifications.updates_channel")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            summaryNotification.channelId = "feedreader.android.rss.reader.notifications.updates_channel"
        }
        summaryNotification.notification.icon = R.drawable.ic_notification
        summaryNotification.color = 1
        summaryNotification.contentTitle = NotificationBuilder.truncate(dynamicTitle)
        summaryNotification.contentText = NotificationBuilder.truncate(dynamicMsg)

        summaryNotification.priority = ReaderSettings.appTheme.hideStatusBar
        summaryNotification.setFlag(Notification.FLAG_AUTO_CANCEL, true)
        // Unlike the per-feed summary, this one sets no group key.
        summaryNotification.groupSummary = true

        var appIcon: Int =
            if ((source == 1)) R.drawable.inoreader_logo_icon_blue_big else R.drawable.app_icon_256_round
        try {
            val requestBuilder = com.bumptech.glide.Glide.with(context).asBitmap()
            val bitmap =
                requestBuilder.load(appIcon)
                    .submit(Int.MIN_VALUE, Int.MIN_VALUE).get() as Bitmap
            summaryNotification.setLargeIcon(bitmap)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        // This summary opens SplashActivity, while the per-feed summary opens MainActivity.
        val summaryIntent: Intent = Intent(context, SplashActivity::class.java)
        summaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        summaryNotification.setDefaults(Notification.DEFAULT_ALL)
        summaryNotification.contentIntent =
            PendingIntent.getActivity(
                context, 654, summaryIntent,
                if (AuthConfig.supportsImmutableFlags()) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
            )
        sideChannel.notifyWithSideChannel(9173, summaryNotification.build())
    }

    override fun logMessage(level: Level?, message: String?) {
        println("[$level] $message")
    }

    override fun handleEvent(event: EventPayload?) {
    }

    override fun destroy() {
    }

    override fun getElapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    override fun withCompressed(compressed: Boolean): CompressedLogger {
        return this
    }

    override fun logDiagnosticCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun get(): Any {
        return EmptyResult.INSTANCE
    }

    override fun onDiagnostics(diagnostics: Diagnostics?) {
    }

    @Throws(FileNotFoundException::class)
    override fun openFileDescriptor(file: File?): Any {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getCache(key: String?): CacheHandle {
        return NoCacheHandle.NONE
    }

    /**
     * Code 9 and unknown codes map to an empty message.
     */
    override fun logResultCode(resultCode: Int, diagnostic: Any?) {
        val result = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only codes 6, 7 and 8 log as errors, with the diagnostic cast to Throwable. Any other
        // diagnostic type fails that cast.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8) {
            Log.e("ProfileInstaller", result, diagnostic as Throwable?)
        } else {
            Log.d("ProfileInstaller", result)
        }
    }

    public override fun onStart() {
    }

    public override fun onDraw(canvas: Canvas): Boolean {
        return true
    }

    override fun onScrollLimit(start: Int, end: Int, delta: Int, reached: Boolean) {
    }

    override fun onScrollProgress(start: Int, end: Int, current: Int, delta: Int) {
    }

    public override fun isSeparator(c: Char): Boolean {
        return when (kind) {
            // Both branches use the same check, so kind does not change the result.
            2 -> CharUtils.isAsciiSeparator(c)
            else -> CharUtils.isAsciiSeparator(c)
        }
    }

    public  override fun transform(
        resource: Resource<*>,
        options: CodingOptions?
    ): Resource<*> {
        // A read-only view shares the buffer's bytes but has its own position, so copying it
        // leaves the source buffer's position unchanged. A resource that is not an AnimatedImage
        // fails the cast.
        val byteBuffer = ((resource.get() as AnimatedImage).state.frameLoader as FrameDecoder).input.buffer.asReadOnlyBuffer()
        return ValueResource<ByteArray>(UhhBufferFiles.toByteArray(byteBuffer))
    }

    public override fun createModelLoader(registry: ModelRegistry): DataFetcher2 {
        return StreamLoaderWrapper(registry.getLoader(Uri::class.java, InputStream::class.java), 0)
    }

    fun describeParameter(method: Method, i: Int): String {
        // i counts from zero but the label counts from one, so i = 0 gives "parameter #1".
        return "parameter #" + (i + 1)
    }

    @Throws(Throwable::class)
    fun invokeUnsupported(method: Method, declaringClass: Class<*>?, target: Any?, args: Array<Any?>?): Any? {
        throw AssertionError()
    }

    public override fun toString(): String {
        // Kinds 19 and 29 print the hash code in hex. For example, a hash of 255 gives
        // "CreationExtras.Key@ff<…>".
        return when (kind) {
            19 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + ClassKeyFactory.of(
                StoreOwner::class.java
            ).getSimpleName() + ">"
            29 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + ClassKeyFactory.of(String::class.java)
                .getSimpleName() + ">"
            else -> super.toString()
        }
    }

    fun shouldSkip(method: Method): Boolean {
        return false
    }

    /**
     * Throws CandidateFound carrying s when s is non-null and not blank. A null or blank s returns
     * normally.
     */
    @Throws(CandidateFound::class)
    fun checkCandidate(s: String?) {
        if (s != null && !StringUtils.isBlank(s)) {
            throw CandidateFound(s)
        }
    }

    override fun logError(level: Level?, message: String?, e: Throwable) {
        println("[$level] $message")
        e.printStackTrace(System.out)
    }

    constructor(imageView: ImageView, frameLayout: FrameLayout) : this(25)

}
