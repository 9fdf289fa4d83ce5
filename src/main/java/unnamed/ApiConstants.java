package unnamed;

import android.os.Build;

import java.util.UUID;

/**
 * The id this app instance sends with its own-backend writes (as the X-Request-Id header). The
 * backend echoes it as request_id in the push it sends for that change, so the push can be
 * ignored by the device that caused it.
 */
public final class ApiConstants {

    public static final String requestId = UUID.randomUUID().toString();

    private ApiConstants() {
    }

    /** PendingIntent.FLAG_IMMUTABLE exists from API 23. */
    public static boolean supportsImmutableFlag() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
