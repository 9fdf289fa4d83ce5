package brisarix.android.rss.reader.model;

import java.util.List;

import unnamed.HeadlineSource;

/** A row of the users table; the local user has id "1". */
public class User {

    public String id;
    public String email;
    public String name;
    public boolean verified;
    public boolean headlinesEnabled;
    /** Stored in the same row; null when all its columns are null. */
    public UserPreferences preferences;

    /** Sent by the server with the user; not stored in the users table. */
    public List<Keyword> globalAllowedKeywords;
    public List<Keyword> globalBlockedKeywords;
    public List<HeadlineSource> headlineSources;

    public User() {
    }
}
