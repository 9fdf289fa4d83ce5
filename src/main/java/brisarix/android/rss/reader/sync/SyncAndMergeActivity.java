package brisarix.android.rss.reader.sync;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.onboarding.BookmarkPrefsActivity;
import unnamed.AppContainer;
import unnamed.BaseActivity;
import unnamed.ItemSyncBinding;
import unnamed.SyncTask;

/**
 * Shown after signing in to the own server when the device already has local subscriptions
 * (LoginFlowTask): Merge uploads them into the account (SyncTask 0 runs the Synchronizer, SyncTask
 * 1 shows "All done"), Skip leaves them out. KEY_REQUEST_CODE 0 then starts the account's sync,
 * 1 continues the onboarding.
 */
public class SyncAndMergeActivity extends BaseActivity {
    public ItemSyncBinding binding;
    public int requestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getIntent().getIntExtra("KEY_REQUEST_CODE", 0);
        View root = getLayoutInflater().inflate(R.layout.activity_sync_and_merge, null);
        binding = new ItemSyncBinding(root);
        setContentView(root);
        binding.titleText.setOnClickListener(v -> merge());
        binding.subtitleText.setOnClickListener(v -> proceed());
        binding.actionButton.setOnClickListener(v -> proceed());
    }

    private void merge() {
        binding.setInProgress(true);
        Pluma.instance.executeTask(new SyncTask(this, 0));
    }

    /** Leaves the screen: request code 0 syncs the account, any other continues the onboarding. */
    private void proceed() {
        if (requestCode == 0) {
            AppContainer.startSync(0, this, "EXTRA_REFRESH_ALL_FOREGROUND");
        } else {
            startActivity(new Intent(this, BookmarkPrefsActivity.class));
        }
        finish();
    }

    public void runOnMain(Runnable runnable) {
        Pluma.instance.runOnMain(runnable);
    }

    @Override
    public ViewGroup getPaddedView() {
        return binding.rootLayout;
    }

    @Override
    public View getSnackbarAnchor() {
        return binding.rootLayout;
    }
}
