package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.retrofit_response.PlumaTokenResponse;

/** Static helpers. The database part: finding a column of a prepared statement by name. */
public final class ArrayUtils2 {

    private ArrayUtils2() {
    }

    /**
     * Index of the named column, or -1. Like Room, a name also matches a column reported as
     * `name` in backquotes or as table.name.
     */
    public static int findColumnIndex(QueryCursor statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        String quoted = "`" + name + "`";
        String suffix = "." + name;
        String quotedSuffix = "." + quoted;
        for (int i = 0; i < count; i++) {
            String column = statement.getColumnName(i);
            if (column == null) {
                continue;
            }
            if (column.equals(quoted) || column.endsWith(suffix) || column.endsWith(quotedSuffix)) {
                return i;
            }
        }
        return -1;
    }

    /** The app's shared preferences (the default file). */
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Stores the own backend's token (pluma_access_token, _refresh_token, _token_type, _scope).
     * The caller then calls PlumaRestService.invalidateApi() so the client picks it up.
     */
    public static void store(Context context, PlumaTokenResponse token) {
        if (token == null) {
            return;
        }
        getPreferences(context).edit()
                .putString("pluma_access_token", token.access_token)
                .putString("pluma_refresh_token", token.refresh_token)
                .putString("pluma_token_type", token.token_type)
                .putString("pluma_scope", token.scope)
                .commit();
    }
}
