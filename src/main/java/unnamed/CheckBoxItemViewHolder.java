/*
 * Shows one grouping option as a check box row, writes toggles back into the option, then hands
 * the adapter's whole item list to the grouping-options screen. bind installs the option with the
 * listener detached, so only user toggles reach onCheckedChanged.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckBoxItemViewHolder extends BindingViewHolder implements
        CompoundButton.OnCheckedChangeListener {
    public final CheckBoxItemBinding mBinding;
    public final ClickAction mClickAction;
    /** The grouping option shown (ArticleGroupOption), set by bind. */
    public Object item;

    public CheckBoxItemViewHolder(CheckBoxItemBinding viewBinding, ClickAction action) {
        super(viewBinding.root);
        mBinding = viewBinding;
        mClickAction = action;
        viewBinding.checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (this.item != null) {
            // When the database is not busy, the change is undone with the listener removed so
            // setChecked does not re-enter this method; the option then records whatever state the
            // box ends in.
            if (!DatabaseUtils.isBusy()) {
                mBinding.checkBox.setOnCheckedChangeListener(null);
                mBinding.checkBox.setChecked(!checked);
                mBinding.checkBox.setOnCheckedChangeListener(this);
            }
            ArticleGroupOption option = (ArticleGroupOption) this.item;
            option.enabled = mBinding.checkBox.isChecked();
            if (mClickAction != null) {
                // Assumes the click action targets a RecyclerAdapter whose listener is a
                // GroupingOptionsFragment; any other types throw ClassCastException.
                RecyclerAdapter adapter = (RecyclerAdapter) mClickAction.target;
                ((GroupingOptionsFragment) adapter.listener).applyGroupingOptions(adapter.items);
            }
        }
    }

    @Override
    public final void bind(Object item) {
        ArticleGroupOption option = (ArticleGroupOption) item;
        this.item = option;
        mBinding.option = option;
        synchronized (mBinding) {
            mBinding.mDirtyFlags |= 1L;
        }
        mBinding.markDirty();
        mBinding.requestRebind();
        // Detaching first keeps this programmatic setChecked from running onCheckedChanged and
        // rewriting the option.
        mBinding.checkBox.setOnCheckedChangeListener(null);
        mBinding.checkBox.setChecked(option.enabled);
        mBinding.checkBox.setOnCheckedChangeListener(this);
    }
}
