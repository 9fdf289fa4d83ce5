package unnamed;

import android.content.Context;

/**
 * The top-story rows of TopStoriesFragment2 (CategoryAdapter view type 6, stable ids). The owner
 * gets the row clicks and menu clicks when it listens for them. ResultConsumer 0 creates it for the
 * first list and replaces its items afterwards.
 */
public class StoryAdapter extends MultiTypeAdapter {

    public StoryAdapter(Context context, Object owner) {
        super(context, null, 6);
        if (owner instanceof ItemClickListener) {
            clickListener = (ItemClickListener) owner;
        }
        if (owner instanceof ItemClickHandler) {
            longClickListener = (ItemClickHandler) owner;
        }
        setHasStableIds();
    }
}
