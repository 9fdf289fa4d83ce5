/*
 * Shows the licence text without a fragment. setUp inflates the header layout, then onCreate wraps
 * a padded RegularTextView in a ScrollView and adds it directly to fragment_container. Nothing
 * goes through the fragment manager, so the view is rebuilt on every onCreate, including after
 * recreation.
 */
package brisarix.android.rss.reader.about;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.RegularTextView;
import unnamed.BaseActivity;

/** The open source licences, opened from the About screen's licences button. */
public class LicencesActivity extends BaseActivity {

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_licences, getString(R.string.title_licences));
        // 16 dp in pixels, used for all four sides: at density 3.0 this is 48.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        RegularTextView text = new RegularTextView(this);
        text.setText(R.string.licences_text);
        text.setPadding(pad, pad, pad, pad);
        // The text view is the ScrollView's single direct child, so text taller than the container
        // can scroll.
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        ((FrameLayout) findViewById(R.id.fragment_container)).addView(scroll);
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
