package unnamed;

import android.view.View;
import android.widget.CompoundButton;

/**
 * An option row with a check control, as {@link CheckBoxItemViewHolder} sees it: the control and
 * the option it shows (dirty bit 1). The holder sets the checked state itself.
 */
public abstract class CheckBoxItemBinding extends ViewDataBinding {
    public final CompoundButton checkBox;
    public ArticleGroupOption option;
    public long mDirtyFlags = -1L;

    protected CheckBoxItemBinding(View root, CompoundButton checkBox) {
        super(0, root, null);
        this.checkBox = checkBox;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
