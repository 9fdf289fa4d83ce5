/*
 * Part of StfalconImageViewer (not served), which the first commit holds in part: what
 * TouchSlopHelper tells once a drag passed the touch slop (true for an up or down drag).
 */
package unnamed;

public interface GestureListener {
    void onDirection(boolean vertical);
}
