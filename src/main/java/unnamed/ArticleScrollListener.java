package unnamed;

import android.webkit.WebView;

import brisarix.android.rss.reader.views.ObservableWebView;

/**
 * ArticlePreviewFragment's web view scrolls: the new and old vertical positions go to the pager
 * hosting the fragment, which slides its toolbar along (as ClickAction kind 0 does for the reader).
 */
public final class ArticleScrollListener implements ObservableWebView.OnScrollChangeListener {
    public final ArticlePreviewFragment fragment;

    public ArticleScrollListener(ArticlePreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(WebView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (fragment.host != null) {
            fragment.host.onItemRangeMoved(scrollY, oldScrollY);
        }
    }
}
