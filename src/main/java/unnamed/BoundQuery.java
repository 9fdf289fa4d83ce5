package unnamed;

/** Another name of the raw query; see ContinuationCallback. */
public class BoundQuery extends ContinuationCallback {

    public BoundQuery(String sql, QueryFunction binder) {
        super(sql, binder);
    }
}
