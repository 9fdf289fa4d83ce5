package brisarix.android.rss.reader.model;

/** A Feedly article with the app's additions and its read-later links. */
public class FeedlyExtendedArticle {

    public FeedlyArticle article;
    public FeedlyArticleExt articleExt;
    public String pocketUrl;
    public String instapaperUrl;

    public FeedlyExtendedArticle() {
    }

    public String getId() {
        return article != null ? article.id : null;
    }
}
