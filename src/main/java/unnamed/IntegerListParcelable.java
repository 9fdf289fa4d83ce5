/*
 * Carries a list of Integers across a Parcel: writeToParcel puts the list inside a nested header
 * as a size followed by each value, and fromItems builds a one-element list from a code.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntegerListParcelable extends ParcelableBase {
    public static final Parcelable.Creator<IntegerListParcelable> CREATOR = new ParcelableCreator(24);

    public final List values;

    public IntegerListParcelable(ArrayList arrayList) {
        this.values = arrayList;
    }

    public static IntegerListParcelable fromItems(CodeEntry... items) {
        ArrayList arrayList = new ArrayList(1);
        // Only items[0] is read; further items are ignored, and an empty call throws
        // ArrayIndexOutOfBoundsException.
        arrayList.add(Integer.valueOf(items[0].code));
        return new IntegerListParcelable(arrayList);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int beginParcelableHeader = ParcelWriter.beginHeader(parcel, 20293);
        List<Integer> list = this.values;
        // A null list writes no nested header, only the outer one.
        if (list != null) {
            int beginParcelableHeader2 = ParcelWriter.beginHeader(parcel, 1);
            int size = list.size();
            parcel.writeInt(size);
            for (int i2 = 0; i2 < size; i2++) {
                // Each element is unboxed, so a null element throws NullPointerException.
                parcel.writeInt(list.get(i2).intValue());
            }
            ParcelWriter.finishHeader(parcel, beginParcelableHeader2);
        }
        ParcelWriter.finishHeader(parcel, beginParcelableHeader);
    }
}
