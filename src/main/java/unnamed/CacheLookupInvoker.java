/*
 * Fetches headline articles from the repository's palette quantizer when invoked, choosing between
 * two headline queries by a stored int flag.
 */
package unnamed;

public final class CacheLookupInvoker
        implements Producer {

    public final int owner;
    public final int dest;
    public final long code;

    public CacheLookupInvoker(int dest, long code, int owner) {
        this.owner = dest;
        this.dest = owner;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        PaletteQuantizer client = AppContainer.getInstance().repository.getPaletteQuantizer();
        int type = this.owner;
        int max = this.dest;
        long device = this.code;
        // A flag of 0 asks only for unread headlines; any other value gets the full headline
        // query, with the same int and long arguments.
        if (type == 0) {
            return client.getUnreadHeadlineArticles(max, device);
        }
        return client.getHeadlineArticles(max, device);
    }
}
