/*
 * Swipe gesture outcome: one of four directions, or NOT_DETECTED when no swipe was recognised.
 */
package unnamed;

public enum SwipeDirection {

    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT
}
