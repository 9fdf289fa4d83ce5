package unnamed;

/** A category with its feeds, as the category list query builds it; see CategoryWithFeeds. */
public class CategoryFeedRelation extends CategoryWithFeeds {

    public CategoryFeedRelation() {
    }
}
