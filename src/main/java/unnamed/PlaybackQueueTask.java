package unnamed;

/**
 * Starts reading an article aloud. Mode 2 (play) starts it at once; mode 0 (play next) starts it
 * only when nothing is being read, otherwise it waits in the playlist.
 */
public final class PlaybackQueueTask implements Runnable {
    public final AppContainer container;
    public final ArticleItem article;
    public final int mode;

    public PlaybackQueueTask(AppContainer container, ArticleItem article, int mode) {
        this.container = container;
        this.article = article;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (article == null || article.getId() == null) {
            return;
        }
        if (mode == 0 && container.speaking) {
            return;
        }
        SpeechProgress progress = container.ttsProgressDao().findByArticleId(article.getId());
        if (progress == null) {
            progress = new SpeechProgress(article.getId(), 0);
            progress.title = article.getTitle();
            progress.feedTitle = article.getFeedTitle();
        }
        SpeechProgress start = progress;
        brisarix.android.rss.reader.Pluma.instance.runOnUiThread(() -> container.getPlayer().play(start));
    }
}
