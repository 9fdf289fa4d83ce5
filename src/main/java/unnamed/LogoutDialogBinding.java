/*
 * Looks up the two buttons once at construction; with no variables to bind, the binding hooks are
 * empty and nothing is ever pending.
 */
package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.PlumaButton;

/**
 * Binding of the bs_confirm_logout layout: its views by id.
 */
public class LogoutDialogBinding extends ViewDataBinding {
    public final PlumaButton cancelButton;
    public final PlumaButton confirmButton;

    public LogoutDialogBinding(View root) {
        super(0, root, null);
        // A missing id leaves its field null; the fields are final, so each lookup happens only
        // once.
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
