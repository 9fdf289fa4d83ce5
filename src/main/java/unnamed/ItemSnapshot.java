/*
 * Parcelable pair of a name and a count. writeToParcel writes the name string and then the count
 * int, and any reader, such as CREATOR, must read them in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ItemSnapshot implements Parcelable {

	public static final Parcelable.Creator<ItemSnapshot> CREATOR = new IndexedParcelCreator(13);

	public int count;
	public String name;

	public ItemSnapshot() {
	}

	public ItemSnapshot(String name, int count) {
		this.name = name;
		this.count = count;
	}

	@Override
	public final int describeContents() {
		return 0;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeInt(count);
	}
}
