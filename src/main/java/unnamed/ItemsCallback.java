/*
 * Android IInterface callback that receives a list of items and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ItemsCallback extends IInterface {
	void onItemsDelivered(List items) throws RemoteException;
}
