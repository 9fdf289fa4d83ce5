/*
 * Client for the Google Play services phenotype service, built on ServiceClientBase. It supplies
 * the service descriptor, the start action, the minimum version and the feature list. It also
 * turns the connected IBinder into a PhenotypeServiceProxy for calls.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeServiceClient extends ServiceClientBase {
    public PhenotypeServiceClient(Context context, Looper looper, int clientId, CategoryDao categoryDao, ConnectionListener connectionListener, ConnectionFailureListener connectionFailureListener) {
        super(context, looper, clientId, categoryDao, connectionListener, connectionFailureListener);
    }

    @Override
    public final int getMinApkVersion() {
        // Fixed minimum version value returned to the base class.
        return 9410000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        IInterface serviceInterface;
        // A null binder yields a null interface rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // If the binder already carries a PhenotypeServiceProxy for this descriptor, that proxy is
        // reused. Otherwise the raw binder is wrapped in a new proxy under the same descriptor,
        // with 4 passed through.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (localInterface instanceof PhenotypeServiceProxy) {
            serviceInterface = (PhenotypeServiceProxy) localInterface;
        } else {
            serviceInterface = new PhenotypeServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", 4);
        }
        return serviceInterface;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    @Override
    public final Feature[] getFeatures() {
        return PhenotypeFeatures.ALL;
    }
}
