package unnamed;

import brisarix.android.rss.reader.utils.swipe.DragDropSwipeRecyclerView;

/**
 * Merged (target, kind) listener. Kind 0: a search tab's result list was reloaded, so its
 * loading state ends.
 */
public final class ViewDelegate implements DragDropSwipeRecyclerView.OnReloadListener {
    public final Object target;
    public final int kind;

    public ViewDelegate(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onReloaded(DragDropSwipeRecyclerView list) {
        BaseSearchFragment<?> fragment = (BaseSearchFragment<?>) target;
        if (fragment.isAdded() && fragment.binding != null) {
            fragment.binding.setLoading(false);
        }
    }
}
