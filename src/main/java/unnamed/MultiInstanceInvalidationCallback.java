/*
 * Binder callback delivering the names of invalidated tables, under a descriptor built by turning
 * dollar signs into dots.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public
interface MultiInstanceInvalidationCallback extends IInterface {

    String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

    void onInvalidation(String[] tables) throws RemoteException;
}
