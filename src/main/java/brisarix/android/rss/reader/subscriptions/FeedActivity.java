package brisarix.android.rss.reader.subscriptions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.ViewModelProvider;

import brisarix.android.rss.reader.R;
import unnamed.ActionClickListener;
import unnamed.ArticleFragmentBinding;
import unnamed.BaseActivity;
import unnamed.SubscriptionOpenCallback;
import unnamed.SubscriptionSettingsViewModel;

/**
 * One feed's articles under a collapsing header (thumbnail, title, synced-at time, unread count).
 * The feed is loaded by account type and id; SubscriptionOpenCallback fills the header and opens
 * the article list fragment that fits the account.
 */
public class FeedActivity extends BaseActivity {

    public static final int SCREEN_ID = 10;
    /** Screen state code; read by SubscriptionOpenCallback. */
    public static final int STATE = 0;

    public static final String KEY_ACCOUNT_TYPE = "KEY_ACCOUNT_TYPE";
    public static final String KEY_SUBSCRIPTION_ID = "KEY_SUBSCRIPTION_ID";

    public ArticleFragmentBinding binding;
    /** The overflow popup of the bottom bar; ActionClickListener 10 shows it. */
    public PopupMenu optionsMenu;

    public static Intent createIntent(int accountType, Context context, String feedId) {
        Intent intent = new Intent(context, FeedActivity.class);
        intent.putExtra(KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(KEY_SUBSCRIPTION_ID, feedId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_feed, null);
        setContentView(root);
        binding = new ArticleFragmentBinding(root);

        Intent intent = getIntent();
        int accountType = intent.getIntExtra(KEY_ACCOUNT_TYPE, 0);
        String feedId = intent.getStringExtra(KEY_SUBSCRIPTION_ID);

        binding.bottomFloatingBar.backButton.setOnClickListener(v -> finish());
        optionsMenu = new PopupMenu(this, binding.bottomFloatingBar.actionButton);
        optionsMenu.getMenu().add(R.string.title_feed_about);
        optionsMenu.setOnMenuItemClickListener(item -> {
            Intent about = new Intent(this, FeedAboutActivity.class);
            about.putExtra("KEY_SUBSCRIPTION_ID", feedId);
            about.putExtra("KEY_SUBSCRIPTION_TITLE", getTitle() != null ? getTitle().toString() : null);
            about.putExtra(FeedAboutActivity.KEY_ACCOUNT_TYPE, accountType);
            startActivity(about);
            return true;
        });
        binding.bottomFloatingBar.actionButton.setOnClickListener(new ActionClickListener(this, 10));

        // After a restore the list fragment is already in the container, so it is not opened again.
        boolean[] handled = {savedInstanceState != null};
        new ViewModelProvider(this).get(SubscriptionSettingsViewModel.class)
                .getSubscription(accountType, feedId)
                .observe(this, new SubscriptionOpenCallback(this, handled, accountType, feedId));
    }

    @Override
    public ViewGroup getPaddedView() {
        return (ViewGroup) binding.getRoot();
    }

    @Override
    public View getSnackbarAnchor() {
        return findViewById(R.id.fragment_container);
    }
}
