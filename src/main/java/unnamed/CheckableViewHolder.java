package unnamed;

import java.lang.ref.WeakReference;

public final class CheckableViewHolder extends BindingViewHolder {
    public final WeakReference callbackRef;
    public final CheckableItemBinding binding;

    public CheckableViewHolder(CheckableItemBinding itemBinding, ItemCheckCallback callback) {
        super(itemBinding.c, true);
        this.callbackRef = new WeakReference<>(callback);
        this.binding = itemBinding;
        itemBinding.toggle.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));
    }
}
