/*
 * Reads rows of the accounts table through a prepared-query cursor and turns each into an
 * AccountWithUser that pairs an Account with its User. invoke picks the query from the kind fixed
 * at construction: all accounts by title, one account by id, the selected account, or the
 * unselected accounts that are logged in or local. Every query runs in the same order. It resolves
 * the column indexes, then steps through all rows once to gather user ids as map keys. It resets
 * the cursor, passes that map to the FeedMapper's loadUsers, and steps again to build the results,
 * taking each row's User from the map. The cursor is closed in a finally block however the read
 * ends.
 */
package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;

public final class AccountQueryTask implements QueryFunction {
   /**
    * Chooses the query invoke runs: 0 reads all accounts, 1 and 2 read one account by id, 3 reads
    * the selected account and 4 reads the unselected logged-in or local accounts. Any other value
    * runs the same selected-account query as 3.
    */
   public final int kind;

   /**
    * Leaves id at 0, which matters only for kinds 1 and 2, the only kinds that bind id into their
    * query.
    */
   public AccountQueryTask(FeedMapper database, int kind) {
      this(database, kind, 0);
   }

   /** Kinds 1 and 2 read the account with this id. */
   public AccountQueryTask(FeedMapper database, int kind, int id) {
      this.kind = kind;
      this.database = database;
      this.id = id;
   }

