package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Runs on the main thread once the picked OPML feeds are stored as import rows: closes the import
 * screen with RESULT_OK so the caller starts the import. kind 1 is the only role callers use.
 */
public final class OpmlImportCallback implements Runnable {
    public final ImportOpmlFragment fragment;
    public final int kind;

    public OpmlImportCallback(ImportOpmlFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A detached fragment has no screen left to close.
        if (!fragment.isAdded()) {
            return;
        }
        FragmentActivity activity = fragment.requireActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
