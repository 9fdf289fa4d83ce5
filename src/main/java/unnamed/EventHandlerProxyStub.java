/*
 * Receives measurement events over Binder under the IEventHandlerProxy descriptor and hands them
 * to a wrapped MeasurementEventListener. dispatchTransaction decodes incoming calls, and logEvent
 * forwards them directly.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class EventHandlerProxyStub extends BinderStub implements EventHandlerProxy {
    public final MeasurementEventListener handler;

    public EventHandlerProxyStub(MeasurementEventListener handler) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.handler = handler;
    }

    @Override
    public final int getIdentityHash() {
        // Hashes the wrapped handler, not this stub, so stubs around the same handler report the
        // same value.
        return System.identityHashCode(this.handler);
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        this.handler.onEvent(origin, name, params, timestamp);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Code 1 reads origin, name, a Bundle and the timestamp in that order and checks that
        // nothing remains. Code 2 replies with the handler's hash. Other codes return false.
        if (code != 1) {
            if (code != 2) {
                return false;
            } else {
                int identityHash = System.identityHashCode(this.handler);
                reply.writeNoException();
                reply.writeInt(identityHash);
                return true;
            }
        } else {
            String origin = data.readString();
            String name = data.readString();
            Bundle params = (Bundle) ParcelHelper.readTypedObject(data, Bundle.CREATOR);
            long timestamp = data.readLong();
            ParcelHelper.enforceNoDataAvail(data);
            this.logEvent(origin, name, params, timestamp);
            reply.writeNoException();
            return true;
        }
    }
}
