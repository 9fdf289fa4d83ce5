package unnamed;

/**
 * Background task on an article for the TTS playlist. Kind 6 adds the article to the playlist
 * (table tts_playlist) under the given account type; other kinds do nothing.
 */
public final class SyncTaskRunnable implements Runnable {
    public final AppContainer container;
    public final ArticleItem article;
    public final int accountType;
    public final int kind;

    public SyncTaskRunnable(AppContainer container, ArticleItem article, int accountType, int kind) {
        this.container = container;
        this.article = article;
        this.accountType = accountType;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 6 && article != null && article.getId() != null) {
            SpeechProgress progress = new SpeechProgress(article.getId(), accountType);
            progress.title = article.getTitle();
            progress.feedTitle = article.getFeedTitle();
            progress.added = System.currentTimeMillis();
            container.ttsProgressDao().insert(progress);
        }
    }
}
