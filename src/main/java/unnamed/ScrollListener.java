package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listeners of the list screens, by kind. Kind 2 (DiscoverFragment): when the user starts
 * dragging the list, the search field's keyboard is hidden. Kind 1: the same for a feed search tab.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    /** Rows above this position were already marked read (kind 0). */
    private int markedUpTo;

    public ScrollListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public ScrollListener(SwipeCategoryAdapter adapter) {
        this(adapter, 0);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind != 0 || dy <= 0 || recyclerView.getChildCount() == 0) {
            return;
        }
        SwipeCategoryAdapter adapter = (SwipeCategoryAdapter) target;
        int firstVisible = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        for (int position = markedUpTo; position < firstVisible && position < adapter.getItemCount(); position++) {
            Object item = adapter.peek(position);
            if (item instanceof Article && !((Article) item).isRead()) {
                AppContainer.getInstance().markRead((Article) item, true);
            }
        }
        if (firstVisible > markedUpTo) {
            markedUpTo = firstVisible;
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (kind) {
            case 2: {
                DiscoverFragment fragment = (DiscoverFragment) target;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.isAdded()) {
                    fragment.hideKeyboard(fragment.binding.searchInput);
                }
                return;
            }
            case 1: {
                // A feed search tab (BaseSearchFragment2): dragging the results hides the keyboard of
                // the search field.
                BaseSearchFragment2<?> fragment = (BaseSearchFragment2<?>) target;
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && fragment.isAdded()) {
                    fragment.hideKeyboard(null);
                }
                return;
            }
            default:
                return;
        }
    }
}
