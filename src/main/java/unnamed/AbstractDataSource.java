/*
 * Abstract base that joins the Closeable2 and Disposable interfaces and adds no members.
 */
package unnamed;

public abstract class AbstractDataSource implements Closeable2, Disposable {
}
