/*
 * Saved-state base that keeps the parent view's state, with the shared emptyState object standing
 * in for "no state": reading a null from a parcel gives emptyState, while passing emptyState to
 * the constructor stores null. writeToParcel writes only superState.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class AbsSavedState2 implements Parcelable {
    public static final EmptySavedState emptyState = new EmptySavedState();
    public static final Parcelable.Creator<AbsSavedState2> CREATOR = new ParcelableCreatorFactory(0);
    public final Parcelable superState;

    public AbsSavedState2(Parcel parcel, ClassLoader classLoader) {
        Parcelable parcelable = parcel.readParcelable(classLoader);
        // When the parcel held null, the field gets emptyState, so superState is never null after
        // unparcelling.
        this.superState = parcelable == null ? emptyState : parcelable;
    }

    public AbsSavedState2(Parcelable parcelable) {
        // Null is refused; the throw null afterwards raises NullPointerException if the helper
        // ever returns normally.
        if (parcelable == null) {
            ErrorLog.throwNullPointer("superState must not be null");
            throw null;
        }
        // emptyState maps back to null here, the reverse of the parcel constructor.
        this.superState = parcelable == emptyState ? null : parcelable;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.superState, i);
    }

    public AbsSavedState2() {
        this.superState = null;
    }
}
