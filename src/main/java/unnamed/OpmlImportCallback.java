package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import brisarix.android.rss.reader.Pluma;

/**
 * Runs on the main thread once the picked OPML feeds are stored as import rows: starts the import
 * (OpmlImportTask) and closes the import screen with RESULT_OK. kind 1 is the only role callers use.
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
        Pluma.instance.runInBackground(new OpmlImportTask());
        FragmentActivity activity = fragment.requireActivity();
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
