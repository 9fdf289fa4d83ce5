package unnamed;

/** A fetcher of one article's full content (ArticleFetcher): true when the result went to its listener. */
public abstract class BaseFetcher {

    public abstract boolean fetchArticle(Object item);
}
