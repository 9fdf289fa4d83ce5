package brisarix.android.rss.reader.discover.preview;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.AppContainer;
import unnamed.ArticlePagerAdapter;
import unnamed.BaseActivity;

/**
 * Pages through the articles of a previewed feed (AppContainer.articles, filled by
 * PreviewFeedActivity), one ArticlePreviewFragment per article, starting at KEY_ARTICLE_URL.
 */
public class PreviewArticleActivity extends BaseActivity {
    public static final String KEY_ARTICLE_URL = "KEY_ARTICLE_URL";

    public ViewPager pager;
    public ArticlePagerAdapter adapter;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_content, null);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        ViewGroup container = findViewById(R.id.fragment_container);
        container.addView(pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setArticleUrls(new ArrayList<>(AppContainer.getInstance().articles.keySet()));
    }

    /** Shows the given article urls (bookmark type 1: preview pages), at KEY_ARTICLE_URL when it is among them. */
    public void setArticleUrls(List<String> urls) {
        adapter = new ArticlePagerAdapter(getSupportFragmentManager(), urls, 0, 1, false);
        pager.setAdapter(adapter);
        int start = urls.indexOf(getIntent().getStringExtra(KEY_ARTICLE_URL));
        if (start > 0) {
            pager.setCurrentItem(start, false);
        }
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
