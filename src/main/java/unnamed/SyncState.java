/*
 * Parcelable sync record. writeToParcel writes guid, url, name, date, status, tag, label and read
 * in that order, and CREATOR must read them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class SyncState implements Parcelable {
    public static final Parcelable.Creator<SyncState> CREATOR = new SyncStateCreator(2);
    public String guid;
    public Date date;
    public boolean read;

    public String url;
    public String name;
    public int status;
    public String tag, label;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.guid);
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        Date date = this.date;
        // A null date is written as -1.
        parcel.writeLong(date != null ? date.getTime() : -1);
        int i2 = this.status;
        // A status of 0 is written as -1; every other status is mapped through EnumSupport.ordinal
        // first.
        if (i2 == 0) {
            i2 = -1;
        } else {
            i2 = EnumSupport.ordinal(i2);
        }
        parcel.writeInt(i2);
        parcel.writeString(this.tag);
        parcel.writeString(this.label);
        parcel.writeByte(this.read ? (byte) 1 : 0);
    }
}
