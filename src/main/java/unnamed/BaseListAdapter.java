/*
 * Base RecyclerView adapter over a raw List. Subclasses supply stable ids through getItemIdOf and
 * view binding through bindItem, while this class handles counts, bounds checks and replacing the
 * list.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public final Context context;
	public List items;
	public ItemClickHandler decorator;
	public ItemClickListener selectionListener;
	
	public BaseListAdapter(final Context context, final List items) {
		this.context = context;
		this.items = items;
	}
	
	/**
	 * A null list counts as empty, so the RecyclerView sees 0 items instead of failing.
	 */
	@Override
	public final int getItemCount() {
		List items;
		if (this.items != null) {
			items = this.items;
		}
		else {
			items = null;
		}
		if (items != null) {
			return items.size();
		}
		return 0;
	}
	
	public abstract long getItemIdOf(Object p0);
	
	/**
	 * A null list or an out-of-range position gives -1, so getItemIdOf is only called with an item
	 * that is actually in the list.
	 */
	@Override
	public final long getItemId(final int n) {
		List items;
		if (this.items != null) {
			items = this.items;
		}
		else {
			items = null;
		}
		if (items != null && n >= 0 && n < this.items.size()) {
			return this.getItemIdOf(this.items.get(n));
		}
		return -1L;
	}
	
	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder animatedViewHolder, final int n) {
		this.bindItem(this.getItem(n), animatedViewHolder);
	}
	
	public abstract void bindItem(final Object p0, final RecyclerView.ViewHolder p1);
	
	/**
	 * Out-of-range positions give null, and bindItem then receives that null item.
	 */
	public final Object getItem(final int n) {
		if (n < this.items.size() && n >= 0) {
			return this.items.get(n);
		}
		return null;
	}
	
	/**
	 * Replaces the list reference and redraws every row, because no change range is computed.
	 */
	public void setItems(final List items) {
		this.items = items;
		this.notifyDataSetChanged();
	}
}
