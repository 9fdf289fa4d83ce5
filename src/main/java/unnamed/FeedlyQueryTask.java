/*
 * Runs one of a fixed set of SQL statements against the Database passed to invoke, chosen by
 * queryId, with the single string argument bound to every placeholder. Each branch prepares a
 * cursor, binds the argument, steps through the rows and closes the cursor in a finally block.
 * Most update and delete branches return the changed-row count from DatabaseUtils. Search branches
 * return a list of article ids, and lookup branches return one value or a mapped model object.
 * Branches 8, 11, 14 and 15 return null, and any throwable is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.FeedlyCategory;
import brisarix.android.rss.reader.model.FeedlyFeedExt;
import brisarix.android.rss.reader.retrofit_response.convertors.KeywordConverter;

public final class FeedlyQueryTask implements QueryFunction {
   /**
    * Picks the branch in invoke: 0 to 28 each select a statement, and every other value, negatives
    * included, falls to the default branch.
    */
   public final int queryId;
   /**
    * Bound to every placeholder of the chosen statement. Most branches bind SQL NULL when this is
    * null, but branches 3, 4, 5, 20 and 21 pass it straight to bindText.
    */
   public final String argument;

   /**
    * The argument comes first and the id second, the reverse of the field order; both stay fixed
    * for the task's lifetime.
    */
   public FeedlyQueryTask(String argument, int queryId) {
      this.queryId = queryId;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object input) {
      try {
         String argument = this.argument;
         switch (this.queryId) {
            case 0: {
               Database database = (Database) input;
               // Marks every unread article of one feed as read. Because of the unread=1
               // condition, only rows that actually change are counted: a feed with 5 articles, 2
               // of them unread, returns 2.
               QueryCursor cursor = database.prepare("UPDATE feedly_articles SET unread= 0 WHERE unread=1 AND feed_id= ?");
               try {
                  // A null argument binds SQL NULL, and feed_id = NULL matches no row, so the
                  // statement changes nothing.
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  // Closing in finally releases the cursor even when step or the row count throws.
                  cursor.close();
               }
            }
            case 1: {
               Database database = (Database) input;
               // Works like branch 0, but for every feed linked to the category id through
               // FeedlyCategoryFeedCrossRef.
               QueryCursor cursor = database.prepare("UPDATE feedly_articles SET unread= 0 WHERE feedly_articles.feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ? ) AND unread=1 ");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 2: {
               Database database = (Database) input;
               // Deletes all articles of one feed, read or unread, and returns how many were
               // removed.
               QueryCursor cursor = database.prepare("DELETE FROM feedly_articles WHERE feed_id=?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 3: {
               // Substring search on author. The argument is wrapped in % through ||, so "ann"
               // matches an author "Joanna". Any % or _ inside the argument still acts as a LIKE
               // wildcard.
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT feedly_articles.id FROM feedly_articles WHERE feedly_articles.author LIKE '%' || ? || '%'");
               ArrayList list;
               try {
                  cursor.bindText(1, argument);
                  // No matches give an empty list, never null.
                  list = new ArrayList<>();
                  while (cursor.step()) {
                     // A NULL id is kept as a null entry, so the list size equals the number of
                     // matching rows.
                     list.add(cursor.isNull(0) ? null : cursor.getText(0));
                  }
               } finally {
                  cursor.close();
               }
               return list;
            }
            case 4: {
               // Same substring search as branch 3, applied to title.
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT feedly_articles.id FROM feedly_articles WHERE feedly_articles.title LIKE '%' || ? || '%'");
               ArrayList list;
               try {
                  cursor.bindText(1, argument);
                  list = new ArrayList<>();
                  while (cursor.step()) {
                     list.add(cursor.isNull(0) ? null : cursor.getText(0));
                  }
               } finally {
                  cursor.close();
               }
               return list;
            }
            case 5: {
               // Matches the argument in title, content or author. Each ? is its own parameter, so
               // the same value is bound three times. A row that matches in several columns still
               // appears once.
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT feedly_articles.id FROM feedly_articles WHERE feedly_articles.title LIKE '%' || ? || '%' OR feedly_articles.content LIKE '%' || ? || '%' OR feedly_articles.author LIKE '%' || ? || '%' ");
               ArrayList list;
               try {
                  cursor.bindText(1, argument);
                  cursor.bindText(2, argument);
                  cursor.bindText(3, argument);
                  list = new ArrayList<>();
                  while (cursor.step()) {
                     list.add(cursor.isNull(0) ? null : cursor.getText(0));
                  }
               } finally {
                  cursor.close();
               }
               return list;
            }
            case 6: {
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT MAX(published) FROM feedly_articles WHERE feedly_articles.feed_id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  return cursor.step() ? cursor.getLong(0) : 0L;
               } finally {
                  cursor.close();
               }
            }
            case 7: {
               Database database = (Database) input;
               // Removes all category links of one feed. The feed and its articles are left to
               // other branches.
               QueryCursor cursor = database.prepare("DELETE FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.feedId =?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 8: {
               // Deletes one category by id. The result is not read, and the break below leads to
               // a null return.
               QueryCursor cursor = ((Database) input).prepare("DELETE FROM feedly_categories WHERE feedly_categories.id =?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
               } finally {
                  cursor.close();
               }
               break;
            }
            case 9: {
               // Looks up a category by its label. Only the first row is mapped, and null is
               // returned when none matches.
               QueryCursor cursor = ((Database) input).prepare("SELECT * FROM feedly_categories WHERE feedly_categories.label =? ");
               FeedlyCategory category;
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  // Indices are looked up by column name because SELECT * gives no fixed column
                  // order.
                  int idIndex = StatementUtils.getColumnIndex(cursor, "id");
                  int labelIndex = StatementUtils.getColumnIndex(cursor, "label");
                  int unreadCountIndex = StatementUtils.getColumnIndex(cursor, "unread_count");
                  if (cursor.step()) {
                     category = new FeedlyCategory();
                     if (cursor.isNull(idIndex)) {
                        category.id = null;
                     } else {
                        category.id = cursor.getText(idIndex);
                     }
                     if (cursor.isNull(labelIndex)) {
                        category.label = null;
                     } else {
                        category.label = cursor.getText(labelIndex);
                     }
                     // unread_count is read without a null check and narrowed from long to int.
                     category.unreadCount = (int) cursor.getLong(unreadCountIndex);
                  } else {
                     category = null;
                  }
               } finally {
                  cursor.close();
               }
               return category;
            }
            case 10: {
               // Lists the categories linked to one feed. GROUP BY label collapses categories that
               // share a label into one entry.
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT * FROM feedly_categories WHERE  feedly_categories.id IN (SELECT categoryId FROM FeedlyCategoryFeedCrossRef WHERE feedId = ?) GROUP BY feedly_categories.label");
               ArrayList list;
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  int idIndex = StatementUtils.getColumnIndex(cursor, "id");
                  int labelIndex = StatementUtils.getColumnIndex(cursor, "label");
                  int unreadCountIndex = StatementUtils.getColumnIndex(cursor, "unread_count");
                  list = new ArrayList<>();
                  while (cursor.step()) {
                     FeedlyCategory category = new FeedlyCategory();
                     if (cursor.isNull(idIndex)) {
                        category.id = null;
                     } else {
                        category.id = cursor.getText(idIndex);
                     }
                     if (cursor.isNull(labelIndex)) {
                        category.label = null;
                     } else {
                        category.label = cursor.getText(labelIndex);
                     }
                     category.unreadCount = (int) cursor.getLong(unreadCountIndex);
                     list.add(category);
                  }
               } finally {
                  cursor.close();
               }
               return list;
            }
            case 11: {
               // Removes every feed link of one category and returns null.
               QueryCursor cursor = ((Database) input)
                     .prepare("DELETE FROM FEEDLYCATEGORYFEEDCROSSREF WHERE FEEDLYCATEGORYFEEDCROSSREF.categoryId =?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
               } finally {
                  cursor.close();
               }
               break;
            }
            case 12: {
               Database database = (Database) input;
               // Recomputes one feed's stored unread count. The argument fills both the subquery's
               // feed_id and the outer id: with 3 unread articles, unread_count becomes 3 and the
               // call returns 1, or 0 if no feed has that id.
               QueryCursor cursor = database.prepare("UPDATE feedly_feeds SET unread_count= (SELECT COUNT(unread) FROM feedly_articles WHERE unread= 1 AND feed_id = ?) WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  if (argument == null) {
                     cursor.bindNull(2);
                  } else {
                     cursor.bindText(2, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 13: {
               // Checks whether a feed exists and returns its id, or null.
               QueryCursor cursor = ((Database) input).prepare("SELECT feedly_feeds.id FROM feedly_feeds WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  // Null covers both no row and a NULL id.
                  return cursor.step() && !cursor.isNull(0) ? cursor.getText(0) : null;
               } finally {
                  cursor.close();
               }
            }
            case 14: {
               // Sets unread_count to 0 for every feed in the category; nothing is counted or
               // returned.
               QueryCursor cursor = ((Database) input)
                     .prepare("UPDATE feedly_feeds SET unread_count= 0  WHERE id IN (SELECT FEEDLYCATEGORYFEEDCROSSREF.feedId FROM FEEDLYCATEGORYFEEDCROSSREF WHERE FEEDLYCATEGORYFEEDCROSSREF.categoryId=?)");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
               } finally {
                  cursor.close();
               }
               break;
            }
            case 15: {
               // Sets unread_count to 0 for a single feed; returns null.
               QueryCursor cursor = ((Database) input).prepare("UPDATE feedly_feeds SET unread_count= 0  WHERE id=?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
               } finally {
                  cursor.close();
               }
               break;
            }
            case 16: {
               // Sums the stored unread counts of the feeds in a category and narrows the sum to a
               // boxed int.
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT SUM(feedly_feeds.unread_count) FROM feedly_feeds WHERE id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId=?)");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  return cursor.step() ? (int) cursor.getLong(0) : 0;
               } finally {
                  cursor.close();
               }
            }
            case 17: {
               // Loads one feed's extra settings row, or null when there is none.
               QueryCursor cursor = ((Database) input).prepare("SELECT * FROM feedly_feeds_ext WHERE feedly_feeds_ext.feedId = ?");
               FeedlyFeedExt ext;
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  int feedIdIndex = StatementUtils.getColumnIndex(cursor, "feedId");
                  int lastUpdatedIndex = StatementUtils.getColumnIndex(cursor, "last_updated");
                  int isFavoriteIndex = StatementUtils.getColumnIndex(cursor, "is_favorite");
                  int disableNotificationIndex = StatementUtils.getColumnIndex(cursor, "disable_notification");
                  int deleteUnreadAfterIndex = StatementUtils.getColumnIndex(cursor, "delete_unread_after");
                  int deleteReadAfterIndex = StatementUtils.getColumnIndex(cursor, "delete_read_after");
                  int filterEnabledIndex = StatementUtils.getColumnIndex(cursor, "filter_enabled");
                  int blockedKeywordsIndex = StatementUtils.getColumnIndex(cursor, "blocked_keywords");
                  int allowedKeywordsIndex = StatementUtils.getColumnIndex(cursor, "allowed_keywords");
                  int filterTypeIndex = StatementUtils.getColumnIndex(cursor, "filter_type");
                  int addToReadLaterIndex = StatementUtils.getColumnIndex(cursor, "add_to_read_later");
                  int articleViewTypeIndex = StatementUtils.getColumnIndex(cursor, "article_view_type");
                  int articleSortOrderIndex = StatementUtils.getColumnIndex(cursor, "article_sort_order");
                  int articleFilterIndex = StatementUtils.getColumnIndex(cursor, "article_filter");
                  if (cursor.step()) {
                     ext = new FeedlyFeedExt();
                     if (cursor.isNull(feedIdIndex)) {
                        ext.feedId = null;
                     } else {
                        ext.feedId = cursor.getText(feedIdIndex);
                     }
                     ext.lastUpdated = cursor.getLong(lastUpdatedIndex);
                     // Integer flag columns become booleans by testing for nonzero, so a stored 2
                     // reads as true.
                     ext.isFavorite = (int) cursor.getLong(isFavoriteIndex) != 0;
                     ext.disableNotification = (int) cursor.getLong(disableNotificationIndex) != 0;
                     ext.deleteUnreadAfter = (int) cursor.getLong(deleteUnreadAfterIndex);
                     ext.deleteReadAfter = (int) cursor.getLong(deleteReadAfterIndex);
                     ext.filterEnabled = (int) cursor.getLong(filterEnabledIndex) != 0;
                     // A NULL keyword column is passed on to KeywordConverter as null rather than
                     // as an empty string.
                     ext.blockedKeywords = KeywordConverter.toKeywordList(cursor.isNull(blockedKeywordsIndex) ? null : cursor.getText(blockedKeywordsIndex));
                     ext.allowedKeywords = KeywordConverter.toKeywordList(cursor.isNull(allowedKeywordsIndex) ? null : cursor.getText(allowedKeywordsIndex));
                     ext.filterType = (int) cursor.getLong(filterTypeIndex);
                     ext.autoAddToReadLater = (int) cursor.getLong(addToReadLaterIndex) != 0;
                     ext.articleViewType = (int) cursor.getLong(articleViewTypeIndex);
                     ext.articleSortOrder = (int) cursor.getLong(articleSortOrderIndex);
                     ext.articleFilter = (int) cursor.getLong(articleFilterIndex);
                  } else {
                     ext = null;
                  }
               } finally {
                  cursor.close();
               }
               return ext;
            }
            case 18: {
               Database database = (Database) input;
               // Deletes one feed row by id. Its articles and category links have their own
               // branches, 2 and 7.
               QueryCursor cursor = database.prepare("DELETE FROM feedly_feeds WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 19: {
               Database database = (Database) input;
               // Disables one headline source by id and returns the changed-row count.
               QueryCursor cursor = database.prepare("UPDATE headline_sources SET enabled=0 WHERE id=?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 20: {
               // Same three-column search as branch 5, over inoreader_articles.
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT inoreader_articles.id FROM inoreader_articles WHERE inoreader_articles.title LIKE '%' || ? || '%' OR inoreader_articles.content LIKE '%' || ? || '%' OR inoreader_articles.author LIKE '%' || ? || '%' ");
               ArrayList list;
               try {
                  cursor.bindText(1, argument);
                  cursor.bindText(2, argument);
                  cursor.bindText(3, argument);
                  list = new ArrayList<>();
                  while (cursor.step()) {
                     list.add(cursor.isNull(0) ? null : cursor.getText(0));
                  }
               } finally {
                  cursor.close();
               }
               return list;
            }
            case 21: {
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT inoreader_articles.id FROM inoreader_articles WHERE inoreader_articles.title LIKE '%' || ? || '%'");
               ArrayList list;
               try {
                  cursor.bindText(1, argument);
                  list = new ArrayList<>();
                  while (cursor.step()) {
                     list.add(cursor.isNull(0) ? null : cursor.getText(0));
                  }
               } finally {
                  cursor.close();
               }
               return list;
            }
            case 22: {
               QueryCursor cursor = ((Database) input)
                     .prepare("SELECT MAX(crawlTimeMSec) FROM inoreader_articles WHERE inoreader_articles.feed_id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  return cursor.step() ? cursor.getLong(0) : 0L;
               } finally {
                  cursor.close();
               }
            }
            case 23: {
               Database database = (Database) input;
               // Clears the star on one inoreader article.
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles SET is_starred=0 WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 24: {
               Database database = (Database) input;
               // Clears read_later in the extension row. An article without such a row is not
               // inserted, and the call returns 0.
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles_ext SET read_later=0 WHERE articleId = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 25: {
               Database database = (Database) input;
               // Sets read_later on an existing extension row only.
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles_ext SET read_later=1 WHERE articleId = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 26: {
               Database database = (Database) input;
               // Marks one inoreader article read.
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles SET is_read= 1 WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 27: {
               Database database = (Database) input;
               // Stars one inoreader article.
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles SET is_starred=1 WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            case 28: {
               Database database = (Database) input;
               // Marks the unread articles of every feed in an inoreader category as read. The
               // is_read=0 condition limits the count to rows that change.
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles SET is_read= 1 WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND is_read=0 ");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
            default: {
               // Marks one inoreader article unread.
               Database database = (Database) input;
               QueryCursor cursor = database.prepare("UPDATE inoreader_articles SET is_read= 0 WHERE id = ?");
               try {
                  if (argument == null) {
                     cursor.bindNull(1);
                  } else {
                     cursor.bindText(1, argument);
                  }
                  cursor.step();
                  return DatabaseUtils.getChangedRows(database);
               } finally {
                  cursor.close();
               }
            }
         }
         // Reached only through the break in branches 8, 11, 14 and 15.
         return null;
      } catch (Throwable throwable) {
         // sneakyThrow never returns; its RuntimeException return type only lets this line be
         // written as a throw.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is erased at runtime, so the original throwable is thrown unchanged, whatever its
      // type.
      throw (T) thrown;
   }
}
