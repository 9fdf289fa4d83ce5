package unnamed;

/**
 * The drag listener DragDropSwipeController hands its SwipeDragCallback: it leads the callback back
 * to the adapter (target) whose rows it moves. kind is the adapter's listener code (14).
 */
public final class AdapterCallback {
    public final Object target;
    public final int kind;

    public AdapterCallback(DragDropSwipeController target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
