package unnamed;

/**
 * The feeds of a category page (SubscriptionsSortLoader) for a sort code of the sort sheet, from the category's
 * account: the own account's (ArticleQueryFunction 25), Inoreader's (ArticleQueryTask 21) or Feedly's (22). The
 * sheet, shared with the story lists, sends 5 for names A-Z and 4 for Z-A; the feed queries sort names by 3 and 2.
 */
public final class CategoryFeedsQuery implements QueryFunction {
    public final FeedQueryHolder holder;
    public final Feed2 category;

    public CategoryFeedsQuery(FeedQueryHolder holder, Feed2 category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public Object invoke(Object sort) {
        int code = (Integer) sort;
        Integer order = code == 5 ? 3 : code == 4 ? 2 : code;
        switch (category.getAccountType()) {
            case 1:
                return new ArticleQueryTask(category.getId(), 21).invoke(order);
            case 2:
                return new ArticleQueryTask(category.getId(), 22).invoke(order);
            default:
                return new ArticleQueryFunction(holder, 25, category).invoke(order);
        }
    }
}
