/*
 * Turns the kind into an UPDATE of one column of the chip category's inoreader_categories_ext row,
 * keyed by categoryId, and runs it through DbExecutor.execute on the shared PlumaDb. Three columns
 * go through SqlUpdateAction, with a column selector as its last argument; the filter column goes
 * through the nested ArticleFilterUpdate.
 */
package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Stores one display setting of an Inoreader category in its inoreader_categories_ext row.
 * Kind 0 is the feeds sort order, 1 the article sort order, 2 the article filter and 3 the list
 * view mode.
 */
public final class SaveCategoryExtTask implements Runnable {
    public final InoreaderCategoryChip chip;
    public final int value;
    public final int kind;

    public SaveCategoryExtTask(InoreaderCategoryChip chip, int value, int kind) {
        this.chip = chip;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String categoryId = this.chip.categoryExt.categoryId;
        QueryFunction update;
        switch (this.kind) {
            // Kind numbers and SqlUpdateAction selectors run in opposite order: kind 0 uses
            // selector 2, kind 1 uses selector 1 and kind 3 uses selector 0.
            case 0:
                update = new SqlUpdateAction(this.value, categoryId, 2);
                break;
            case 1:
                update = new SqlUpdateAction(this.value, categoryId, 1);
                break;
            case 2:
                update = new ArticleFilterUpdate(this.value, categoryId);
                break;
            // Kind 3, and any kind outside 0 to 2, lands here and writes through selector 0.
            default:
                update = new SqlUpdateAction(this.value, categoryId, 0);
                break;
        }
        PlumaDb database = PlumaDb.getInstance(Pluma.instance);
        DbExecutor.execute((PlumaDb_Impl) database, false, true, update);
    }

    /** UPDATE of article_list_filter, the one category setting SqlUpdateAction has no case for. */
    static final class ArticleFilterUpdate implements QueryFunction {
        final int filter;
        final String categoryId;

        ArticleFilterUpdate(int filter, String categoryId) {
            this.filter = filter;
            this.categoryId = categoryId;
        }

        @Override
        public Object invoke(Object object) {
            Database database = (Database) object;
            QueryCursor statement = database.prepare("UPDATE inoreader_categories_ext SET article_list_filter=? WHERE inoreader_categories_ext.categoryId=?");
            try {
                statement.bindLong(1, this.filter);
                // A null id binds SQL NULL, and "=" never matches NULL, so the update changes no
                // rows and returns 0.
                if (this.categoryId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, this.categoryId);
                }
                statement.step();
                // The count is read before the finally block closes the statement, and that close
                // also runs when a bind or step throws.
                return DatabaseUtils.changes(database);
            } finally {
                statement.close();
            }
        }
    }
}
