package unnamed;

/**
 * Write on the Instapaper bookmarks (TaskDispatcher case 28). Kind 1: the bookmark left the
 * unread list (archived), so its row and its stored full text are deleted.
 */
public final class BookmarkTask implements QueryFunction {
    public final int kind;
    public final long bookmarkId;

    public BookmarkTask(int kind, long bookmarkId) {
        this.kind = kind;
        this.bookmarkId = bookmarkId;
    }

    @Override
    public final Object invoke(Object obj) {
        Database db = (Database) obj;
        if (kind != 1) {
            throw new IllegalStateException("BookmarkTask kind " + kind + " is not written");
        }
        QueryCursor cursor = db.prepare("DELETE FROM instapaper_articles WHERE bookmarkId = ?");
        try {
            cursor.bindLong(1, bookmarkId);
            cursor.step();
        } finally {
            cursor.close();
        }
        cursor = db.prepare("DELETE FROM instapaper_articles_ext WHERE bookmarkId = ?");
        try {
            cursor.bindLong(1, bookmarkId);
            cursor.step();
        } finally {
            cursor.close();
        }
        return null;
    }
}
