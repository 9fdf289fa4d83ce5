/*
 * Parcels a status code as field 1 and a list of parcelables as field 2, inside an opened and
 * closed header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResultListParcel extends SafeParcelBase {
   public static final Parcelable.Creator<ResultListParcel> CREATOR = new IndexedParcelCreator(13);
   public final int statusCode;
   public List entries;

   public ResultListParcel(int statusCode, List entries) {
      this.statusCode = statusCode;
      this.entries = entries;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = AppHelpers.beginParcelableHeader(parcel, 20293);
      // Field 1 is given a size of 4, the byte width of the int written next, so these two calls
      // must stay together.
      AppHelpers.writeIntPair(parcel, 1, 4);
      parcel.writeInt(this.statusCode);
      AppHelpers.writeParcelableList(parcel, 2, this.entries);
      AppHelpers.finishParcelableHeader(parcel, header);
   }
}
