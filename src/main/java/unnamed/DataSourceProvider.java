/*
 * Single-method interface for objects that can supply a DataSource.
 */
package unnamed;

public interface DataSourceProvider {
    DataSource getDataSource();
}
