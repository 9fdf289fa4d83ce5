package unnamed;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient of the two article readers: kind 0 ArticleViewFragment, kind 1
 * ArticlePreviewFragment. Once the reader has loaded the live page (web mode), links navigate
 * inside the view; in the generated-HTML modes a tapped link goes to another app or the browser.
 */
public final class ArticleWebViewClient extends WebViewClient {
    public final Object target;
    public final int kind;

    public ArticleWebViewClient(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return openLink(request.getUrl());
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return openLink(Uri.parse(url));
    }

    private boolean openLink(Uri uri) {
        if (kind == 0) {
            ArticleViewFragment fragment = (ArticleViewFragment) target;
            if (fragment.loadingUrl || !fragment.isAdded()) {
                return false;
            }
            if (!Navigator.handleUri(fragment.requireContext(), uri)) {
                fragment.openInBrowser(uri);
            }
            return true;
        }
        ArticlePreviewFragment fragment = (ArticlePreviewFragment) target;
        if (fragment.urlLoaded || !fragment.isAdded()) {
            return false;
        }
        if (!Navigator.handleUri(fragment.requireContext(), uri)) {
            fragment.openInBrowser(uri);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (kind == 0) {
            ArticleViewFragment fragment = (ArticleViewFragment) target;
            if (fragment.binding != null && fragment.binding.refreshLayout.isRefreshing() && !fragment.fetching) {
                fragment.binding.refreshLayout.setRefreshing(false);
            }
        }
    }
}
