/*
 * Holds one notification to post for a package under an id. send delivers it over a SideChannel as
 * a single one-way binder transaction with code 1. The tag slot is always written as null, which
 * is why toString prints tag:null.
 */
package unnamed;

import android.app.Notification;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class NotifyTask {
    public final Notification notification;
    public final String packageName;
    public final int id;
    
    public NotifyTask(final String packageName, final int id, final Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
    
    public final void send(final SideChannel sideChannel) throws RemoteException {
        final String packageName = this.packageName;
        final int id = this.id;
        // The cast needs the SideChannelProxy implementation. Any other SideChannel throws
        // ClassCastException before a parcel is taken.
        final SideChannelProxy proxy = (SideChannelProxy) sideChannel;
        // The call is written by hand and sent one-way (flag 1), without a reply parcel.
        final Parcel parcel = Parcel.obtain();
        try {
            // After the interface token, the fields go in this order: package, id, null tag,
            // presence flag, notification.
            parcel.writeInterfaceToken(SideChannel.DESCRIPTOR);
            parcel.writeString(packageName);
            parcel.writeInt(id);
            parcel.writeString(null);
            final Parcelable notification = this.notification;
            // A flag of 1 is followed by the notification's own fields. A null notification writes
            // 0 alone.
            if (notification != null) {
                parcel.writeInt(1);
                notification.writeToParcel(parcel, 0);
            } else {
                parcel.writeInt(0);
            }
            proxy.remote.transact(1, parcel, null, 1);
        } finally {
            // The parcel is recycled even when transact throws. The RemoteException still reaches
            // the caller.
            parcel.recycle();
        }
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("NotifyTask[");
        sb.append("packageName:");
        sb.append(this.packageName);
        sb.append(", id:");
        sb.append(this.id);
        sb.append(", tag:null");
        sb.append("]");
        return sb.toString();
    }
}
