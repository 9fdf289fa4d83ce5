package brisarix.android.rss.reader.model;

/** Body of the own backend's keyword alert call: the Google News search feed URL and its keyword. */
public class PlumaAddKeywordAlertRequest {
    public String url;
    public String keyword;
}
