package unnamed;

import android.view.View;

/**
 * Binding base of the item_article_comfortable rows: the article row binding plus its root view and the read-later
 * swipe look shown by the row ({@link #meta}, redrawn with the rest on invalidateAll).
 */
public abstract class SlideState extends ArticleItemBinding {
    public final View view;
    public ArticleMeta meta;

    protected SlideState(View root) {
        super(root);
        this.view = root;
    }
}
