package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Renames a local subscription: stores title and url on its row. webUrl is kept for the callers'
 * shape; the subscriptions rename statement does not write it.
 */
public final class TitleUrlAction implements Runnable {
    public final FeedFilterSource source;
    public final String title;
    public final String url;
    public final String webUrl;
    public final int kind;

    public TitleUrlAction(FeedFilterSource source, String title, String url, String webUrl, int kind) {
        this.source = source;
        this.title = title;
        this.url = url;
        this.webUrl = webUrl;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaNotificationHelper helper = AppContainer.getInstance().database.getMediaNotificationHelper();
        DbRunner.execute((PlumaDb_Impl) helper.database, false, true,
                new MobilizedArticleUpdate(this.title, this.url, this.source.feed.getId(), this.kind));
    }
}
