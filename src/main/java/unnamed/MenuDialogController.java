/*
 * Links a dialog that shows a submenu to the menu model. A click runs the chosen item, closing
 * this menu dismisses the dialog, and dismissing the dialog tells the presenter that everything
 * closed. Menu and back keys close the menu, and any other key goes to shortcut handling. The
 * menu, dialog and adapter fields must be set before any callback fires.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public final class MenuDialogController
        implements DialogInterface.OnKeyListener,
        DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener,
        MenuCallback {
    public SubMenuModel menu;
    public DialogHandle dialog;
    public MenuListPresenter adapter;

    @Override
    public final boolean onOpenSubMenu(MenuModel subMenu) {
        // Never takes over the opening of a submenu.
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel closingMenu, boolean all) {
        // Another menu closing leaves the dialog open unless all menus are closing.
        if (all || closingMenu == this.menu) {
            BaseDialog dialog = this.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MenuModel menu = this.menu;

        MenuListPresenter adapter = this.adapter;
        MenuItemsAdapter itemsAdapter = adapter.itemsAdapter;
        // The items adapter is created once and cached on the presenter. The clicked position is
        // then resolved through it.
        if (itemsAdapter == null) {
            itemsAdapter = new MenuItemsAdapter(adapter);
            adapter.itemsAdapter = itemsAdapter;
        }
        menu.performItemAction(itemsAdapter.getItem(which), null, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Any dismissal, including one caused by a key, reports all menus closed.
        this.adapter.onCloseMenu(this.menu, true);
    }

    // Menu (82) and back (4) keys are tracked on down and close the menu on up.
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        Window window;
        View decorView;
        KeyEvent.DispatcherState keyDispatcherState;
        MenuModel menu = this.menu;
        if ((keyCode == 82 || keyCode == 4)) {
            // Only the first down press is tracked. If the window, decor view or dispatcher state
            // is missing, the event falls through to shortcut handling.
            if (event.getAction() == 0 && event.getRepeatCount() == 0) {
                window = this.dialog.getWindow();
                if (window != null && (decorView = window.getDecorView()) != null && (keyDispatcherState = decorView.getKeyDispatcherState()) != null) {
                    keyDispatcherState.startTracking(event, this);
                    return true;
                }
            } else if (event.getAction() == 1 && !event.isCanceled()) {
                window = this.dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                    // An up event closes the menu only when its down press was tracked. Canceled
                    // or untracked ups go to shortcuts instead.
                    if (!(decorView == null || (keyDispatcherState = decorView.getKeyDispatcherState()) == null || !keyDispatcherState.isTracking(event))) {
                        menu.close(true);
                        dialog.dismiss();
                        return true;
                    }
                }
            }
        }
        // All other keys, and any events not handled above, are offered to the menu as shortcuts.
        return menu.performShortcut(keyCode, event, 0);
    }
}
