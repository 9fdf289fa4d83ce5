package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives PlumaService's local ACTION_SYNC_COMPLETE broadcast for a screen (kind 0: a
 * BaseFragment, which gets the count of new articles, the refresh request, the error message and
 * the success flag through onDialogResult).
 */
public final class SyncCompleteReceiver extends BroadcastReceiver {
    public final Object target;
    public final int kind;

    public SyncCompleteReceiver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"ACTION_SYNC_COMPLETE".equals(intent.getAction())) {
            return;
        }
        int updateCount = intent.getIntExtra("KEY_UPDATE_COUNT", 0);
        String refreshRequest = intent.getStringExtra("KEY_REFRESH_REQUEST");
        String errorMessage = intent.getStringExtra("KEY_ERROR_MESSAGE");
        boolean success = intent.getBooleanExtra("KEY_SUCCESS", false);
        if (kind == 0) {
            // The fragment registers in onCreateView and unregisters with its view.
            ((BaseFragment) target).onDialogResult(updateCount, refreshRequest, errorMessage, success);
        }
    }
}
