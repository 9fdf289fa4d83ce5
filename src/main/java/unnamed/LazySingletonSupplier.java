/*
 * Shared supplier whose get returns the LazyValue held in a ValueHolder7 that each instance
 * creates once; INSTANCE is the shared copy.
 */
package unnamed;

public final class LazySingletonSupplier implements Supplier3 {
    public static final LazySingletonSupplier INSTANCE = new LazySingletonSupplier();
    public final ValueHolder7 provider;
    
    public LazySingletonSupplier() {
        LazyValue value = new LazyValue();
        provider = new ValueHolder7(value);
    }
    
    @Override
    public final Object get() {
        return (LazyValue) provider.value;
    }
}
