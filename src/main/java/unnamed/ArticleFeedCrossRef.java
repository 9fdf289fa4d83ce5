package unnamed;

/** A link of an article to the feed it came from (an ArticleFeedCrossRef row). */
public class ArticleFeedCrossRef {
    public String articleId;
    public String feedId;

    public ArticleFeedCrossRef() {
    }
}
