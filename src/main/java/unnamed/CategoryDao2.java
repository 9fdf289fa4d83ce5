/*
 * Serves three unrelated roles, chosen by the constructor, and each role puts different objects in
 * the four untyped fields. With a ViewModelStore, factory and extras, it looks up ViewModels. With
 * the database, it runs category writes through DbExecutor and loads relation rows into ArrayMaps
 * keyed by category id. With an int, it wires a paging LiveData into a MediatorLiveData. Methods
 * cast the fields to the types their own constructor stored, so calling a method from another role
 * throws ClassCastException.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingLiveData;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.FeedlyFeed;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class CategoryDao2 {

    /**
     * Holds the ViewModelStore, the PlumaDb_Impl database, or a MediatorLiveData, depending on the
     * constructor.
     */
    public final Object parent;

    /**
     * Holds the ViewModel factory or an insert adapter; under the int constructor it stays null
     * until initFlow stores the paging LiveData here.
     */
    public Object active;

    /**
     * Holds the CreationExtras, an insert adapter, or the LiveDataHolder that wraps parent.
     */
    public final Object added;

    /**
     * Holds null, an insert adapter, or the ResultObserver that initFlow attaches to parent.
     */
    public Object pending;

    /**
     * For each category id key in the map, puts the matching feedly_categories_ext row as the
     * key's value; keys with no row keep their current value. The statement is closed in finally,
     * and any failure is rethrown without being wrapped.
     */
    public void loadCategoryExts(Database _connection, androidx.collection.ArrayMap _map) {
        try {
            final java.util.Set _keySet = _map.keySet();
            final java.util.Set _map_keys = _keySet;
            if (_map_keys.isEmpty()) {
                return;
            }
            if (_map.size() > 999) {
                // Too many keys for one statement: load them in batches
                RelationBatching.recurse(_map, false, chunk -> { loadCategoryExts(_connection, chunk); return Unit.INSTANCE; });
                return;
            }
            final StringBuilder _stringBuilder = new StringBuilder("SELECT `categoryId`,`subscription_sort_order`,`cat_article_sort_order`,`list_view_mode`,`article_list_filter`,`feeds_list_state`,`sort_index` FROM `feedly_categories_ext` WHERE `categoryId` IN (");
            // Writes one placeholder per key; the loop below binds keys in the same key-set order,
            // so placeholder n receives the nth key.
            RelationBatching.appendPlaceholders(_stringBuilder, _map_keys.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final QueryCursor _stmt = _connection.compileQuery(_sql);
            // Bind indexes are 1-based.
            int _argIndex = 1;
            final Iterator _iterator0 = _keySet.iterator();
            while (_iterator0.hasNext()) {
                final String _item = (String) _iterator0.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            try {
                final int _cursorIndexOfKey = TaskUtils.getColumnIndex(_stmt, "categoryId");
                // Without a categoryId column no row can be matched to a key, so the map is left
                // unchanged.
                if (_cursorIndexOfKey == -1) {
                    return;
                } else {

                    while (_stmt.moveToNext())  {
                        final String _tmpKey;
                        if (_stmt.isNull(_cursorIndexOfKey)) {
                            _tmpKey = null;
                        } else {
                            _tmpKey = _stmt.getString(_cursorIndexOfKey);
                        }
                        // Rows with a null key, or a key that was not requested, are skipped.
                        if (_tmpKey == null) {
                        } else if (_map.containsKey(_tmpKey)) {

                            final FeedlyCategoryExt _item_1;
                            _item_1 = new FeedlyCategoryExt();
                            if (_stmt.isNull(0)) {
                                _item_1.categoryId = null;
                            } else {
                                _item_1.categoryId = _stmt.getString(0);
                            }
                            // Integer columns are read as long and narrowed to int.
                            _item_1.feedsSortOrder = (int) (_stmt.getLong(1));
                            _item_1.articleSortOrder = (int) (_stmt.getLong(2));
                            _item_1.listViewMode = (int) (_stmt.getLong(3));
                            _item_1.articleFilter = (int) (_stmt.getLong(4));
                            _item_1.feedsListState = (int) (_stmt.getLong(5));
                            _item_1.sortIndex = (int) (_stmt.getLong(6));
                            // put replaces the value, so if a key has more than one row, the last
                            // row read wins.
                            _map.put(_tmpKey, _item_1);
                        }
                    }
                }
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends every feed linked to a category through FeedlyCategoryFeedCrossRef to the ArrayList
     * stored under that category id. Entries already in the lists are kept. Map values must
     * already be ArrayLists, and a key that maps to null receives nothing.
     */
    public void loadFeedsForCategories(Database _connection, androidx.collection.ArrayMap _map) {
        try {
            final java.util.Set _keySet = _map.keySet();
            final java.util.Set _map_keys = _keySet;
            if (_map_keys.isEmpty()) {
                return;
            }
            if (_map.size() > 999) {
                // Too many keys for one statement: load them in batches
                RelationBatching.recurse(_map, true, chunk -> { loadFeedsForCategories(_connection, chunk); return Unit.INSTANCE; });
                return;
            }
            // The junction's categoryId is selected last, as column 8, and is used below as the
            // map key.
            final StringBuilder _stringBuilder = new StringBuilder("SELECT `feedly_feeds`.`id` AS `id`,`feedly_feeds`.`title` AS `title`,`feedly_feeds`.`sortId` AS `sortId`,`feedly_feeds`.`added` AS `added`,`feedly_feeds`.`updated` AS `updated`,`feedly_feeds`.`website` AS `website`,`feedly_feeds`.`visualUrl` AS `visualUrl`,`feedly_feeds`.`unread_count` AS `unread_count`,_junction.`categoryId` FROM `FeedlyCategoryFeedCrossRef` AS _junction INNER JOIN `feedly_feeds` ON (_junction.`feedId` = `feedly_feeds`.`id`) WHERE _junction.`categoryId` IN (");
            RelationBatching.appendPlaceholders(_stringBuilder, _map_keys.size());
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final QueryCursor _stmt = _connection.compileQuery(_sql);
            int _argIndex = 1;
            final Iterator _iterator0 = _keySet.iterator();
            while (_iterator0.hasNext()) {
                final String _item = (String) _iterator0.next();
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }
                _argIndex++;
            }
            try {
                while (_stmt.moveToNext())  {
                    final String _tmpKey;
                    if (_stmt.isNull(8)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getString(8);
                    }
                    if (_tmpKey == null) {
                    } else {
                        // A missing key and a null value both leave _tmpRelation null, and the row
                        // is then dropped.
                        final ArrayList _tmpRelation = (ArrayList) _map.get(_tmpKey);
                        if (_tmpRelation == null) {
                        } else {

                            final FeedlyFeed _item_1;
                            _item_1 = new FeedlyFeed();
                            if (_stmt.isNull(0)) {
                                _item_1.id = null;
                            } else {
                                _item_1.id = _stmt.getString(0);
                            }
                            if (_stmt.isNull(1)) {
                                _item_1.title = null;
                            } else {
                                _item_1.title = _stmt.getString(1);
                            }
                            if (_stmt.isNull(2)) {
                                _item_1.sortId = null;
                            } else {
                                _item_1.sortId = _stmt.getString(2);
                            }
                            _item_1.added = _stmt.getLong(3);
                            _item_1.updated = _stmt.getLong(4);
                            if (_stmt.isNull(5)) {
                                _item_1.website = null;
                            } else {
                                _item_1.website = _stmt.getString(5);
                            }
                            if (_stmt.isNull(6)) {
                                _item_1.visualUrl = null;
                            } else {
                                _item_1.visualUrl = _stmt.getString(6);
                            }
                            _item_1.unreadCount = (int) (_stmt.getLong(7));
                            // A feed linked to several requested categories is built once per row,
                            // so each list gets its own FeedlyFeed object.
                            _tmpRelation.add(_item_1);
                        }
                    }
                }
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the ViewModel stored under key if it is an instance of modelClass. Otherwise a new
     * one is created by the factory and stored (androidx ViewModelProvider does the lookup).
     */
    public ViewModel resolveSingleton(KClass modelClass, String key) {
        // Only the store/factory/extras constructor fills these fields with matching types.
        return new ViewModelProvider((ViewModelStore) parent, (ViewModelProvider.Factory) active, (CreationExtras) added)
                .get(key, JvmClassMappingKt.getJavaClass(modelClass));
    }

    /** Same as {@link #resolveSingleton(KClass, String)}. */
    public ViewModel get(String key, KClass modelClass) {
        // Takes the same two arguments as resolveSingleton, in reverse order.
        return resolveSingleton(modelClass, key);
    }

    /**
     * Runs ArticleQueryFunction3 case 9 with this DAO and the category through DbExecutor on
     * parent; it needs the database constructor.
     */
    public void insertCategory(FeedlyCategory category) {
        DbExecutor.execute((PlumaDb_Impl) parent, false, true, new ArticleQueryFunction3(this, 9, category
        ));
    }

    /**
     * Same path as insertCategory, but uses ArticleQueryFunction3 case 10.
     */
    public void insertCategoryExt(FeedlyCategoryExt category) {
        DbExecutor.execute((PlumaDb_Impl) parent, false, true, new ArticleQueryFunction3(this, 10, category
        ));
    }

    public void initFlow(ArticleQuery2 query) {
        // PagingConfig sets page size 30, prefetch distance 30 and placeholders enabled;
        // ArticleQueryLoader builds the paging source from the query.
        Pager dbObservable = new Pager(new PagingConfig(30, 30, true), new ArticleQueryLoader(query, 0));
        LiveData flow = PagingLiveData.getLiveData(dbObservable);
        // Calling initFlow again replaces active, but the earlier LiveData stays a source of
        // parent because nothing removes it here.
        active = flow;
        MediatorLiveData list = (MediatorLiveData) parent;
        list.addSource(flow, (ResultObserver) pending);
    }

    /** Stores a Feedly unread count (sortOrder) on the category with that id. */
    public void updateSortOrder(int sortOrder, String categoryId) {
        // The SQL writes the value into unread_count; an id that matches no row changes nothing.
        DbExecutor.execute((PlumaDb_Impl) parent, false, true, connection -> Rows.update((Database) connection,
                "UPDATE feedly_categories SET unread_count = ? WHERE id = ?", sortOrder, categoryId));
    }

    public CategoryDao2(ViewModelStore store,
                 ViewModelProvider.Factory factory,
                 CreationExtras defaultCreationExtras) {
        this.parent = store;
        this.active = factory;
        this.added = defaultCreationExtras;
        pending = null;
    }

    /**
     * The three insert adapters differ only by the case number each is given.
     */
    public CategoryDao2(PlumaDb_Impl database) {
        parent = database;
        active = new MultiEntityInsertAdapter(9);
        added = new MultiEntityInsertAdapter(10);
        pending = new MultiEntityInsertAdapter(11);
    }

    /**
     * The argument is never inspected, because the default branch handles every value. That branch
     * wraps a new MediatorLiveData in a LiveDataHolder and builds a ResultObserver bound to this
     * instance; active stays null until initFlow.
     */
    public CategoryDao2(int i) {
        switch (i) {
            default: {
                MediatorLiveData liveData = new MediatorLiveData();
                parent = liveData;
                LiveDataHolder holder = new LiveDataHolder(0);
                holder.liveData = liveData;
                added = holder;
                pending = new ResultObserver(this, 14);
                return;
            }
        }
    }

    /** Rethrows the given throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable propagates. The return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
