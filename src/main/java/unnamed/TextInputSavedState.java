/*
 * Saved state that carries an error text and an error flag through a Parcel on top of the
 * superclass state. writeToParcel writes the superclass state, then the text, then the flag as an
 * int. The Parcel constructor reads them back in the same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class TextInputSavedState extends AbsSavedState2 {
    public static final Parcelable.Creator<TextInputSavedState> CREATOR = new ParcelableCreatorFactory(11);
    public CharSequence errorText;
    public boolean hasError;

    public TextInputSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.errorText = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // 1 means true; any other int read back gives false.
        this.hasError = parcel.readInt() == 1;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TextInputLayout.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" error=");
        sb.append(this.errorText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        TextUtils.writeToParcel(this.errorText, parcel, i);
        parcel.writeInt(this.hasError ? 1 : 0);
    }

    /**
     * Built from a superclass state only, this leaves errorText null and hasError false.
     */
    public TextInputSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
