package unnamed;

/**
 * Per-row checks of SwipeCategoryAdapter, made once per holder. Kind 2: whether the row can be
 * swiped now (a swipeable row, once the adapter is ready).
 */
public final class SwipeProducer implements Producer {
    public final SwipeViewHolder holder;
    public final int kind;
    public final SwipeCategoryAdapter adapter;

    public SwipeProducer(SwipeViewHolder holder, int kind, SwipeCategoryAdapter adapter) {
        this.holder = holder;
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        return !holder.touchDisabled && adapter.ready;
    }
}
