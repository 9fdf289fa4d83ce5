/*
 * Runs one blocking ArticleQueryTask for the item's article id on the given database. Kind 0 uses
 * code 2 and any other kind uses code 9.
 */
package unnamed;


public final class IdQueryTask implements Runnable {
    public final ArticleListItem2 item;
    public final PaletteQuantizer database;
    public final int kind;

    public IdQueryTask(ArticleListItem2 item, PaletteQuantizer database, int kind) {
        this.kind = kind;
        this.item = item;
        this.database = database;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The id is read when run executes, not at construction, so a later change to
                // item.article is seen.
                String id = this.item.article.id;
                // The returned row count must not be null
                ((Integer) Executors.performBlocking(this.database.database, false, true, new ArticleQueryTask(id, 2))).getClass();
                return;
            }
            default: {
                String id = this.item.article.id;
                ((Integer) Executors.performBlocking(this.database.database, false, true, new ArticleQueryTask(id, 9))).getClass();
                return;
            }
        }
    }
}
