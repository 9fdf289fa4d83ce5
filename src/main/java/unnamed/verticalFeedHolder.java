package unnamed;

import android.view.View;

/** Row of CategoryAdapter type 5: a feed tile of a category (picture over title). Click opens it, long press its menu. */
public final class verticalFeedHolder extends BindingViewHolder implements View.OnLongClickListener {
    public final verticalFeedBinding binding;
    public ListableFeed item;

    public verticalFeedHolder(verticalFeedBinding binding) {
        super(binding.root, true);
        this.binding = binding;
        binding.root.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (selectionListener != null && item != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, item);
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        if (decorator == null || item == null) {
            return false;
        }
        decorator.onItemMenuClick(item);
        return true;
    }
}
