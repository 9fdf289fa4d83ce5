package brisarix.android.rss.reader.model;

/** A row of inoreader_articles_ext: what the app adds to an Inoreader article. */
public class InoreaderArticleExt {

    public String articleId;
    public String fullContent;
    public String imageUrl;
    public boolean readLater;
    public String description;

    public InoreaderArticleExt() {
    }
}
