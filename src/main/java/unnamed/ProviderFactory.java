/*
 * Abstract source whose subclasses each build a ServiceProvider when asked.
 */
package unnamed;

public abstract class ProviderFactory {
    public abstract ServiceProvider createProvider();
}
