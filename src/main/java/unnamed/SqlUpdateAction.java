/*
 * Executes one parameterized SQL statement against the Database passed to invoke, chosen by the
 * operation code. Cases 0–17 set one integer column from value2 on the row whose text key is
 * value, 18 reads a SystemIdInfo row, 19 deletes a playlist row, and 20 and the default branch
 * update a workspec row. Every branch prepares its statement, binds parameters, steps once and
 * closes it in a finally block, so the statement is released even when binding or stepping throws.
 * The result type depends on the branch: a change count, null, a SystemIdInfo or kotlin.Unit, so a
 * caller must know which operation it built.
 */
package unnamed;

/**
 * Runs one of several single-statement DAO queries, selected by {@code operation}.
 */
public final class SqlUpdateAction implements QueryFunction {
    /**
     * Text parameter: the row key in cases 0–17 and 19, and the work spec id in case 18, case 20
     * and the default branch; a null is bound as SQL NULL only in cases 0–17 and 19, while the
     * other branches pass it straight to bindText.
     */
    public final String value;
    /**
     * Integer parameter, widened to long before binding: the new column value in cases 0–17 and
     * the default branch, the generation in cases 18 and 20, and the account in case 19.
     */
    public final int value2;
    /**
     * Branch selector; codes 0 to 20 each have their own case, and any other value, negative ones
     * included, falls through to the default stop_reason update.
     */
    public final int operation;

    /**
     * Stores the three values as given; the two constructors differ only in the order of the text
     * and integer parameters and build identical actions.
     */
    public SqlUpdateAction(String value, int value2, int operation) {
        this.operation = operation;
        this.value = value;
        this.value2 = value2;
    }

    /**
     * Same three fields as the other constructor, with the integer first in the signature.
     */
    public SqlUpdateAction(int value2, String value, int operation) {
        this.operation = operation;
        this.value2 = value2;
        this.value = value;
    }

