package brisarix.android.rss.reader.model;

/** A row of pocket_articles_ext: what the app adds to a Pocket item. */
public class PocketEntityExt {

    public String item_id;
    public String fullContent;
    public String imageUrl;

    public PocketEntityExt() {
    }
}
