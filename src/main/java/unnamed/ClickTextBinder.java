/*
 * Binds one list row showing either a keyword or a source, chosen by which constructor is called.
 * onValueSelected stores the text, writes it into the matching binding, sets dirty bit 1 and
 * triggers a rebind so the row updates. Both constructors make this holder the delete button's
 * click listener.
 */
package unnamed;

public final class ClickTextBinder extends BindingViewHolder {

    /**
     * 0 means a KeywordItemBinding and 1 a SourceItemBinding; the cast in onValueSelected depends
     * on this matching the constructor used.
     */
    public final int type;
    public final ViewDataBinding binding;
    /** The text shown by this row (the keyword or source). */
    public String selectedValue;

    {
        // reading the flag makes sure ReaderSettings is initialised
        boolean loaded = ReaderSettings.reloadPending;
    }

    public ClickTextBinder(KeywordItemBinding binding) {
        super(binding.root);
        type = 0;
        this.binding = binding;
        binding.deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onValueSelected(Object value) {
        // default handles type 1; any value other than 0 is treated as a source row.
        switch (type) {
            case 0: {
                // value must be a String, otherwise the cast throws ClassCastException.
                String text = ((String) value);
                selectedValue = text;
                KeywordItemBinding keywordBinding = (KeywordItemBinding) binding;
                keywordBinding.keyword = text;
                // The flag update locks on the binding object, so it cannot interleave with other
                // code that changes dirtyFlags under the same lock.
                synchronized (keywordBinding) {
                    keywordBinding.dirtyFlags = 1L | keywordBinding.dirtyFlags;
                }
                keywordBinding.notifyChange();
                keywordBinding.requestRebind();
                ((KeywordItemBinding) binding).executeBindings();
                return;
            }
            default: {
                String text = ((String) value);
                selectedValue = text;
                SourceItemBinding sourceBinding = (SourceItemBinding) binding;
                sourceBinding.keyword = text;
                synchronized (sourceBinding) {
                    sourceBinding.dirtyFlags = 1L | sourceBinding.dirtyFlags;
                }
                sourceBinding.notifyChange();
                sourceBinding.requestRebind();
                ((SourceItemBinding) binding).executeBindings();
                return;
            }
        }
    }

    /**
     * Source rows use the same steps as keyword rows but tag the holder with type 1.
     */
    public ClickTextBinder(SourceItemBinding binding) {
        super(binding.root);
        type = 1;
        this.binding = binding;
        binding.deleteButton.setOnClickListener(this);
    }
}