    /**
     * The argument is cast to Database without a check, so any other type raises
     * ClassCastException before anything is prepared; each call prepares a fresh statement rather
     * than reusing one.
     */
    @Override
    public final Object invoke(Object object) {
        int operation = this.operation;
        // Shared Unit result, returned only by case 20 and the default branch.
        Object unit = kotlin.Unit.INSTANCE;
        String value = this.value;
        int value2 = this.value2;
        Database database = (Database)object;
        switch (operation) {
            case 0: {
                // Case 0 writes the category's list view mode; here, as in every UPDATE below, a
                // null value binds NULL to the key, and since NULL equals nothing in SQL no row
                // matches and nothing is updated.
                String string = "UPDATE inoreader_categories_ext SET list_view_mode=? WHERE inoreader_categories_ext.categoryId=?";
                SqlStatement statement = database.prepare(string);
                try {
                    // Widening int to long keeps sign and value, so value2 = -1 binds -1 and no
                    // overflow is possible.
                    long longValue = value2;
                    // Parameter positions follow the placeholders left to right starting at 1:
                    // position 1 is the SET value, position 2 the WHERE key.
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    // A single step runs the UPDATE; it yields no rows, so its return value is
                    // ignored.
                    statement.step();
                    // DatabaseUtils.changes(database) is evaluated before the finally closes the statement.
                    return DatabaseUtils.changes(database);
                }
                finally {
                    // Closing in finally releases the statement whether the change count was
                    // computed or an exception escaped.
                    statement.close();
                }
            }
            case 1: {
                // Case 1 differs from case 0 only in the column written, the category article sort
                // order.
                String string = "UPDATE inoreader_categories_ext SET cat_article_sort_order=? WHERE inoreader_categories_ext.categoryId=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 2: {
                // Case 2 stores the subscription sort order on the category extension row.
                String string = "UPDATE inoreader_categories_ext SET subscription_sort_order=? WHERE inoreader_categories_ext.categoryId=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 3: {
                // Case 3 targets the base categories table, keyed by id rather than categoryId,
                // and stores value2 as the unread count.
                String string = "UPDATE inoreader_categories SET unread_count =? WHERE id=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 4: {
                // Case 4 stores the feeds list state for the category.
                String string = "UPDATE inoreader_categories_ext SET feeds_list_state=? WHERE inoreader_categories_ext.categoryId=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            // Cases 5, 7, 14 and 15 return null instead of DatabaseUtils.changes(database), and they return only
            // after the statement has been closed.
            case 5: {
                // Cases 5 to 10 write the feeds extension table, keyed by feedId; case 5 stores
                // the delete-read-after value.
                String string = "UPDATE inoreader_feeds_ext SET delete_read_after=? WHERE feedId=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    // The step's outcome is not inspected; a caller learns of a failure only
                    // through an exception thrown here.
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return null;
            }
            case 6: {
                // Case 6 sets the feed article sort order; the extra spaces around = in this SQL
                // do not change its meaning.
                String string = "UPDATE inoreader_feeds_ext SET article_sort_order= ? WHERE feedId = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 7: {
                // Case 7 stores the delete-unread-after value for a feed.
                String string = "UPDATE inoreader_feeds_ext SET delete_unread_after=? WHERE feedId=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return null;
            }
            case 8: {
                // Case 8 sets the feed filter type.
                String string = "UPDATE inoreader_feeds_ext SET filter_type= ? WHERE feedId = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 9: {
                // Case 9 sets the feed article view type.
                String string = "UPDATE inoreader_feeds_ext SET article_view_type= ? WHERE feedId = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 10: {
                // Case 10 sets the feed article filter.
                String string = "UPDATE inoreader_feeds_ext SET article_filter= ? WHERE feedId = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 11: {
                // Cases 11 to 17 write the subscriptions table keyed by id; case 11 overwrites the
                // unread count, so value2 = 5 stores 5 on the row whose id is value.
                String string = "UPDATE subscriptions SET unread_count= ? WHERE id = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 12: {
                // Case 12 sets the subscription article view type.
                String string = "UPDATE subscriptions SET article_view_type= ? WHERE id = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 13: {
                // Case 13 sets the subscription article sort order.
                String string = "UPDATE subscriptions SET article_sort_order= ? WHERE id = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 14: {
                // Case 14 stores the subscription's delete-unread-after value.
                String string = "UPDATE subscriptions SET delete_unread_after=? WHERE id=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return null;
            }
            case 15: {
                // Case 15 stores the subscription's delete-read-after value.
                String string = "UPDATE subscriptions SET delete_read_after=? WHERE id=?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return null;
            }
            case 16: {
                // Case 16 sets the subscription article filter.
                String string = "UPDATE subscriptions SET article_filter= ? WHERE id = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 17: {
                // Case 17 sets the subscription filter type and is the last case that returns a
                // change count.
                String string = "UPDATE subscriptions SET filter_type= ? WHERE id = ?";
                SqlStatement statement = database.prepare(string);
                try {
                    long longValue = value2;
                    statement.bindLong(1, longValue);
                    if (value == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, value);
                    }
                    statement.step();
                    return DatabaseUtils.changes(database);
                }
                finally {
                    statement.close();
                }
            }
            case 18: {
                // Case 18 looks up one SystemIdInfo by work spec id and generation, with value as
                // the text key at position 1 and value2 as the generation at position 2; the
                // result stays null when no row matches.
                androidx.work.impl.model.SystemIdInfo systemIdInfo = null;
                String string = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?";
                SqlStatement statement = database.prepare(string);
                try {
                    statement.bindText(1, value);
                    statement.bindLong(2, value2);
                    // Column positions are resolved by name before the first step, so the reads
                    // below do not depend on the column order that SELECT * yields.
                    int columnIndexOrThrow = TaskUtils.getColumnIndexOrThrow(statement, "work_spec_id");
                    int columnIndexOrThrow2 = TaskUtils.getColumnIndexOrThrow(statement, "generation");
                    int columnIndexOrThrow3 = TaskUtils.getColumnIndexOrThrow(statement, "system_id");
                    // Only the first matching row is read; no second step is taken, so any further
                    // rows are ignored.
                    if (statement.step()) {
                        String string2 = statement.getText(columnIndexOrThrow);
                        // Both long columns are narrowed to int, keeping only the low 32 bits, so
                        // a stored value above Integer.MAX_VALUE would wrap.
                        int n2 = (int)statement.getLong(columnIndexOrThrow2);
                        int n3 = (int)statement.getLong(columnIndexOrThrow3);
                        systemIdInfo = new androidx.work.impl.model.SystemIdInfo(string2, n2, n3);
                    }
                }
                finally {
                    statement.close();
                }
                // The row object is built inside the try but returned only after the statement has
                // closed.
                return systemIdInfo;
            }
            case 19: {
                // Case 19 deletes a playlist entry; value binds the id at position 1 and value2
                // the account at position 2, the reverse of the positions used in cases 0–17.
                String string = "DELETE FROM tts_playlist WHERE id=? AND account=?";
                SqlStatement statement = database.prepare(string);
                try {
                    if (value == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, value);
                    }
                    statement.bindLong(2, value2);
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return null;
            }
            case 20: {
                // Case 20 sets the override to 9223372036854775807, which equals Long.MAX_VALUE,
                // and only when the stored override generation equals value2; with any other
                // generation no row changes.
                String string = "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
                SqlStatement statement = database.prepare(string);
                try {
                    statement.bindText(1, value);
                    statement.bindLong(2, value2);
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return unit;
            }
            default: {
                // Any other operation code writes value2 as the work spec's stop reason, keyed by
                // value.
                String string = "UPDATE workspec SET stop_reason=? WHERE id=?";
                SqlStatement statement = database.prepare(string);
                long longValue = value2;
                try {
                    statement.bindLong(1, longValue);
                    // Unlike cases 0–17, no null check is made here: value goes straight to
                    // bindText.
                    statement.bindText(2, value);
                    statement.step();
                }
                finally {
                    statement.close();
                }
                return unit;
            }
        }
    }
}
