package unnamed;

public final class ClickableViewHolder2 extends BindingViewHolder {
    public final ClickableItemBinding binding;

    public ClickableViewHolder2(ClickableItemBinding itemBinding, ItemClickListener listener) {
        super(itemBinding.root,true);
        selectionListener = listener;
        binding = itemBinding;
        // Clicks on the whole item view and on clickTarget go to the listener.
        binding.clickTarget.setOnClickListener(this);
    }
}
