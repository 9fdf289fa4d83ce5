package unnamed;

/** A row of CategoryFeedCrossRef: one feed belongs to one category. */
public class CategoryFeedCrossRef {

    public String feedId;
    public String categoryId;

    public CategoryFeedCrossRef() {
    }

    public CategoryFeedCrossRef(String feedId, String categoryId) {
        this.feedId = feedId;
        this.categoryId = categoryId;
    }
}
