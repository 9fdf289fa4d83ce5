package unnamed;

import android.view.View;

/** The data-binding base {@link ViewDataBinding} under the name some generated bindings use. */
public abstract class BindingBase extends ViewDataBinding {
    protected BindingBase(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
