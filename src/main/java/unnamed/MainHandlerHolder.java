/*
 * Pairs a JsonBodyConverter with a Looper; MAIN, built once at class load, ties a
 * JsonBodyConverter created with 13 to the main thread's looper.
 */
package unnamed;

import android.os.Looper;

public final class MainHandlerHolder {

    public static final MainHandlerHolder MAIN;

    public final Looper looper;
    public final JsonBodyConverter dispatcher;

    public MainHandlerHolder(JsonBodyConverter dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }

    static {
        MAIN = new MainHandlerHolder(new JsonBodyConverter(13), Looper.getMainLooper());
    }
}
