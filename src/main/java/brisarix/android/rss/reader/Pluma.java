package brisarix.android.rss.reader;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import androidx.work.Configuration;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

import unnamed.AppExecutors;
import unnamed.MainThreadExecutor;
import unnamed.NewArticlesNotification;
import unnamed.ReaderSettings;
import unnamed.UserMessage;

/**
 * The application. It is reachable from anywhere under the static names the code reads
 * (instance, appContext, app, context), and it owns the app's executors: one background pool
 * and the main thread. WorkManager starts on demand with its default configuration.
 */
public class Pluma extends Application implements Configuration.Provider {

    public static Pluma instance;
    public static Pluma appContext;
    public static Pluma app;
    public static Pluma context;

    /** One executor set; the other static names are aliases of it or of its main-thread executor. */
    public static AppExecutors appExecutors;
    public static AppExecutors executors;
    public static AppExecutors services;
    public static AppExecutors executor;
    public static AppExecutors backgroundExecutor;
    public static AppExecutors taskQueue;
    public static MainThreadExecutor mainExecutor;
    public static MainThreadExecutor dispatcher;

    /** Status bar height in pixels, measured by the first activity; -1 until known. */
    public int statusBarHeight = -1;

    private final List<Runnable> feedListeners = new CopyOnWriteArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        app = this;
        context = this;
        // AppHelpers2 keeps the preferences of the process's application; a host that starts the
        // application again in the same process (the tests' Robolectric) gets this one's.
        unnamed.AppHelpers2.preferences = null;

        AppExecutors appExecutors = new AppExecutors();
        Pluma.appExecutors = appExecutors;
        executors = appExecutors;
        services = appExecutors;
        executor = appExecutors;
        backgroundExecutor = appExecutors;
        taskQueue = appExecutors;
        mainExecutor = appExecutors.mainThread;
        dispatcher = appExecutors.mainThread;
        // The theme and reading settings for a process that starts without SplashActivity (a widget's
        // configuration or list); the splash loads them again with the signed-in user's preferences.
        ReaderSettings.loadSettings(this);
        NewArticlesNotification.createUpdatesChannel(this);
    }

    // Background work.

    public void execute(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void post(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void runInBackground(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void runAsync(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void runQueued(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void runTask(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void executeTask(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public void runOnDiskIo(Runnable runnable) {
        appExecutors.execute(runnable);
    }

    public <T> Future<T> postAsync(Callable<T> callable) {
        return appExecutors.submit(callable);
    }

    // Main-thread work.

    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            appExecutors.mainThread.execute(runnable);
        }
    }

    public void runOnMain(Runnable runnable) {
        appExecutors.mainThread.execute(runnable);
    }

    public void runOnMainThread(Runnable runnable) {
        appExecutors.mainThread.execute(runnable);
    }

    public void postOnMain(Runnable runnable) {
        appExecutors.mainThread.execute(runnable);
    }

    /** Shows a message as a toast, from any thread. */
    public void showMessage(UserMessage message) {
        runOnMain(() -> Toast.makeText(this, message.message,
                message.duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
    }

    /** Listeners told when a feed subscription changes; they are kept until removeListener. */
    public void addListener(Runnable listener) {
        feedListeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        feedListeners.remove(listener);
    }

    public void notifyFeedListeners() {
        for (Runnable listener : feedListeners) {
            runOnMain(listener);
        }
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
