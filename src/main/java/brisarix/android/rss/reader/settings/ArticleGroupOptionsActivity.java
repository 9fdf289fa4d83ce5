/*
 * Shows the article grouping options: sets up the titled screen, places GroupingOptionsFragment in
 * fragment_container and exposes the root for padding and that container for snackbars.
 */
package brisarix.android.rss.reader.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.GroupingOptionsFragment;

/** Article grouping options (Settings list_grouping_container): hosts GroupingOptionsFragment. */
public class ArticleGroupOptionsActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp returns the root view that getPaddedView later hands out.
        root = FragmentScreen.setUp(this, R.layout.activity_article_group_options, getString(R.string.title_article_grouping));
        FragmentScreen.show(this, savedInstanceState, new GroupingOptionsFragment(), null);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        // Snackbars are anchored to the fragment's container.
        return findViewById(R.id.fragment_container);
    }
}
