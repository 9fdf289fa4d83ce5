package unnamed;

public final class ClickableViewHolder extends BindingViewHolder {
    public final ClickableItemBinding binding;
    /** The TTS playlist row shown (RecyclerAdapter sets it when binding). */
    public SyncRecord record;

    public ClickableViewHolder(ClickableItemBinding itemBinding) {
        super(itemBinding.root, true);
        this.binding = itemBinding;
        itemBinding.clickTarget.setOnClickListener(this);
    }

    /** A click on the row or its play button goes to the list with the row's record. */
    @Override
    public void onClick(android.view.View view) {
        int position = getBindingAdapterPosition();
        if (selectionListener != null && position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            selectionListener.onItemClick(position, view, record);
        }
    }
}
