package unnamed;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import brisarix.android.rss.reader.views.MenuBoldTextView;

/**
 * Binding of the bs_preview_article_view_menu layout as the preview-article sheet sees it: the
 * menu rows and the variables it sets (article, and whether share / open in browser show).
 * {@link ArticleMenuBinding} maps the views and pushes the variables to them.
 */
public abstract class PreviewArticleViewBinding extends DataBinding {
    public LinearLayoutCompat openInBrowserButton;
    public LinearLayoutCompat saveButton;
    public LinearLayoutCompat markReadButton;
    public LinearLayoutCompat shareButton;
    public MenuBoldTextView titleView;

    public boolean showOpenInBrowser;
    public boolean showShare;
    public FeedArticle article;
    public long dirtyFlags;

    protected PreviewArticleViewBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
