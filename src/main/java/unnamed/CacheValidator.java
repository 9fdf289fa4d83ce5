/*
 * Decides whether a cache entry must be fetched again: it must when its content is null or empty,
 * or when its expiry falls within the next hour.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class CacheValidator{
    public static final Pattern emptyPattern = Pattern.compile("");

    public static CacheValidator instance;

    public CacheValidator(ValidatorOptions options){ }

    public final boolean needsRefresh(CacheEntry item) {
        if (TextUtils.isEmpty(item.content)) {
            return true;
        }

        // Times are in seconds. With timestamp 1000 and maxAge 600, expiry is 1600; at a current
        // time of 5000 s the limit is 8600, so the entry needs a refresh.
        long expiryTime = item.maxAge + item.timestamp;

        // Refresh when the entry expires within the next hour
        return expiryTime < (System.currentTimeMillis() / 1000) + 3600;
    }
}
