/*
 * Runs one of fifteen fixed SQL statements on the Database passed to invoke, chosen by caseId.
 * Cases 0 to 13 each have their own statement, and any other value, including negatives, runs the
 * subscriptions allowed_keywords update. Each case binds firstArg to parameter 1 and secondArg to
 * parameter 2, steps once, and closes the statement in finally, so the statement is closed even
 * when binding or stepping throws. Every case except 2 returns the changed-row count; case 2
 * returns null. A null argument is bound as SQL NULL, except firstArg in cases 7 and 10.
 */
package unnamed;

public final class SqlUpdateFunction implements QueryFunction {
    /**
     * Chooses the statement in invoke. It is final, so one instance always runs the same
     * statement.
     */
    public final int caseId;
    /**
     * Bound to parameter 1. In the updates this is the value being written; in the deletes it is
     * the feed id for case 2 and the category id for case 9.
     */
    public final String firstArg;
    /**
     * Bound to parameter 2, which in every update is the id of the row being matched.
     */
    public final String secondArg;

    public SqlUpdateFunction(String str, String str2, int i) {
        this.caseId = i;
        this.firstArg = str;
        this.secondArg = str2;
    }

    @Override // unnamed.QueryFunction
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            // Stores firstArg as an article's full content and sets mobilized to 1 in the same
            // statement, matching secondArg against articles.id. A null secondArg compares as NULL
            // in SQL, matches no row, and yields 0 changed rows.
            case 0: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE articles SET full_content=?, mobilized = 1 WHERE id = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    // A single step runs the update. It produces no result rows, so no loop is
                    // needed.
                    statement.step();
                    // Read right after the step on the same connection and before the statement
                    // closes, so no other statement runs in between.
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Renames a subscription category: firstArg becomes the category_title of the row
            // whose id is secondArg.
            case 1: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE subscription_category SET category_title=? WHERE subscription_category.id=?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Removes the link between feed firstArg and category secondArg. The order is feed
            // then category, the reverse of case 9.
            case 2: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("DELETE FROM categoryfeedcrossref WHERE categoryfeedcrossref.feedId =? AND categoryfeedcrossref.categoryId =?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    // Returns null rather than a count, so callers of this case get no indication
                    // of how many links were removed.
                    return null;
                } finally {
                    statement.close();
                }
            }
            // Sets full_content in feedly_articles_ext for the row whose articleId is secondArg.
            // Unlike case 0, no mobilized flag is touched.
            case 3: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE feedly_articles_ext SET full_content=? WHERE articleId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Writes the blocked-keyword text for the feed whose feedId is secondArg in
            // feedly_feeds_ext; case 6 writes the allowed keywords of the same rows.
            case 4: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE feedly_feeds_ext SET blocked_keywords= ? WHERE feedId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Renames the feedly feed whose id is secondArg to firstArg.
            case 5: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE feedly_feeds SET title= ? WHERE id = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Allowed-keyword counterpart of case 4, on the same table and key.
            case 6: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE feedly_feeds_ext SET allowed_keywords= ? WHERE feedId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Changes a headline source's url to firstArg. firstArg goes straight to bindText with
            // no null branch, while secondArg keeps its null branch.
            case 7: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE headline_sources SET url=? WHERE id=?");
                try {
                    statement.bindText(1, str);
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Same update as case 3, but on inoreader_articles_ext.
            case 8: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE  inoreader_articles_ext SET full_content=? WHERE articleId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Unlike case 2, parameter 1 is the category id and parameter 2 the feed id, and the
            // changed-row count is returned. Passing the arguments in case 2's order matches the
            // wrong pair or none.
            case 9: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("DELETE FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId =? AND inoreadercategoryfeedcrossref.feedId =? ");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Renames the inoreader feed whose id is secondArg. As in case 7, firstArg is bound
            // with bindText and has no null branch.
            case 10: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE inoreader_feeds SET title= ? WHERE id = ?");
                try {
                    statement.bindText(1, str);
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Inoreader counterpart of case 4, writing blocked_keywords into inoreader_feeds_ext.
            case 11: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE inoreader_feeds_ext SET blocked_keywords= ? WHERE feedId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Inoreader counterpart of case 6, writing allowed_keywords into inoreader_feeds_ext.
            case 12: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE inoreader_feeds_ext SET allowed_keywords= ? WHERE feedId = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Writes blocked_keywords on the subscriptions row whose id is secondArg. A null
            // firstArg sets the column to NULL.
            case 13: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE subscriptions SET blocked_keywords= ? WHERE id = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
            // Reached for caseId 14 and for every value outside 0..13. Writes allowed_keywords on
            // the subscriptions row whose id is secondArg.
            default: {
                Database connection = (Database) obj;
                String str = this.firstArg;
                String str2 = this.secondArg;
                QueryCursor statement = connection.prepare("UPDATE subscriptions SET allowed_keywords= ? WHERE id = ?");
                try {
                    if (str == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, str);
                    }
                    if (str2 == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindText(2, str2);
                    }
                    statement.step();
                    return ConnectionUtils.getChangedRows(connection);
                } finally {
                    statement.close();
                }
            }
        }
    }
}
