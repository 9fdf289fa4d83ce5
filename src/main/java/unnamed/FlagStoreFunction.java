/*
 * Acts as one of two callbacks, selected by kind. Kind 0 takes a Throwable and logs a failed flag
 * commit for a FlagStoreClient. Any other kind takes a FlagSnapshot, writes its flags and its
 * state to the SnapshotStore's two files, and updates the store's cached flags.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.io.IOException;

public final class FlagStoreFunction implements ValueFunction {

    public final int kind;
    public final Object target;

    public FlagStoreFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                FlagStoreClient client = (FlagStoreClient) target;
                Throwable error = (Throwable) obj;
                Log.w("FlagStore", "Failed to commit to updated flags for ".concat(String.valueOf(client.storeName)), error);
                return null;
            default:
                SnapshotStore store = (SnapshotStore) target;
                FlagSnapshot snapshot = (FlagSnapshot) obj;
                BillingPresenter writeOption = new BillingPresenter(29);
                // Disk writes are allowed only for this call: the previous StrictMode policy is
                // captured here and restored in finally, even when a write throws.
                StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskWrites().build());
                try {
                    // Flags are written under FLAGS_LOCK before state under STATE_LOCK; each lock
                    // is taken and released in turn, never nested.
                    synchronized (SnapshotStore.FLAGS_LOCK) {
                        ProtoFileWriter writer = (ProtoFileWriter) store.storageProvider.get();
                        Uri uri = store.flagsUri;
                        FlagsProto flags = snapshot.flags();
                        WriteRequest request = new WriteRequest(flags);
                        request.options = new BillingPresenter[]{writeOption};
                        writer.write(uri, request);
                        // The cached flags are replaced only after the file write returns, so a
                        // failed write leaves the in-memory copy unchanged.
                        store.flags = snapshot.flags();
                    }
                    synchronized (SnapshotStore.STATE_LOCK) {
                        ProtoFileWriter writer2 = (ProtoFileWriter) store.storageProvider.get();
                        Uri uri2 = store.stateUri;

                        StateProto state = snapshot.state();
                        WriteRequest request2 = new WriteRequest(state);
                        request2.options = new BillingPresenter[]{writeOption};
                        writer2.write(uri2, request2);
                        snapshot.state();
                    }
                    return null;
                } catch (IOException e) {
                    // IOException is rethrown unchecked because apply cannot declare it.
                    throw new RuntimeException(e);
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
        }
    }

}
