package unnamed;

import android.content.Context;

import brisarix.android.rss.reader.retrofit_response.PlumaTokenResponse;

/** Stores the own backend's token; see {@link ArrayUtils2#store}. */
public final class AuthPreferences {

    private AuthPreferences() {
    }

    public static void saveToken(Context context, PlumaTokenResponse token) {
        ArrayUtils2.store(context, token);
    }
}
