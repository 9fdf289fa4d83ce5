/*
 * Callbacks for clearing, selecting and deselecting list entries, and for finishing.
 */
package unnamed;

public interface SelectionCallback {
    void onClear();
    void onSelect(ListEntry item);
    void onDeselect(ListEntry item);
    void onDone();
}
