/*
 * Static holder for the default SharedPreferences; the private constructor keeps instances from
 * being made, so callers use getPreferences only.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** The app's shared preferences (the default file). */
public final class AppPreferences {

    private AppPreferences() {
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
