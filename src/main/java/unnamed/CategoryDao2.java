package unnamed;

import androidx.lifecycle.MediatorLiveData;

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
import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyCategoryExt;
import brisarix.android.rss.reader.model.FeedlyFeed;

/**
 * Each constructor gives parent, active, added and pending a different type, and each method casts
 * them to the types one constructor stores. A method called on an instance built by another
 * constructor throws ClassCastException.
 */
public final class CategoryDao2 implements Supplier2 {

    public static final FactoryHolder DEFAULT_FACTORY;

    static {
        DEFAULT_FACTORY = new FactoryHolder();
    }

    public final Object parent;

    public Object active;

    public final Object added;

    public Object pending;

    /**
     * Scope form: added holds this scope's variables and pending holds names this scope will not
     * write. parent is the enclosing scope, or null at the top.
     */
    public CategoryDao2(CategoryDao2 parent, FrameHolder active) {
        added = new HashMap<>();
        pending = new HashMap<>();
        this.parent = parent;
        this.active = active;
    }

    /**
     * Searches this scope first, then each enclosing scope. A name that no scope defines throws
     * IllegalArgumentException.
     */
    public JsValue findVariable(String string) {
        if (((HashMap) added).containsKey(string))
            return (JsValue) ((HashMap) added).get(string);
        if (((CategoryDao2) parent) == null)
            throw new IllegalArgumentException(string + " is not defined");
        return ((CategoryDao2) parent).findVariable(string);
    }

