/*
 * Concrete adapter that only forwards its data-source factory to the base class.
 */
package unnamed;

public final class ListItemAdapter extends ListItemAdapterBase {
    public ListItemAdapter(ListItemDataSourceFactory listItemDataSourceFactory) {
        super(listItemDataSourceFactory);
    }
}
