package unnamed;

import android.view.View;

/** Binding of the item_topic layout (a topic, with its add button). */
public class topicBinding extends DiscoverRowBinding {

    public topicBinding(View root) {
        super(root);
    }
}
