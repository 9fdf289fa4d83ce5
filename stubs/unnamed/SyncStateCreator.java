/*
 * Part of the anjlab in-app billing library (not served), which the first commit holds only in
 * part: the Parcelable creator of its purchase data (SyncState), reading what SyncState writes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public final class SyncStateCreator implements Parcelable.Creator<SyncState> {
    public final int kind;

    public SyncStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SyncState createFromParcel(Parcel parcel) {
        SyncState state = new SyncState();
        state.guid = parcel.readString();
        state.url = parcel.readString();
        state.name = parcel.readString();
        long time = parcel.readLong();
        state.date = time == -1 ? null : new Date(time);
        int ordinal = parcel.readInt();
        state.status = ordinal == -1 ? 0 : ordinal + 1;
        state.tag = parcel.readString();
        state.label = parcel.readString();
        state.read = parcel.readByte() != 0;
        return state;
    }

    @Override
    public SyncState[] newArray(int size) {
        return new SyncState[size];
    }
}
