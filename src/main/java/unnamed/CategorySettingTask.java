package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Stores one display setting of a local category in its subscription_category row. Kind 0 is the
 * article filter, 1 the feeds sort order, 2 the article sort order and 3 the list view mode.
 */
public final class CategorySettingTask implements Runnable {
    private static final String[] COLUMNS = {
            "article_list_filter", "subscription_sort_order", "cat_article_sort_order", "list_view_mode"};

    public final CategoryChipItem chip;
    public final int value;
    public final int kind;

    public CategorySettingTask(CategoryChipItem chip, int value, int kind) {
        this.chip = chip;
        this.value = value;
        this.kind = kind;
    }

    /** Feedly category columns by kind: 0 list view mode, 1 feeds sort order, 2 article sort order, 3 article filter. */
    private static final String[] FEEDLY_COLUMNS = {
            "list_view_mode", "subscription_sort_order", "cat_article_sort_order", "article_list_filter"};

    /** Set instead of chip for a Feedly category; its row is in feedly_categories_ext. */
    public FeedlyCategoryChipItem feedlyChip;

    public CategorySettingTask(FeedlyCategoryChipItem chip, int value, int kind) {
        this.chip = null;
        this.feedlyChip = chip;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        String categoryId = this.feedlyChip != null ? this.feedlyChip.category.id : this.chip.category.getId();
        String column = COLUMNS[this.kind >= 0 && this.kind < COLUMNS.length ? this.kind : COLUMNS.length - 1];
        String sql = this.feedlyChip != null
                ? "UPDATE feedly_categories_ext SET " + FEEDLY_COLUMNS[this.kind >= 0 && this.kind < FEEDLY_COLUMNS.length ? this.kind : FEEDLY_COLUMNS.length - 1] + "=? WHERE categoryId=?"
                : "UPDATE subscription_category SET " + column + "=? WHERE id=?";
        QueryFunction update = object -> {
            Database database = (Database) object;
            QueryCursor statement = database.prepare(sql);
            try {
                statement.bindLong(1, this.value);
                if (categoryId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, categoryId);
                }
                statement.step();
                return DatabaseUtils.changes(database);
            } finally {
                statement.close();
            }
        };
        PlumaDb database = PlumaDb.getInstance(Pluma.instance);
        DbExecutor.execute((PlumaDb_Impl) database, false, true, update);
    }
}
