package unnamed;

import android.view.View;

/** Binding of the item_feedly_feed layout (a feed found by a discover search, with its subscribe button). */
public class feedlyFeedBinding extends DiscoverRowBinding {

    public feedlyFeedBinding(View root) {
        super(root);
    }
}
