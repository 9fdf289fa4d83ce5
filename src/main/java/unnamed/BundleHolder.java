/*
 * Parcelable wrapper that carries one Bundle, which may be null, through a parcel. On reading, the
 * given class loader is set on the bundle so Parcelable values inside it can be unpacked later.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleHolder implements Parcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelableCreatorFactory(5);
    public final Bundle bundle;

    public BundleHolder(final Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleHolder(final Parcel parcel, final ClassLoader classLoader) {
        this.bundle = parcel.readBundle();
        final Bundle bundle = this.bundle;
        // The loader is left unset when either the loader or the bundle is null.
        if (classLoader != null && bundle != null) {
            bundle.setClassLoader(classLoader);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeBundle(this.bundle);
    }
}
