package unnamed;

/** A callback given one value (a touch event, for ItemTouchGestureListener's taps). */
public interface UnaryCallback {
    Object invoke(Object value);
}
