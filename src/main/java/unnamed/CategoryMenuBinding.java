package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import brisarix.android.rss.reader.R;

/**
 * Binding of the bs_subscription_category_menu layout: its views by id.
 */
public class CategoryMenuBinding extends ViewDataBinding {
    public final LinearLayout primaryButton;
    public final LinearLayout secondaryButton;
    /** The category the menu is for (CategoryMenuFragment, dirty bit 1) and its id (CategoryMenuSheet, bit 4). */
    public Feed2 article;
    public String categoryId;
    public long dirtyFlags;

    public CategoryMenuBinding(View root) {
        super(0, root, null);
        this.primaryButton = root.findViewById(R.id.rename_button);
        this.secondaryButton = root.findViewById(R.id.menu_delete_button);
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
