package brisarix.android.rss.reader.model;

/** A row of pocket_articles: one Pocket item; field names are the Pocket API's keys. */
public class PocketEntity {

    public String item_id;
    public String resolved_id;
    public String given_url;
    public String resolved_url;
    public String given_title;
    public String resolved_title;
    public String favorite;
    public String status;
    public String excerpt;
    public String is_article;
    public String has_image;
    public String has_video;
    public String imageUrl;
    public String word_count;
    public long timeAdded;
    public long timeUpdated;

    public PocketEntity() {
    }
}
