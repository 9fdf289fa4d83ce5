/*
 * View saved state that holds three ints. writeToParcel writes the superclass state first, then
 * selectedIndex, scrollOffset and itemCount. CREATOR is a WidgetSavedStateCreator built with 1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class WidgetSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<WidgetSavedState> CREATOR = new WidgetSavedStateCreator(1);

    public int selectedIndex;
    public int scrollOffset;
    public int itemCount;

    public WidgetSavedState(Parcel parcel) {
        super(parcel);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Whatever reads this parcel must take the three ints in this same order, after the
        // superclass state.
        parcel.writeInt(this.selectedIndex);
        parcel.writeInt(this.scrollOffset);
        parcel.writeInt(this.itemCount);
    }

    public WidgetSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
