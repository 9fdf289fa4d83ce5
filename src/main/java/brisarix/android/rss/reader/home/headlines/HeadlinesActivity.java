package brisarix.android.rss.reader.home.headlines;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.ArticleListFragment4;

/** The full top-stories list ("see all" on phones; wide screens show it in MainActivity's detail pane): hosts ArticleListFragment4. BaseActivity.isHeadlinesScreen() is true here. */
public class HeadlinesActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_headlines, getString(R.string.title_headlines));
        FragmentScreen.show(this, savedInstanceState, new ArticleListFragment4(), null);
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
