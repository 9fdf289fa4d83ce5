package unnamed;

/** A write adapter of a DAO; see MultiEntityInsertAdapter. */
public class EntityAdapter extends MultiEntityInsertAdapter {

    public EntityAdapter(int kind) {
        super(kind);
    }
}
