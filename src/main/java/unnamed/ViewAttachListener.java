/*
 * When its view joins a window, this listener refreshes the StateManager and then runs pending
 * work for the fragment's parent container, obtained through the holder's fragment manager.
 * Detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class ViewAttachListener implements View.OnAttachStateChangeListener
{
    public final InflaterFactory holder;
    public final StateManager viewState;
    
    public ViewAttachListener(final InflaterFactory holder, final StateManager viewState) {
        this.holder = holder;
        this.viewState = viewState;
    }
    
    @Override
    public final void onViewAttachedToWindow(final View view) {
        final StateManager viewState = this.viewState;
        final HostFragment fragment = viewState.fragment;
        viewState.updateState();
        // The parent is read at attach time, when the view has one. The cast requires that parent
        // to be a ViewGroup.
        ViewHolderFactory.forContainer((ViewGroup)fragment.view.getParent(), this.holder.fragmentManager).executePending();
    }
    
    @Override
    public final void onViewDetachedFromWindow(final View view) {
    }
}
