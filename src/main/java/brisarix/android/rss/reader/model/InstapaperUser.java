/*
 * Field names match the reply's keys as written, including user_id.
 */
package brisarix.android.rss.reader.model;

/** Instapaper account/verify_credentials entry. */
public class InstapaperUser {
    public String type;
    public long user_id;
    public String username;
}
