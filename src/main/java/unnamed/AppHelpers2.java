package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

/**
 * Shared static helpers (the code reaches several unrelated helpers under this one name; each
 * helper area adds the members it needs).
 */
public final class AppHelpers2 {

    private AppHelpers2() {
    }

    /** The app's shared preferences (the default file). */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean hasPocketAccessToken(Context context) {
        String token = getPreferences(context).getString("pocket_access_token", null);
        return token != null && !token.isEmpty();
    }

    /** A content://media/... uri. */
    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
}
