package unnamed;

import android.view.View;

/** Binding of the item_article_comfortable layout: an article row with the ids of {@link ArticleItemBinding}. */
public final class ComfortableArticleBinding extends SlideState {
    public ComfortableArticleBinding(View root) {
        super(root);
    }
}
