/*
 * Parcelable saved state that carries the pager's current position and the adapter's own saved
 * state. The parcel holds the parent's state first, then the position as an int, then the adapter
 * state. The reading constructor has to keep the same order as writeToParcel. Instances come back
 * through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Saved state of a fragment pager.
 */
public final class PagerSavedState extends AbsSavedState2
{
	public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelableCreatorFactory(13);
	
	public int position;
	public Parcelable adapterState;
	public ClassLoader loader;
	
	public PagerSavedState(Parcel in, ClassLoader loader) {
		super(in, loader);
		
		// A null loader is replaced by this class's loader, so readParcelable can still resolve
		// the adapter state classes. The same loader is also stored on the object.
		if(loader == null) 
		{
			loader = PagerSavedState.class.getClassLoader();
		}
		
		// The read order has to match writeToParcel: position first, then the adapter state.
		position = in.readInt();
		adapterState = in.readParcelable(loader);
		this.loader = loader;
	}

	/**
	 * Used when saving; position stays 0 and adapterState null until the caller sets them.
	 */
	public PagerSavedState(Parcelable superState) {
		super(superState);
	}

	@Override
	public final String toString() 
	{
		final StringBuilder bld = new StringBuilder("FragmentPager.SavedState{").append(Integer.toHexString(System.identityHashCode(this))).append(" position=");
		final String format = StringUtils.appendWithSuffix(this.position, "}", bld);
	
		return format;
	}

	@Override
	public final void writeToParcel(final Parcel out, final int flags) 
	{
		super.writeToParcel(out, flags);
		
		out.writeInt(this.position);
		out.writeParcelable(this.adapterState, flags);
	}
}
