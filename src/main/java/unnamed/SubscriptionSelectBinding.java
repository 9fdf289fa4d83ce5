package unnamed;

import android.view.View;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.views.MediumFontSwitch;

/**
 * Binding of the fragment_select_subscription layout: its views by id.
 */
public class SubscriptionSelectBinding extends ViewDataBinding {
    public final RecyclerProgressBinding content;
    public final MediumFontSwitch firstOptionSwitch;
    public final MediumFontSwitch secondOptionSwitch;

    public SubscriptionSelectBinding(View root) {
        super(0, root, null);
        this.content = (RecyclerProgressBinding) DataBindingUtil.bind(root.findViewById(R.id.content), R.layout.fragment_recycler_content);
        this.firstOptionSwitch = root.findViewById(R.id.first_option_switch);
        this.secondOptionSwitch = root.findViewById(R.id.second_option_switch);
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
