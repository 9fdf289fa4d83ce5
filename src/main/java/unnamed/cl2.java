package unnamed;

/** Another name of the prepared statement; see QueryCursor. */
public interface cl2 extends QueryCursor {

    /** bindLong. */
    default void c(int index, long value) {
        bindLong(index, value);
    }
}
