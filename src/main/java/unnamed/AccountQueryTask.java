package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.AccountWithUser;
import brisarix.android.rss.reader.model.User;

/**
 * Runs one accounts query chosen by kind and maps rows to AccountWithUser. Kind 0 lists all
 * accounts. Kinds 1 and 2 read one account by id. Kind 3 and any value other than 0 to 4 read the
 * selected account. Kind 4 lists the other logged-in or local accounts.
 */
public final class AccountQueryTask implements q21 {
   public final int kind;

   /**
    * The kind is fixed here and is never checked, so an unknown value silently takes the default
    * branch.
    */
   public AccountQueryTask(FeedMapper database, int kind) {
      this.kind = kind;
      this.database = database;
   }

   /**
    * Returns the first row with isSelected=1 as a relation, or null when the cursor yields no row.
    * Later selected rows are only scanned for user ids and are never mapped.
    */
   private final Object loadSelectedAccount(Object harness) throws Exception {
      FeedMapper database = this.database;
      wk2 wrapping = (wk2)harness;
      cl2 cursor = wrapping.A("SELECT * FROM accounts WHERE isSelected=1");

      AccountWithUser selected;
      try {
         int idIndex = ug1.m(cursor, "id");
         int titleIndex = ug1.m(cursor, "title");
         int descIndex = ug1.m(cursor, "desc");
         int userIdIndex = ug1.m(cursor, "userId");
         int userNameIndex = ug1.m(cursor, "userName");
         int emailIndex = ug1.m(cursor, "email");
         int isSelectedIndex = ug1.m(cursor, "isSelected");
         int isLoggedInIndex = ug1.m(cursor, "isLoggedIn");
         int isLocalIndex = ug1.m(cursor, "isLocal");
         int lastSyncedIndex = ug1.m(cursor, "lastSynced");
         int syncErrorIndex = ug1.m(cursor, "syncError");
         int syncErrorCodeIndex = ug1.m(cursor, "sync_error_code");
         int syncErrorTimestampIndex = ug1.m(cursor, "sync_error_timestamp");
         cd usersMap = new cd(0);

         // First pass: collect the user ids so the related users are loaded together.
         while(cursor.z()) {
            String tmpUserId;
            if (cursor.isNull(userIdIndex)) {
               tmpUserId = null;
            } else {
               tmpUserId = cursor.r(userIdIndex);
            }

            // Null user ids are never added, so the map holds no null key. Rows without a user id
            // get a null user below.
            if (tmpUserId != null) {
               usersMap.put(tmpUserId, null);
            }
         }

         // The first pass has already walked every row. The reset lets the mapping pass start over
         // from the first one.
         cursor.reset();
         // This must run after every user id is gathered and before any row is mapped. The mapping
         // step only reads users back out of this map, and any entry still null gives a null user.
         database.loadUsers(wrapping, usersMap);
         if (cursor.z()) {
            Account accountInstance;
            // The account is null only when every column is null. A row with any single value,
            // even just isSelected, still yields an Account.
            if (cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(descIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userNameIndex) && cursor.isNull(emailIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(isLoggedInIndex) && cursor.isNull(isLocalIndex) && cursor.isNull(lastSyncedIndex) && cursor.isNull(syncErrorIndex) && cursor.isNull(syncErrorCodeIndex) && cursor.isNull(syncErrorTimestampIndex)) {
               accountInstance = null;
            } else {
               // The id is narrowed to int, so a stored 2147483648 reads as -2147483648.
               int accountIdValue = (int)cursor.getLong(idIndex);
               String titleValue;
               if (cursor.isNull(titleIndex)) {
                  titleValue = null;
               } else {
                  titleValue = cursor.r(titleIndex);
               }

               String descValue;
               if (cursor.isNull(descIndex)) {
                  descValue = null;
               } else {
                  descValue = cursor.r(descIndex);
               }

               accountInstance = new Account(accountIdValue, titleValue, descValue);
               if (cursor.isNull(userIdIndex)) {
                  accountInstance.userId = null;
               } else {
                  accountInstance.userId = cursor.r(userIdIndex);
               }

               if (cursor.isNull(userNameIndex)) {
                  accountInstance.userName = null;
               } else {
                  accountInstance.userName = cursor.r(userNameIndex);
               }

               if (cursor.isNull(emailIndex)) {
                  accountInstance.email = null;
               } else {
                  accountInstance.email = cursor.r(emailIndex);
               }

               // Flags are narrowed to int before the test. 1 and -1 read true and 0 reads false,
               // but a stored 4294967296 narrows to 0 and reads false.
               accountInstance.isSelected = (int)cursor.getLong(isSelectedIndex) != 0;
               accountInstance.isLoggedIn = (int)cursor.getLong(isLoggedInIndex) != 0;
               accountInstance.isLocal = (int)cursor.getLong(isLocalIndex) != 0;
               accountInstance.lastSynced = cursor.getLong(lastSyncedIndex);
               if (cursor.isNull(syncErrorIndex)) {
                  accountInstance.syncError = null;
               } else {
                  accountInstance.syncError = cursor.r(syncErrorIndex);
               }

               accountInstance.syncErrorCode = (int)cursor.getLong(syncErrorCodeIndex);
               accountInstance.syncErrorTimestamp = cursor.getLong(syncErrorTimestampIndex);
            }

            // The user id is read from the cursor again, not from accountInstance, because
            // accountInstance may be null here.
            String userIdKey;
            if (cursor.isNull(userIdIndex)) {
               userIdKey = null;
            } else {
               userIdKey = cursor.r(userIdIndex);
            }

            User relatedUser;
            if (userIdKey != null) {
               relatedUser = (User)usersMap.get(userIdKey);
            } else {
               relatedUser = null;
            }

            // A relation is built even when the account is null, so callers can get an
            // AccountWithUser whose account is null.
            AccountWithUser relation = new AccountWithUser();
            relation.account = accountInstance;
            relation.user = relatedUser;
            selected = relation;
         } else {
            selected = null;
         }
      } finally {
         // The cursor closes on every path, including when loadUsers or a column read throws.
         cursor.close();
      }

      return selected;
   }

   /**
    * Returns every unselected account that is logged in or local, ordered by title. The list is
    * empty, never null, when nothing matches.
    */
   private final Object loadLoggedInAccounts(Object harness) throws Exception {
      FeedMapper database = this.database;
      wk2 wrapping = (wk2)harness;
      // AND binds tighter than OR, so the filter reads (isLoggedIn=1 AND isSelected=0) OR
      // (isLocal=1 AND isSelected=0). A logged-in selected account is excluded, and a local,
      // logged-out, unselected one is included.
      cl2 cursor = wrapping.A("SELECT * from accounts WHERE isLoggedIn=1 AND isSelected=0 OR (isLocal=1 AND isSelected=0) ORDER BY title ASC");

      ArrayList list;
      try {
         int idIndex = ug1.m(cursor, "id");
         int titleIndex = ug1.m(cursor, "title");
         int descIndex = ug1.m(cursor, "desc");
         int userIdIndex = ug1.m(cursor, "userId");
         int userNameIndex = ug1.m(cursor, "userName");
         int emailIndex = ug1.m(cursor, "email");
         int isSelectedIndex = ug1.m(cursor, "isSelected");
         int isLoggedInIndex = ug1.m(cursor, "isLoggedIn");
         int isLocalIndex = ug1.m(cursor, "isLocal");
         int lastSyncedIndex = ug1.m(cursor, "lastSynced");
         int syncErrorIndex = ug1.m(cursor, "syncError");
         int syncErrorCodeIndex = ug1.m(cursor, "sync_error_code");
         int syncErrorTimestampIndex = ug1.m(cursor, "sync_error_timestamp");
         cd usersMap = new cd(0);

         while(cursor.z()) {
            String tmpUserId;
            if (cursor.isNull(userIdIndex)) {
               tmpUserId = null;
            } else {
               tmpUserId = cursor.r(userIdIndex);
            }

            // Rows that share a user id put the same key again, so each id appears once as a key
            // however many accounts use it.
            if (tmpUserId != null) {
               usersMap.put(tmpUserId, null);
            }
         }

         // The first pass has reached the end, so the cursor has to be rewound before rows are
         // mapped.
         cursor.reset();
         // Users are loaded once for the whole result, before the mapping pass that reads them
         // from the map.
         database.loadUsers(wrapping, usersMap);
         list = new ArrayList();

         // Each row adds exactly one relation, including rows whose account is null, so the list
         // size equals the row count.
         while(cursor.z()) {
            Account accountInstance;
            if (cursor.isNull(idIndex) && cursor.isNull(titleIndex) && cursor.isNull(descIndex) && cursor.isNull(userIdIndex) && cursor.isNull(userNameIndex) && cursor.isNull(emailIndex) && cursor.isNull(isSelectedIndex) && cursor.isNull(isLoggedInIndex) && cursor.isNull(isLocalIndex) && cursor.isNull(lastSyncedIndex) && cursor.isNull(syncErrorIndex) && cursor.isNull(syncErrorCodeIndex) && cursor.isNull(syncErrorTimestampIndex)) {
               accountInstance = null;
            } else {
               int accountIdValue = (int)cursor.getLong(idIndex);
               String titleValue;
               if (cursor.isNull(titleIndex)) {
                  titleValue = null;
               } else {
                  titleValue = cursor.r(titleIndex);
               }

               String descValue;
               if (cursor.isNull(descIndex)) {
                  descValue = null;
               } else {
                  descValue = cursor.r(descIndex);
               }

               accountInstance = new Account(accountIdValue, titleValue, descValue);
               if (cursor.isNull(userIdIndex)) {
                  accountInstance.userId = null;
               } else {
                  accountInstance.userId = cursor.r(userIdIndex);
               }

               if (cursor.isNull(userNameIndex)) {
                  accountInstance.userName = null;
               } else {
                  accountInstance.userName = cursor.r(userNameIndex);
               }

               if (cursor.isNull(emailIndex)) {
                  accountInstance.email = null;
               } else {
                  accountInstance.email = cursor.r(emailIndex);
               }

               accountInstance.isSelected = (int)cursor.getLong(isSelectedIndex) != 0;
               accountInstance.isLoggedIn = (int)cursor.getLong(isLoggedInIndex) != 0;
               accountInstance.isLocal = (int)cursor.getLong(isLocalIndex) != 0;
               accountInstance.lastSynced = cursor.getLong(lastSyncedIndex);
               if (cursor.isNull(syncErrorIndex)) {
                  accountInstance.syncError = null;
               } else {
                  accountInstance.syncError = cursor.r(syncErrorIndex);
               }

               accountInstance.syncErrorCode = (int)cursor.getLong(syncErrorCodeIndex);
               accountInstance.syncErrorTimestamp = cursor.getLong(syncErrorTimestampIndex);
            }

            // The account may be null, so the user id comes straight from the cursor.
            String userIdKey;
            if (cursor.isNull(userIdIndex)) {
               userIdKey = null;
            } else {
               userIdKey = cursor.r(userIdIndex);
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
            list.add(relation);
         }
      } finally {
         // The cursor is closed even if mapping fails partway; the partial list is then discarded
         // with the exception.
         cursor.close();
      }

      return list;
   }

   @Override
   public final Object invoke(Object harness) {
      try {
         switch (this.kind) {
            case 0: {
               FeedMapper feedMapper = this.database;
               wk2 database = (wk2)harness;
               // All accounts, ordered by title. An empty table yields an empty list.
               cl2 queryCursor = database.A("SELECT * FROM accounts ORDER BY title ASC");

               ArrayList result;
               try {
                  int idIndex = ug1.m(queryCursor, "id");
                  int titleIndex = ug1.m(queryCursor, "title");
                  int descIndex = ug1.m(queryCursor, "desc");
                  int userIdIndex = ug1.m(queryCursor, "userId");
                  int userNameIndex = ug1.m(queryCursor, "userName");
                  int emailIndex = ug1.m(queryCursor, "email");
                  int isSelectedIndex = ug1.m(queryCursor, "isSelected");
                  int isLoggedInIndex = ug1.m(queryCursor, "isLoggedIn");
                  int isLocalIndex = ug1.m(queryCursor, "isLocal");
                  int lastSyncedIndex = ug1.m(queryCursor, "lastSynced");
                  int syncErrorIndex = ug1.m(queryCursor, "syncError");
                  int syncErrorCodeIndex = ug1.m(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = ug1.m(queryCursor, "sync_error_timestamp");
                  cd usersMap = new cd(0);

                  // The key is shared by both passes and reassigned on every row, so no value
                  // carries over between rows.
                  String key;
                  while(queryCursor.z()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.r(userIdIndex);
                     }

                     if (key != null) {
                        usersMap.put(key, null);
                     }
                  }

                  queryCursor.reset();
                  // This runs between the passes because the mapping loop only looks users up in
                  // usersMap.
                  feedMapper.loadUsers(database, usersMap);
                  result = new ArrayList();

                  while(queryCursor.z()) {
                     Account account;
                     // The account is null only if all thirteen columns are null.
                     if (queryCursor.isNull(idIndex) && queryCursor.isNull(titleIndex) && queryCursor.isNull(descIndex) && queryCursor.isNull(userIdIndex) && queryCursor.isNull(userNameIndex) && queryCursor.isNull(emailIndex) && queryCursor.isNull(isSelectedIndex) && queryCursor.isNull(isLoggedInIndex) && queryCursor.isNull(isLocalIndex) && queryCursor.isNull(lastSyncedIndex) && queryCursor.isNull(syncErrorIndex) && queryCursor.isNull(syncErrorCodeIndex) && queryCursor.isNull(syncErrorTimestampIndex)) {
                        account = null;
                     } else {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.r(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.r(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.r(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.r(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.r(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.r(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     }

                     // This is read again from the cursor because the account may be null.
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.r(userIdIndex);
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
                     // Rows with a null account are still added, keeping one entry per row.
                     result.add(relation);
                  }
               } finally {
                  queryCursor.close();
               }

               return result;
            }
            case 1: {
               FeedMapper feedMapper = this.database;
               wk2 database = (wk2)harness;
               // The placeholder is bound inside the try, so the cursor still closes if binding
               // fails.
               cl2 queryCursor = database.A("SELECT * FROM accounts WHERE id=?");

               AccountWithUser relation;
               try {
                  queryCursor.c(1, 0L);
                  int idIndex = ug1.m(queryCursor, "id");
                  int titleIndex = ug1.m(queryCursor, "title");
                  int descIndex = ug1.m(queryCursor, "desc");
                  int userIdIndex = ug1.m(queryCursor, "userId");
                  int userNameIndex = ug1.m(queryCursor, "userName");
                  int emailIndex = ug1.m(queryCursor, "email");
                  int isSelectedIndex = ug1.m(queryCursor, "isSelected");
                  int isLoggedInIndex = ug1.m(queryCursor, "isLoggedIn");
                  int isLocalIndex = ug1.m(queryCursor, "isLocal");
                  int lastSyncedIndex = ug1.m(queryCursor, "lastSynced");
                  int syncErrorIndex = ug1.m(queryCursor, "syncError");
                  int syncErrorCodeIndex = ug1.m(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = ug1.m(queryCursor, "sync_error_timestamp");
                  cd usersMap = new cd(0);

                  String userId;
                  while(queryCursor.z()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        userId = null;
                     } else {
                        userId = queryCursor.r(userIdIndex);
                     }

                     if (userId != null) {
                        usersMap.put(userId, null);
                     }
                  }

                  queryCursor.reset();
                  feedMapper.loadUsers(database, usersMap);
                  // Only the first row is mapped. When the cursor yields none, the result is null
                  // rather than an empty relation.
                  if (queryCursor.z()) {
                     Account account;
                     // This is the all-null test inverted: any non-null column produces an
                     // Account.
                     if (!queryCursor.isNull(idIndex) || !queryCursor.isNull(titleIndex) || !queryCursor.isNull(descIndex) || !queryCursor.isNull(userIdIndex) || !queryCursor.isNull(userNameIndex) || !queryCursor.isNull(emailIndex) || !queryCursor.isNull(isSelectedIndex) || !queryCursor.isNull(isLoggedInIndex) || !queryCursor.isNull(isLocalIndex) || !queryCursor.isNull(lastSyncedIndex) || !queryCursor.isNull(syncErrorIndex) || !queryCursor.isNull(syncErrorCodeIndex) || !queryCursor.isNull(syncErrorTimestampIndex)) {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.r(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.r(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.r(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.r(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.r(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.r(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     } else {
                        account = null;
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        userId = null;
                     } else {
                        userId = queryCursor.r(userIdIndex);
                     }

                     // The user stays null when the row has no user id or the map has no loaded
                     // user for it.
                     User user = null;
                     if (userId != null) {
                        user = (User)usersMap.get(userId);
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
            case 2: {
               FeedMapper feedMapper = this.database;
               wk2 database = (wk2)harness;
               cl2 queryCursor = database.A("SELECT * from accounts WHERE id=?");

               AccountWithUser relation;
               try {
                  queryCursor.c(1, 0L);
                  int idIndex = ug1.m(queryCursor, "id");
                  int titleIndex = ug1.m(queryCursor, "title");
                  int descIndex = ug1.m(queryCursor, "desc");
                  int userIdIndex = ug1.m(queryCursor, "userId");
                  int userNameIndex = ug1.m(queryCursor, "userName");
                  int emailIndex = ug1.m(queryCursor, "email");
                  int isSelectedIndex = ug1.m(queryCursor, "isSelected");
                  int isLoggedInIndex = ug1.m(queryCursor, "isLoggedIn");
                  int isLocalIndex = ug1.m(queryCursor, "isLocal");
                  int lastSyncedIndex = ug1.m(queryCursor, "lastSynced");
                  int syncErrorIndex = ug1.m(queryCursor, "syncError");
                  int syncErrorCodeIndex = ug1.m(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = ug1.m(queryCursor, "sync_error_timestamp");
                  cd usersMap = new cd(0);

                  String key;
                  while(queryCursor.z()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.r(userIdIndex);
                     }

                     if (key != null) {
                        usersMap.put(key, null);
                     }
                  }

                  queryCursor.reset();
                  feedMapper.loadUsers(database, usersMap);
                  // Only the first row becomes the result; none gives null.
                  if (queryCursor.z()) {
                     // The account starts null and the empty branch below leaves it null, matching
                     // the outcome of the other single-row kinds.
                     Account account = null;
                     if (queryCursor.isNull(idIndex) && queryCursor.isNull(titleIndex) && queryCursor.isNull(descIndex) && queryCursor.isNull(userIdIndex) && queryCursor.isNull(userNameIndex) && queryCursor.isNull(emailIndex) && queryCursor.isNull(isSelectedIndex) && queryCursor.isNull(isLoggedInIndex) && queryCursor.isNull(isLocalIndex) && queryCursor.isNull(lastSyncedIndex) && queryCursor.isNull(syncErrorIndex) && queryCursor.isNull(syncErrorCodeIndex) && queryCursor.isNull(syncErrorTimestampIndex)) {
                     } else {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.r(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.r(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.r(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.r(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.r(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.r(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.r(userIdIndex);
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
                  // The cursor closes whether the lookup returns, yields no row, or throws.
                  queryCursor.close();
               }

               return relation;
            }
            // Kind 3 and the default branch run the same query and the same mapping.
            case 3:
               return this.loadSelectedAccount(harness);
            case 4:
               return this.loadLoggedInAccounts(harness);
            default: {
               FeedMapper feedMapper = this.database;
               wk2 database = (wk2)harness;
               cl2 queryCursor = database.A("SELECT * FROM accounts WHERE isSelected=1");

               AccountWithUser relation;
               try {
                  int idIndex = ug1.m(queryCursor, "id");
                  int titleIndex = ug1.m(queryCursor, "title");
                  int descIndex = ug1.m(queryCursor, "desc");
                  int userIdIndex = ug1.m(queryCursor, "userId");
                  int userNameIndex = ug1.m(queryCursor, "userName");
                  int emailIndex = ug1.m(queryCursor, "email");
                  int isSelectedIndex = ug1.m(queryCursor, "isSelected");
                  int isLoggedInIndex = ug1.m(queryCursor, "isLoggedIn");
                  int isLocalIndex = ug1.m(queryCursor, "isLocal");
                  int lastSyncedIndex = ug1.m(queryCursor, "lastSynced");
                  int syncErrorIndex = ug1.m(queryCursor, "syncError");
                  int syncErrorCodeIndex = ug1.m(queryCursor, "sync_error_code");
                  int syncErrorTimestampIndex = ug1.m(queryCursor, "sync_error_timestamp");
                  cd usersMap = new cd(0);

                  String key;
                  while(queryCursor.z()) {
                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.r(userIdIndex);
                     }

                     if (key != null) {
                        usersMap.put(key, null);
                     }
                  }

                  queryCursor.reset();
                  feedMapper.loadUsers(database, usersMap);
                  // Only the first selected row is returned; any further selected rows are
                  // ignored.
                  if (queryCursor.z()) {
                     Account account;
                     // Any non-null column is enough to build the Account.
                     if (!queryCursor.isNull(idIndex) || !queryCursor.isNull(titleIndex) || !queryCursor.isNull(descIndex) || !queryCursor.isNull(userIdIndex) || !queryCursor.isNull(userNameIndex) || !queryCursor.isNull(emailIndex) || !queryCursor.isNull(isSelectedIndex) || !queryCursor.isNull(isLoggedInIndex) || !queryCursor.isNull(isLocalIndex) || !queryCursor.isNull(lastSyncedIndex) || !queryCursor.isNull(syncErrorIndex) || !queryCursor.isNull(syncErrorCodeIndex) || !queryCursor.isNull(syncErrorTimestampIndex)) {
                        int id = (int)queryCursor.getLong(idIndex);
                        String title = queryCursor.isNull(titleIndex) ? null : queryCursor.r(titleIndex);
                        String desc = queryCursor.isNull(descIndex) ? null : queryCursor.r(descIndex);
                        account = new Account(id, title, desc);
                        if (queryCursor.isNull(userIdIndex)) {
                           account.userId = null;
                        } else {
                           account.userId = queryCursor.r(userIdIndex);
                        }

                        if (queryCursor.isNull(userNameIndex)) {
                           account.userName = null;
                        } else {
                           account.userName = queryCursor.r(userNameIndex);
                        }

                        if (queryCursor.isNull(emailIndex)) {
                           account.email = null;
                        } else {
                           account.email = queryCursor.r(emailIndex);
                        }

                        account.isSelected = (int)queryCursor.getLong(isSelectedIndex) != 0;
                        account.isLoggedIn = (int)queryCursor.getLong(isLoggedInIndex) != 0;
                        account.isLocal = (int)queryCursor.getLong(isLocalIndex) != 0;
                        account.lastSynced = queryCursor.getLong(lastSyncedIndex);
                        if (queryCursor.isNull(syncErrorIndex)) {
                           account.syncError = null;
                        } else {
                           account.syncError = queryCursor.r(syncErrorIndex);
                        }

                        account.syncErrorCode = (int)queryCursor.getLong(syncErrorCodeIndex);
                        account.syncErrorTimestamp = queryCursor.getLong(syncErrorTimestampIndex);
                     } else {
                        account = null;
                     }

                     if (queryCursor.isNull(userIdIndex)) {
                        key = null;
                     } else {
                        key = queryCursor.r(userIdIndex);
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
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any exception unchanged, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public final FeedMapper database;

}
