package unnamed;

import android.view.View;

/** Binding of the item_top_story layout (a top-story card). */
public class topStoryBinding extends DiscoverRowBinding {

    public topStoryBinding(View root) {
        super(root);
    }
}
