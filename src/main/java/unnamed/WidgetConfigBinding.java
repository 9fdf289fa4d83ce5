/*
 * Looks up the widget config screen's views once, by id, from the inflated root, so the activity
 * can read the two option switches and the chosen tab and react to the save button without
 * repeated lookups.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import brisarix.android.rss.reader.R;

/** Views of the activity_widget_config layout (WidgetConfigActivity), by id. */
public final class WidgetConfigBinding {
    public final View root;
    public final CompoundButton firstOptionSwitch;
    public final CompoundButton secondOptionSwitch;
    public final TabLayout tabLayout;
    public final TextView saveButton;

    /**
     * findViewById returns null when root holds no view with that id, so a field is null if the
     * layout lacks it.
     */
    public WidgetConfigBinding(View root) {
        this.root = root;
        this.firstOptionSwitch = root.findViewById(R.id.first_option_switch);
        this.secondOptionSwitch = root.findViewById(R.id.second_option_switch);
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.saveButton = root.findViewById(R.id.save_button);
    }
}
