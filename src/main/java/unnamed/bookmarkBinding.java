package unnamed;

import android.view.View;

/** Binding of the item_bookmark layout (a bookmarked article). */
public class bookmarkBinding extends DiscoverRowBinding {

    public bookmarkBinding(View root) {
        super(root);
    }
}
