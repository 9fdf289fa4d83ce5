/*
 * A capability with priority 0, no dependencies and a bind step that does nothing. It can stand in
 * wherever a BaseCapability is required but no behaviour is wanted.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class EmptyCapabilities extends BaseCapability {
    @Override // unnamed.BaseCapability
    public final int getPriority() {
        return 0;
    }

    @Override // unnamed.BaseCapability
    public final Set getDependencies() {
        return Collections.EMPTY_SET;
    }

    @Override // unnamed.BaseCapability
    public final void onBind(IncludedLayouts includedLayouts, BindingContext bindingContext) {
    }
}
