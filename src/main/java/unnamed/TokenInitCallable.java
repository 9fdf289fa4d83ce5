/*
 * Builds a TokenResult from the given config, context and executor, plus a process-wide
 * SessionProvider and a RequestOptions bundle. The SessionProvider is created lazily under the
 * class lock and cached only through a WeakReference. Its operations queue is backed by the
 * "com.google.android.gms.appid" preferences and the executor. Dispatcher, token store and
 * messaging are copied into RequestOptions.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenInitCallable implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final AppConfig config;
    public final TokenStore store;
    public final FirebaseMessaging messaging;
    public final Dispatcher dispatcher;

    public TokenInitCallable(Context ctx, ScheduledThreadPoolExecutor exec,
                             AppConfig cfg, TokenStore tokenStore, FirebaseMessaging messaging, Dispatcher dispatcher) {
        this.context = ctx;
        this.executor = exec;
        this.config = cfg;
        this.store = tokenStore;
        this.messaging = messaging;
        this.dispatcher = dispatcher;
    }

    @Override
    public Object call() {
        SessionProvider sessions;
        Context ctx = this.context;
        ScheduledThreadPoolExecutor exec = this.executor;
        AppConfig cfg = this.config;
        TokenStore tokenStore = this.store;
        FirebaseMessaging messaging = this.messaging;
        Dispatcher dispatcher = this.dispatcher;
        // The class lock keeps two threads from each creating a provider. Because the cache is a
        // WeakReference, a provider collected by the garbage collector is rebuilt on the next
        // call.
        synchronized (SessionProvider.class) {
            Reference ref = SessionProvider.sInstance;
            sessions = ref != null ? (SessionProvider) ref.get() : null;
            if (sessions == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences preferences = ctx.getSharedPreferences("com.google.android.gms.appid", 0);
                sessions = new SessionProvider();
                // The queue is assigned under the instance lock, so other code that synchronizes
                // on the provider sees it set.
                synchronized (sessions) {
                    sessions.operations = PreferenceQueue.create(preferences, exec);
                }
                SessionProvider.sInstance = new WeakReference<>(sessions);
            }
        }
        RequestOptions options = new RequestOptions(0);
        options.dispatcher = dispatcher;
        options.store = tokenStore;
        options.messaging = messaging;
        return new TokenResult(cfg, sessions, options, ctx, exec);
    }
}
