package brisarix.android.rss.reader.settings.filters;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;

/**
 * Global keyword filter (Settings keyword_filter_button, Pro only: SettingsFragment checks
 * DatabaseUtils.isProUser before starting it). The plain screen (header over fragment_container)
 * holding the keyword list (KeywordListFragment).
 */
public class GlobalKeywordsFilterActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The generic header-over-container screen; no layout of its own exists yet.
        root = FragmentScreen.setUp(this, R.layout.activity_opml_import, getString(R.string.title_global_keywords));
        FragmentScreen.show(this, savedInstanceState, new unnamed.KeywordListFragment(), null);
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
