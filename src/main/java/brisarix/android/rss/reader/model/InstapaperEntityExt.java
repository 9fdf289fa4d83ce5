package brisarix.android.rss.reader.model;

/** A row of instapaper_articles_ext: what the app adds to an Instapaper bookmark. */
public class InstapaperEntityExt {

    public long bookmarkId;
    public String fullContent;
    public String imageUrl;

    public InstapaperEntityExt() {
    }
}
