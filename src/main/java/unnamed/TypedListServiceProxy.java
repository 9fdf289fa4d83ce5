/*
 * A binder proxy that sends a list of items in one parcel with writeTypedList, then makes a
 * one-way transaction. writeTypedList expects Parcelable elements.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TypedListServiceProxy extends BinderStub implements ItemsCallback {
   @Override
   public final void onItemsDelivered( List items) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      parcel.writeTypedList(items);
      transactOneway(parcel);
   }

   public TypedListServiceProxy(IBinder remote, String descriptor, int code) {
      super(remote, descriptor, code);
   }
}
