/*
 * Maps each opcode to one fixed SQL statement over feed, article, category, keyword, preference,
 * subscription and work tables. The argument fills that statement's placeholders. invoke prepares
 * the statement, binds, steps, reads rows into model objects or values, and closes the statement
 * in a finally block. Writes return DatabaseResults.finish, null or UnitValue.INSTANCE depending
 * on the case. Case 23 alone uses no database and joins strings instead.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.InoreaderCategory;
import brisarix.android.rss.reader.model.InoreaderFeedExt;
import brisarix.android.rss.reader.model.Keyword;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;

// Runs the statement picked by the opcode, binding the argument to its parameters.
public final class DbQueryFunction implements QueryFunction {
  /**
   * Values 0 to 28 have their own cases; every other value falls through to the default, which
   * deletes WorkProgress rows.
   */
  public final int opcode;
  /**
   * Bound to every placeholder of the chosen statement, except the first placeholder of case 25.
   * In case 23 it is the left-hand string instead.
   */
  public final String argument;

  public DbQueryFunction(String argument, int opcode) {
    this.opcode = opcode;
    this.argument = argument;
  }

  @Override
  public final Object invoke(Object db) {
    // The parameter is cast to Database in every case but 23, where it is cast to String; passing
    // the other type throws ClassCastException.
    switch (opcode) {
      case 0: {
        Database databaseObj = (Database) db;
        // Each case closes the statement in finally, so it is released even when binding, stepping
        // or reading throws.
        QueryCursor statementObj = databaseObj
            .prepare("UPDATE inoreader_articles SET is_read= 1 WHERE is_read=0 AND feed_id= ?");
        try {
          // A null argument is bound as SQL NULL. Because a comparison with NULL is never true in
          // SQL, no rows match in that case.
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          // One step runs the UPDATE; it produces no rows to read.
          statementObj.step();
          // The caller receives whatever DatabaseResults.finish returns for this database. Cases
          // 5, 6, 7, 9 and 12 return null instead.
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 1: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreader_articles WHERE feed_id=?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 2: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreader_articles WHERE id=?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 3: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT inoreader_articles.id FROM inoreader_articles WHERE inoreader_articles.author LIKE '%' || ? || '%'");
        try {
          statementObj.bindString(1, argument);
          List _result = new ArrayList();
          // One list entry per row, in cursor order. A NULL id becomes a null entry, so the list
          // size always equals the row count.
          while (statementObj.step()) {
            String _item;
            if (statementObj.isNull(0)) {
              _item = null;
            } else {
              _item = statementObj.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 4: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.feedId =?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 5: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId =?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          // Returns null rather than the finish result, so callers of this opcode get no value
          // back.
          return null;
        } finally {
          statementObj.close();
        }
      }
      case 6: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreader_categories WHERE inoreader_categories.id =?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return null;
        } finally {
          statementObj.close();
        }
      }
      case 7: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreader_categories_ext WHERE inoreader_categories_ext.categoryId =?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return null;
        } finally {
          statementObj.close();
        }
      }
      case 8: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT * FROM inoreader_categories WHERE  inoreader_categories.id IN (SELECT categoryId FROM InoreaderCategoryFeedCrossRef WHERE feedId = ?) GROUP BY inoreader_categories.label");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          // Column indexes are looked up by name once, before stepping, and reused for every row.
          int _idIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "id");
          int _labelIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "label");
          int _unreadCountIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "unread_count");
          List _result = new ArrayList();
          while (statementObj.step()) {
            final InoreaderCategory _item = new InoreaderCategory();
            final String _tmpId;
            if (statementObj.isNull(_idIndex)) {
              _tmpId = null;
            } else {
              _tmpId = statementObj.getString(_idIndex);
            }
            _item.id = _tmpId;
            final String _tmpLabel;
            if (statementObj.isNull(_labelIndex)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = statementObj.getString(_labelIndex);
            }
            _item.label = _tmpLabel;
            final int _tmpUnreadCount;
            // The unread count is read as a long and narrowed to int; values beyond the int range
            // wrap.
            _tmpUnreadCount = (int) (statementObj.getLong(_unreadCountIndex));
            _item.unreadCount = _tmpUnreadCount;
            _result.add(_item);
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 9: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("UPDATE inoreader_feeds SET unread_count= 0  WHERE id IN (SELECT INOREADERCATEGORYFEEDCROSSREF.feedId FROM INOREADERCATEGORYFEEDCROSSREF WHERE INOREADERCATEGORYFEEDCROSSREF.categoryId=?)");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return null;
        } finally {
          statementObj.close();
        }
      }
      case 10: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("UPDATE inoreader_feeds SET unread_count= (SELECT COUNT(is_read) FROM inoreader_articles WHERE is_read= 0 AND feed_id = ?) WHERE id = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          if (argument == null) {
            statementObj.bindNull(2);
          } else {
            statementObj.bindString(2, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 11: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT * FROM inoreader_feeds_ext WHERE inoreader_feeds_ext.feedId = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          // All 14 column indexes are resolved by name before the row is read.
          int _feedIdIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "feedId");
          int _lastUpdatedIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "last_updated");
          int _isFavoriteIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "is_favorite");
          int _disableNotificationIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "disable_notification");
          int _deleteUnreadAfterIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "delete_unread_after");
          int _deleteReadAfterIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "delete_read_after");
          int _filterEnabledIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "filter_enabled");
          int _blockedKeywordsIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "blocked_keywords");
          int _allowedKeywordsIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "allowed_keywords");
          int _filterTypeIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "filter_type");
          int _autoAddToReadLaterIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "add_to_read_later");
          int _articleViewTypeIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "article_view_type");
          int _sortArticleByIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "article_sort_order");
          int _filterArticlesIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "article_filter");
          InoreaderFeedExt _result;
          // Only the first row is read; when there is no row, the result is null.
          if (statementObj.step()) {
            _result = new InoreaderFeedExt();
            final String _tmpFeedId;
            if (statementObj.isNull(_feedIdIndex)) {
              _tmpFeedId = null;
            } else {
              _tmpFeedId = statementObj.getString(_feedIdIndex);
            }
            _result.feedId = _tmpFeedId;
            _result.lastUpdated = statementObj.getLong(_lastUpdatedIndex);
            final boolean _tmpIsFavorite;
            // Integer columns become booleans by comparing with zero, so 0 gives false and any
            // other value, e.g. 2, gives true.
            _tmpIsFavorite = (int) (statementObj.getLong(_isFavoriteIndex)) != 0;
            _result.isFavorite = _tmpIsFavorite;
            final boolean _tmpDisableNotification;
            _tmpDisableNotification = (int) (statementObj.getLong(_disableNotificationIndex)) != 0;
            _result.disableNotification = _tmpDisableNotification;
            final int _tmpDeleteUnreadAfter;
            _tmpDeleteUnreadAfter = (int) (statementObj.getLong(_deleteUnreadAfterIndex));
            _result.deleteUnreadAfter = _tmpDeleteUnreadAfter;
            final int _tmpDeleteReadAfter;
            _tmpDeleteReadAfter = (int) (statementObj.getLong(_deleteReadAfterIndex));
            _result.deleteReadAfter = _tmpDeleteReadAfter;
            final boolean _tmpFilterEnabled;
            _tmpFilterEnabled = (int) (statementObj.getLong(_filterEnabledIndex)) != 0;
            _result.filterEnabled = _tmpFilterEnabled;
            final String _tmp;
            if (statementObj.isNull(_blockedKeywordsIndex)) {
              _tmp = null;
            } else {
              _tmp = statementObj.getString(_blockedKeywordsIndex);
            }
            final List _tmpBlockedKeywords;
            // Keyword columns hold text that KeywordConverter.toKeywordList turns into lists; a
            // NULL column is passed to it as null.
            _tmpBlockedKeywords = KeywordConverter.toKeywordList(_tmp);
            _result.blockedKeywords = _tmpBlockedKeywords;
            final String _tmp_1;
            if (statementObj.isNull(_allowedKeywordsIndex)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = statementObj.getString(_allowedKeywordsIndex);
            }
            final List _tmpAllowedKeywords;
            _tmpAllowedKeywords = KeywordConverter.toKeywordList(_tmp_1);
            _result.allowedKeywords = _tmpAllowedKeywords;
            final int _tmpFilterType;
            _tmpFilterType = (int) (statementObj.getLong(_filterTypeIndex));
            _result.filterType = _tmpFilterType;
            final boolean _tmpAutoAddToReadLater;
            _tmpAutoAddToReadLater = (int) (statementObj.getLong(_autoAddToReadLaterIndex)) != 0;
            _result.autoAddToReadLater = _tmpAutoAddToReadLater;
            final int _tmpArticleViewType;
            _tmpArticleViewType = (int) (statementObj.getLong(_articleViewTypeIndex));
            _result.articleViewType = _tmpArticleViewType;
            final int _tmpSortArticleOrder;
            _tmpSortArticleOrder = (int) (statementObj.getLong(_sortArticleByIndex));
            _result.articleSortOrder = _tmpSortArticleOrder;
            final int _tmpFilterArticles;
            _tmpFilterArticles = (int) (statementObj.getLong(_filterArticlesIndex));
            _result.articleFilter = _tmpFilterArticles;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 12: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("UPDATE inoreader_feeds SET unread_count= 0  WHERE id=?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return null;
        } finally {
          statementObj.close();
        }
      }
      case 13: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT * FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.feedId =?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          int _feedIdIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "feedId");
          int _categoryIdIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "categoryId");
          List _result = new ArrayList();
          // Builds one cross-reference object per row, with NULL ids kept as null.
          while (statementObj.step()) {
            final InoreaderCategoryFeedCrossRef _item;
            _item = new InoreaderCategoryFeedCrossRef();
            final String _tmpFeedId;
            if (statementObj.isNull(_feedIdIndex)) {
              _tmpFeedId = null;
            } else {
              _tmpFeedId = statementObj.getString(_feedIdIndex);
            }
            _item.feedId = _tmpFeedId;
            final String _tmpCategoryId;
            if (statementObj.isNull(_categoryIdIndex)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = statementObj.getString(_categoryIdIndex);
            }
            _item.categoryId = _tmpCategoryId;
            _result.add(_item);
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 14: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreader_feeds_ext WHERE inoreader_feeds_ext.feedId = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 15: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM inoreader_feeds WHERE id = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 16: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT SUM(inoreader_feeds.unread_count) FROM inoreader_feeds WHERE id IN (SELECT INOREADERCATEGORYFEEDCROSSREF.feedId FROM INOREADERCATEGORYFEEDCROSSREF WHERE INOREADERCATEGORYFEEDCROSSREF.categoryId=?)");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          int _result;
          // An aggregate without GROUP BY returns one row in SQL, so the 0 fallback runs only if
          // step reports no row.
          if (statementObj.step()) {
            _result = (int) (statementObj.getLong(0));
          } else {
            _result = 0;
          }
          // The int is autoboxed to an Integer because invoke returns Object.
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 17: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT inoreader_feeds.id FROM inoreader_feeds WHERE id = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          String _result;
          if (statementObj.step()) {
            if (statementObj.isNull(0)) {
              _result = null;
            } else {
              _result = statementObj.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 18: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM keywords WHERE id=?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 19: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT * FROM keywords WHERE id=?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          int _idIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "id");
          int _keywordLabelIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "keyword");
          int _typeIndex = StatementColumns.getColumnIndexOrThrow(statementObj, "type");
          Keyword _result;
          // Returns the first matching keyword, or null when no row matches.
          if (statementObj.step()) {
            _result = new Keyword();
            final String _tmpId;
            if (statementObj.isNull(_idIndex)) {
              _tmpId = null;
            } else {
              _tmpId = statementObj.getString(_idIndex);
            }
            _result.id = _tmpId;
            final String _tmpKeywordLabel;
            if (statementObj.isNull(_keywordLabelIndex)) {
              _tmpKeywordLabel = null;
            } else {
              _tmpKeywordLabel = statementObj.getString(_keywordLabelIndex);
            }
            _result.keywordLabel = _tmpKeywordLabel;
            final int _tmpType;
            // The keyword type is stored as an integer and narrowed from long.
            _tmpType = (int) (statementObj.getLong(_typeIndex));
            _result.type = _tmpType;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 20: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM pending_markers WHERE article_id=? ");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 21: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM pocket_articles WHERE item_id=?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 22: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("SELECT long_value FROM Preference where `key`=?");
        try {
          statementObj.bindString(1, argument);
          Long _result;
          if (statementObj.step()) {
            if (statementObj.isNull(0)) {
              _result = null;
            } else {
              _result = statementObj.getLong(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      case 23: {
        // The invoke parameter is the right-hand string here.
        String other = (String) db;
        String result = argument;
        // If it is blank, the longer of the two strings is kept, with ties going to it; otherwise
        // the argument is suffixed with it, e.g. "ab" and "cd" give "abcd".
        if (StringUtils.isBlank(other)) {
          if (other.length() >= result.length()) {
            result = other;
          }
        } else {
          result = result.concat(other);
        }
        return result;
      }
      case 24: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM subscriptions WHERE id = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 25: {
        Database databaseObj = (Database) db;
        // Uses the categoryfeedcrossref table, not the one used by case 9.
        QueryCursor statementObj = databaseObj
            .prepare("UPDATE subscriptions SET unread_count= ? WHERE subscriptions.id IN  (SELECT categoryfeedcrossref.feedId FROM categoryfeedcrossref WHERE categoryfeedcrossref.categoryId=?) ");
        try {
          int _argIndex = 1;
          // The first placeholder is always bound to the literal 0 here, so the argument, the
          // category id, goes to placeholder 2.
          statementObj.bindLong(_argIndex, 0L);
          _argIndex = 2;
          if (argument == null) {
            statementObj.bindNull(_argIndex);
          } else {
            statementObj.bindString(_argIndex, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 26: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM categoryfeedcrossref WHERE categoryfeedcrossref.feedId = ?");
        try {
          if (argument == null) {
            statementObj.bindNull(1);
          } else {
            statementObj.bindString(1, argument);
          }
          statementObj.step();
          return DatabaseResults.finish(databaseObj);
        } finally {
          statementObj.close();
        }
      }
      case 27: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE FROM SystemIdInfo where work_spec_id=?");
        try {
          statementObj.bindString(1, argument);
          statementObj.step();
        } finally {
          statementObj.close();
        }
        return UnitValue.INSTANCE;
      }
      case 28: {
        Database databaseObj = (Database) db;
        // Collects the name of each row for the given work spec, in cursor order.
        QueryCursor statementObj = databaseObj
            .prepare("SELECT name FROM workname WHERE work_spec_id=?");
        try {
          statementObj.bindString(1, argument);
          List _result = new ArrayList();
          while (statementObj.step()) {
            final String _item;
            _item = statementObj.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          statementObj.close();
        }
      }
      default: {
        Database databaseObj = (Database) db;
        QueryCursor statementObj = databaseObj
            .prepare("DELETE from WorkProgress where work_spec_id=?");
        try {
          statementObj.bindString(1, argument);
          statementObj.step();
        } finally {
          statementObj.close();
        }
        return UnitValue.INSTANCE;
      }
    }
  }
}
