/*
 * Saved view state that adds a checked flag after the parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
    public final boolean checked;

    public CheckableSavedState(Parcelable superState, boolean checked) {
        super(superState);
        this.checked = checked;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Written as one byte, 1 or 0. The Parcel constructor has to read it at the same point,
        // right after the parent state.
        out.writeByte((byte) (this.checked ? 1 : 0));
    }

    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(10);

    public CheckableSavedState(Parcel in) {
        super(in);

        // Any non-zero byte reads back as checked.
        this.checked = in.readByte() != 0;
    }
}
