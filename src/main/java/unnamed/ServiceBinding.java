/*
 * Immutable pair that keeps a service's component name together with the binder received for it.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding {
    public final ComponentName componentName;
    public final IBinder binder;

    public ServiceBinding(ComponentName name, IBinder svc) {
        componentName = name;
        binder = svc;
    }
}
