/*
 * Headless fragment that carries resolution clients through the host's lifecycle. It keeps a
 * manager holding a map of clients and a numeric lifecycle state: 1 after create, 2 after start, 3
 * after resume, 4 after stop and 5 after destroy. Each callback records the state and then
 * forwards to every client. onActivityResult decides for each client whether a stored failed
 * resolution is cleared and retried through handler message 3, or reported to the ApiManager.
 * onSaveInstanceState writes each client's pending failure into a bundle under the client's map
 * key, and onCreate hands that bundle back to the same client.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ResolutionFragment extends FragmentHolder {

    /**
     * Static registry keyed weakly, so its entries do not keep their keys alive; it is not used by
     * the methods below.
     */
    public static final WeakHashMap sInstances = new WeakHashMap<>();
    public final ArticleActionHelper clientManager = new ArticleActionHelper();

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(prefix, fd, writer, args);
        ArticleActionHelper clientManager = this.clientManager;
        // For each client this only forces a null check; no client state is written to the dump
        // output.
        for (ResolutionClient client : (Collection<ResolutionClient>) ((Map) clientManager.callbacks).values()) {
            client.getClass();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArticleActionHelper clientManager = this.clientManager;
        for (ResolutionClient client : (Collection<ResolutionClient>) ((Map) clientManager.callbacks).values()) {
            AtomicReference atomicReference = client.failedResolution;
            ApiManager apiManager = client.manager;
            AtomicReference atomicReference2 = client.failedResolution;
            // The failure is read once at the start, so every branch below works on the same
            // snapshot.
            FailedResolution failedResolution = (FailedResolution) atomicReference.get();
            // Request code 1 handles the result of a resolution attempt, and request code 2
            // rechecks availability. Any other request code falls through to report the stored
            // failure.
            if (requestCode != 1) {
                if (requestCode == 2) {
                    int errorCode = client.availability.checkAvailability(client.getContext(), PlayServicesVersion.VERSION_CODE);
                    // Available again: the failure is cleared and message 3 is sent to the
                    // manager's handler instead of reporting an error.
                    if (errorCode == 0) {
                        atomicReference2.set(null);
                        Handler handler = apiManager.handler;
                        handler.sendMessage(handler.obtainMessage(3));
                        continue;
                    }
                    // Because && binds tighter, the client is skipped when it has no stored
                    // failure, or when the stored status and the new error code are both 18; any
                    // other mismatch falls through to be reported.
                    if (failedResolution == null || failedResolution.result.statusCode == 18 && errorCode == 18) {
                        continue;
                    }
                }
            } else {
                // -1 is Activity.RESULT_OK: clear the failure and send handler message 3, as in
                // the available case above.
                if (resultCode == -1) {
                    atomicReference2.set(null);
                    Handler handler = apiManager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    continue;
                }
                // 0 is Activity.RESULT_CANCELED: the failure is reported with the error detail
                // from the intent extra, or 13 when there is no intent or no extra.
                if (resultCode == 0) {
                    if (failedResolution != null) {
                        int errorCode2 = 13;
                        if (data != null) {
                            errorCode2 = data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13);
                        }
                        ConnectionStatus connectionResult = new ConnectionStatus(errorCode2, null, failedResolution.result.toString());
                        int clientId = failedResolution.clientId;
                        // The reference is cleared before reporting in every path, so a report
                        // cannot be handled again.
                        atomicReference2.set(null);
                        apiManager.reportFailure(connectionResult, clientId);
                    }
                    continue;
                }
            }

            // Reached by other result codes, by other request codes, and by failed availability
            // checks not skipped above; the original failure is reported unchanged.
            if (failedResolution != null) {
                ConnectionStatus connectionResult = failedResolution.result;
                int clientId = failedResolution.clientId;
                atomicReference2.set(null);
                apiManager.reportFailure(connectionResult, clientId);
            }
        }
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        ArticleActionHelper clientManager = this.clientManager;
        // Records the create state and keeps the saved bundle before clients restore.
        clientManager.state = 1;
        clientManager.savedState = state;
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) clientManager.callbacks).entrySet()) {
            ((ResolutionClient) entry.getValue()).restoreState(state != null ? state.getBundle((String) entry.getKey()) : null);
        }
    }

    @Override
    public final void onDestroy() {
        this.called = true;
        ArticleActionHelper clientManager = this.clientManager;
        clientManager.state = 5;
        for (ResolutionClient client : (Collection<ResolutionClient>) ((Map) clientManager.callbacks).values()) {
            client.getClass();
        }
    }

    @Override
    public final void onResume() {
        this.called = true;
        ArticleActionHelper clientManager = this.clientManager;
        clientManager.state = 3;
        for (ResolutionClient client : (Collection<ResolutionClient>) ((Map) clientManager.callbacks).values()) {
            client.checkResolution();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        ArticleActionHelper clientManager = this.clientManager;
        // With no bundle to write into, nothing is saved.
        if (state == null) {
            clientManager.getClass();
        } else {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) clientManager.callbacks).entrySet()) {
                Bundle bundle = new Bundle();
                FailedResolution failedResolution = (FailedResolution) ((ResolutionClient) entry.getValue()).failedResolution.get();
                // Only a client with a pending failure writes these keys; others store an empty
                // bundle.
                if (failedResolution != null) {
                    ConnectionStatus connectionResult = failedResolution.result;
                    bundle.putBoolean("resolving_error", true);
                    int clientId = failedResolution.clientId;
                    bundle.putInt("failed_client_id", clientId);
                    int statusCode = connectionResult.statusCode;
                    bundle.putInt("failed_status", statusCode);
                    bundle.putParcelable("failed_resolution", connectionResult.resolution);
                }
                // Every client gets an entry under its key, even when empty, so onCreate finds a
                // bundle for each client that was present at save time.
                state.putBundle((String) entry.getKey(), bundle);
            }

        }
    }

    @Override
    public final void onStart() {
        called = true;
        ArticleActionHelper clientManager = this.clientManager;
        clientManager.state = 2;
        for (ResolutionClient client : (Collection<ResolutionClient>) ((Map) clientManager.callbacks).values()) {
            // The client is marked started before it checks its resolution.
            client.started = true;
            client.checkResolution();
        }
    }

    @Override
    public final void onStop() {
        called = true;
        ArticleActionHelper clientManager = this.clientManager;
        clientManager.state = 4;
        for (ResolutionClient client : (Collection<ResolutionClient>) ((Map) clientManager.callbacks).values()) {
            client.onStop();
        }
    }
}
