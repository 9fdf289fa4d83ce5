package brisarix.android.rss.reader.discover;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.FragmentScreen;
import brisarix.android.rss.reader.R;
import unnamed.ActionClickListener;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.DiscoverFragment;

/**
 * Discover and subscribe (the subscriptions tab's add button): hosts DiscoverFragment for the
 * selected account type.
 */
public class AddContentActivity extends BaseActivity {

    public static final int SCREEN_ID = 3;

    private ViewGroup root;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = FragmentScreen.setUp(this, R.layout.activity_add_content, getString(R.string.add_content));
        // ActionClickListener 3 closes this screen.
        findViewById(R.id.back_button).setOnClickListener(new ActionClickListener(this, 3));
        DiscoverFragment fragment = new DiscoverFragment();
        // FeedSubscribeFragment adds, previews and unsubscribes through this account.
        fragment.accountType = AppContainer.getInstance().getAccountType();
        FragmentScreen.show(this, savedInstanceState, fragment, null);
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
