package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import brisarix.android.rss.reader.R;

/**
 * The "new articles" summary posted after a background sync, under the name ListSnapshotTask uses:
 * AppNotifier's sync-summary notification (9173, opens SplashActivity). The updates channel it posts
 * to is created at the app's start.
 */
public final class NewArticlesNotification extends AppNotifier {

    /** The channel id AppNotifier posts to. */
    public static final String UPDATES_CHANNEL = "feedreader.android.rss.reader.notifications.updates_channel";

    public NewArticlesNotification(Context context, SyncSummary result) {
        super(context, result);
    }

    /** Creates the updates channel (API 26+); repeated calls keep the existing one. */
    public static void createUpdatesChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(UPDATES_CHANNEL) == null) {
                manager.createNotificationChannel(new NotificationChannel(UPDATES_CHANNEL,
                        context.getString(R.string.new_updates), NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
    }
}
