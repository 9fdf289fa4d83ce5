/*
 * Runs one of four parameterised UPDATE statements, chosen by kind, against the database passed to
 * invoke, and returns DatabaseUtils.getChanges for that database. Kinds 0 to 2 store full content
 * and an image URL in the articles table or one of two extension tables. Any other kind sets a
 * subscription's title and URL. Each statement is compiled, bound, executed and closed in a
 * finally block, so it is released even when binding or execution throws.
 */
package unnamed;

public final class MobilizedArticleUpdate implements QueryFunction {
    /**
     * 0 updates articles, 1 feedly_articles_ext, 2 inoreader_articles_ext, and any other value
     * updates subscriptions.
     */
    public final int kind;
    public final String text;
    /**
     * Bound as image_url for the article kinds and as url for subscriptions.
     */
    public final String link;
    /**
     * Matched against id in articles and subscriptions, and against articleId in the extension
     * tables.
     */
    public final String id;

    public MobilizedArticleUpdate(String text, String link, String id, int kind) {
        this.kind = kind;
        this.text = text;
        this.link = link;
        this.id = id;
    }

    @Override // unnamed.QueryFunction
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            String id = this.id;
            String link = this.link;
            String text = this.text;
            Database database = (Database) obj;
            switch (kind) {
                case 0: {
                    // Only this kind also sets mobilized = 1. The extension-table kinds leave
                    // article flags untouched.
                    QueryCursor queryCursorCompileStatement = database.compileStatement("UPDATE articles SET full_content=?, image_url=?, mobilized = 1 WHERE id = ?");
                    try {
                        // Parameters are 1-based: 1 for content, 2 for the image URL, 3 for the
                        // id. A null value goes through bindNull, so the column is set to SQL
                        // NULL.
                        if (text == null) {
                            queryCursorCompileStatement.bindNull(1);
                        } else {
                            queryCursorCompileStatement.bindString(1, text);
                        }
                        if (link == null) {
                            queryCursorCompileStatement.bindNull(2);
                        } else {
                            queryCursorCompileStatement.bindString(2, link);
                        }
                        if (id == null) {
                            queryCursorCompileStatement.bindNull(3);
                        } else {
                            queryCursorCompileStatement.bindString(3, id);
                        }
                        queryCursorCompileStatement.execute();
                        // getChanges is called right after execute. The finally block closes the
                        // statement only after this return value has been evaluated.
                        return DatabaseUtils.getChanges(database);
                    } finally {
                        queryCursorCompileStatement.close();
                    }
                }
                case 1: {
                    QueryCursor queryCursorCompileStatement2 = database.compileStatement("UPDATE feedly_articles_ext SET full_content=?, image_url=? WHERE articleId = ?");
                    try {
                        if (text == null) {
                            queryCursorCompileStatement2.bindNull(1);
                        } else {
                            queryCursorCompileStatement2.bindString(1, text);
                        }
                        if (link == null) {
                            queryCursorCompileStatement2.bindNull(2);
                        } else {
                            queryCursorCompileStatement2.bindString(2, link);
                        }
                        if (id == null) {
                            queryCursorCompileStatement2.bindNull(3);
                        } else {
                            queryCursorCompileStatement2.bindString(3, id);
                        }
                        queryCursorCompileStatement2.execute();
                        return DatabaseUtils.getChanges(database);
                    } finally {
                        queryCursorCompileStatement2.close();
                    }
                }
                case 2: {
                    QueryCursor queryCursorCompileStatement3 = database.compileStatement("UPDATE inoreader_articles_ext SET full_content=?, image_url=? WHERE articleId = ?");
                    try {
                        if (text == null) {
                            queryCursorCompileStatement3.bindNull(1);
                        } else {
                            queryCursorCompileStatement3.bindString(1, text);
                        }
                        if (link == null) {
                            queryCursorCompileStatement3.bindNull(2);
                        } else {
                            queryCursorCompileStatement3.bindString(2, link);
                        }
                        if (id == null) {
                            queryCursorCompileStatement3.bindNull(3);
                        } else {
                            queryCursorCompileStatement3.bindString(3, id);
                        }
                        queryCursorCompileStatement3.execute();
                        return DatabaseUtils.getChanges(database);
                    } finally {
                        queryCursorCompileStatement3.close();
                    }
                }
                default: {
                    // Here text is the new subscription title and link its url.
                    QueryCursor queryCursorCompileStatement4 = database.compileStatement("UPDATE subscriptions SET title= ?, url=? WHERE id = ?");
                    try {
                        // Unlike the article kinds, title and url are passed straight to
                        // bindString, with no null branch.
                        queryCursorCompileStatement4.bindString(1, text);
                        queryCursorCompileStatement4.bindString(2, link);
                        if (id == null) {
                            queryCursorCompileStatement4.bindNull(3);
                        } else {
                            queryCursorCompileStatement4.bindString(3, id);
                        }
                        queryCursorCompileStatement4.execute();
                        return DatabaseUtils.getChanges(database);
                    } finally {
                        queryCursorCompileStatement4.close();
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure propagates unchanged, checked exceptions included, instead of being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
