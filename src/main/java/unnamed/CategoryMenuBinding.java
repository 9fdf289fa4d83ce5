package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Binding of the category menus: bs_subscription_category_menu (a category page's options, CategoryMenuSheet: sort,
 * update) and bs_category_menu (a category's options on the subscriptions tab, CategoryMenuFragment: rename, delete,
 * mark all read). The rows are the tagged views binding_1 to binding_3; the second layout alone has a third.
 */
public class CategoryMenuBinding extends ViewDataBinding {
    public final LinearLayout primaryButton;
    public final LinearLayout secondaryButton;
    /** The third row (mark all read), or null in a layout with two. */
    public final LinearLayout tertiaryButton;
    /** The category the menu is for (CategoryMenuFragment, dirty bit 1) and its id (CategoryMenuSheet, bit 4). */
    public Feed2 article;
    public String categoryId;
    public long dirtyFlags;

    public CategoryMenuBinding(View root) {
        super(0, root, null);
        this.primaryButton = root.findViewWithTag("binding_1");
        this.secondaryButton = root.findViewWithTag("binding_2");
        this.tertiaryButton = root.findViewWithTag("binding_3");
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        if (this.tertiaryButton != null) {
            this.tertiaryButton.setTag(null);
        }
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
