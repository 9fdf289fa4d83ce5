/*
 * Binder callback that hands upload-batch responses to a waiting thread through a shared
 * AtomicReference. onTransact unparcels a response for transaction code 2 and passes it to
 * onUploadBatches. That method logs the item count, stores the response and wakes every thread
 * waiting on the reference's monitor.
 */
package unnamed;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends BinderStub implements UploadBatchesCallback {

    public final AtomicReference result;
    public final ServiceContext owner;

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        // Only code 2 is handled, and any other code returns false to report it unhandled.
        if (n == 2) {
            final UploadBatchesResponse response = (UploadBatchesResponse) ParcelUtil.a(parcel, UploadBatchesResponse.CREATOR);
            ParcelUtil.d(parcel);
            this.onUploadBatches(response);
            return true;
        }
        return false;
    }

    @Override
    public final void onUploadBatches(final UploadBatchesResponse uploadBatchesResponse) {
        final AtomicReference result = this.result;
        // The store and notifyAll run under the reference's own monitor, which notifyAll requires,
        // so a thread waiting on that monitor finds the response set once it wakes.
        synchronized (result) {
            final AppMeasurementService appMeasurementService = (AppMeasurementService) this.owner.service;
            UploadLogger p = appMeasurementService.p;
            AppMeasurementService.l(p);
            p.info.b("[sgtm] Got upload batches from service. count", uploadBatchesResponse.items.size());
            this.result.set(uploadBatchesResponse);
            this.result.notifyAll();
        }
    }

    public UploadBatchesCallbackStub(ServiceContext owner, AtomicReference result) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.result = result;
        this.owner = owner;
    }
}
