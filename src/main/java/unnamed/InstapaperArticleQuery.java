/*
 * Reads one stored Instapaper bookmark by id in two steps. First it reads the instapaper_articles
 * row. Only when that row exists does it read the matching instapaper_articles_ext row, which it
 * attaches as the mobilized content.
 */
package unnamed;

import brisarix.android.rss.reader.model.InstapaperEntityExt;

/**
 * Instapaper bookmark queries on a Database. Kind 1: the bookmark whose id is articleId, as an
 * InstapaperArticleRow with its mobilized content when stored, or null.
 */
public final class InstapaperArticleQuery implements QueryFunction {
    public final Object dao;
    public final String articleId;
    public final int kind;

    public InstapaperArticleQuery(Object dao, String articleId, int kind) {
        this.dao = dao;
        this.articleId = articleId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        Database database = (Database) connection;
        QueryCursor row = database.prepare("SELECT * FROM instapaper_articles WHERE bookmarkId = ?");
        // Stays null when no row matches, which makes invoke return null without running the ext
        // query.
        InstapaperArticleRow article = null;
        try {
            bindId(row);
            if (row.step()) {
                article = new InstapaperArticleRow();
                // Columns are found by name; a missing column or an SQL NULL becomes 0, 0.0 or
                // null through the helpers below.
                article.bookmarkId = num(row, "bookmarkId");
                article.hash = text(row, "hash");
                article.description = text(row, "description");
                article.privateSource = text(row, "privateSource");
                article.title = text(row, "title");
                article.url = text(row, "url");
                article.progressTimestamp = num(row, "progressTimestamp");
                article.time = real(row, "time");
                article.progress = real(row, "progress");
                article.starred = text(row, "starred");
                article.type = text(row, "type");
            }
        } finally {
            // Closed in finally so the statement is released even when reading a column throws.
            row.close();
        }
        if (article == null) {
            return null;
        }
        QueryCursor ext = database.prepare("SELECT * FROM instapaper_articles_ext WHERE bookmarkId = ?");
        try {
            // Binds the numeric id read back from the row, not the articleId string, so both
            // queries use the same key.
            ext.bindLong(1, article.bookmarkId);
            if (ext.step()) {
                InstapaperEntityExt content = new InstapaperEntityExt();
                content.bookmarkId = article.bookmarkId;
                // The ext table's columns are snake_case, unlike the camelCase names in
                // instapaper_articles.
                content.fullContent = text(ext, "full_content");
                content.imageUrl = text(ext, "image_url");
                article.mobilizedContent = content;
            }
        } finally {
            ext.close();
        }
        return article;
    }

    private void bindId(QueryCursor row) {
        // The id column is an integer; an id that is not a number matches no bookmark.
        long id;
        try {
            // For example "12345" binds 12345, while "abc" or a null articleId binds -1.
            id = Long.parseLong(articleId);
        } catch (NumberFormatException | NullPointerException e) {
            id = -1L;
        }
        row.bindLong(1, id);
    }

    private static String text(QueryCursor row, String name) {
        // A negative index means the result has no column with this name.
        int i = StatementUtils.getColumnIndex(row, name);
        return i < 0 || row.isNull(i) ? null : row.getText(i);
    }

    private static long num(QueryCursor row, String name) {
        int i = StatementUtils.getColumnIndex(row, name);
        return i < 0 || row.isNull(i) ? 0L : row.getLong(i);
    }

    private static double real(QueryCursor row, String name) {
        int i = StatementUtils.getColumnIndex(row, name);
        return i < 0 || row.isNull(i) ? 0d : row.getDouble(i);
    }
}
