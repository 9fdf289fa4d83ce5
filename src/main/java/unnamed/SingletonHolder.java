/*
 * The shared INSTANCE supplies a ConverterHolder built in the constructor and wrapped in a
 * LazyHolder. get returns the LazyHolder's value field cast to ConverterHolder.
 */
package unnamed;

public final class SingletonHolder implements Provider3 {
    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public final LazyHolder lazyValue;

    public SingletonHolder() {
        ConverterHolder holder = new ConverterHolder();
        this.lazyValue = new LazyHolder(holder);
    }

    @Override
    public final ConverterHolder get() {
        return (ConverterHolder) this.lazyValue.value;
    }
}
