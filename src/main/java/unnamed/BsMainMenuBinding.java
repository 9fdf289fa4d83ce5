/*
 * Finds the main menu sheet's three action rows once, in the constructor. No layout variables are
 * bound, so executeBindings and invalidateAll do nothing and hasPendingBindings is always false.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import brisarix.android.rss.reader.R;

/**
 * Binding of the bs_main_menu layout: its views by id.
 */
public class BsMainMenuBinding extends ViewDataBinding {
    public final LinearLayout primaryAction;
    public final LinearLayout secondaryAction;
    public final LinearLayout tertiaryAction;

    public BsMainMenuBinding(View root) {
        super(0, root, null);
        // The fields are named by position: primary is the sources setup row, secondary the
        // settings row and tertiary the about row.
        this.primaryAction = root.findViewById(R.id.menu_config_sources_button);
        this.secondaryAction = root.findViewById(R.id.menu_settings_button);
        this.tertiaryAction = root.findViewById(R.id.menu_about_button);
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
