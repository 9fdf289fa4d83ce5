package unnamed;

import java.util.List;

/**
 * A Feedly category with its feeds and its local settings row, as the category query loads it
 * (category and categoryExt are FeedlyCategoryChipItem's, so it is the subscriptions list's Feed2).
 */
public class CategoryState extends FeedlyCategoryChipItem {
    public List feeds;
}
