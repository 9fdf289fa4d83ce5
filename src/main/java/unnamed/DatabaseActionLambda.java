/*
 * Casts its argument to RelationMap and, by the kind fixed at construction, has the stored
 * CategoryDao2 fill that map from the stored database: kind 0 loads feeds for categories, any
 * other kind loads category ext rows. Returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DatabaseActionLambda implements QueryFunction {
    public final int kind;
    public final CategoryDao2 callbackHandler;
    public final Database database;

    public DatabaseActionLambda(CategoryDao2 fragmentStore, Database database, int i) {
        this.kind = i;
        this.callbackHandler = fragmentStore;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        RelationMap map = (RelationMap) obj;
        switch (this.kind) {
            case 0:
                this.callbackHandler.loadFeedsForCategories(this.database, map);
                return UnitValue.INSTANCE;
            default:
                this.callbackHandler.loadCategoryExts(this.database, map);
                return UnitValue.INSTANCE;
        }
    }
}
