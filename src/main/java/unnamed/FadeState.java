package unnamed;

import android.view.View;

/**
 * Binding base of the item_article_magazine rows: the article row binding plus its root view and the read-later
 * swipe look shown by the row ({@link #meta}, redrawn with the rest on invalidateAll).
 */
public abstract class FadeState extends ArticleItemBinding {
    public final View view;
    public ArticleMeta meta;

    protected FadeState(View root) {
        super(root);
        this.view = root;
    }
}
