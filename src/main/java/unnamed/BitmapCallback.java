/*
 * Callback receiving an ItemState2 together with a boolean flag.
 */
package unnamed;

public interface BitmapCallback {
    void onResult(final ItemState2 item, final boolean flag);
}
