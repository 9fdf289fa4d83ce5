/*
 * Query function that writes one HeadlineSource, through one of the adapters of a
 * HeadlineSourceDao, against the Database passed to invoke; kind picks update or insert.
 */
package unnamed;

public final class MappedInvoker implements QueryFunction {

    public final HeadlineSource item;
    public final HeadlineSourceDao owner;
    public final int kind;

    public MappedInvoker(HeadlineSourceDao owner, HeadlineSource item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        MultiEntityInsertAdapter feedsDao;
        // Kind 0 updates through the update adapter; every other kind, not just 1, inserts through
        // the insert adapter. The adapter's result is returned unchanged.
        switch (kind) {
            case 0:
                feedsDao = (MultiEntityInsertAdapter) owner.updateAdapter;
                return feedsDao.update((Database) o, item);
            default:
                MultiEntityInsertAdapter multiEntityInsertAdapter = (MultiEntityInsertAdapter) owner.insertAdapter;
                return multiEntityInsertAdapter.insert((Database) o, item);
        }
    }
}
