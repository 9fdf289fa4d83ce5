/*
 * Binder interface whose DESCRIPTOR is the Room service name with each '$' replaced by a dot.
 */
package unnamed;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
