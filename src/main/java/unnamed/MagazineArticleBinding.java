package unnamed;

import android.view.View;

/** Binding of the item_article_magazine layout: an article row with the ids of {@link ArticleItemBinding}. */
public final class MagazineArticleBinding extends FadeState {
    public MagazineArticleBinding(View root) {
        super(root);
    }
}
