package unnamed;

/**
 * Look and target of the read-later swipe action of the article rows: built once by SwipeCategoryAdapter
 * from the primary read-later service and handed to every row holder and, with a swipe, to
 * ArticleActionCallback.onArticleAction.
 * mode: 0 read later, 1 Pocket, 2 Instapaper, 3 Feedly.
 */
public final class ArticleMeta {
    public int mode;
    public int iconRes;
    public int activeIconRes;
    public String label;
    public String activeLabel;
    public int tint;
}
