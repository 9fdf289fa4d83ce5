package unnamed;

/** A feed-to-category link (a CategoryFeedCrossRef row). */
public class FeedCategoryLink extends CategoryFeedCrossRef {

    public FeedCategoryLink() {
    }
}
