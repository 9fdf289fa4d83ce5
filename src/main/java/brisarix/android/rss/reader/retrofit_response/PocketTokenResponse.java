/*
 * Gson fills access_token and username from the same-named JSON keys.
 */
package brisarix.android.rss.reader.retrofit_response;

/** Pocket oauth/authorize answer. */
public class PocketTokenResponse {
    public String access_token;
    public String username;
}
