/*
 * Describes how to bind to the Google Play services cloud messaging service: the start action, the
 * interface descriptor, required features and minimum version, and how to wrap the returned
 * binder.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class CloudMessagingClient extends ServiceClient {
    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder living in this process returns its own interface here, which is reused when it
        // is already a BinderInterfaceProxy; otherwise the binder is wrapped in a new proxy for
        // cross-process calls.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
        return queryLocalInterface instanceof BinderInterfaceProxy ? (BinderInterfaceProxy) queryLocalInterface : new BinderInterfaceProxy(iBinder);
    }

    @Override
    public final Feature[] getRequiredFeatures() {
        return AccessibilityUtils.CLOUD_MESSAGING_FEATURES;
    }

    @Override
    public final int getMinApkVersion() {
        return 261200000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor queried in createServiceInterface.
        return "com.google.android.gms.cloudmessaging.internal.ICloudMessagingService";
    }

    @Override
    public final boolean requiresGooglePlay() {
        return true;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.cloudmessaging.service.START";
    }

    public CloudMessagingClient(Context context, Looper looper, int i, CategoryDao categoryDao, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, categoryDao, connectionCallbacks, connectionFailedListener);
    }
}
