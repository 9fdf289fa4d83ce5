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

/**
 * Single function object that dispatches on type. Each case casts target, url and the invoke
 * argument to its own types, so the constructor arguments must match the type code or a
 * ClassCastException is thrown.
 */
public final class DelegatingFunction implements QueryFunction {
    public final int type;
    public final Object target;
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
        // Single-row inserts return whatever the adapter's insert returns, bulk insertAll cases
        // return null, and update and emit cases return the unit instance.
        switch (type) {
            case 0:
                return ((MultiEntityInsertAdapter) ((CategoryMapLoader) target).extAdapter).insert((Database) obj, (InoreaderCategoryExt) value);
            case 1:
                return ((MultiEntityInsertAdapter) ((CategoryMapLoader) target).crossRefAdapter).insert((Database) obj, (InoreaderCategoryFeedCrossRef) value);
            case 2:
                return ((MultiEntityInsertAdapter) ((CategoryMapLoader) target).categoryAdapter).insert((Database) obj, (InoreaderCategory) value);
            case 3:
                ((MultiEntityInsertAdapter) ((InoreaderRoomLoader) target).tertiary).insertAll((Database) obj, (List) value);
                return null;
            case 4:
                ((MultiEntityInsertAdapter) ((InoreaderRoomLoader) target).primary).insertAll((Database) obj, (ArrayList) value);
                return null;
            case 5:
                return ((ArticleDaoImpl) target).articleAdapter.insert((Database) obj, (InstapaperEntity) value);
            case 6:
                ((ArticleDaoImpl) target).articleAdapter.insertAll((Database) obj, (ArrayList) value);
                return null;
            case 7:
                return ((ArticleDaoImpl) target).instapaperExtAdapter.insert((Database) obj, (InstapaperEntityExt) value);
            case 8:
                ((MultiEntityInsertAdapter) ((ShapeSpec) target).listAdapter).insertAll((Database) obj, (List) value);
                return null;
            case 9:
                return ((MultiEntityInsertAdapter) ((ShapeSpec) target).keywordAdapter).insert((Database) obj, (Keyword) value);
            // The job is cancelled before obj is emitted to the collector held in url; this case
            // returns unit.
            case 10: {
                Cancellable job = (CancellableJob) target;
                FlowCollector2 collector = (FlowCollector2) value;
                MappedValue mappedValue = (MappedValue) obj;
                job.cancel(null);
                collector.emit(mappedValue);
                return unit;
            }
            case 11:
                return ((MultiEntityInsertAdapter) ((FrameHolder) target).markerAdapter).insert((Database) obj, (PendingMarker) value);
            case 12:
                ((MultiEntityInsertAdapter) ((FrameHolder) target).markerAdapter).insertAll((Database) obj, (List) value);
                return null;
            // All elements go through one prepared statement, which is rebound for each element. A
            // null element is not written and gets row id -1 at its index, so the array length
            // always equals the list size.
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
                    for (int i = 0; i < size; i++) {
                        Object entity = arrayList.get(i);
                        long rowId;
                        if (entity != null) {
                            multiEntityInsertAdapter.bind(prepare, entity);
                            prepare.step();
                            // Reset after each step so the same statement can be bound and run
                            // again for the next element.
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
                // On the normal path the statement is closed with no pending error.
                GmsInitializer.closeSuppressed(prepare, null);
                return rowIds;
            }
            case 14:
                return ((ArticleLoader2) target).inoreaderCache.insert((Database) obj, (PocketEntity) value);
            case 15:
                return ((ArticleLoader2) target).pocketCache.insert((Database) obj, (PocketEntityExt) value);
            case 16:
                ((ArticleLoader2) target).inoreaderCache.insertAll((Database) obj, (ArrayList) value);
                return null;
            case 17: {
                ValueLookup valueLookup = (ValueLookup) target;
                PreferenceEntry preference = (PreferenceEntry) value;
                Database database = (Database) obj;
                valueLookup.cache.update(database, preference);
                return unit;
            }
            // Argument roles are swapped here: url holds the Database and the invoke argument is
            // the KeyedMap.
            case 18:
                ((MediaNotificationHelper) target).loadCategoriesByFeedIds((Database) value, (KeyedMap) obj);
                return unit;
            case 19: {
                ConnectionHolder connectionHolder = (ConnectionHolder) target;
                UpdateEntry updateEntry = (UpdateEntry) value;
                Database database = (Database) obj;
                connectionHolder.buffer.update(database, updateEntry);
                return unit;
            }
            case 20:
                return ((RecordAdapter) ((MultiRoleHolder) target).second).insert((Database) obj, (SyncRecord) value);
            case 21: {
                ReplaceHolder replaceHolder = (ReplaceHolder) target;
                ReplaceEntry replaceEntry = (ReplaceEntry) value;
                Database database = (Database) obj;
                replaceHolder.adapter.update(database, replaceEntry);
                return unit;
            }
            // Returns the number of changed rows, which is 0 when no workspec row has that id.
            case 22: {
                StateHolder stateHolder = (StateHolder) target;
                String id = (String) value;
                Database database = (Database) obj;
                QueryCursor prepare = database.prepare("UPDATE workspec SET state=? WHERE id=?");
                try {
                    prepare.bindInt(1, GmsInitializer.stateToInt(stateHolder));
                    prepare.bindString(2, id);
                    prepare.step();
                    int changes = StatementUtils.changes(database);
                    // Both the normal path and the catch path close the statement, so it is closed
                    // whether or not step throws.
                    prepare.close();
                    return Integer.valueOf(changes);
                } catch (Throwable error) {
                    prepare.close();
                    throw error;
                }
            }
            case 23: {
                WorkData data = (WorkData) target;
                String id = (String) value;
                Database database = (Database) obj;
                QueryCursor prepare = database.prepare("UPDATE workspec SET output=? WHERE id=?");
                try {
                    WorkData empty = WorkData.EMPTY;
                    // bindBlob takes the value first and the index second, unlike bindInt and
                    // bindString.
                    prepare.bindBlob(DataBytes.getArray(data), 1);
                    prepare.bindString(2, id);
                    prepare.step();
                    prepare.close();
                    return unit;
                } catch (Throwable error) {
                    prepare.close();
                    throw error;
                }
            }
            // Every type code not listed above ends up here and requires a RunHolder target.
            default: {
                RunHolder runHolder = (RunHolder) target;
                RunEntry runEntry = (RunEntry) value;
                Database database = (Database) obj;
                runHolder.adapter.update(database, runEntry);
                return unit;
            }
        }
    }
}
