/*
 * Looks up views inside a fragment's view hierarchy for the ChannelClosed contract, reading the
 * holder's view field again on each call.
 */
package unnamed;

import android.view.View;

public final class FragmentViewFinder extends ChannelClosed {
    public final FragmentHolder fragment;

    public FragmentViewFinder(FragmentHolder fragmentHolder) {
        this.fragment = fragmentHolder;
    }

    @Override // unnamed.ChannelClosed
    public final View findViewById(int id) {
        FragmentHolder fragmentHolder = this.fragment;
        View view = fragmentHolder.view;
        if (view != null) {
            return view.findViewById(id);
        }
        // Reached only when the fragment has no view; callers can check hasView first to stay off
        // this path.
        ThrowHelper2.throwIllegalStateWithMessage(StringBuilders.concat("Fragment ", fragmentHolder, " does not have a view"));
        return null;
    }

    @Override // unnamed.ChannelClosed
    public final boolean hasView() {
        return this.fragment.view != null;
    }
}
