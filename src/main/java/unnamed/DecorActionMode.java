/*
 * Action mode shown through a DecorActionBar's context view. Title, subtitle and custom view are
 * delegated to that view. Events from its own ActionMenuModel come back through the Callback
 * methods and are forwarded to the CrashContext callback. It acts only while it is the bar's
 * current actionMode. finish clears both that link and the callback, after which invalidate, menu
 * clicks and mode changes do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class DecorActionMode extends ActionModeBase implements Callback
{
    public final DecorActionBar actionBar;
    public final Context context;
    public CrashContext callback;
    public WeakReference customViewRef;
    public final ActionMenuModel menu;

    public DecorActionMode(final DecorActionBar actionBar, final Context context, final CrashContext callback) {
        this.actionBar = actionBar;
        this.context = context;
        this.callback = callback;
        final ActionMenuModel menu = new ActionMenuModel(context);
        menu.defaultShowAsAction = 1;
        this.menu = menu;
        // Registering this as the menu's callback routes item selection and mode changes to
        // onMenuItemSelected and onMenuModeChange.
        this.menu.callback = this;
    }

    @Override
    public final void finish() {
        final DecorActionBar actionBar = this.actionBar;
        // Only the bar's current mode can finish, so a stale or repeated finish returns
        // immediately.
        if (actionBar.actionMode != this) {
            return;
        }
        // When the bar defers destruction, the mode and its callback are handed to the bar to
        // destroy later instead of calling onDestroyActionMode now.
        if (!actionBar.deferDestroyActionMode) {
            this.callback.onDestroyActionMode(this);
        }
        else {
            actionBar.deferredMode = this;
            actionBar.deferredCallback = this.callback;
        }
        // With the callback cleared, onMenuItemSelected returns false and onMenuModeChange returns
        // early from now on.
        this.callback = null;
        actionBar.setActionModeShown(false);
        final ActionBarContextView contextView = actionBar.contextView;
        if (contextView.u == null) {
            contextView.e();
        }
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // Clearing the bar's link makes invalidate and any later finish no-ops, so invalidate
        // never reaches the nulled callback.
        actionBar.actionMode = null;
    }

    @Override
    public final View getCustomView() {
        final Reference customViewRef = this.customViewRef;
        if (customViewRef != null) {
            return (View)customViewRef.get();
        }
        return null;
    }

    @Override
    public final ActionMenuModel getMenu() {
        return this.menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, bound to the context given at construction.
        return new AppMenuInflater(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.actionBar.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.actionBar.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.actionBar.actionMode != this) {
            return;
        }
        final ActionMenuModel menu = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu, and the finally
        // block restarts it even if the callback throws.
        menu.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menu);
        }
        finally {
            menu.startDispatchingItemsChanged();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.actionBar.contextView.C;
    }

    @Override
    public final boolean onMenuItemSelected(final ActionMenuModel menuModel, final MenuItem menuItem) {
        final CrashContext callback = this.callback;
        // Returns false once finished. Otherwise the callback's wrapped object must be a
        // ModeCallbackAdapter.
        return callback != null && ((ModeCallbackAdapter) callback.wrapped).onActionItemClicked(this, menuItem);
    }

    @Override
    public final void onMenuModeChange(final ActionMenuModel menuModel) {
        if (this.callback == null) {
            return;
        }
        this.invalidate();
        final OverflowMenuPresenter presenter = this.actionBar.contextView.n;
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public final void setCustomView(final View customView) {
        this.actionBar.contextView.setCustomView(customView);
        // Held weakly, so getCustomView returns null once the view has been collected.
        this.customViewRef = new WeakReference<>(customView);
    }

    @Override
    public final void setSubtitle(final int resId) {
        // The string resource is resolved through the action bar's context, not the context given
        // to this mode.
        this.setSubtitle(this.actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setSubtitle(final CharSequence subtitle) {
        this.actionBar.contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(final int resId) {
        this.setTitle(this.actionBar.context.getResources().getString(resId));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        this.actionBar.contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptional(final boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
        this.actionBar.contextView.setTitleOptional(titleOptional);
    }
}
