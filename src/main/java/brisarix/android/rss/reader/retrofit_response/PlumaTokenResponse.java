/*
 * Gson maps the token JSON onto these fields by their snake_case names.
 */
package brisarix.android.rss.reader.retrofit_response;

/** Own backend OAuth token. */
public class PlumaTokenResponse {
    public String access_token;
    public String refresh_token;
    public String token_type;
    public String scope;
}
