package unnamed;

import android.util.Log;

/**
 * Crash-report stand-in: the app recorded caught exceptions with a crash reporting service, which
 * is not part of this build, so they are written to the log instead.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {
    }

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** Records a caught exception (logged, not sent anywhere). */
    public void recordException(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "Recorded exception", throwable);
        }
    }

    public void report(Throwable throwable) {
        recordException(throwable);
    }
}
