/*
 * Part of PageIndicatorView (com.rd, not served), which the first commit holds only in part: the
 * Parcelable creator of the indicator's saved state (WidgetSavedState), reading what it writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class WidgetSavedStateCreator implements Parcelable.Creator<WidgetSavedState> {
    public final int kind;

    public WidgetSavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public WidgetSavedState createFromParcel(Parcel parcel) {
        WidgetSavedState state = new WidgetSavedState(parcel);
        state.selectedIndex = parcel.readInt();
        state.scrollOffset = parcel.readInt();
        state.itemCount = parcel.readInt();
        return state;
    }

    @Override
    public WidgetSavedState[] newArray(int size) {
        return new WidgetSavedState[size];
    }
}
