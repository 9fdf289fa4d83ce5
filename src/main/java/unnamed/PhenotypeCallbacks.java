/*
 * Binder callback stub that each constructor ties to one interface descriptor and one target, with
 * kind selecting how handleTransaction decodes incoming parcels. Kind 0 decodes a storage-info
 * reply, kind 1 decodes replies of the main callback interface by transaction code, and kind 2
 * turns a flag-update notification into a task on the listener's executor. Decoded results reach a
 * TaskCompletionHelper through DatabaseUtils.completeTask; handleTransaction returns true when it
 * consumed the code and false for codes it does not recognise.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzaeh;

public final class PhenotypeCallbacks extends BinderStub {
    /**
     * 0 storage-info callbacks, 1 main callbacks, 2 flag-update listener; fixed by the constructor
     * chosen.
     */
    public final int kind;
    /**
     * A TaskCompletionHelper for kinds 0 and 1, a ColorSpec listener for kind 2; cast back in
     * handleTransaction according to kind.
     */
    public final Object target;

    public PhenotypeCallbacks(Constants constants, ColorSpec listener) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        kind = 2;
        target = listener;
    }

    public PhenotypeCallbacks(Constants constants, TaskCompletionHelper callback) {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
        kind = 0;
        target = callback;
    }

    public PhenotypeCallbacks(TaskCompletionHelper callback) {
        super("com.google.android.gms.phenotype.internal.IPhenotypeCallbacks");
        kind = 1;
        target = callback;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Kind 2 reaches the default branch.
        switch (this.kind) {
            case 0:
                // Only code 2 is handled here: the parcel holds a Status followed by a byte array,
                // read in that order.
                if (code == 2) {
                    Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                    byte[] bytes = data.createByteArray();
                    // ensureFullyRead is called after the last field in every branch, before any
                    // callback is completed.
                    ParcelUtil.ensureFullyRead(data);
                    TaskCompletionHelper taskCompletionHelper = (TaskCompletionHelper) this.target;
                    // The bytes are parsed only when status.b() returns true; otherwise the task
                    // is completed with the status and a null result.
                    if (status.b()) {
                        StorageInfo proto;
                        try {
                            // Reading the static holders makes sure their classes are initialized before parsing
                            InstanceHolder holder = InstanceHolder.instance;
                            int runtimeMarker = ProtoRuntime.marker;
                            proto = StorageInfo.parseFrom(bytes, InstanceHolder.emptyInstance);
                        } catch (zzaeh e) {
                            taskCompletionHelper.setException(e);
                            return true;
                        }
                        DatabaseUtils.completeTask(status, proto, taskCompletionHelper);
                    } else {
                        DatabaseUtils.completeTask(status, null, taskCompletionHelper);
                    }
                    return true;
                }
                return false;

            case 1:
                TaskCompletionHelper callback = (TaskCompletionHelper) this.target;
                // Each code reads a Status first, then, for codes 4, 6, 7, 9, 10 and 13, one typed
                // result object; reads must follow the order the sender wrote the parcel, so a new
                // field has to be read in the same position.
                switch (code) {
                    case 1: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 2: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 3: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    // Example: code 4 reads a Status, then a ConfigurationResult, and passes both
                    // to completeTask.
                    case 4: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ConfigurationResult result = (ConfigurationResult) ParcelUtil.readTyped(data, ConfigurationResult.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, result, callback);
                        return true;
                    }
                    case 5: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 6: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        FlagResult result = (FlagResult) ParcelUtil.readTyped(data, FlagResult.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, result, callback);
                        return true;
                    }
                    case 7: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        TokenResult result = (TokenResult) ParcelUtil.readTyped(data, TokenResult.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, result, callback);
                        return true;
                    }
                    case 8: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 9: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        OverrideResult result = (OverrideResult) ParcelUtil.readTyped(data, OverrideResult.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, result, callback);
                        return true;
                    }
                    case 10: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ConfigurationResult result = (ConfigurationResult) ParcelUtil.readTyped(data, ConfigurationResult.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, result, callback);
                        return true;
                    }
                    case 11: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        // The long is read to move past it but is discarded; the task completes
                        // with a null result.
                        data.readLong();
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 12: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 13: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        StateResult result = (StateResult) ParcelUtil.readTyped(data, StateResult.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, result, callback);
                        return true;
                    }
                    case 14: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 15: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, null, callback);
                        return true;
                    }
                    case 16: {
                        Status status = (Status) ParcelUtil.readTyped(data, Status.CREATOR);
                        // Here the long itself becomes the result, boxed to a Long.
                        long readLong = data.readLong();
                        ParcelUtil.ensureFullyRead(data);
                        DatabaseUtils.completeTask(status, readLong, callback);
                        return true;
                    }
                    // Codes outside 1 to 16 are left unhandled.
                    default:
                        return false;
                }

            default:
                // For kind 2, code 2 carries only a byte array.
                if (code == 2) {
                    byte[] bytes = data.createByteArray();
                    ParcelUtil.ensureFullyRead(data);
                    // Rather than calling the listener here, the bytes are wrapped with this stub
                    // and submitted to the listener's executor as a task.
                    FlagUpdateCallback updateCallback = new FlagUpdateCallback(this, bytes);
                    ColorSpec listener = (ColorSpec) this.target;
                    ReflectionTask task = new ReflectionTask(listener, 13, updateCallback);
                    ((ThreadFactory2) listener.executor).execute(task);
                    return true;
                }
                return false;
        }
    }
}