   /**
    * Used by kind 3. Returns the AccountWithUser built from the first row with isSelected=1, or
    * null when no row matches. The query has no ORDER BY, so if several rows are selected the
    * database decides which one comes first.
    */
   private final Object loadSelectedAccount(Object harness) throws Exception {
      FeedMapper database = this.database;
      // harness must be a Database. Any other object fails this cast with ClassCastException,
      // which reaches invoke's catch and is rethrown there.
      Database wrapping = (Database)harness;
      QueryCursor cursor = wrapping.prepare("SELECT * FROM accounts WHERE isSelected=1");

      AccountWithUser selected;
      try {
         // Column positions are looked up by name once, before any row is read, so the reads below
         // do not depend on the column order that SELECT * returns.
         int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
         int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
         int descIndex = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
         int userIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "userId");
         int userNameIndex = TaskUtils.getColumnIndexOrThrow(cursor, "userName");
         int emailIndex = TaskUtils.getColumnIndexOrThrow(cursor, "email");
         int isSelectedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "isSelected");
         int isLoggedInIndex = TaskUtils.getColumnIndexOrThrow(cursor, "isLoggedIn");
         int isLocalIndex = TaskUtils.getColumnIndexOrThrow(cursor, "isLocal");
         int lastSyncedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "lastSynced");
         int syncErrorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "syncError");
         int syncErrorCodeIndex = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
         int syncErrorTimestampIndex = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
         // Keys are the user ids seen in the result and values start as null. After loadUsers, the
         // values are read back and cast to User.
         ArrayMap usersMap = new ArrayMap(0);

         // First pass: collect the user ids so the related users are loaded together.
         while(cursor.step()) {
            String tmpUserId;
            if (cursor.isNull(userIdIndex)) {
               tmpUserId = null;
            } else {
               tmpUserId = cursor.getText(userIdIndex);
            }

            // A row with a null userId adds no key, so that row later gets a null user.
            if (tmpUserId != null) {
               usersMap.put(tmpUserId, null);
            }
         }

         // Rewinds to the start so the second pass reads the same rows again. The loop above ended
         // only when step returned false, so without the reset no row would be left to read.
         cursor.reset();
         // Called between the two passes so the map is filled before any relation is built. It
         // receives the same Database object the rows were read from.
         database.loadUsers(wrapping, usersMap);
         // Only the first row is turned into a result, and any further selected rows are ignored.
         // When step finds no row at all, the method returns null.
         if (cursor.step()) {
            Account accountInstance;
            // A row whose thirteen columns are all null gives a null account. A relation is still
            // returned for it, holding a null account and, because userId is null too, a null
            // user.
            if (cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(descIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userNameIndex) && cursor.isNull(emailIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(isLoggedInIndex) && cursor.isNull(isLocalIndex) && cursor.isNull(lastSyncedIndex) && cursor.isNull(syncErrorIndex) && cursor.isNull(syncErrorCodeIndex) && cursor.isNull(syncErrorTimestampIndex)) {
               accountInstance = null;
            } else {
               // The 64-bit column value is narrowed to int, so only its low 32 bits survive. For
               // example, 4294967297 becomes 1.
               int accountIdValue = (int)cursor.getLong(idIndex);
               String titleValue;
               if (cursor.isNull(titleIndex)) {
                  titleValue = null;
               } else {
                  titleValue = cursor.getText(titleIndex);
               }

               String descValue;
               if (cursor.isNull(descIndex)) {
                  descValue = null;
               } else {
                  descValue = cursor.getText(descIndex);
               }

               // Only id, title and desc go through the constructor. The remaining fields are
               // assigned one by one below, and each nullable text column keeps null rather than
               // being read as text.
               accountInstance = new Account(accountIdValue, titleValue, descValue);
               if (cursor.isNull(userIdIndex)) {
                  accountInstance.userId = null;
               } else {
                  accountInstance.userId = cursor.getText(userIdIndex);
               }

               if (cursor.isNull(userNameIndex)) {
                  accountInstance.userName = null;
               } else {
                  accountInstance.userName = cursor.getText(userNameIndex);
               }

               if (cursor.isNull(emailIndex)) {
                  accountInstance.email = null;
               } else {
                  accountInstance.email = cursor.getText(emailIndex);
               }

               // Flags are stored as integers. After narrowing to int, 0 gives false and any other
               // value gives true, so 1 and 2 both read as set.
               accountInstance.isSelected = (int)cursor.getLong(isSelectedIndex) != 0;
               accountInstance.isLoggedIn = (int)cursor.getLong(isLoggedInIndex) != 0;
               accountInstance.isLocal = (int)cursor.getLong(isLocalIndex) != 0;
               accountInstance.lastSynced = cursor.getLong(lastSyncedIndex);
               if (cursor.isNull(syncErrorIndex)) {
                  accountInstance.syncError = null;
               } else {
                  accountInstance.syncError = cursor.getText(syncErrorIndex);
               }

               // The error code is narrowed to int like the id, while lastSynced above and the
               // timestamp below keep the full long value.
               accountInstance.syncErrorCode = (int)cursor.getLong(syncErrorCodeIndex);
               accountInstance.syncErrorTimestamp = cursor.getLong(syncErrorTimestampIndex);
            }

            // The key is read again from the row rather than from accountInstance, because
            // accountInstance is null for an all-null row.
            String userIdKey;
            if (cursor.isNull(userIdIndex)) {
               userIdKey = null;
            } else {
               userIdKey = cursor.getText(userIdIndex);
            }

            User relatedUser;
            if (userIdKey != null) {
               // Gives a null user when loadUsers left no User value for this key.
               relatedUser = (User)usersMap.get(userIdKey);
            } else {
               relatedUser = null;
            }

            // The relation is built even when both account and user are null, so a matching row
            // never turns into a null result. Null comes back only when the query returns no row.
            AccountWithUser relation = new AccountWithUser();
            relation.account = accountInstance;
            relation.user = relatedUser;
            selected = relation;
         } else {
            selected = null;
         }
      } finally {
         // Runs on every exit, so the cursor is released whether the method returns or a column
         // lookup, a read or loadUsers throws.
         cursor.close();
      }

      return selected;
   }

   /**
    * Used by kind 4. Returns a list with one entry per matching row, sorted by title, and an empty
    * list rather than null when nothing matches.
    */
   private final Object loadLoggedInAccounts(Object harness) throws Exception {
      FeedMapper database = this.database;
      Database wrapping = (Database)harness;
      // AND binds tighter than OR, so the condition reads as (isLoggedIn=1 AND isSelected=0) OR
      // (isLocal=1 AND isSelected=0). An account is included when it is unselected and either
      // logged in or local, so a selected account never appears.
      QueryCursor cursor = wrapping.prepare("SELECT * from accounts WHERE isLoggedIn=1 AND isSelected=0 OR (isLocal=1 AND isSelected=0) ORDER BY title ASC");

      ArrayList list;
      try {
         int idIndex = TaskUtils.getColumnIndexOrThrow(cursor, "id");
         int titleIndex = TaskUtils.getColumnIndexOrThrow(cursor, "title");
         int descIndex = TaskUtils.getColumnIndexOrThrow(cursor, "desc");
         int userIdIndex = TaskUtils.getColumnIndexOrThrow(cursor, "userId");
         int userNameIndex = TaskUtils.getColumnIndexOrThrow(cursor, "userName");
         int emailIndex = TaskUtils.getColumnIndexOrThrow(cursor, "email");
         int isSelectedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "isSelected");
         int isLoggedInIndex = TaskUtils.getColumnIndexOrThrow(cursor, "isLoggedIn");
         int isLocalIndex = TaskUtils.getColumnIndexOrThrow(cursor, "isLocal");
         int lastSyncedIndex = TaskUtils.getColumnIndexOrThrow(cursor, "lastSynced");
         int syncErrorIndex = TaskUtils.getColumnIndexOrThrow(cursor, "syncError");
         int syncErrorCodeIndex = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_code");
         int syncErrorTimestampIndex = TaskUtils.getColumnIndexOrThrow(cursor, "sync_error_timestamp");
         ArrayMap usersMap = new ArrayMap(0);

         // First pass, as in loadSelectedAccount. Each non-null userId becomes a map key before
         // any Account is built.
         while(cursor.step()) {
            String tmpUserId;
            if (cursor.isNull(userIdIndex)) {
               tmpUserId = null;
            } else {
               tmpUserId = cursor.getText(userIdIndex);
            }

            if (tmpUserId != null) {
               usersMap.put(tmpUserId, null);
            }
         }

         // Without this rewind the second loop would see no rows, and the method would return an
         // empty list even when accounts match.
         cursor.reset();
         database.loadUsers(wrapping, usersMap);
         list = new ArrayList();

         // Second pass: each row adds exactly one AccountWithUser, so three matching rows always
         // give a list of size three, including any row whose columns are all null.
         while(cursor.step()) {
            Account accountInstance;
            if (cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(descIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userNameIndex) && cursor.isNull(emailIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(isLoggedInIndex) && cursor.isNull(isLocalIndex) && cursor.isNull(lastSyncedIndex) && cursor.isNull(syncErrorIndex) && cursor.isNull(syncErrorCodeIndex) && cursor.isNull(syncErrorTimestampIndex)) {
               accountInstance = null;
            } else {
               int accountIdValue = (int)cursor.getLong(idIndex);
               String titleValue;
               if (cursor.isNull(titleIndex)) {
                  titleValue = null;
               } else {
                  titleValue = cursor.getText(titleIndex);
               }

               String descValue;
               if (cursor.isNull(descIndex)) {
                  descValue = null;
               } else {
                  descValue = cursor.getText(descIndex);
               }

               accountInstance = new Account(accountIdValue, titleValue, descValue);
               if (cursor.isNull(userIdIndex)) {
                  accountInstance.userId = null;
               } else {
                  accountInstance.userId = cursor.getText(userIdIndex);
               }

               if (cursor.isNull(userNameIndex)) {
                  accountInstance.userName = null;
               } else {
                  accountInstance.userName = cursor.getText(userNameIndex);
               }

               if (cursor.isNull(emailIndex)) {
                  accountInstance.email = null;
               } else {
                  accountInstance.email = cursor.getText(emailIndex);
               }

               accountInstance.isSelected = (int)cursor.getLong(isSelectedIndex) != 0;
               accountInstance.isLoggedIn = (int)cursor.getLong(isLoggedInIndex) != 0;
               accountInstance.isLocal = (int)cursor.getLong(isLocalIndex) != 0;
               accountInstance.lastSynced = cursor.getLong(lastSyncedIndex);
               if (cursor.isNull(syncErrorIndex)) {
                  accountInstance.syncError = null;
               } else {
                  accountInstance.syncError = cursor.getText(syncErrorIndex);
               }

               accountInstance.syncErrorCode = (int)cursor.getLong(syncErrorCodeIndex);
               accountInstance.syncErrorTimestamp = cursor.getLong(syncErrorTimestampIndex);
            }

            // Read from the row rather than from accountInstance, which is null when every column
            // is null.
            String userIdKey;
            if (cursor.isNull(userIdIndex)) {
               userIdKey = null;
            } else {
               userIdKey = cursor.getText(userIdIndex);
            }

            User relatedUser;
            if (userIdKey != null) {
               relatedUser = (User)usersMap.get(userIdKey);
            } else {
               relatedUser = null;
            }

            AccountWithUser relation = new AccountWithUser();
            relation.account = accountInstance;
            relation.user = relatedUser;
            // Rows are appended in cursor order, so the list keeps the title order from ORDER BY
            // title ASC.
            list.add(relation);
         }
      } finally {
         cursor.close();
      }

      return list;
   }

   @Override
   public final Object invoke(Object harness) {
      // The whole switch sits inside one try, so a failure in any case, including the cast of
      // harness, reaches the catch at the end.
      try {
         switch (this.kind) {
            // Kind 0 reads every account in the table as an ArrayList, in title order, and gives
            // an empty list when the table has no rows.
            case 0: {
               FeedMapper feedMapper = this.database;
               Database database = (Database)harness;
               // With no WHERE clause, selected, logged-in, local and all other accounts all
               // appear.
               QueryCursor queryCursor = database.prepare("SELECT * FROM accounts ORDER BY title ASC");

               ArrayList result;
               try {
                  int idIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "id");
                  int titleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "title");
                  int descIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "desc");
                  int userIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userId");
                  int userNameIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userName");
                  int emailIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "email");
                  int isSelectedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isSelected");
                  int isLoggedInIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLoggedIn");
                  int isLocalIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLocal");
                  int lastSyncedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "lastSynced");
                  int syncErrorIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "syncError");
                  int syncErrorCodeIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_timestamp");
                  ArrayMap usersMap = new ArrayMap(0);

                  // One variable serves both passes. The second pass assigns it again for each row
                  // before the lookup, so no value carries over from the first pass.
                  String key;
                  while(queryCursor.step()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.getText(userIdIndex);
                     }

                     if (key != null) {
                        usersMap.put(key, null);
                     }
                  }

                  // Rewinds before the second pass; without it the list below would stay empty.
                  queryCursor.reset();
                  // Fills the map between the passes, so every row built below can find its User
                  // by key.
                  feedMapper.loadUsers(database, usersMap);
                  result = new ArrayList();

                  while(queryCursor.step()) {
                     Account account;
                     // All-null rows still add a relation with a null account and a null user, so
                     // the list size equals the number of rows returned.
                     if (queryCursor.isNull(idIndex) && queryCursor.isNull(titleIndex) && queryCursor.isNull(descIndex) && queryCursor.isNull(userIdIndex) && queryCursor.isNull(userNameIndex) && queryCursor.isNull(emailIndex) && queryCursor.isNull(isSelectedIndex) && queryCursor.isNull(isLoggedInIndex) && queryCursor.isNull(isLocalIndex) && queryCursor.isNull(lastSyncedIndex) && queryCursor.isNull(syncErrorIndex) && queryCursor.isNull(syncErrorCodeIndex) && queryCursor.isNull(syncErrorTimestampIndex)) {
                        account = null;
                     } else {
                        int id = (int)queryCursor.getLong(idIndex);
                        // A null title or desc column reaches the Account constructor as null.
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.getText(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.getText(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.getText(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.getText(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.getText(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.getText(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.getText(userIdIndex);
                     }

                     User user;
                     if (key != null) {
                        user = (User)usersMap.get(key);
                     } else {
                        user = null;
                     }

                     AccountWithUser relation = new AccountWithUser();
                     relation.account = account;
                     relation.user = user;
                     result.add(relation);
                  }
               } finally {
                  queryCursor.close();
               }

               return result;
            }
            // Kind 1 returns the relation for the account whose id equals the id field, or null
            // when no row has that id. The id is bound as a parameter, not written into the SQL
            // text.
            case 1: {
               FeedMapper feedMapper = this.database;
               Database database = (Database)harness;
               QueryCursor queryCursor = database.prepare("SELECT * FROM accounts WHERE id=?");

               AccountWithUser relation;
               try {
                  // Parameter index 1 is the single ? placeholder. The int id widens to long
                  // without change, so an id of 7 is bound as 7L.
                  queryCursor.bindLong(1, (long)this.id);
                  int idIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "id");
                  int titleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "title");
                  int descIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "desc");
                  int userIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userId");
                  int userNameIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userName");
                  int emailIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "email");
                  int isSelectedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isSelected");
                  int isLoggedInIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLoggedIn");
                  int isLocalIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLocal");
                  int lastSyncedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "lastSynced");
                  int syncErrorIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "syncError");
                  int syncErrorCodeIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_timestamp");
                  ArrayMap usersMap = new ArrayMap(0);

                  String userId;
                  // Even for a lookup by id, the first pass runs over every matching row and
                  // collects user ids before loadUsers is called.
                  while(queryCursor.step()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        userId = null;
                     } else {
                        userId = queryCursor.getText(userIdIndex);
                     }

                     if (userId != null) {
                        usersMap.put(userId, null);
                     }
                  }

                  queryCursor.reset();
                  feedMapper.loadUsers(database, usersMap);
                  // Only the first matching row is used; with no match the result is null.
                  if (queryCursor.step()) {
                     Account account;
                     // This is the negation of the all-null test in the other cases. If any column
                     // is non-null the account is built; otherwise the else branch sets it to
                     // null.
                     if (!queryCursor.isNull(idIndex) || !queryCursor.isNull(titleIndex) || !queryCursor.isNull(descIndex) || !queryCursor.isNull(userIdIndex) || !queryCursor.isNull(userNameIndex) || !queryCursor.isNull(emailIndex) || !queryCursor.isNull(isSelectedIndex) || !queryCursor.isNull(isLoggedInIndex) || !queryCursor.isNull(isLocalIndex) || !queryCursor.isNull(lastSyncedIndex) || !queryCursor.isNull(syncErrorIndex) || !queryCursor.isNull(syncErrorCodeIndex) || !queryCursor.isNull(syncErrorTimestampIndex)) {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.getText(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.getText(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.getText(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.getText(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.getText(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.getText(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     } else {
                        account = null;
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        userId = null;
                     } else {
                        userId = queryCursor.getText(userIdIndex);
                     }

                     // Starts as null and stays null when the row has no userId or loadUsers left
                     // no value for that key.
                     User user = null;
                     if (userId != null) {
                        user = (User)usersMap.get(userId);
                     }

                     // Built even when account is null, so a row that exists always gives a
                     // non-null relation.
                     AccountWithUser tmpRelation = new AccountWithUser();
                     tmpRelation.account = account;
                     tmpRelation.user = user;
                     relation = tmpRelation;
                  } else {
                     relation = null;
                  }
               } finally {
                  queryCursor.close();
               }

               return relation;
            }
            // Kind 2 runs the same id lookup as kind 1 and returns the same shape. Its SQL text
            // differs only in the letter case of from.
            case 2: {
               FeedMapper feedMapper = this.database;
               Database database = (Database)harness;
               QueryCursor queryCursor = database.prepare("SELECT * from accounts WHERE id=?");

               AccountWithUser relation;
               try {
                  queryCursor.bindLong(1, (long)this.id);
                  int idIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "id");
                  int titleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "title");
                  int descIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "desc");
                  int userIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userId");
                  int userNameIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userName");
                  int emailIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "email");
                  int isSelectedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isSelected");
                  int isLoggedInIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLoggedIn");
                  int isLocalIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLocal");
                  int lastSyncedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "lastSynced");
                  int syncErrorIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "syncError");
                  int syncErrorCodeIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_timestamp");
                  ArrayMap usersMap = new ArrayMap(0);

                  String key;
                  while(queryCursor.step()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.getText(userIdIndex);
                     }

                     if (key != null) {
                        usersMap.put(key, null);
                     }
                  }

                  queryCursor.reset();
                  feedMapper.loadUsers(database, usersMap);
                  if (queryCursor.step()) {
                     // Starts as null, so the empty first branch of the all-null test below leaves
                     // it null.
                     Account account = null;
                     if (queryCursor.isNull(idIndex) && queryCursor.isNull(titleIndex) && queryCursor.isNull(descIndex) && queryCursor.isNull(userIdIndex) && queryCursor.isNull(userNameIndex) && queryCursor.isNull(emailIndex) && queryCursor.isNull(isSelectedIndex) && queryCursor.isNull(isLoggedInIndex) && queryCursor.isNull(isLocalIndex) && queryCursor.isNull(lastSyncedIndex) && queryCursor.isNull(syncErrorIndex) && queryCursor.isNull(syncErrorCodeIndex) && queryCursor.isNull(syncErrorTimestampIndex)) {
                     } else {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.getText(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.getText(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.getText(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.getText(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.getText(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.getText(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.getText(userIdIndex);
                     }

                     User user = null;
                     if (key != null) {
                        user = (User)usersMap.get(key);
                     }

                     AccountWithUser tmpRelation = new AccountWithUser();
                     tmpRelation.account = account;
                     tmpRelation.user = user;
                     relation = tmpRelation;
                  } else {
                     relation = null;
                  }
               } finally {
                  queryCursor.close();
               }

               return relation;
            }
            // Kind 3 hands the work to loadSelectedAccount.
            case 3:
               return this.loadSelectedAccount(harness);
            // Kind 4 hands the work to loadLoggedInAccounts, which returns a list.
            case 4:
               return this.loadLoggedInAccounts(harness);
            // Any kind other than 0 to 4 lands here. It runs the same isSelected=1 query as kind 3
            // and returns the first selected account's relation, or null.
            default: {
               FeedMapper feedMapper = this.database;
               Database database = (Database)harness;
               QueryCursor queryCursor = database.prepare("SELECT * FROM accounts WHERE isSelected=1");

               AccountWithUser relation;
               try {
                  int idIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "id");
                  int titleIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "title");
                  int descIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "desc");
                  int userIdIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userId");
                  int userNameIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "userName");
                  int emailIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "email");
                  int isSelectedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isSelected");
                  int isLoggedInIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLoggedIn");
                  int isLocalIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "isLocal");
                  int lastSyncedIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "lastSynced");
                  int syncErrorIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "syncError");
                  int syncErrorCodeIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = TaskUtils.getColumnIndexOrThrow(queryCursor, "sync_error_timestamp");
                  ArrayMap usersMap = new ArrayMap(0);

                  String key;
                  while(queryCursor.step()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.getText(userIdIndex);
                     }

                     if (key != null) {
                        usersMap.put(key, null);
                     }
                  }

                  queryCursor.reset();
                  feedMapper.loadUsers(database, usersMap);
                  if (queryCursor.step()) {
                     Account account;
                     // Uses the same negated all-null test as kind 1. An account is built if any
                     // column holds a value.
                     if (!queryCursor.isNull(idIndex) || !queryCursor.isNull(titleIndex) || !queryCursor.isNull(descIndex) || !queryCursor.isNull(userIdIndex) || !queryCursor.isNull(userNameIndex) || !queryCursor.isNull(emailIndex) || !queryCursor.isNull(isSelectedIndex) || !queryCursor.isNull(isLoggedInIndex) || !queryCursor.isNull(isLocalIndex) || !queryCursor.isNull(lastSyncedIndex) || !queryCursor.isNull(syncErrorIndex) || !queryCursor.isNull(syncErrorCodeIndex) || !queryCursor.isNull(syncErrorTimestampIndex)) {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.getText(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.getText(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.getText(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.getText(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.getText(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.getText(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     } else {
                        account = null;
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.getText(userIdIndex);
                     }

                     User user = null;
                     if (key != null) {
                        user = (User)usersMap.get(key);
                     }

                     AccountWithUser tmpRelation = new AccountWithUser();
                     tmpRelation.account = account;
                     tmpRelation.user = user;
                     relation = tmpRelation;
                  } else {
                     relation = null;
                  }
               } finally {
                  queryCursor.close();
               }

               return relation;
            }
         }
      } catch (Throwable thrown) {
         // sneakyThrow never returns normally. The throw keyword lets invoke end on this path
         // without a return value, and the caught object itself is what escapes.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any exception unchanged, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no check happens at run time and the original
      // Throwable is thrown as it is.
      throw (T) thrown;
   }

   /**
    * Its loadUsers call fills the user map between the two passes. The Database the rows come from
    * arrives as invoke's argument instead.
    */
   public final FeedMapper database;
   /**
    * Bound as the query parameter only by kinds 1 and 2. The two-argument constructor sets it to
    * 0.
    */
   public final int id;

}
