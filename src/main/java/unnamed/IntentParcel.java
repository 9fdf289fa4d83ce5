/*
 * Wraps one Intent for parceling, written as field 1 inside a header that is opened and then
 * closed.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcel extends SafeParcelBase {
   public static final Parcelable.Creator<IntentParcel> CREATOR = new IndexedParcelCreator(26);
   public final Intent intent;

   public IntentParcel(Intent intent) {
      this.intent = intent;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The header position returned here must be passed back to finish the header.
      int header = AppHelpers.beginParcelableHeader(parcel, 20293);
      AppHelpers.writeParcelable(parcel, 1, this.intent, flags);
      AppHelpers.finishParcelableHeader(parcel, header);
   }
}
