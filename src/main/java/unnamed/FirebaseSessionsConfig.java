/*
 * Loads the metadata bundle once, in the constructor. Each getter then answers from that snapshot
 * and returns null for an absent key, leaving the default to the caller.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the session settings declared in the manifest metadata.
 */
public final class FirebaseSessionsConfig implements SessionsConfigSource {

    public final Bundle metaData;

    public FirebaseSessionsConfig(Context context) {
        Bundle metaData;
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = appInfo.metaData;
            // An app without metadata gets an empty bundle, so the getters never see null.
            if (metaData == null) {
                metaData = Bundle.EMPTY;
            }
        } catch (Throwable thrown) {
            // Lookup failures, such as PackageManager.NameNotFoundException, propagate unchecked.
            throw rethrow(thrown);
        }

        this.metaData = metaData;
    }

    @Override
    public final TimeSpan getSessionRestartTimeout() {
        if (this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The value is read as whole seconds; for example, 1800 becomes a 30-minute span.
            long duration = TimeSpans.of(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), TimeSpanUnit.SECONDS);
            return new TimeSpan(duration);
        }
        return null;
    }

    @Override
    public final Double getSamplingRate() {
        if (metaData.containsKey("firebase_sessions_sampling_rate")) {
            return metaData.getDouble("firebase_sessions_sampling_rate");
        }
        return null;
    }

    @Override
    public final Boolean getSessionsEnabled() {
        if (metaData.containsKey("firebase_sessions_enabled")) {
            return metaData.getBoolean("firebase_sessions_enabled");
        }
        return null;
    }

    @Override
    public final Object awaitInitialization(ResumeCallback callback) {
        // The settings are already loaded, so it returns the unit value at once without using the
        // callback.
        return UnitValue.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
