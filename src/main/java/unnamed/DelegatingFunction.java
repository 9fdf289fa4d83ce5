/*
 * Packs one database write into a QueryFunction: the constructor stores a target object, a type
 * code and a value, and invoke casts the target by type, picks its adapter and inserts the value
 * into the Database it receives. Single-entity branches return the adapter's insert result, list
 * branches return null, case 13 returns one row id per element and case 18 returns Unit. Codes 10,
 * 17, 19 and any other unlisted value throw IllegalArgumentException, so the target's class and
 * the value's class must match the type chosen at construction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderCategoryExt;
import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.model.InstapaperEntityExt;
import brisarix.android.rss.reader.model.Keyword;
import brisarix.android.rss.reader.model.PendingMarker;
import brisarix.android.rss.reader.model.PocketEntity;
import brisarix.android.rss.reader.model.PocketEntityExt;

public final class DelegatingFunction implements QueryFunction {
    /**
     * Selects the branch in invoke; supported codes are 0 to 9, 11 to 16, 18 and 20.
     */
    public final int type;
    /**
     * Must be of the class the chosen branch casts to, for example CategoryHelper for 0 to 2 or
     * KeyDao-like KeywordDao for 8 and 9.
     */
    public final Object target;
    /**
     * Holds whatever the branch inserts: a single entity, a List or ArrayList, or for case 18 the
     * Database itself.
     */
    public final Object url;

    public DelegatingFunction(Object target, int type, Object url) {
        this.type = type;
        this.target = target;
        this.url = url;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        kotlin.Unit unit = UnitValue.INSTANCE;
        Object value = this.url;
        Object target = this.target;
        switch (type) {
            case 0:
                return ((MultiEntityInsertAdapter) ((CategoryHelper) target).extAdapter).insert((Database) obj, (InoreaderCategoryExt) value);
            case 1:
                return ((MultiEntityInsertAdapter) ((CategoryHelper) target).crossRefAdapter).insert((Database) obj, (InoreaderCategoryFeedCrossRef) value);
            case 2:
                return ((MultiEntityInsertAdapter) ((CategoryHelper) target).categoryAdapter).insert((Database) obj, (InoreaderCategory) value);
            // Branches that call insertAll return null because they produce no ids to hand back.
            case 3:
                ((MultiEntityInsertAdapter) ((InoreaderRoomLoader) target).tertiary).insertAll((Database) obj, (List) value);
                return null;
            case 4:
                ((MultiEntityInsertAdapter) ((InoreaderRoomLoader) target).primary).insertAll((Database) obj, (ArrayList) value);
                return null;
            case 5:
                return ((ArticleDaoImpl) target).__rateLimitState.insert((Database) obj, (InstapaperEntity) value);
            case 6:
                ((ArticleDaoImpl) target).__rateLimitState.insertAll((Database) obj, (ArrayList) value);
                return null;
            case 7:
                return ((ArticleDaoImpl) target).__opmlFinger.insert((Database) obj, (InstapaperEntityExt) value);
            case 8:
                ((MultiEntityInsertAdapter) ((KeywordDao) target).insertAdapter).insertAll((Database) obj, (List) value);
                return null;
            case 9:
                return ((MultiEntityInsertAdapter) ((KeywordDao) target).insertAdapter).insert((Database) obj, (Keyword) value);
            case 11:
                return ((MultiEntityInsertAdapter) ((MarkerDao) target).insertAdapter).insert((Database) obj, (PendingMarker) value);
            case 12:
                ((MultiEntityInsertAdapter) ((MarkerDao) target).insertAdapter).insertAll((Database) obj, (List) value);
                return null;
            // Runs its own prepared INSERT OR IGNORE instead of the adapter's insertAll, so it can
            // record a row id for each element in list order.
            case 13: {
                ProductHandler productHandler = (ProductHandler) target;
                ArrayList arrayList = (ArrayList) value;
                Database database = (Database) obj;
                MultiEntityInsertAdapter multiEntityInsertAdapter = (MultiEntityInsertAdapter) productHandler.opmlAdapter;
                QueryCursor prepare = database.prepare("INSERT OR IGNORE INTO `opml_import_tasks` (`url`,`title`,`text`,`category`) VALUES (?,?,?,?)");
                long[] rowIds;
                try {
                    int size = arrayList.size();
                    rowIds = new long[size];
                    // A null element gets -1 without touching the statement; for [a, null, b] the
                    // result is [id of a, -1, id of b].
                    for (int i = 0; i < size; i++) {
                        Object entity = arrayList.get(i);
                        long rowId;
                        if (entity != null) {
                            multiEntityInsertAdapter.bind(prepare, entity);
                            // step executes the insert and reset clears the statement so the next
                            // element can be bound to the same prepared statement.
                            prepare.step();
                            prepare.reset();
                            rowId = StatementUtils.lastInsertRowId(database);
                        } else {
                            rowId = -1L;
                        }
                        rowIds[i] = rowId;
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        GmsInitializer.closeSuppressed(prepare, error);
                    }
                }
                // The success path closes the statement with no error before returning the ids.
                GmsInitializer.closeSuppressed(prepare, null);
                return rowIds;
            }
            case 14:
                return ((ArticleLoader2) target).__insertionAdapterOfArticleEntity.insert((Database) obj, (PocketEntity) value);
            case 15:
                return ((ArticleLoader2) target).__insertionAdapterOfPocketEntityExt.insert((Database) obj, (PocketEntityExt) value);
            case 16:
                ((ArticleLoader2) target).__insertionAdapterOfArticleEntity.insertAll((Database) obj, (ArrayList) value);
                return null;
            // The roles flip here: the Database comes from the stored value and the invoke
            // argument is the KeyedMap, and Unit is returned.
            case 18:
                ((MediaNotificationHelper) target).loadCategoriesByFeedIds((Database) value, (KeyedMap) obj);
                return unit;
            case 20:
                return ((RecordAdapter) ((MultiRoleHolder) target).second).insert((Database) obj, (SyncRecord) value);
            default:
                // Unknown codes fail immediately, with the code in the message.
                throw new IllegalArgumentException("DelegatingFunction kind " + type);
        }
    }
}
