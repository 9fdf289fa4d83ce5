package unnamed;

/**
 * Applies one marker action pushed by the server to the local articles row with the given id:
 * favorite/undoFavorite set is_favorite, readLater/undoReadLater set read_later, markRead/markUnread
 * set is_read. Any other action changes nothing. Returns the number of changed rows.
 */
public final class RemoteMarkerUpdate implements QueryFunction {
    public final String action;
    public final String articleId;

    public RemoteMarkerUpdate(String action, String articleId) {
        this.action = action;
        this.articleId = articleId;
    }

    @Override
    public final Object invoke(Object object) {
        Database database = (Database) object;
        String column;
        long value;
        switch (this.action) {
            case "favorite": column = "is_favorite"; value = 1; break;
            case "undoFavorite": column = "is_favorite"; value = 0; break;
            case "readLater": column = "read_later"; value = 1; break;
            case "undoReadLater": column = "read_later"; value = 0; break;
            case "markRead": column = "is_read"; value = 1; break;
            case "markUnread": column = "is_read"; value = 0; break;
            default: return 0;
        }
        SqlStatement statement = database.prepare("UPDATE articles SET " + column + "=? WHERE id=?");
        try {
            statement.bindLong(1, value);
            statement.bindText(2, this.articleId);
            statement.step();
            return DatabaseUtils.changes(database);
        } finally {
            statement.close();
        }
    }
}
