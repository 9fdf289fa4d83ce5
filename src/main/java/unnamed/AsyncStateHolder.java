/*
 * Holds a utils object plus volatile state and callback slots. The LazyProvider constructor seeds
 * an empty state, a callback wrapper and an empty list, then registers a StateListener on this
 * holder.
 */
package unnamed;

import java.util.ArrayList;

public final class AsyncStateHolder{
    public final Object utils;
    public volatile Object state;
    public volatile Object callback;

    public AsyncStateHolder(ItemList utils) {
        this.utils = utils;
    }

    public AsyncStateHolder(LazyProvider settings) {
        state = new EmptyState();
        callback = new ArticleCallbackWrapper(26);
        utils = new ArrayList<>();
        settings.addListener(new StateListener(this));
    }

}
