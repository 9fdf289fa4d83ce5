/*
 * Keeps the theme-settings sheet's views, each found once by id in the constructor, and two
 * setters that write state straight into those views. Nothing goes through a rebind pass: the
 * binding has no bound variables, so executeBindings does nothing and hasPendingBindings reports
 * false. Callers change the screen only through the setters or by using the public view fields
 * directly.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumFontSwitch;
import brisarix.android.rss.reader.views.MediumTextView;
import brisarix.android.rss.reader.views.PlumaButton;

/**
 * Binding of the bs_theme_settings layout: its views by id.
 */
public class ThemeSettingsBinding extends ViewDataBinding {
    public final ImageView blackCheck;
    public final RelativeLayout blackOption;
    public final PlumaButton cancelButton;
    public final PlumaButton confirmButton;
    public final ImageView darkCheck;
    public final RelativeLayout darkOption;
    public final ImageView lightCheck;
    public final RelativeLayout lightOption;
    public final MediumTextView systemBlackOption;
    public final MediumTextView systemDarkOption;
    public final RecyclerView themeList;
    public final MediumFontSwitch useSystemThemeSwitch;

    public ThemeSettingsBinding(View root) {
        super(0, root, null);
        // Some field names differ from their layout ids: blackOption is theme_black, darkOption is
        // theme_dark, lightOption is theme_light. Keep this in mind when matching fields to the
        // XML.
        this.blackCheck = root.findViewById(R.id.black_check);
        this.blackOption = root.findViewById(R.id.theme_black);
        this.cancelButton = root.findViewById(R.id.cancel_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
        this.darkCheck = root.findViewById(R.id.dark_check);
        this.darkOption = root.findViewById(R.id.theme_dark);
        this.lightCheck = root.findViewById(R.id.light_check);
        this.lightOption = root.findViewById(R.id.theme_light);
        this.systemBlackOption = root.findViewById(R.id.system_theme_black);
        this.systemDarkOption = root.findViewById(R.id.system_theme_dark);
        this.themeList = root.findViewById(R.id.theme_list);
        this.useSystemThemeSwitch = root.findViewById(R.id.use_system_theme_switch);
        root.setTag(null);
        setRootTag(root);
    }

    /** Whether the theme follows the system: the switch shows it, and the dark/black choice for the system's dark mode shows only then. */
    public void setUseSystemTheme(boolean useSystemTheme) {
        useSystemThemeSwitch.setChecked(useSystemTheme);
        // GONE rather than INVISIBLE, so the two system-dark rows take no space while the switch
        // is off.
        int visibility = useSystemTheme ? View.VISIBLE : View.GONE;
        systemDarkOption.setVisibility(visibility);
        systemBlackOption.setVisibility(visibility);
    }

    /** Marks the theme used for the system's dark mode: 1 dark, 2 black. */
    public void setPreferredSystemDarkTheme(int theme) {
        // Both rows are always written, so at most one is selected. Any other value, such as 0,
        // clears both.
        systemDarkOption.setSelected(theme == 1);
        systemBlackOption.setSelected(theme == 2);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false, so a rebind request never finds work to do here.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
