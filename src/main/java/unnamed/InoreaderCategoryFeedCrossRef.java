package unnamed;

/** A row of InoreaderCategoryFeedCrossRef: one feed belongs to one category. */
public class InoreaderCategoryFeedCrossRef {

    public String feedId;
    public String categoryId;

    public InoreaderCategoryFeedCrossRef() {
    }

    public InoreaderCategoryFeedCrossRef(String feedId, String categoryId) {
        this.feedId = feedId;
        this.categoryId = categoryId;
    }
}
