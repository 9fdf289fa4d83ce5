/*
 * Parcelable holder of an anchor position and an anchor offset. writeToParcel writes the position
 * first and then the offset, so CREATOR, a StateCreator built with 12, must read them back in that
 * order. describeContents reports no special contents.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState2 implements Parcelable {
    public static final Parcelable.Creator<SavedState2> CREATOR =
            new StateCreator(12);
    public int anchorOffset;
    public int anchorPosition;

    public final int describeContents() {
        return 0;
    }

    public final String toString() {
        return "SavedState{mAnchorPosition="
                + this.anchorPosition
                + ", mAnchorOffset="
                + this.anchorOffset
                + "}";
    }

    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
