package unnamed;

/** A row of FeedlyCategoryFeedCrossRef: one feed belongs to one category. */
public class FeedlyCategoryFeedCrossRef {

    public String feedId;
    public String categoryId;

    public FeedlyCategoryFeedCrossRef() {
    }

    public FeedlyCategoryFeedCrossRef(String feedId, String categoryId) {
        this.feedId = feedId;
        this.categoryId = categoryId;
    }
}
