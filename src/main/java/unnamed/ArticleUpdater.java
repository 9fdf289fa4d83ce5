/*
 * Writes one full article row back to the articles table, matching it by id and replacing every
 * other column with the values captured at construction. invoke expects a Database, prepares the
 * UPDATE statement, binds all twelve placeholders in column order, runs it once and returns the
 * changed-row count that DatabaseUtils reports. The cursor is closed in the finally block even
 * when a bind or the step throws.
 */
package unnamed;

public final class ArticleUpdater implements QueryFunction {

    public final String url;
    public final String title;
    public final String desc;
    public final String content;
    public final String author;
    public final long timeStamp;
    public final String channelId;
    public final boolean isRead;
    public final boolean readLater;
    public final boolean isFavorite;
    public final long readTimeStamp;
    public final String id;

    public ArticleUpdater(String url, String title, String desc, String content, String author, long timeStamp, String channelId, boolean isRead, boolean readLater, boolean isFavorite, long readTimeStamp, String id) {
        this.url = url;
        this.title = title;
        this.desc = desc;
        this.content = content;
        this.author = author;
        this.timeStamp = timeStamp;
        this.channelId = channelId;
        this.isRead = isRead;
        this.readLater = readLater;
        this.isFavorite = isFavorite;
        this.readTimeStamp = readTimeStamp;
        this.id = id;
    }

    @Override
    public final Object invoke(Object object) {
        String url = this.url;
        String title = this.title;
        String desc = this.desc;
        String content = this.content;
        String author = this.author;
        String channelId = this.channelId;
        String id = this.id;
        long timeStamp = this.timeStamp;
        // The flags are bound as integers 1 or 0; for example, isRead true is bound as 1 at
        // placeholder 8.
        int isReadValue = this.isRead ? 1 : 0;
        int readLaterValue = this.readLater ? 1 : 0;
        int favoriteValue = this.isFavorite ? 1 : 0;
        long readTimeStamp = this.readTimeStamp;

        Database database = (Database) object;
        // Placeholder numbers 1 to 12 follow the column order in this SQL, so the bind calls below
        // must use the same numbering; desc is quoted because DESC is an SQL keyword.
        QueryCursor cursor = database.prepare("UPDATE articles SET url=? ,title=?, 'desc'=? , content=? ,author=? ,time_stamp=?, channel_id=?, is_read=?, read_later=?, is_favorite=?, read_time_stamp=? WHERE id=?");
        try {
            // Each nullable string gets bindNull when it is null and bindText otherwise, so a null
            // field clears that column.
            if (url == null) {
                cursor.bindNull(1);
            } else {
                cursor.bindText(1, url);
            }

            if (title == null) {
                cursor.bindNull(2);
            } else {
                cursor.bindText(2, title);
            }

            if (desc == null) {
                cursor.bindNull(3);
            } else {
                cursor.bindText(3, desc);
            }

            if (content == null) {
                cursor.bindNull(4);
            } else {
                cursor.bindText(4, content);
            }

            if (author == null) {
                cursor.bindNull(5);
            } else {
                cursor.bindText(5, author);
            }

            cursor.bindLong(6, timeStamp);
            if (channelId == null) {
                cursor.bindNull(7);
            } else {
                cursor.bindText(7, channelId);
            }

            cursor.bindLong(8, isReadValue);
            cursor.bindLong(9, readLaterValue);
            cursor.bindLong(10, favoriteValue);
            cursor.bindLong(11, readTimeStamp);

            // A null id binds NULL, and "id = NULL" matches no row in SQL, so the update then
            // changes nothing and the result is 0.
            if (id == null) {
                cursor.bindNull(12);
            } else {
                cursor.bindText(12, id);
            }

            // A single step runs the UPDATE; it returns no rows to read.
            cursor.step();
            // The result counts rows changed by this statement: 1 for an existing article id, 0
            // when no row has that id.
            return DatabaseUtils.getChangedRowCount(database);
        } finally {
            cursor.close();
        }
    }
}
