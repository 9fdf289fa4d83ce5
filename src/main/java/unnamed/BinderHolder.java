/*
 * asBinder returns the stored IBinder field, which is null until assigned.
 */
package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderProvider {

    public IBinder binder;

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
