/*
 * Saves a bottom sheet's settings across state restore: one constructor copies five fields from a
 * BottomSheetBehavior, writeToParcel flattens them after the parent state, and the Parcel
 * constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetState extends AbsSavedState2 {
    public final int peekHeight;
    public final int expandedOffset;
    public final boolean fitToContents;
    public final boolean hideable;
    public final boolean skipCollapsed;

    /**
     * Reads must follow writeToParcel's order exactly: parent state, then the two ints, then the
     * three flags.
     */
    public BottomSheetState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.peekHeight = source.readInt();
        this.expandedOffset = source.readInt();
        // Only a stored 1 reads as true; any other int gives false.
        this.fitToContents = source.readInt() == 1;
        this.hideable = source.readInt() == 1;
        this.skipCollapsed = source.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.peekHeight);
        out.writeInt(this.expandedOffset);
        out.writeInt(this.fitToContents ? 1 : 0);
        out.writeInt(this.hideable ? 1 : 0);
        out.writeInt(this.skipCollapsed ? 1 : 0);
    }

    public BottomSheetState(BottomSheetBehavior bottomSheetBehavior) {
        // EMPTY_STATE stands for having no parent view state to chain.
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = bottomSheetBehavior.P;
        this.expandedOffset = bottomSheetBehavior.f;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.J;
        this.skipCollapsed = bottomSheetBehavior.K;
    }

    public static final Parcelable.Creator<BottomSheetState> CREATOR = new ParcelableCreatorFactory(1);
}
