package unnamed;

/**
 * Kind 0 queries through feedsDao and any other kind inserts through insertAdapter. Both use the
 * Database passed to invoke and the same item.
 */
public final class MappedInvoker implements QueryFunction {

    public final HeadlineSource item;
    public final ModelRegistry owner;
    public final int kind;

    public MappedInvoker(ModelRegistry owner, HeadlineSource item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o) {
        FeedsDao_Impl feedsDao;
        switch (kind) {
            case 0:
                // The owner's fields are cast to concrete classes, so a different implementation
                // throws ClassCastException.
                feedsDao = (FeedsDao_Impl) owner.feedsDao;
                return feedsDao.query((Database) o, item);
            default:
                MultiEntityInsertAdapter multiEntityInsertAdapter = (MultiEntityInsertAdapter) owner.insertAdapter;
                return multiEntityInsertAdapter.insert((Database) o, item);
        }
    }
}
