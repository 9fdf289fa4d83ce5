/*
 * Abstract type combining Disposable and Closeable2, adding no members.
 */
package unnamed;

public abstract class ConfigurableSource implements Disposable, Closeable2 {
}
