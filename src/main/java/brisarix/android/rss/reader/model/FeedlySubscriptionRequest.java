package brisarix.android.rss.reader.model;

import java.util.ArrayList;
import java.util.List;

/** A Feedly subscribe call: the feed id ("feed/" + url), its title and the categories to put it in. */
public class FeedlySubscriptionRequest {
    public String id;
    public String title;
    public List<FeedlyCategory> categories = new ArrayList<>();

    /** The feed of a search result, in the categories with these ids. */
    public static FeedlySubscriptionRequest of(FeedlyFeedDetail detail, List<String> categoryIds) {
        FeedlySubscriptionRequest request = new FeedlySubscriptionRequest();
        request.id = detail.getFeedId();
        request.title = detail.getTitle();
        for (String categoryId : categoryIds) {
            FeedlyCategory category = new FeedlyCategory();
            category.id = categoryId;
            request.categories.add(category);
        }
        return request;
    }
}
