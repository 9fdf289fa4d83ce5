package unnamed;

import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Feed;

/** A local article with its feed and its read-later links. */
public class ArticleWithFeed {

    public ArticleEntity article;
    public Feed feed;
    public String pocketUrl;
    public String instapaperUrl;

    public ArticleWithFeed() {
    }
}
