package unnamed;

public interface ResultCallback {
    void accept(final Object p0);
}
