package unnamed;

import android.view.View;

/**
 * One row of CategoryChipAdapter (item_chip): shows the chip title and reports clicks on the chip.
 */
public final class ChipViewHolder extends BindingViewHolder {
    public final ChipBinding binding;
    public ItemClickListener clickListener;

    public ChipViewHolder(ChipBinding binding) {
        super(binding.getRoot(), true);
        this.binding = binding;
    }

    @Override
    public void onValueSelected(Object item) {
        binding.chipText.setText(((SelectableChip) item).getChipTitle());
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null && boundItem != null) {
            clickListener.onItemClick(getBindingAdapterPosition(), view, boundItem);
        }
    }
}
