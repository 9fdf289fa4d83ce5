/*
 * Client for the measurement service. It gives the Subscriber base the service descriptor, the
 * start action and the minimum version it returns, and it turns the binder the base receives into
 * a MeasurementServiceApi. Every constructor argument is passed straight to the base.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends Subscriber
{
    @Override
    public final IInterface asInterface(final IBinder binder) {
        // A null binder gives null.
        if (binder == null) {
            return null;
        }
        final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        // In the same process, queryLocalInterface returns the implementation itself, so calls
        // skip parcelling. Otherwise a MeasurementServiceProxy marshals each call across the
        // binder.
        if (queryLocalInterface instanceof MeasurementServiceApi) {
            return (MeasurementServiceApi)queryLocalInterface;
        }
        return (IInterface)new MeasurementServiceProxy(binder);
    }
    
    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }
    
    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }
    
    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
    
    public MeasurementServiceClient(final Context context, final Looper looper, final ClientSupervisor supervisor, final AvailabilityChecker availabilityChecker, final int n, final ConnectedListener connectedListener, final ConnectionFailedListener connectionFailedListener, final String s) {
        super(context, looper, supervisor, availabilityChecker, n, connectedListener, connectionFailedListener, s);
    }
}
