/*
 * Animation listener for an action bar context view. It records cancellation, and when a run ends
 * without being cancelled it clears the view's p field and passes previousMaxWidth to
 * ActionBarContextView.b. Both onStart and onEnd cast view to ActionBarContextView.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ViewVisibilityHelper implements ViewAnimationListener
{
    /**
     * Set to true by onCancel and back to false by onStart; while it is true, onEnd does nothing.
     */
    public boolean isAnimating;
    public int previousMaxWidth;
    public final View view;
    
    public ViewVisibilityHelper(FloatingActionButton view) {
        this.isAnimating = false;
        this.previousMaxWidth = 0;
        this.view = view;
    }

    /**
     * previousMaxWidth keeps the int default of 0 here.
     */
    public ViewVisibilityHelper(ActionBarContextView view) {
        this.view = view;
        this.isAnimating = false;
    }
    
    @Override
    public final void onCancel() {
        this.isAnimating = true;
    }
    
    @Override
    public final void onStart() {
        final ActionBarContextView actionBarContextView = (ActionBarContextView)this.view;
        ActionBarContextView.a(actionBarContextView);
        // Reset on each start so that a cancel from an earlier run does not block this run's end
        // work.
        this.isAnimating = false;
    }
    
    @Override
    public final void onEnd() {
        if (this.isAnimating) {
            return;
        }
        final ActionBarContextView actionBarContextView = (ActionBarContextView)this.view;
        actionBarContextView.p = null;
        ActionBarContextView.b(actionBarContextView, this.previousMaxWidth);
    }
}
