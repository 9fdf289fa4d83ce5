package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.ObservableWebView;

/** Binding of the fragment_article_preview layout: the pull-to-refresh around the article's web view. */
public class ArticlePreviewWebBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefresh;
    public final ObservableWebView webView;

    public ArticlePreviewWebBinding(View root) {
        super(0, root, null);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.webView = root.findViewById(R.id.web_view);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
