package unnamed;

/** Another name of the raw query; see ContinuationCallback. */
public class RoomArrayMap extends ContinuationCallback {

    public RoomArrayMap(String sql, QueryFunction binder) {
        super(sql, binder);
    }
}
