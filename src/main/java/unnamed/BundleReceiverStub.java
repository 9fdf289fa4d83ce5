/*
 * Binder stub that takes a single Bundle from transaction code 1 and hands it to a thread blocked
 * in awaitBundle. onTransact reads the Bundle through ParcelUtil, runs checkFullyRead on the
 * parcel and passes the Bundle to onResult. onResult stores it in bundleRef, sets received and
 * notifies, all under the bundleRef monitor, which awaitBundle also holds while it waits.
 * getTypedValue pulls the "r" entry out of a returned Bundle and casts it to the wanted class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

public final class BundleReceiverStub extends BinderStub implements BundleReceiver {
   public final AtomicReference bundleRef;
   /**
    * Read and written only inside the bundleRef monitor, so awaitBundle can tell a result that
    * already arrived from one still pending.
    */
   public boolean received;

   public BundleReceiverStub() {
      super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
      this.bundleRef = new AtomicReference();
   }

   /**
    * Returns null when the bundle is null or has no "r" entry; a value of the wrong class is
    * logged with both class names, and the ClassCastException is rethrown.
    */
   public static final Object getTypedValue(Bundle bundle, Class type) {
      if (bundle != null) {
         Object value = bundle.get("r");
         if (value != null) {
            try {
               return type.cast(value);
            } catch (ClassCastException e) {
               Log.w(
                  "AM",
                  "Unexpected object type. Expected, Received: "
                     + type.getCanonicalName()
                     + ", "
                     + value.getClass().getCanonicalName(),
                  e
               );
               throw e;
            }
         }
      }

      return null;
   }

   @Override
   public final void onResult(Bundle bundle) {
      synchronized (this.bundleRef) {
         try {
            this.bundleRef.set(bundle);
            this.received = true;
         } finally {
            // Wakes one thread waiting in awaitBundle; being in finally, the notify runs even if
            // storing the result throws.
            this.bundleRef.notify();
         }
      }
   }

   @Override
   public final boolean onTransact(int code, Parcel data, Parcel reply) {
      // Only code 1 is handled here; false reports any other code as not handled by this stub.
      if (code != 1) {
         return false;
      } else {
         Bundle bundle = (Bundle)ParcelUtil.readParcelable(data, Bundle.CREATOR);
         ParcelUtil.checkFullyRead(data);
         this.onResult(bundle);
         reply.writeNoException();
         return true;
      }
   }

   public final Bundle awaitBundle(long timeoutMillis) {
      synchronized (this.bundleRef) {
         // When onResult already ran, the wait is skipped and the stored Bundle is returned at
         // once.
         if (!this.received) {
            try {
               // A timeoutMillis of 0 waits with no limit, as Object.wait defines; on timeout with
               // nothing delivered, get returns the initial null.
               this.bundleRef.wait(timeoutMillis);
            } catch (InterruptedException e) {
               // An interrupt gives null, the same as no result.
               return null;
            }
         }

         return (Bundle) this.bundleRef.get();
      }
   }
}
