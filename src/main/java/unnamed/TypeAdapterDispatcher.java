/*
 * Holds small static helpers that build a message and throw an exception, plus two callbacks.
 * onError logs a settings-fetch error under the FirebaseCrashlytics tag. onItemClick opens a
 * clicked feed by posting an OpenFeedAction to the Pluma instance. Both constructors store type,
 * but none of these methods branch on it.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.util.NoSuchElementException;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.model.FeedlyFeed;

public final class TypeAdapterDispatcher implements ItemClickListener, ErrorCallback {
    // Selects which of the implemented behaviours this instance performs.
    public final int type;

    public TypeAdapterDispatcher(int i) {
        this.type = i;
    }

    /**
     * The object argument is not kept; only the int is stored.
     */
    public TypeAdapterDispatcher(Object obj, int i) {
        this.type = i;
    }

    /**
     * The message is prefix, first and second joined with no separator, so prefix "x=", 1 and 2
     * give "x=12".
     */
    public static void throwIllegalStateWithParts(Object first, Object second, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateWithValue(String prefix, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalStateException(sb.toString().toString());
    }

    public static void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static void throwIllegalStateWithMessage(String prefix, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalStateException(sb.toString());
    }

    public static void throwRuntime(String message) {
        throw new RuntimeException(message);
    }

    public static void throwIOException(String prefix, Object value) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        // The cast in sneakyThrow is unchecked because T is erased, so the IOException leaves this
        // method without a throws clause; the outer throw is never reached, but it lets the
        // compiler treat the call as ending the method.
        throw sneakyThrow(new IOException(sb.toString()));
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void onError(Exception exc) {
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }

    @Override
    public void onItemClick(int i, View view, Object obj) {
        // obj must be a FeedlyFeed or the cast throws ClassCastException; the view only supplies
        // the Context.
        FeedlyFeed feedlyFeed = (FeedlyFeed) obj;
        Context context = view.getContext();
        Pluma pluma = Pluma.instance;
        pluma.post(new OpenFeedAction(feedlyFeed, context));
    }
}
