package unnamed;

/**
 * What the TTS screens show (AppContainer.playbackState): the article being read aloud, or the
 * last one, and whether it is being spoken now.
 */
public final class PlaybackState {
    public final ArticleItem article;
    public final boolean isPlaying;

    public PlaybackState(ArticleItem article, boolean isPlaying) {
        this.article = article;
        this.isPlaying = isPlaying;
    }
}
