package unnamed;

import android.widget.Toast;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;

/**
 * Posted on the main thread by ArticleFetcher when fetching an article failed: the error is
 * recorded and its message (or the generic error message) is shown as a toast.
 */
public final class FetchErrorNotice implements Runnable {
    public final Object source;
    public final Throwable error;
    public final int kind;

    public FetchErrorNotice(Object source, Throwable error, int kind) {
        this.source = source;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        ErrorReporter.getInstance().report(error);
        if (Pluma.instance == null) {
            return;
        }
        String message = error != null ? error.getMessage() : null;
        if (message == null || message.isEmpty()) {
            message = Pluma.instance.getString(R.string.generic_error_message);
        }
        Toast.makeText(Pluma.instance, message, Toast.LENGTH_SHORT).show();
    }
}
