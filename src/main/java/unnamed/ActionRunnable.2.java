package unnamed;

public final class ActionRunnable implements Runnable {

    public final int type;
    public final AppContainer owner;
    public final ArticleItem item;


    public ActionRunnable(final AppContainer owner, final ArticleItem item, final int i) {
        this.type = i;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        final AppContainer container = this.owner;
        final ArticleItem rssItem = this.item;
        // Type 0 marks the item read remotely, 1 runs a keyword query with its id, and any other
        // value marks it unread.
        switch (this.type) {
            case 0:
                container.getRemoteSync().syncRead(rssItem, container.getSyncContext());
                return;
            case 1:
                KeywordDao muteKeyword = container.db.keywordDao();
                final String id = rssItem.getId();
                ((Integer) DbExecutor.runQuery((AppDatabase) muteKeyword.database, false, true, new DbQueryFunction(id, 20))).getClass();
                return;
            default:
                container.getRemoteSync().syncUnread(rssItem, container.getSyncContext());
        }
    }
}
