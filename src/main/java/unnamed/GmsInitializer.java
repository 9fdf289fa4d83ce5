package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import brisarix.android.rss.reader.retrofit_response.InoreaderTokenResponse;

/**
 * Shared static helpers (the code reaches several unrelated helpers under this one name; each
 * helper area adds the members it needs). Network part: preferences and the Inoreader token.
 */
public final class GmsInitializer {

    private GmsInitializer() {
    }

    /** Throws NullPointerException when value is null (Kotlin's parameter check). */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** The app's shared preferences (the default file). */
    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Stores the Inoreader token (inoreader_access_token, _refresh_token, _token_type). */
    public static void saveTokens(Context context, InoreaderTokenResponse token) {
        getPrefs(context).edit()
                .putString("inoreader_access_token", token.access_token)
                .putString("inoreader_refresh_token", token.refresh_token)
                .putString("inoreader_token_type", token.token_type)
                .commit();
    }

    /** Stores a token answered by the sign-in; false when there is none to store. */
    public static boolean storeToken(Context context, InoreaderTokenResponse token) {
        if (token == null || token.access_token == null || token.access_token.isEmpty()) {
            return false;
        }
        saveTokens(context, token);
        return true;
    }

    /**
     * Closes a statement at the end of a use block: with no pending error a close failure is
     * thrown; with one, it is added to that error as suppressed.
     */
    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            cause.addSuppressed(closeError);
        }
    }
}
