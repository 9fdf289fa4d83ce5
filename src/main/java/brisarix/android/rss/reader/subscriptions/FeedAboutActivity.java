/*
 * Opens the settings of one feed in the generic screen frame: onCreate titles the header with the
 * passed title or, when none is passed, the title_feed_about string, and wires the back button. It
 * then packs the feed id and account type into arguments for SubscriptionSettingsFragment, which
 * FragmentScreen.show places in the container.
 */
package brisarix.android.rss.reader.subscriptions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.SubscriptionSettingsFragment;

/**
 * Feed settings and keyword filter ("about feed"). Callers pass KEY_SUBSCRIPTION_ID,
 * KEY_SUBSCRIPTION_TITLE and the account type under KEY_ACCOUNT_TYPE; SubscriptionSettingsFragment
 * reads the id and type under their full names.
 */
public class FeedAboutActivity extends BaseActivity {

    public static final int SCREEN_ID = 9;
    public static final String KEY_ACCOUNT_TYPE = "brisarix.android.rss.reader.subscriptions.KEY_ACCOUNT_TYPE";
    public static final String KEY_SUBSCRIPTION_ID = "brisarix.android.rss.reader.subscriptions.KEY_SUBSCRIPTION_ID";

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("KEY_SUBSCRIPTION_TITLE");
        root = FragmentScreen.setUp(this, R.layout.activity_feed_about,
                title != null ? title : getString(R.string.title_feed_about));
        // ActionClickListener 9 closes this screen.
        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(this, 9));
        Bundle args = new Bundle();
        // The id is read under the short key but stored under the full-name constant, so the
        // intent's writer and the fragment each see the name they use.
        args.putString(KEY_SUBSCRIPTION_ID, intent.getStringExtra("KEY_SUBSCRIPTION_ID"));
        // An intent without the type yields account type 0.
        args.putInt(KEY_ACCOUNT_TYPE, intent.getIntExtra(KEY_ACCOUNT_TYPE, 0));
        FragmentScreen.show(this, savedInstanceState, new SubscriptionSettingsFragment(), args);
    }

    @Override
    public ViewGroup getPaddedView() {
        return root;
    }

    @Override
    public View getSnackbarAnchor() {
        // Snackbars anchor on the fragment container rather than on the padded root.
        return findViewById(R.id.fragment_container);
    }
}
