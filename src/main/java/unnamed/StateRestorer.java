/*
 * Restores a fragment's saved state in a fixed order: performAttach on the registry core, then
 * enableStateHandles, then performRestore with the registryState bundle from savedState, or with
 * null when there is no saved state.
 */
package unnamed;

import android.os.Bundle;

public final class StateRestorer extends RestorerBase {
    public final FragmentHolder fragment;

    public StateRestorer(FragmentHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void restoreSavedState() {
        FragmentHolder fragment = this.fragment;
        ((StateRegistryCore) fragment.savedStateController.impl).performAttach();
        ChannelClosed.enableStateHandles(fragment);
        Bundle savedState = fragment.savedState;
        Bundle registryState;
        if (savedState != null) {
            registryState = savedState.getBundle("registryState");
        } else {
            registryState = null;
        }
        fragment.savedStateController.performRestore(registryState);
    }
}
