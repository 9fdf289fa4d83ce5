/*
 * Gson fills the four strings straight from the same-named JSON keys.
 */
package brisarix.android.rss.reader.retrofit_response;

/** Inoreader user-info. */
public class InoreaderUserResponse {
    public String userId;
    public String userName;
    public String userProfileId;
    public String userEmail;
}
