package unnamed;

import android.os.Build;

/**
 * The same request id as {@link ApiConstants#requestId}, under the names the callers read.
 */
public final class AuthConfig {

    public static final String token = ApiConstants.requestId;
    public static final String authHeader = ApiConstants.requestId;
    public static final String authValue = ApiConstants.requestId;

    private AuthConfig() {
    }

    /** PendingIntent.FLAG_IMMUTABLE exists from API 23. */
    public static boolean supportsImmutableFlags() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
