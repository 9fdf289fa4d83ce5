package unnamed;

import android.view.View;

/** A row binding whose {@link #clickTarget} view opens the row (the holders route its clicks). */
public abstract class ClickableItemBinding extends ViewDataBinding {
    public final View clickTarget;

    protected ClickableItemBinding(View root, View clickTarget) {
        super(0, root, null);
        this.clickTarget = clickTarget;
    }
}
