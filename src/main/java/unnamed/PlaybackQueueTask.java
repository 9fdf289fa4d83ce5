package unnamed;

/**
 * Starts reading an article aloud. Mode 2 (play) starts it at once; mode 0 (play next) starts it
 * only when nothing is being read, otherwise it moves to just after the article being read.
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
        SpeechProgress progress = container.ttsProgressDao().findByArticleId(article.getId());
        if (progress == null) {
            progress = new SpeechProgress(article.getId(), article instanceof Article ? ((Article) article).getAccountType() : 0);
            progress.title = article.getTitle();
            progress.feedTitle = article.getFeedTitle();
            progress.added = System.currentTimeMillis();
        }
        ArticleItem current = container.speakingItem;
        if (mode == 0 && container.speaking && current != null) {
            // Play next: the entry follows the article being read and waits its turn.
            container.ttsProgressDao().moveAfter(progress, current.getId());
            return;
        }
        SpeechProgress start = progress;
        brisarix.android.rss.reader.Pluma.instance.runOnUiThread(() -> container.getPlayer().play(start));
    }
}
