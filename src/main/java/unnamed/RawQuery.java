package unnamed;

/** Another name of the prepared statement; see QueryCursor. */
public interface RawQuery extends QueryCursor {
}
