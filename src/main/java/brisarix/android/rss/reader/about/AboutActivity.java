/*
 * Shows About under the shared header. setUp inflates activity_about and sets the title, and the
 * back button gets ActionClickListener action 0. FragmentScreen.show adds an AboutFragment only on
 * a fresh start, so after recreation the restored fragment stays.
 */
package brisarix.android.rss.reader.about;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.AboutFragment;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;

/** About, changelog, links and support mail: hosts AboutFragment. */
public class AboutActivity extends BaseActivity {

    public static final int SCREEN_ID = 0;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setUp must come first, because it calls setContentView and the findViewById calls after
        // it depend on the inflated layout.
        root = FragmentScreen.setUp(this, R.layout.activity_about, getString(R.string.title_about));
        // ActionClickListener 0 closes this screen.
        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(this, 0));
        FragmentScreen.show(this, savedInstanceState, new AboutFragment(), null);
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
