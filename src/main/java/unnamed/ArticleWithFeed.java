package unnamed;

/**
 * A local article with its feed and its read-later links, as the article loaders build it: the
 * same row as FeedArticleItem (article, feed, pocketUrl, instapaperUrl), so the lists bind it.
 */
public class ArticleWithFeed extends FeedArticleItem {

    public ArticleWithFeed() {
    }
}
