package unnamed;

public final class ClickableViewHolder extends BindingViewHolder {
    public final ClickableItemBinding binding;

    public ClickableViewHolder(ClickableItemBinding itemBinding) {
        super(itemBinding.root, true);
        this.binding = itemBinding;
        itemBinding.clickTarget.setOnClickListener(this);
    }
}
