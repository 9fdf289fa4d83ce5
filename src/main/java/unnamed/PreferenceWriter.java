package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Small helpers for the app's default shared preferences.
 */
public final class PreferenceWriter {
    private PreferenceWriter() {
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /** A per-id preference key: keyWithId(7, "KEY_WIDGET_SETTING:") is "KEY_WIDGET_SETTING:7". */
    public static String keyWithId(int id, String prefix) {
        return prefix + id;
    }
}
