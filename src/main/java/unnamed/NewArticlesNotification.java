package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import brisarix.android.rss.reader.R;

/**
 * The "new articles" summary posted after a background sync (notification 9173, opens the app
 * through its launcher, SplashActivity), on the updates channel, which is created here on first use.
 */
public final class NewArticlesNotification {

    /** The channel id AppNotifier posts to. */
    public static final String UPDATES_CHANNEL = "feedreader.android.rss.reader.notifications.updates_channel";

    public NewArticlesNotification(Context context, SyncSummary result) {
        if (result == null || result.count == 0) {
            return;
        }
        createUpdatesChannel(context);
        String title = result.source == 1 ? context.getString(R.string.inoreader) : context.getString(R.string.app_name);
        String message = String.format(context.getString(R.string.generic_new_updates_msg), result.count);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).setPackage(context.getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 654, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, UPDATES_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setGroupSummary(true)
                .setDefaults(android.app.Notification.DEFAULT_ALL)
                .setContentIntent(contentIntent);
        try {
            NotificationManagerCompat.from(context).notify(9173, builder.build());
        } catch (SecurityException e) {
            // POST_NOTIFICATIONS not granted.
            e.printStackTrace();
        }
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
