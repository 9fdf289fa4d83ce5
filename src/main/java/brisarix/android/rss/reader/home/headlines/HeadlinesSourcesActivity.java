/*
 * Opens a screen with the standard fragment frame, titled title_headline_sources, and shows
 * HeadlinesSourcesFragment in it.
 */
package brisarix.android.rss.reader.home.headlines;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.BaseActivity;
import unnamed.HeadlinesSourcesFragment;

/** Chooses the top-stories sources (Home overflow, menu_config_sources_button): hosts HeadlinesSourcesFragment. */
public class HeadlinesSourcesActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_headlines_sources, getString(R.string.title_headline_sources));
        // The saved state is passed on so that FragmentScreen.show can handle a recreated screen.
        FragmentScreen.show(this, savedInstanceState, new HeadlinesSourcesFragment(), null);
    }

    @Override
    public ViewGroup getPaddedView() {
        // The padded view is the root that FragmentScreen.setUp returned.
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        // Snackbars anchor to the fragment container.
        return findViewById(R.id.fragment_container);
    }
}
