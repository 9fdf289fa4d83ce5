/*
 * Base for list adapters: subclasses create and bind item holders and report the count. Observers
 * registered through the shared observable hear notifyDataSetChanged, and the lifecycle hooks do
 * nothing unless overridden.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemAdapter {

    public final AdapterObservable observable;
    public boolean hasStableIds;
    public int stateRestorePolicy;

    public BaseItemAdapter() {
        this.observable = new AdapterObservable();
        this.hasStableIds = false;
        this.stateRestorePolicy = 1;
    }

    public abstract ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void bindViewHolder(ItemViewHolder holder, int position);

    /**
     * Forwards to bindViewHolder, so subclasses only need the abstract method; an override of this
     * one bypasses it.
     */
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    public int getItemViewType() {
        return 0;
    }

    /**
     * Can only turn stable IDs on, and only while no observer is registered. After registration
     * the flag is left as it was, and ThrowHelper2 is called with the message instead.
     */
    public final void setHasStableIds() {
        if (observable.hasObservers()) {
            ThrowHelper2.throwIllegalStateWithMessage("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        } else {
            hasStableIds = true;
        }
    }

    /**
     * Returns -1 for every position unless overridden.
     */
    public long getItemId2(int position) {
        return -1L;
    }

    public boolean onFailedToRecycleView(ItemViewHolder holder) {
        return false;
    }

    public void onViewAttachedToWindow(ItemViewHolder holder) {
    }

    public void onViewDetachedFromWindow(ItemViewHolder holder) {
    }

    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    }

    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerAdapterDataObserver(AdapterObserver observer) {
        observable.registerObserver(observer);
    }

    public abstract int getItemCount();
}
