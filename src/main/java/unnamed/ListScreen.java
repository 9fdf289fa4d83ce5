/*
 * Operations a list screen exposes: position, selection, items, refresh, scrolling, adapter access
 * and closing.
 */
package unnamed;

public interface ListScreen {
    void setPosition(int pos);

    void clearSelection();

    void setItems(final SelectionListener listener);

    void refresh();

    void scrollToTop();

    ScrollListener getAdapter();

    void finish();

}
