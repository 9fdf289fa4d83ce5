package unnamed;

import android.view.View;

/** Binding of the item_article_thumbnail layout: an article row with the ids of {@link ArticleItemBinding}. */
public final class ThumbnailArticleBinding extends ArticleItemBinding {
    public ThumbnailArticleBinding(View root) {
        super(root);
    }
}
