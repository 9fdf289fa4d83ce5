/*
 * Parcelable with a start time, an end time, an active flag, a bundle and a label, written in a
 * tagged format with a header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class TimedBundleParcel extends SafeParcelBase {
    public static final Parcelable.Creator<TimedBundleParcel> CREATOR = new SafeParcelCreator(8);
    public final Bundle extras;
    public final long startMillis;
    public final boolean isActive;
    public final String label;
    public final long endMillis;

    public TimedBundleParcel(long startMillis, long endMillis, boolean active, Bundle extras, String label) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.isActive = active;
        this.extras = extras;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The header returns its start position. finishParcelableHeader uses that position at the
        // end.
        int start = AppHelpers.beginParcelableHeader(dest, 20293);
        // Each primitive field is written as a field id plus its size in bytes: 8 for the longs
        // and 4 for the boolean, which is stored as an int.
        AppHelpers.writeIntPair(dest, 1, 8);
        dest.writeLong(startMillis);
        AppHelpers.writeIntPair(dest, 2, 8);
        dest.writeLong(endMillis);
        AppHelpers.writeIntPair(dest, 3, 4);
        dest.writeInt(isActive ? 1 : 0);
        // The bundle and label go in as fields 7 and 8. Readers find fields by these ids, so the
        // ids must not change.
        AppHelpers.writeBundle(dest, 7, extras);
        AppHelpers.writeString(dest, 8, label);
        AppHelpers.finishParcelableHeader(dest, start);
    }
}
