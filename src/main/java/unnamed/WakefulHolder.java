package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * The wake lock that AppHelpers2.startWakefulService holds while a started service works on a
 * wakeful intent, and completeWakefulIntent releases. enabled makes it reference counted (one
 * release per acquire); each acquire times out after a minute.
 */
public final class WakefulHolder {
    public final Object monitor = new Object();
    public boolean enabled;
    private final PowerManager.WakeLock wakeLock;

    public WakefulHolder(Context context) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
    }

    public void acquire() {
        synchronized (monitor) {
            wakeLock.setReferenceCounted(enabled);
            wakeLock.acquire(60_000L);
        }
    }

    public void release() {
        synchronized (monitor) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
