package brisarix.android.rss.reader.discover.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.ReaderSettings;

/**
 * Pages through the articles of a previewed feed (AppContainer.articles, filled by
 * PreviewFeedActivity), starting at KEY_ARTICLE_URL, in its one PreviewArticlePagerFragment: the pager of
 * ArticlePreviewFragments and the reader's toolbar.
 */
public class PreviewArticleActivity extends BaseActivity {
    public static final String KEY_ARTICLE_URL = "KEY_ARTICLE_URL";

    public PreviewArticlePagerFragment host;

    private FrameLayout root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new FrameLayout(this);
        root.setId(R.id.fragment_container);
        setContentView(root);
        if (!ReaderSettings.hideStatusBar) {
            applyTransparentSystemBars();
        }
        host = (PreviewArticlePagerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (host == null) {
            host = new PreviewArticlePagerFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, host).commit();
        }
    }

    /** Shows the given article urls (bookmark type 1: preview pages), at KEY_ARTICLE_URL when it is among them. */
    public void setArticleUrls(List<String> urls) {
        if (host.binding != null) {
            host.setArticleUrls(urls);
        }
    }

    @Override
    public ViewGroup getPaddedView() {
        return host != null && host.binding != null ? host.binding.paddedView : root;
    }

    @Override
    public View getSnackbarAnchor() {
        return host != null && host.binding != null ? host.binding.toolbar : root;
    }
}
