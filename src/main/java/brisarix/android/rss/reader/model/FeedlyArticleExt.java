package brisarix.android.rss.reader.model;

/** A row of feedly_articles_ext: what the app adds to a Feedly article. */
public class FeedlyArticleExt {

    public String articleId;
    public String fullContent;
    public String imageUrl;

    public FeedlyArticleExt() {
    }
}
