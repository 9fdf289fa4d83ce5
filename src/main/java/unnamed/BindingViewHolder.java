package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list rows made from a binding: keeps the item last bound, and can listen to clicks
 * on its root view.
 */
public abstract class BindingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** The item shown by this row, set by bindItem. */
    public Object boundItem;
    /** Row clicks (set by the adapters that create the row). */
    public ItemClickListener selectionListener;
    /** Row menu clicks (set by the adapters that create the row). */
    public ItemClickHandler decorator;

    public BindingViewHolder(View root) {
        this(root, false);
    }

    public BindingViewHolder(View root, boolean clickable) {
        super(root);
        if (clickable) {
            root.setOnClickListener(this);
        }
    }

    public void bind(Object item) {
        bindItem(item);
    }

    public void bindItem(Object item) {
        boundItem = item;
        onValueSelected(item);
    }

    /** Shows item in the row's views; rows override it (or bind/bindItem). */
    public void onValueSelected(Object item) {
    }

    /** A click on the row (or a view it listens to) goes to the selection listener with the bound item; rows override it. */
    @Override
    public void onClick(View view) {
        if (selectionListener != null && boundItem != null) {
            selectionListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
