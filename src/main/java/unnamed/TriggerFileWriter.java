/*
 * Records a profiling result for a session by creating an empty marker file named after its
 * trigger type. The file comes from the controller's fileStore for the session id; an existing
 * file is only logged at debug level and a failed create is logged as an error, so accept never
 * throws IOException.
 */
package unnamed;

import android.os.ProfilingResult;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.function.Consumer;

public final class TriggerFileWriter implements Consumer {

    public final CrashReporter2 controller;
    public final String sessionId;

    public TriggerFileWriter(CrashReporter2 controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    @Override
    public final void accept(Object info) {
        CrashReporter2 controller = this.controller;
        String sessionId = this.sessionId;
        ProfilingResult result = (ProfilingResult) info;

        int type = MediaStoreUtils.profilingTriggerType(result);
        String trigger;

        // Type 8 maps to the anomaly name, 7 to oom, and any other value to unknown.
        if (type == 8) {
            trigger = "trigger-type-anomaly";
        } else {
            trigger = type == 7 ? "trigger-type-oom" : "trigger-type-unknown";
        }

        try {
            FileStore store = controller.fileStore;
            File triggerFile = store.getFile(sessionId, trigger);

            // createNewFile returns false when the file is already there, so a repeated trigger
            // for a session leaves just one file.
            if (!triggerFile.createNewFile()) {
                String message = "Trigger file " + trigger + " exists for session: " + sessionId;
                // Level 3 is Log.DEBUG, so the message is written only when debug logging is on
                // for the tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null);
                }
            }

        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Unable to touch trigger file ".concat(trigger), null);
        }
    }
}
