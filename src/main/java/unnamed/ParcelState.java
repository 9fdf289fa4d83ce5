/*
 * Parcelable holder for string lists, an array of SourceId, a version number, a title and typed
 * lists of entries and sources. writeToParcel writes them in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelState implements Parcelable {
  public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelCreator(14);

  public ArrayList ids;

  public ArrayList labels;

  public SourceId[] items;

  public int version;

  public String title;

  public ArrayList categories;

  public ArrayList entries;

  public ArrayList sources;

  @Override
  public final int describeContents() {
    return 0;
  }

  /**
   * The order of these writes defines the parcel layout, so any reader of these parcels must read
   * the fields in this same order and change in step with it.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeStringList(this.ids);
    parcel.writeStringList(this.labels);
    parcel.writeTypedArray(this.items, flags);
    parcel.writeInt(this.version);
    parcel.writeString(this.title);
    parcel.writeStringList(this.categories);
    parcel.writeTypedList(this.entries);
    parcel.writeTypedList(this.sources);
  }
}
