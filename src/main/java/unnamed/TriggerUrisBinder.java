/*
 * Binder callback that receives a list of trigger URIs over IPC and hands it to a thread waiting
 * on a shared AtomicReference. onTransact accepts only transaction code 2: it reads the typed
 * list, checks that the parcel holds nothing more, and delivers the list.
 */
package unnamed;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisBinder extends BinderStub implements ItemsCallback {
  public final AtomicReference triggerUris;
  
  public TriggerUrisBinder(ServiceContext context, AtomicReference reference) {
    super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    this.triggerUris = reference;
  }
  
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply) {
    if (code == 2) {
      List list = data.createTypedArrayList(ParcelableTriggerUri.CREATOR);
      ParcelUtil.checkNoRemainingData(data);
      onItemsDelivered(list);
      return true;
    } 
    return false;
  }
  
  @Override
  public final void onItemsDelivered(List uris) {
    AtomicReference atomicReference = this.triggerUris;
    synchronized (atomicReference) {
      // Setting the list and calling notifyAll under the reference's own monitor lets a thread
      // waiting on that same object wake and read the list.
      atomicReference.set(uris);
      atomicReference.notifyAll();
      return;
    } 
  }
}
