package brisarix.android.rss.reader.model;

/** A row of instapaper_articles: one Instapaper bookmark. */
public class InstapaperEntity {

    public long bookmarkId;
    public String hash;
    public String description;
    public String privateSource;
    public String title;
    public String url;
    public long progressTimestamp;
    public double time;
    public double progress;
    public String starred;
    public String type;

    public InstapaperEntity() {
    }
}
