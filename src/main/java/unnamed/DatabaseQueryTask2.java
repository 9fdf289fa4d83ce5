/*
 * Runs one of a fixed set of operations chosen by the type code given to the constructor. Most
 * cases take a Database and prepare one SQL statement over the accounts, article_group_options,
 * articles, headline_sources, subscription_category, categoryfeedcrossref or feedly_articles
 * tables. They step it, map rows into Account, ArticleGroupOption, ArticleEntity, Category or
 * CategoryChipItem objects or id strings, and close the statement in a finally block so it is
 * released even when mapping throws. Write cases return what ConnectionUtils.getTotalChangedRows
 * reports afterwards, except case 11, which returns null. Cases 24 to 26 convert a ContextKey, a
 * Map.Entry or an InetAddress instead.
 */
package unnamed;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import okhttp3.Dns;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.Category;

public final class DatabaseQueryTask2 implements QueryFunction {
    /**
     * Selects the branch of invoke; fixed at construction, and any value without its own case,
     * such as 28 or -1, runs the default branch.
     */
    public final int type;

    public DatabaseQueryTask2(int n) {
        this.type = n;
    }

    /**
     * input must match the cast of the chosen case, a Database for every SQL case; a mismatch
     * throws ClassCastException, which leaves through the catch below unchanged. Return types
     * differ by case: an Account or null, lists of options, ids, entities, categories or chip
     * items, an int count, a String or null. Lists come back empty rather than null when no row
     * matches.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            return switch (this.type) {
                case 0 -> {
                    SqlStatement statement = ((Database) input).prepare("SELECT * FROM accounts WHERE isSelected=1");
                    Account account;
                    try {
                        // SELECT * leaves column order to the table, so each index is looked up by
                        // column name once, before any row is stepped.
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = StatementUtils.getColumnIndexOrThrow(statement, "title");
                        int descIndex = StatementUtils.getColumnIndexOrThrow(statement, "desc");
                        int userIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "userId");
                        int userNameIndex = StatementUtils.getColumnIndexOrThrow(statement, "userName");
                        int emailIndex = StatementUtils.getColumnIndexOrThrow(statement, "email");
                        int selectedIndex = StatementUtils.getColumnIndexOrThrow(statement, "isSelected");
                        int loggedInIndex = StatementUtils.getColumnIndexOrThrow(statement, "isLoggedIn");
                        int localIndex = StatementUtils.getColumnIndexOrThrow(statement, "isLocal");
                        int lastSyncedIndex = StatementUtils.getColumnIndexOrThrow(statement, "lastSynced");
                        int syncErrorIndex = StatementUtils.getColumnIndexOrThrow(statement, "syncError");
                        int syncErrorCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "sync_error_code");
                        int syncErrorTimestampIndex = StatementUtils.getColumnIndexOrThrow(statement, "sync_error_timestamp");
                        // Only the first matching row is read: with several selected accounts the
                        // one the database returns first wins, and with none the result is null.
                        if (statement.step()) {
                            // The id column is read as a long and narrowed to int for the Account
                            // constructor.
                            int id = (int) statement.getLong(idIndex);
                            // Each nullable text column is checked with isNull first so SQL NULL
                            // becomes Java null instead of going through getText.
                            String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                            String desc = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                            account = new Account(id, title, desc);
                            account.userId = statement.isNull(userIdIndex) ? null : statement.getText(userIdIndex);
                            account.userName = statement.isNull(userNameIndex) ? null : statement.getText(userNameIndex);
                            account.email = statement.isNull(emailIndex) ? null : statement.getText(emailIndex);
                            // Flags are stored as integers; any nonzero value reads as true, so 1
                            // gives true and 0 gives false.
                            account.isSelected = (int) statement.getLong(selectedIndex) != 0;
                            account.isLoggedIn = (int) statement.getLong(loggedInIndex) != 0;
                            account.isLocal = (int) statement.getLong(localIndex) != 0;
                            account.lastSynced = statement.getLong(lastSyncedIndex);
                            account.syncError = statement.isNull(syncErrorIndex) ? null : statement.getText(syncErrorIndex);
                            account.syncErrorCode = (int) statement.getLong(syncErrorCodeIndex);
                            account.syncErrorTimestamp = statement.getLong(syncErrorTimestampIndex);
                        } else {
                            account = null;
                        }
                    } finally {
                        statement.close();
                    }
                    yield account;
                }
                // After this runs, case 0 yields null until some account's isSelected is set to 1
                // again.
                case 1 -> {
                    Database database = (Database) input;
                    // No WHERE clause, so every account row is set to 0, rows already at 0
                    // included.
                    SqlStatement statement = database.prepare("UPDATE accounts SET isSelected=0 ");
                    try {
                        // For a write, step executes the statement; its boolean result is ignored
                        // since an UPDATE yields no rows.
                        statement.step();
                        // The count is computed before the finally block runs, so it is read while
                        // the statement is still open, and close follows.
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 2 -> {
                    // Enabled options only, lowest sortIndex first; a table with no enabled rows
                    // gives an empty list.
                    SqlStatement statement = ((Database) input).prepare("SELECT * FROM article_group_options WHERE enabled=1 ORDER BY sortIndex");
                    ArrayList<ArticleGroupOption> options;
                    try {
                        int optionIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "option_id");
                        int sortIndexIndex = StatementUtils.getColumnIndexOrThrow(statement, "sortIndex");
                        int enabledIndex = StatementUtils.getColumnIndexOrThrow(statement, "enabled");
                        // The list is created only after every column lookup succeeds; an empty
                        // result leaves it empty.
                        options = new ArrayList<>();
                        // step returns true for each available row and false once the rows are
                        // exhausted, which ends the loop.
                        while (statement.step()) {
                            ArticleGroupOption option = new ArticleGroupOption();
                            // option_id and sortIndex are narrowed from long to int; enabled uses
                            // the nonzero-as-true rule.
                            option.optionId = (int) statement.getLong(optionIdIndex);
                            option.sortIndex = (int) statement.getLong(sortIndexIndex);
                            option.enabled = (int) statement.getLong(enabledIndex) != 0;
                            options.add(option);
                        }
                    } finally {
                        statement.close();
                    }
                    yield options;
                }
                case 3 -> {
                    // Unlike case 2, this keeps disabled options and leaves out only option_id 1,
                    // whatever its enabled flag.
                    SqlStatement statement = ((Database) input).prepare("SELECT * FROM article_group_options WHERE option_id != 1 ORDER BY sortIndex");
                    ArrayList<ArticleGroupOption> options;
                    try {
                        int optionIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "option_id");
                        int sortIndexIndex = StatementUtils.getColumnIndexOrThrow(statement, "sortIndex");
                        int enabledIndex = StatementUtils.getColumnIndexOrThrow(statement, "enabled");
                        options = new ArrayList<>();
                        while (statement.step()) {
                            ArticleGroupOption option = new ArticleGroupOption();
                            option.optionId = (int) statement.getLong(optionIdIndex);
                            option.sortIndex = (int) statement.getLong(sortIndexIndex);
                            option.enabled = (int) statement.getLong(enabledIndex) != 0;
                            options.add(option);
                        }
                    } finally {
                        statement.close();
                    }
                    yield options;
                }
                case 4 -> {
                    Database database = (Database) input;
                    // Turns option 1 on unconditionally; case 3 excludes that same option from its
                    // list.
                    SqlStatement statement = database.prepare("UPDATE article_group_options SET enabled = 1 WHERE option_id = 1 ");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 5 -> {
                    // The inner join keeps only articles whose channel_id matches a
                    // headline_sources row; archived ones are dropped and the newest time_stamp
                    // comes first.
                    SqlStatement statement = ((Database) input).prepare("SELECT articles.id FROM articles JOIN headline_sources on headline_sources.id = channel_id WHERE is_archived=0 ORDER BY time_stamp DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            // Column 0 is the single selected id column; a NULL id is added to the
                            // list as null rather than skipped.
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                case 6 -> {
                    // Read-later, non-archived articles, newest time_stamp first; case 13 differs
                    // by keeping archived ones and ordering by read_time_stamp.
                    SqlStatement statement = ((Database) input).prepare("SELECT id FROM articles WHERE read_later= 1 AND is_archived=0 ORDER BY time_stamp DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                case 7 -> {
                    Database database = (Database) input;
                    // The WHERE clause limits the write to rows currently flagged, so unflagged
                    // rows are not rewritten.
                    SqlStatement statement = database.prepare("UPDATE articles SET read_later=0 WHERE read_later=1");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 8 -> {
                    Database database = (Database) input;
                    // Marks unread articles from headline sources as read, and case 17 does the
                    // same outside them. For example, two unread and one read article in a
                    // headline source end up as three read ones, with only the two unread rows
                    // rewritten.
                    SqlStatement statement = database.prepare("UPDATE articles SET is_read= 1 WHERE channel_id IN  (SELECT headline_sources.id FROM headline_sources) AND is_read=0");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 9 -> {
                    Database database = (Database) input;
                    // Deletes every article whose channel is a headline source; articles from
                    // other channels stay.
                    SqlStatement statement = database.prepare("DELETE FROM articles WHERE articles.channel_id IN (SELECT headline_sources.id FROM headline_sources) ");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 10 -> {
                    // Ids of read articles, most recently read first by read_time_stamp, archived
                    // ones included.
                    SqlStatement statement = ((Database) input).prepare("SELECT articles.id FROM articles WHERE is_read =1 ORDER BY read_time_stamp DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                case 11 -> {
                    // Deletes every row in articles; unlike the other writes, this case does not
                    // query the changed-row count and yields null.
                    SqlStatement statement = ((Database) input).prepare("DELETE FROM articles");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    yield null;
                }
                case 12 -> {
                    // Favorites, ordered by read_time_stamp rather than time_stamp, archived ones
                    // included.
                    SqlStatement statement = ((Database) input).prepare("SELECT articles.id FROM articles WHERE is_favorite =1 ORDER BY read_time_stamp DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                case 13 -> {
                    // Read-later ids including archived ones, ordered by read_time_stamp rather
                    // than time_stamp as in case 6.
                    SqlStatement statement = ((Database) input).prepare("SELECT articles.id FROM articles WHERE read_later =1 ORDER BY read_time_stamp DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                case 14 -> {
                    // Full rows of read articles that have a positive read_time_stamp, most
                    // recently read first.
                    SqlStatement statement = ((Database) input).prepare("SELECT * FROM articles WHERE is_read =1 AND read_time_stamp IS NOT NULL AND read_time_stamp > 0 ORDER BY read_time_stamp DESC");
                    ArrayList<ArticleEntity> articles;
                    try {
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int urlIndex = StatementUtils.getColumnIndexOrThrow(statement, "url");
                        int titleIndex = StatementUtils.getColumnIndexOrThrow(statement, "title");
                        int descIndex = StatementUtils.getColumnIndexOrThrow(statement, "desc");
                        int contentIndex = StatementUtils.getColumnIndexOrThrow(statement, "content");
                        int fullContentIndex = StatementUtils.getColumnIndexOrThrow(statement, "full_content");
                        int authorIndex = StatementUtils.getColumnIndexOrThrow(statement, "author");
                        int imageUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "image_url");
                        int timeStampIndex = StatementUtils.getColumnIndexOrThrow(statement, "time_stamp");
                        int channelIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "channel_id");
                        int isReadIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_read");
                        int readLaterIndex = StatementUtils.getColumnIndexOrThrow(statement, "read_later");
                        int isFavoriteIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_favorite");
                        int isArchivedIndex = StatementUtils.getColumnIndexOrThrow(statement, "is_archived");
                        int readTimeStampIndex = StatementUtils.getColumnIndexOrThrow(statement, "read_time_stamp");
                        int mobilizedIndex = StatementUtils.getColumnIndexOrThrow(statement, "mobilized");
                        articles = new ArrayList<>();
                        while (statement.step()) {
                            // A fresh entity per row, so list elements share no state.
                            ArticleEntity entity = new ArticleEntity();
                            // id and channelId are read as text, unlike Account, whose id is
                            // narrowed from a long.
                            entity.id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                            entity.url = statement.isNull(urlIndex) ? null : statement.getText(urlIndex);
                            entity.title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                            entity.description = statement.isNull(descIndex) ? null : statement.getText(descIndex);
                            entity.content = statement.isNull(contentIndex) ? null : statement.getText(contentIndex);
                            entity.fullContent = statement.isNull(fullContentIndex) ? null : statement.getText(fullContentIndex);
                            entity.author = statement.isNull(authorIndex) ? null : statement.getText(authorIndex);
                            entity.imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                            entity.timeStamp = statement.getLong(timeStampIndex);
                            entity.channelId = statement.isNull(channelIdIndex) ? null : statement.getText(channelIdIndex);
                            entity.isRead = (int) statement.getLong(isReadIndex) != 0;
                            entity.readLater = (int) statement.getLong(readLaterIndex) != 0;
                            entity.isFavorite = (int) statement.getLong(isFavoriteIndex) != 0;
                            entity.isArchived = (int) statement.getLong(isArchivedIndex) != 0;
                            // A NULL read_time_stamp maps to null rather than a number; this
                            // query's WHERE clause already leaves out NULLs, so here the else
                            // branch always runs.
                            if (statement.isNull(readTimeStampIndex)) {
                                entity.readTimeStamp = null;
                            } else {
                                entity.readTimeStamp = statement.getLong(readTimeStampIndex);
                            }
                            // mobilized follows the same nonzero-as-true rule as the other flags.
                            entity.mobilized = (int) statement.getLong(mobilizedIndex) != 0;
                            articles.add(entity);
                        }
                    } finally {
                        statement.close();
                    }
                    yield articles;
                }
                case 15 -> {
                    // COUNT of is_read among unread, non-archived articles outside headline
                    // sources. An aggregate without GROUP BY returns exactly one row, so the 0
                    // fallback is used only if step returns false. Example: 3 unread feed articles
                    // and 2 unread headline articles give 3.
                    SqlStatement statement = ((Database) input).prepare("SELECT COUNT(is_read) FROM articles WHERE is_read= 0 AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0");
                    try {
                        yield statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 16 -> {
                    Database database = (Database) input;
                    // Marks every unread favorite as read, regardless of its channel.
                    SqlStatement statement = database.prepare("UPDATE articles SET is_read= 1 WHERE is_favorite = 1 AND is_read=0");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 17 -> {
                    Database database = (Database) input;
                    // Complement of case 8: only unread articles whose channel is not a headline
                    // source are marked read.
                    SqlStatement statement = database.prepare("UPDATE articles SET is_read= 1 WHERE is_read=0 AND channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) ");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 18 -> {
                    // Ids of non-archived articles that have a positive read_time_stamp, most
                    // recently read first; read state itself is not checked.
                    SqlStatement statement = ((Database) input).prepare("SELECT id FROM articles WHERE read_time_stamp IS NOT NULL AND read_time_stamp > 0 AND is_archived=0 ORDER BY read_time_stamp DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                case 19 -> {
                    Database database = (Database) input;
                    // Removes every category row; other tables are not touched by this statement.
                    SqlStatement statement = database.prepare("DELETE FROM subscription_category");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
                case 20 -> {
                    // MAX yields one row even on an empty table, with NULL as its value, and that
                    // value goes to getLong without an isNull check; the 0 branch covers only a
                    // step that returns false.
                    SqlStatement statement = ((Database) input).prepare("SELECT MAX(sort_index) FROM subscription_category");
                    try {
                        yield statement.step() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                }
                case 21 -> {
                    // GROUP BY collapses duplicate titles, so each distinct category_title appears
                    // once, and all NULL titles form a single null entry.
                    SqlStatement statement = ((Database) input).prepare("SELECT subscription_category.category_title FROM subscription_category GROUP BY subscription_category.category_title");
                    ArrayList<String> titles;
                    try {
                        titles = new ArrayList<>();
                        while (statement.step()) {
                            titles.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield titles;
                }
                case 22 -> {
                    // GROUP BY with SELECT * keeps one row per title; which duplicate supplies id
                    // and the other columns is left to the database.
                    SqlStatement statement = ((Database) input).prepare("SELECT * FROM subscription_category GROUP BY subscription_category.category_title");
                    ArrayList<Category> categories;
                    try {
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = StatementUtils.getColumnIndexOrThrow(statement, "category_title");
                        int feedsSortOrderIndex = StatementUtils.getColumnIndexOrThrow(statement, "subscription_sort_order");
                        int articleSortOrderIndex = StatementUtils.getColumnIndexOrThrow(statement, "cat_article_sort_order");
                        int listViewModeIndex = StatementUtils.getColumnIndexOrThrow(statement, "list_view_mode");
                        int articleFilterIndex = StatementUtils.getColumnIndexOrThrow(statement, "article_list_filter");
                        int feedsListStateIndex = StatementUtils.getColumnIndexOrThrow(statement, "feeds_list_state");
                        int sortIndexIndex = StatementUtils.getColumnIndexOrThrow(statement, "sort_index");
                        categories = new ArrayList<>();
                        while (statement.step()) {
                            Category category = new Category();
                            category.id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                            category.categoryTitle = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                            // Sort orders, view mode, filter and list state are integer codes
                            // narrowed from long to int.
                            category.feedsSortOrder = (int) statement.getLong(feedsSortOrderIndex);
                            category.articleSortOrder = (int) statement.getLong(articleSortOrderIndex);
                            category.listViewMode = (int) statement.getLong(listViewModeIndex);
                            category.articleFilter = (int) statement.getLong(articleFilterIndex);
                            category.feedsListState = (int) statement.getLong(feedsListStateIndex);
                            category.sortIndex = (int) statement.getLong(sortIndexIndex);
                            categories.add(category);
                        }
                    } finally {
                        statement.close();
                    }
                    yield categories;
                }
                case 23 -> {
                    // The inner join keeps only categories referenced from categoryfeedcrossref,
                    // one row per title, ordered by sort_index and then by title.
                    SqlStatement statement = ((Database) input).prepare("SELECT * FROM subscription_category JOIN categoryfeedcrossref ON categoryfeedcrossref.categoryId= subscription_category.id GROUP BY subscription_category.category_title ORDER BY sort_index ASC, category_title ASC");
                    ArrayList<CategoryChipItem> items;
                    try {
                        int idIndex = StatementUtils.getColumnIndexOrThrow(statement, "id");
                        int titleIndex = StatementUtils.getColumnIndexOrThrow(statement, "category_title");
                        int feedsSortOrderIndex = StatementUtils.getColumnIndexOrThrow(statement, "subscription_sort_order");
                        int articleSortOrderIndex = StatementUtils.getColumnIndexOrThrow(statement, "cat_article_sort_order");
                        int listViewModeIndex = StatementUtils.getColumnIndexOrThrow(statement, "list_view_mode");
                        int articleFilterIndex = StatementUtils.getColumnIndexOrThrow(statement, "article_list_filter");
                        int feedsListStateIndex = StatementUtils.getColumnIndexOrThrow(statement, "feeds_list_state");
                        int sortIndexIndex = StatementUtils.getColumnIndexOrThrow(statement, "sort_index");
                        items = new ArrayList<>();
                        while (statement.step()) {
                            Category category;
                            // A row whose category columns are all null has no category.
                            if (statement.isNull(idIndex) && statement.isNull(titleIndex)
                                    && statement.isNull(feedsSortOrderIndex) && statement.isNull(articleSortOrderIndex)
                                    && statement.isNull(listViewModeIndex) && statement.isNull(articleFilterIndex)
                                    && statement.isNull(feedsListStateIndex) && statement.isNull(sortIndexIndex)) {
                                category = null;
                            } else {
                                category = new Category();
                                // A row with any non-null category column builds a full Category
                                // the same way case 22 does.
                                category.id = statement.isNull(idIndex) ? null : statement.getText(idIndex);
                                category.categoryTitle = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                                category.feedsSortOrder = (int) statement.getLong(feedsSortOrderIndex);
                                category.articleSortOrder = (int) statement.getLong(articleSortOrderIndex);
                                category.listViewMode = (int) statement.getLong(listViewModeIndex);
                                category.articleFilter = (int) statement.getLong(articleFilterIndex);
                                category.feedsListState = (int) statement.getLong(feedsListStateIndex);
                                category.sortIndex = (int) statement.getLong(sortIndexIndex);
                            }
                            // An item is added for every row, with a null category when all
                            // category columns were null.
                            CategoryChipItem item = new CategoryChipItem();
                            item.category = category;
                            items.add(item);
                        }
                    } finally {
                        statement.close();
                    }
                    yield items;
                }
                // Returns input itself when it is a ContextKey and null otherwise, so a null input
                // also gives null.
                case 24 -> input instanceof ContextKey ? (ContextKey) input : null;
                case 25 -> {
                    // Formats an entry as key : value. An Object[] value is expanded with
                    // Arrays.toString, so key tags with value {a, b} gives tags : [a, b]. Other
                    // values, null included, go through StringBuilder.append and print their
                    // toString or null. A key that is not a String throws ClassCastException.
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) input;
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    StringBuilder builder = new StringBuilder().append(key).append(" : ");
                    // Primitive arrays such as int[] are not Object[] and print with their default
                    // toString.
                    if (value instanceof Object[]) {
                        value = Arrays.toString((Object[]) value);
                    }
                    yield builder.append(value).toString();
                }
                case 26 -> ((InetAddress) input).getHostAddress();
                case 27 -> {
                    // Read-later ids from feedly_articles, newest published date first; the
                    // default branch clears that same flag.
                    SqlStatement statement = ((Database) input).prepare("SELECT id FROM feedly_articles WHERE feedly_articles.read_later = 1 ORDER BY published DESC");
                    ArrayList<String> ids;
                    try {
                        ids = new ArrayList<>();
                        while (statement.step()) {
                            ids.add(statement.isNull(0) ? null : statement.getText(0));
                        }
                    } finally {
                        statement.close();
                    }
                    yield ids;
                }
                // Reached for type 28 and every other code without a case, including negative
                // ones.
                default -> {
                    Database database = (Database) input;
                    SqlStatement statement = database.prepare("UPDATE feedly_articles SET read_later=0 WHERE read_later=1");
                    try {
                        statement.step();
                        yield ConnectionUtils.getTotalChangedRows(database);
                    } finally {
                        statement.close();
                    }
                }
            };
        } catch (Throwable thrown) {
            // By the time control gets here, the inner finally blocks have already closed any
            // prepared statement; the throwable, checked or not, is rethrown as the same object so
            // invoke declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at run time, and T is inferred as
        // RuntimeException at the call above, so the compiler asks for no throws clause.
        throw (T) thrown;
    }
}
