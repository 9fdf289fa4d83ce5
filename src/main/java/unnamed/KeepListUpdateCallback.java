package unnamed;

/**
 * The draw listener DragDropSwipeController hands its SwipeDragCallback: value is the adapter whose
 * rows the callback draws while they move. kind is the adapter's listener code (15).
 */
public final class KeepListUpdateCallback {
    public final Object value;
    public final int kind;

    public KeepListUpdateCallback(DragDropSwipeController value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
