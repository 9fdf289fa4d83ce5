package unnamed;

import android.view.View;

/**
 * Row of CategoryAdapter type 1: a category tile of the discover screen (item_category: picture
 * and name). A click hands the CategoryItem2 to the selection listener.
 */
public final class CategoryViewHolder extends BindingViewHolder {
    public SubscriptionItemBinding binding;

    /** The flag CategoryAdapter passes (false) is not used: a tile always reports clicks, the grid's only action. */
    public CategoryViewHolder(View root, boolean unused) {
        super(root, true);
    }

    public final void bindItem(CategoryItem2 category) {
        boundItem = category;
        SubscriptionItemBinding binding = this.binding;
        // Pending bindings (no subscription set) run first, so they do not overwrite the tile.
        binding.executePendingBindings();
        binding.titleView.setText(category.title);
        binding.dragHandle.setImageResource(category.iconRes);
        binding.subtitleView.setVisibility(View.GONE);
        binding.badgeView.setVisibility(View.GONE);
        binding.checkBox.setVisibility(View.GONE);
    }

    @Override
    public final void onClick(View view) {
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
