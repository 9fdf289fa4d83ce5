/*
 * Gson fills these fields by their snake_case JSON names; expires_in stays 0 when absent.
 */
package brisarix.android.rss.reader.retrofit_response;

/** Inoreader OAuth2 token. */
public class InoreaderTokenResponse {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public String scope;
    public long expires_in;
}
