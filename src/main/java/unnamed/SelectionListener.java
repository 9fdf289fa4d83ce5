/*
 * Single no-argument callback, onUpdate, with no result.
 */
package unnamed;

public interface SelectionListener {
    void onUpdate();
}
