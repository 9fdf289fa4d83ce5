/*
 * Adapts a FeedItemBinding to a list view holder. bindItem casts the item to FeedSettings, and
 * setViewModel stores it, sets dirty bit 0x2 and executes the pending bindings at once.
 */
package unnamed;

public final class ItemBinding extends BindingViewHolder {

    public final FeedItemBinding binding;

    public ItemBinding(FeedItemBinding binding) {
        super(binding.getRoot(), true);
        this.binding = binding;
    }

    @Override
    public final void bindItem(Object _item) {
        // An item that is not a FeedSettings throws ClassCastException.
        FeedSettings item = (FeedSettings) _item;
        setViewModel(item);
    }

    public final void setViewModel(FeedSettings _item) {
        boundItem = _item;

        FeedItemBinding binding = this.binding;
        binding.item = _item;

        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }

        binding.notifyChange();
        binding.requestRebind();
        binding.executePendingBindings();
    }
}
