/*
 * The shared INSTANCE wraps one SessionConfigs, built in the constructor, in a ValueHolder7; get
 * returns the holder's current value cast to SessionConfigs.
 */
package unnamed;

public final class SessionConfigsProvider implements Supplier3 {
    public static final SessionConfigsProvider INSTANCE = new SessionConfigsProvider();
    public final ValueHolder7 holder;

    public SessionConfigsProvider() {
        SessionConfigs sessionConfigs = new SessionConfigs();
        this.holder = new ValueHolder7(sessionConfigs);
    }

    @Override
    public final Object get() {
        return (SessionConfigs) this.holder.value;
    }
}
