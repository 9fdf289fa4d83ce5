/*
 * Adapts InoreaderRoomLoader calls to the QueryFunction interface. invoke casts its input to an
 * ArrayMap and, with the stored Database, loads feed extensions when mode is 0 and categories for
 * any other mode. Both paths return EmptyResult.INSTANCE.
 */
package unnamed;

public final class ActionFunction implements QueryFunction {
    public final InoreaderRoomLoader owner;
    public final Database argument;
    public final int mode;

    public ActionFunction(final InoreaderRoomLoader owner, final Database argument, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(final Object input) {
        final ArrayMap map = (ArrayMap) input;
        switch (this.mode) {
            case 0:
                this.owner.loadFeedExts(this.argument, map);
                return EmptyResult.INSTANCE;

            default:
                this.owner.loadCategories(this.argument, map);
                return EmptyResult.INSTANCE;
        }
    }
}
