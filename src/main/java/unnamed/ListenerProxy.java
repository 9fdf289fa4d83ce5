/*
 * Client-side binder proxy for UpdateCallback. onUpdate writes the payload into a fresh parcel and
 * sends it through the base stub's transact.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ListenerProxy extends BinderStub implements UpdateCallback {
    public ListenerProxy(IBinder iBinder, String descriptor, int code) {
        super(iBinder, descriptor, code);
    }

    @Override // unnamed.UpdateCallback
    public final void onUpdate(UpdatePayload payload) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelUtil.write(obtainParcel, payload);
        transact(obtainParcel);
    }
}
