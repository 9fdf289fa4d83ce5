/*
 * Posts notifications either directly through the system NotificationManager or, when the
 * notification's extras ask for it, by handing a NotifyTask to a process-wide SideChannelManager.
 * The manager is created lazily under sideChannelLock and shared by every instance through a
 * static field.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.BaseBundle;

import java.util.HashSet;

public final class NotificationSideChannel {
    public static final Object enabledListenersLock = new Object();
    public static HashSet enabledPackages = new HashSet();
    public static String enabledPackageName = null;
    public static final Object sideChannelLock = new Object();
    public static SideChannelManager sideChannelManager;
    public final Context context;
    public final NotificationManager notificationManager;

    public NotificationSideChannel(Context context) {
        this.context = context;
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
    }

    public final void notifyWithSideChannel(int id, Notification notification) {
        BaseBundle bundle = notification.extras;
        // The side channel is used only when extras exist and the useSideChannel flag is true; a
        // missing key reads as false, so a plain notification is posted.
        if (bundle != null && bundle.getBoolean("android.support.useSideChannel")) {
            // Hand the notification to the side channel and drop the local one
            NotifyTask task = new NotifyTask(this.context.getPackageName(), id, notification);
            // Holding the lock across the lazy creation and the send means concurrent callers
            // share one manager. The application context is used because the manager lives in a
            // static field that outlives any single caller.
            synchronized (sideChannelLock) {
                SideChannelManager manager = sideChannelManager;
                if (manager == null) {
                    manager = new SideChannelManager(this.context.getApplicationContext());
                    sideChannelManager = manager;
                }
                // The task travels as the object of a message with what set to 0 on the manager's
                // handler.
                manager.handler.obtainMessage(0, task).sendToTarget();
            }
            // Any local notification with this id is cancelled, using the same null tag that
            // notify uses below.
            this.notificationManager.cancel(null, id);
            return;
        }
        this.notificationManager.notify(null, id, notification);
    }
}
