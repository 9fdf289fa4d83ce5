/*
 * Holds one checkable row: binds the row layout, reaches its OpmlAdapter only through a weak
 * reference, and remembers the item last passed to onValueSelected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class CheckableViewHolder extends BindingViewHolder {
    /**
     * A weak reference, so this holder does not by itself keep the adapter reachable.
     */
    public final WeakReference parentRef;
    /** The item this row shows (set when it is bound). */
    public Object data;
    public final CheckableItemBinding binding;

    public CheckableViewHolder(CheckableItemBinding itemBinding, OpmlAdapter parent) {
        super(itemBinding.c, true);
        this.parentRef = new WeakReference<>(parent);
        this.binding = itemBinding;
        itemBinding.toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
    }

    @Override
    public void onValueSelected(Object item) {
        data = item;
    }
}
