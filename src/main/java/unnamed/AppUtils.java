package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * App helpers: settings switches write their value to the default shared preferences.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
