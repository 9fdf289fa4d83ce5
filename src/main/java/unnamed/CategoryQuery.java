/*
 * Runs one of two queries chosen by caseId against the object passed to invoke. Case 0 reads
 * categories from subscription_category in two passes over one statement. The first pass gathers
 * the ids, CategoryDao fills their feed lists, and the second pass builds one CategoryFeedRelation
 * per row. Any other caseId runs a source function and makes its live result the single source
 * this holder feeds into a mediator. The three argument fields change meaning with caseId.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import brisarix.android.rss.reader.model.Category;

public final class CategoryQuery implements QueryFunction {

  /**
   * 0 selects the category query; any other value selects the mediator rewiring. firstArg is a
   * CategoryDao or a QueryFunction, secondArg an excluded id or a ValueHolder, and thirdArg the
   * other excluded id or a LiveDataMediator.
   */
  public final int caseId;
  public final Object firstArg;
  public final Serializable secondArg;
  public final Object thirdArg;

  public CategoryQuery(Object firstArg, Serializable secondArg, Object thirdArg, int caseId) {
    this.caseId = caseId;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
  }

  /**
   * obj is a Database in case 0 and is passed through to the source function otherwise. Any
   * Throwable thrown inside is rethrown unchanged and undeclared.
   */
  @Override
  public final Object invoke(Object obj) {
    try {
    QueryCursor _stmt;
    switch (this.caseId) {
    case 0:
        // Rows whose id matches either argument are dropped. Under SQL rules id != NULL is never
        // true, so a null argument leaves no rows. GROUP BY collapses rows sharing a
        // category_title to one row each.
        final String __sql = "SELECT * FROM subscription_category WHERE id!= ? AND id!= ? GROUP BY subscription_category.category_title";
        final String _tmp = (String) secondArg;
        final String _tmp_1 = (String) thirdArg;
        _stmt = ((Database) obj).prepare(__sql);
        try {
            int _argIndex = 1;
            if (_tmp == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _tmp);
            }
            _argIndex = 2;
            if (_tmp_1 == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindText(_argIndex, _tmp_1);
            }
            final int _cursorIndexOfId = TaskUtils.getColumnIndexOrThrow(_stmt, "id");
            final int _cursorIndexOfCategoryTitle = TaskUtils.getColumnIndexOrThrow(_stmt, "category_title");
            final int _cursorIndexOfFeedsSortOrder = TaskUtils.getColumnIndexOrThrow(_stmt, "subscription_sort_order");
            final int _cursorIndexOfArticleSortOrder = TaskUtils.getColumnIndexOrThrow(_stmt, "cat_article_sort_order");
            final int _cursorIndexOfListViewMode = TaskUtils.getColumnIndexOrThrow(_stmt, "list_view_mode");
            final int _cursorIndexOfArticleFilter = TaskUtils.getColumnIndexOrThrow(_stmt, "article_list_filter");
            final int _cursorIndexOfFeedsListState = TaskUtils.getColumnIndexOrThrow(_stmt, "feeds_list_state");
            final int _cursorIndexOfSortIndex = TaskUtils.getColumnIndexOrThrow(_stmt, "sort_index");
            // Each distinct non-null id becomes a key with an empty list; the containsKey check
            // keeps a repeated id from replacing its list.
            final CompactMap _collectionRelation = new CompactMap(0);
            while (_stmt.step()) {
                final String _tmpKey = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                if (_tmpKey != null) {
                    if (!_collectionRelation.containsKey(_tmpKey)) {
                        _collectionRelation.put(_tmpKey, new ArrayList());
                    }
                }
            }
            // Rewinds the statement so the second loop reads the same rows again.
            // fetchFeedRelations receives the full key map first, so each row can pick up its list
            // by id.
            _stmt.reset();
            ((CategoryDao) firstArg).fetchFeedRelations((Database) obj, _collectionRelation);
            final ArrayList _result = new ArrayList();
            while (_stmt.step()) {
                final Category _item_1;
                // A row with all eight columns null yields a null category, but it is still added
                // to the result with its feed list.
                if (_stmt.isNull(_cursorIndexOfId) && _stmt.isNull(_cursorIndexOfCategoryTitle) && _stmt.isNull(_cursorIndexOfFeedsSortOrder) && _stmt.isNull(_cursorIndexOfArticleSortOrder) && _stmt.isNull(_cursorIndexOfListViewMode) && _stmt.isNull(_cursorIndexOfArticleFilter) && _stmt.isNull(_cursorIndexOfFeedsListState) && _stmt.isNull(_cursorIndexOfSortIndex)) {
                    _item_1 = null;
                } else {
                    _item_1 = new Category();
                    if (_stmt.isNull(_cursorIndexOfId)) {
                        _item_1.id = null;
                    } else {
                        _item_1.id = _stmt.getText(_cursorIndexOfId);
                    }
                    if (_stmt.isNull(_cursorIndexOfCategoryTitle)) {
                        _item_1.categoryTitle = null;
                    } else {
                        _item_1.categoryTitle = _stmt.getText(_cursorIndexOfCategoryTitle);
                    }
                    // Numeric columns are read as long and narrowed to int, which keeps the low 32
                    // bits: 4294967297 becomes 1.
                    _item_1.feedsSortOrder = (int) _stmt.getLong(_cursorIndexOfFeedsSortOrder);
                    _item_1.articleSortOrder = (int) _stmt.getLong(_cursorIndexOfArticleSortOrder);
                    _item_1.listViewMode = (int) _stmt.getLong(_cursorIndexOfListViewMode);
                    _item_1.articleFilter = (int) _stmt.getLong(_cursorIndexOfArticleFilter);
                    _item_1.feedsListState = (int) _stmt.getLong(_cursorIndexOfFeedsListState);
                    _item_1.sortIndex = (int) _stmt.getLong(_cursorIndexOfSortIndex);
                }
                final ArrayList _tmpRelation;
                // A row with no id gets a fresh empty list instead of a map lookup.
                final String _tmpKey_1 = _stmt.isNull(_cursorIndexOfId) ? null : _stmt.getText(_cursorIndexOfId);
                if (_tmpKey_1 != null) {
                    _tmpRelation = (ArrayList) _collectionRelation.get(_tmpKey_1);
                } else {
                    _tmpRelation = new ArrayList();
                }
                final CategoryFeedRelation _item = new CategoryFeedRelation();
                _item.category = _item_1;
                _item.feeds = _tmpRelation;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The statement is closed on both the return and the exception path.
            _stmt.close();
        }
    default:
        // The mediator's source is swapped only when the function returns a different object than
        // the one held. The old source is removed before the new one is added, so this holder
        // keeps at most one source attached. A null result just detaches the old source.
        final QueryFunction sourceFunction = (QueryFunction) firstArg;
        final ValueHolder valueHolder = (ValueHolder) secondArg;
        final LiveDataMediator mediatorLiveData = (LiveDataMediator) thirdArg;
        final LiveArticles liveArticles = (LiveArticles) sourceFunction.invoke(obj);
        Object current = valueHolder.value;
        if (current != liveArticles) {
            if (current != null) {
                mediatorLiveData.removeSource((LiveArticles) current);
            }
            valueHolder.value = liveArticles;
            if (liveArticles != null) {
                mediatorLiveData.addSource(liveArticles, new MediatorObserver(new MultiplexFunction(mediatorLiveData, 22)));
            }
        }
        return VoidResult.INSTANCE;
    }
    } catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