    /**
     * Replaces the value of each requested categoryId with its feedly_categories_ext row. A key
     * with no row keeps its current value, and an empty map runs no query.
     */
    public void loadCategoryExts(Database _connection, ArrayMap _map) {
        try {
            final MapKeySetView _keySet = (MapKeySetView) _map.keySet();
            final KeySet _map_keys = _keySet.map;
            if (_map_keys.isEmpty()) {
                return;
            }
            if (_map.size > 999) {
                // Too many keys for one statement: load them in batches
                BatchFetcher.fetchInBatches(_map, false, new BatchLoadCallback(this, _connection, 1));
                return;
            }
            final StringBuilder _stringBuilder = StringBuilders.create("SELECT `categoryId`,`subscription_sort_order`,`cat_article_sort_order`,`list_view_mode`,`article_list_filter`,`feeds_list_state`,`sort_index` FROM `feedly_categories_ext` WHERE `categoryId` IN (");
            ArgBinder.bindArgs(_map_keys.size, _stringBuilder);
            _stringBuilder.append(")");
            final String _sql = _stringBuilder.toString();
            final QueryCursor _stmt = _connection.compileQuery(_sql);
            // SQLite numbers bound arguments from 1, in the same order as the key iteration.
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
                // If the cursor has no categoryId column, the map is left unchanged. The statement
                // is still closed by the finally block.
                final int _cursorIndexOfKey = TaskUtils.getColumnIndex(_stmt, "categoryId");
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
                            // Columns are read by position in SELECT order, 0 to 6. Changing the
                            // column list means changing these indices too.
                            if (_stmt.isNull(0)) {
                                _item_1.categoryId = null;
                            } else {
                                _item_1.categoryId = _stmt.getString(0);
                            }
                            // Integer columns are read as long and narrowed to int, so values
                            // outside the int range wrap.
                            _item_1.feedsSortOrder = (int) (_stmt.getLong(1));
                            _item_1.articleSortOrder = (int) (_stmt.getLong(2));
                            _item_1.listViewMode = (int) (_stmt.getLong(3));
                            _item_1.articleFilter = (int) (_stmt.getLong(4));
                            _item_1.feedsListState = (int) (_stmt.getLong(5));
                            _item_1.sortIndex = (int) (_stmt.getLong(6));
                            _map.put(_tmpKey, _item_1);
                        }
                    }
                }
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, propagates unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Appends each feed linked through FeedlyCategoryFeedCrossRef to the list of its category.
     * Existing list entries are kept, so loading the same map twice adds every feed twice.
     */
    public void loadFeedsForCategories(Database _connection, ArrayMap _map) {
        try {
            final MapKeySetView _keySet = (MapKeySetView) _map.keySet();
            final KeySet _map_keys = _keySet.map;
            if (_map_keys.isEmpty()) {
                return;
            }
            if (_map.size > 999) {
                // Too many keys for one statement: load them in batches
                BatchFetcher.fetchInBatches(_map, true, new BatchLoadCallback(this, _connection, 0));
                return;
            }
            final StringBuilder _stringBuilder = StringBuilders.create("SELECT `feedly_feeds`.`id` AS `id`,`feedly_feeds`.`title` AS `title`,`feedly_feeds`.`sortId` AS `sortId`,`feedly_feeds`.`added` AS `added`,`feedly_feeds`.`updated` AS `updated`,`feedly_feeds`.`website` AS `website`,`feedly_feeds`.`visualUrl` AS `visualUrl`,`feedly_feeds`.`unread_count` AS `unread_count`,_junction.`categoryId` FROM `FeedlyCategoryFeedCrossRef` AS _junction INNER JOIN `feedly_feeds` ON (_junction.`feedId` = `feedly_feeds`.`id`) WHERE _junction.`categoryId` IN (");
            ArgBinder.bindArgs(_map_keys.size, _stringBuilder);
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
                    // Column 8 is the junction's categoryId, the last selected column, and it is
                    // used as the map key.
                    if (_stmt.isNull(8)) {
                        _tmpKey = null;
                    } else {
                        _tmpKey = _stmt.getString(8);
                    }
                    if (_tmpKey == null) {
                    } else {
                        // A key with no list in the map gives null here, and its row is skipped.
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

    public CategoryDao2(MediaNotificationHelper helper) {
        this.parent = (DatabaseHolder) helper.database;
        this.active = (ContextHolder) helper.context;
        this.added = (ArrayList) helper.items;
        this.pending = (Uri) helper.uri;
    }

    /**
     * A fragment already in the list goes to ExceptionUtils.failWithValue. isAdded is set only
     * after a new add.
     */
    public void addFragment(FragmentHolder fragment) {
        if (!((ArrayList) parent).contains(fragment)) {
            synchronized (((ArrayList) parent)) {
                ((ArrayList) parent).add(fragment);
            }
            fragment.isAdded = true;
        } else {
            ExceptionUtils.failWithValue("Fragment already added: ", fragment);
        }
    }

    /**
     * The key is removed under the lock on added, the same lock scheduleCancel takes. Handler
     * callbacks are removed outside the lock. An unknown key does nothing.
     */
    public void cancelScheduled(CancelKey key) {
        Runnable existingTask = null;
        synchronized (added) {
            existingTask = (Runnable)((LinkedHashMap<CancelKey, Runnable>)pending).remove(key);
        }
        if (existingTask != null) {
            ((Handler) ((MultiTypeHolder2) parent).value).removeCallbacks(existingTask);
        }
    }

    public CategoryDao2(Supplier2 appExecutor, Supplier2 reportingService,
                          FeedMapper application, Supplier2 batchedReportingService) {
        this.parent = appExecutor;
        this.active = reportingService;
        this.added = application;
        this.pending = batchedReportingService;
    }

    /**
     * This is a depth-first topological sort that adds a node to result only after all of its
     * dependencies. batchResult holds the nodes on the current path, so meeting one of them again
     * means a cycle. Nodes already in result return at once, so each node is expanded only once.
     * Example: A needs B and B needs C, which gives [C, B, A].
     */
    public void visitDependency(Object node, ArrayList<Object> result, HashSet<Object> batchResult) {
        if (result.contains(node)) {
            return;
        }
        if (batchResult.contains(node)) {
            TypeAdapterDispatcher.throwRuntime("This graph contains cyclic dependencies");
            return;
        }
        batchResult.add(node);
        final ArrayList dependencies = (ArrayList) ((KeySet) active).get(node);
        if (dependencies != null) {
            for (int i = 0, totalSize = dependencies.size(); i < totalSize; i++) {
                visitDependency(dependencies.get(i), result, batchResult);
            }
        }
        // The node leaves the path before it is appended. A node reached again by another route is
        // then seen as done, not as a cycle.
        batchResult.remove(node);
        result.add(node);
    }

    /**
     * Returns null both for an unknown tag and for a slot that makeInactive has cleared.
     */
    public FragmentHolder findActiveFragment(String tag) {
        final FragmentRecord record = (FragmentRecord) ((HashMap) active).get(tag);
        return (record != null) ? record.fragment : null;
    }

    /**
     * Checks each active fragment and then its child manager, depth first. The first match in
     * HashMap iteration order wins, and that order is unspecified.
     */
    public FragmentHolder findFragmentRecursive(String tag) {
        for (FragmentRecord fragment : ((HashMap<String, FragmentRecord>)active).values()) {
            if (fragment == null) {
                continue;
            }
            FragmentHolder toReturn = fragment.fragment;
            if (!tag.equals(toReturn.tag)) {
                toReturn = toReturn.manager.store.findFragmentRecursive(tag);
            }
            if (toReturn != null) {
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Every call queries all four suppliers again and builds a new MediaNotificationHelper.
     */
    @Override
    public Object get() {
        return new MediaNotificationHelper(
                (Executor) ((Supplier2) parent).get(),
                (EventDatabase) ((Supplier2) active).get(),
                (IncludedLayouts) ((FeedMapper) added).get(),
                (EventDatabase) ((Supplier2) pending).get()
        );
    }

    public ArrayList getActiveStates() {
        final ArrayList activeStates = new ArrayList(((HashMap) active).size());
        for (FragmentRecord r : ((HashMap<String, FragmentRecord>)active).values()) {
            if (r != null) {
                activeStates.add(r);
            }
        }
        return activeStates;
    }

    /**
     * Unlike getActiveStates, cleared slots stay as null entries, so the list is as long as the
     * active map.
     */
    public ArrayList getActiveFragments() {
        final ArrayList activeFragments = new ArrayList(((HashMap) active).size());
        for (FragmentRecord r : ((HashMap<String, FragmentRecord>) active).values()) {
            if (r != null) {
                activeFragments.add(r.fragment);
            } else {
                activeFragments.add(null);
            }
        }
        return activeFragments;
    }

    /**
     * Returns a copy made under the lock, so later adds do not show in it. An empty store gives an
     * immutable empty list.
     */
    public List getAddedFragments() {
        if (((ArrayList) parent).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized (((ArrayList) parent)) {
            return new ArrayList((ArrayList) parent);
        }
    }

    public BindingEntry lookupBinding(BindingKey key) {
        return (BindingEntry) ((ArrayMap) active).get(key);
    }

    /**
     * Returns the ViewModel stored under key if it is an instance of modelClass. Otherwise a new
     * one is created and stored. The whole lookup and create step holds the lock on pending, so
     * two callers for one key cannot both create.
     */
    public ViewModel resolveSingleton(ClassReference modelClass, String key) {
        synchronized (((AppNotifier) pending)) {
            ViewModel viewModel = (ViewModel) ((ViewModelStore) parent).map.get(key);

            if (modelClass.isInstance2(viewModel)) {
                ViewModelFactory factory = (ViewModelFactory) active;
                // With a TraversalBinding factory that has a lifecycle, an existing ViewModel is
                // attached to its registry again each time it is returned.
                if (factory instanceof TraversalBinding) {
                    TraversalBinding binding = (TraversalBinding) factory;
                    StateLifecycle lifecycle = binding.lifecycle;
                    if (lifecycle != null) {
                        StateRegistry registry = binding.registry;
                        HandleAttacher.attach(viewModel, registry, lifecycle);
                    }
                }
                return viewModel;
            } else {
                CopiedLinkedMap extras = new CopiedLinkedMap((CreationExtras) added);
                // The key is passed to the factory through the extras, under
                // AppHelpers.sharedExecutor.
                extras.entries.put(AppHelpers.sharedExecutor, key);

                // AbstractMethodError means the factory class lacks that method. Each step falls
                // back to an older signature: reference with extras, then class with extras, then
                // class alone.
                try {
                    viewModel = ((ViewModelFactory) active).createFromReference(modelClass, extras);
                } catch (AbstractMethodError e) {
                    try {
                        viewModel = ((ViewModelFactory) active).createFromClass(DbExecutor.toJavaClass(modelClass), extras);
                    } catch (AbstractMethodError e2) {
                        viewModel = ((ViewModelFactory) active).createFromClassOnly(DbExecutor.toJavaClass(modelClass));
                    }
                }

                // A ViewModel of another class stored under the same key is replaced and closed.
                ViewModel oldViewModel = (ViewModel) ((ViewModelStore) parent).map.put(key, viewModel);
                if (oldViewModel != null) {
                    oldViewModel.close();
                }
            }

            return viewModel;
        }
    }

    public void insertCategory(FeedlyCategory category) {
        DbExecutor.execute((PlumaDb_Impl) parent, false, true, new ArticleQueryFunction3(this, 9, category
        ));
    }

    public void insertCategoryExt(FeedlyCategoryExt category) {
        DbExecutor.execute((PlumaDb_Impl) parent, false, true, new ArticleQueryFunction3(this, 10, category
        ));
    }

    /**
     * Calling this again adds another source without removing the earlier flow. Only the newest
     * flow is kept in active.
     */
    public void initFlow(ArticleQuery2 query) {
        MultiTypeHolder2 dbObservable = new MultiTypeHolder2(new SessionConfig(30, 30, true),
                                                             new ArticleQueryLoader(query, 0));
        FlowLiveData flow = ResultUtils.toFlow(dbObservable);
        active = flow;
        MediatorLiveData list = (MediatorLiveData) parent;
        list.addSource(flow, (ResultObserver) pending);
    }

    /**
     * The first record for a tag wins. A later record with the same tag is ignored while that slot
     * is non-null.
     */
    public void makeActive(FragmentRecord r) {
        final FragmentHolder f = r.fragment;
        final String who = f.tag;
        if (((HashMap) active).get(who) != null) {
            return;
        } else {
            ((HashMap<String, FragmentRecord>) active).put(f.tag, r);
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Added fragment to active set " + f);
            }
        }
    }

    public void makeInactive(FragmentRecord r) {
        final HashMap<String, FragmentRecord> activeFragments = (HashMap<String, FragmentRecord>) active;
        final FragmentHolder f = r.fragment;
        // The removal callback runs before the identity check, so it fires even when r is no
        // longer the active record.
        if (f.removing) {
            ((FragmentLifecycleTracker)pending).onFragmentRemoved(f);
        }
        // Identity check, so a newer record under the same tag is not cleared. The slot is set to
        // null rather than removed, which keeps the tag as a key.
        if (activeFragments.get(f.tag) == r) {
            FragmentRecord removedRecord = activeFragments.put(f.tag, null);
            if (removedRecord != null && FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.v("FragmentManager", "Removed fragment from active set " + f);
            }
        }
    }

    /**
     * A null result deletes the entry. Either way the previous bundle is returned.
     */
    public Bundle putSavedState(String who, Bundle result) {
        return result != null ? ((HashMap<String, Bundle>)added).put(who, result) :
                ((HashMap<String, Bundle>)added).remove(who);
    }

    public void scheduleCancel(CancelKey key) {
        final ListSubmitter cancelTask = new ListSubmitter(this, 9, key);
        Runnable scheduledCancel = null;
        synchronized (added) {
            // The map is updated under the lock on added, the same lock cancelScheduled uses.
            scheduledCancel = ((LinkedHashMap<CancelKey, Runnable>)pending).put(key, cancelTask);
        }
        // The task runs after 90 minutes unless it is cancelled first
        ((Handler) ((MultiTypeHolder2) parent).value).postDelayed(cancelTask, 5400000L);
    }

    public void updateSortOrder(int sortOrder, String categoryId) {
        DbExecutor.execute((PlumaDb_Impl) parent, false, true,
                new ArticleRowQuery(sortOrder, categoryId, 18
        ));
    }

    public JsValue resolve(JsValue value) {
        return ((FrameHolder) active).resolve(this, value);
    }

    /**
     * Evaluates in index order and returns the last value. It stops at the first JsBreakSignal and
     * returns that signal. An empty expression gives JsValue.UNDEFINED.
     */
    public JsValue evaluateAll(Expression expr) {
        JsValue lastValue = JsValue.UNDEFINED;
        Iterator<Integer> ins = expr.indices();

        while (ins.hasNext()) {
            int index = ins.next();
            lastValue = resolve(expr.at(index));
            if (lastValue instanceof JsBreakSignal) {
                break;
            }
        }

        return lastValue;
    }

    /**
     * The child shares this frame, has this scope as its parent, and starts with empty variable
     * maps.
     */
    public CategoryDao2 createChildStore() {
        return new CategoryDao2(this, (FrameHolder) active);
    }

    public boolean containsName(String key) {
        if (((HashMap) added).containsKey(key)) {
            return true;
        } else if (this.parent != null) {
            return ((CategoryDao2) parent).containsName(key);
        } else {
            return false;
        }
    }

    /**
     * Writes to the nearest enclosing scope that already defines key, otherwise to this scope. A
     * name listed in pending here is left untouched, and a null value deletes the local.
     */
    public void setVariable(String key, JsValue value) {
        if (
                !((HashMap) added).containsKey(key)
                && (parent != null)
                && ((CategoryDao2) parent).containsName(key)) {
            ((CategoryDao2) parent).setVariable(key, value);
        } else if (!((HashMap) pending).containsKey(key)) {
            if (value == null) {
                ((HashMap) added).remove(key);
            } else {
                ((HashMap) added).put(key, value);
            }
        }
    }

    /**
     * Always writes this scope and shadows any outer variable. Names in pending are skipped
     * without error.
     */
    public void setLocal(String key, JsValue value) {
        if (((HashMap) pending).containsKey(key)) {
            return;
        }
        if (value == null) {
            ((HashMap) added).remove(key);
        } else {
            ((HashMap) added).put(key, value);
        }
    }

    public CategoryDao2(ViewModelOwner viewModelStoreOwner, MultiFunction owner, ScopeHolder defaultFactory) {
        this.parent = viewModelStoreOwner;
        this.active = defaultFactory;
        added = ArgBinder.create(Integer.MAX_VALUE, 6, null);

        pending = new DispatchAdapter(6);

        // A ValueObserver is registered only when the owner's extras hold a state flow under
        // MultiAdapter.bufferAdapter.
        StateFlowHolder stateFlow = (StateFlowHolder) viewModelStoreOwner.getExtras().get(MultiAdapter.bufferAdapter);
        if (stateFlow != null) {
            stateFlow.observe(new ValueObserver(owner, 3, this));
        }
    }

    public CategoryDao2(MultiTypeHolder2 handlerHolder, ScheduleListener listener) {
        this.parent = handlerHolder;
        this.active = listener;
        // added is a plain Object used as the lock that guards pending in scheduleCancel and
        // cancelScheduled.
        this.added = new Object();
        this.pending = new LinkedHashMap<>();
    }

    public CategoryDao2(ViewModelStore store,
                 ViewModelFactory factory,
                 CreationExtras defaultCreationExtras) {
        this.parent = store;
        this.active = factory;
        this.added = defaultCreationExtras;
        // resolveSingleton locks on this object.
        pending = new AppNotifier(23);
    }

    public CategoryDao2(PlumaDb_Impl database) {
        parent = database;
        active = new MultiEntityInsertAdapter(9);
        added = new MultiEntityInsertAdapter(10);
        pending = new MultiEntityInsertAdapter(11);
    }

    public CategoryDao2(List bindings, ArrayList types) {
        this.parent = bindings;
        this.active = new ArrayMap(0);
        this.added = new SparseBooleanArray();

        int size = bindings.size();

        BindingEntry currentHighest = null;
        int highestPriority = Integer.MIN_VALUE;

        // Only a strictly higher priority replaces the current choice, so on a tie the earliest
        // binding wins. A binding at Integer.MIN_VALUE is never chosen, and an empty list leaves
        // pending null.
        for (int i = 0; i < size; i++) {
            BindingEntry current = (BindingEntry) bindings.get(i);
            if (current.priority > highestPriority) {
                highestPriority = current.priority;
                currentHighest = current;
            }
        }

        pending = currentHighest;
    }

    public CategoryDao2(int i) {
        switch (i) {
            case 3:
                parent = new ObjectPool(10);
                active = new KeySet(0);
                added = new ArrayList<>();
                pending = new HashSet<>();
                return;
            // Case 4 leaves pending null; only parent, active and added are used.
            case 4:
                parent = new ArrayList<>();
                active = new HashMap<>();
                added = new HashMap<>();
                return;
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
        // The cast to T is erased, so thrown is rethrown as it is. The return type only lets
        // callers write throw sneakyThrow(...); no value is ever returned.
        throw (T) thrown;
    }

}
