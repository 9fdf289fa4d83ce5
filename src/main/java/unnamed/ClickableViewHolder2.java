package unnamed;

import java.lang.ref.WeakReference;

public final class ClickableViewHolder2 extends BindingViewHolder {
    public final ClickableItemBinding binding;

    public ClickableViewHolder2(ClickableItemBinding itemBinding, ItemClickListener listener) {
        super(itemBinding.root,true);
        new WeakReference<>(listener);
        binding = itemBinding;
        // This holder handles clicks on clickTarget only, not on the whole item view.
        binding.clickTarget.setOnClickListener(this);
    }
}
