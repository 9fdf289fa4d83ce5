package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Renames a local subscription: stores title and url on its row. Callers pass the feed id first
 * (FeedSettings.updateTitleAndUrl(id, title, url)); the row is found by the source's feed id.
 */
public final class TitleUrlAction implements Runnable {
    public final FeedFilterSource source;
    public final String feedId;
    public final String title;
    public final String url;
    public final int kind;

    public TitleUrlAction(FeedFilterSource source, String feedId, String title, String url, int kind) {
        this.source = source;
        this.feedId = feedId;
        this.title = title;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void run() {
        MediaNotificationHelper helper = AppContainer.getInstance().database.getMediaNotificationHelper();
        DbRunner.execute((PlumaDb_Impl) helper.database, false, true,
                new MobilizedArticleUpdate(this.title, this.url, this.source.feed.getId(), this.kind));
    }
}
