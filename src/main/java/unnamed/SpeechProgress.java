package unnamed;

/**
 * One row of the TTS playlist (table tts_playlist): the article id, its source (0 feed articles,
 * 1 account articles; column "account"), title, feed title, the utterance where speech paused and
 * when it was added.
 */
public final class SpeechProgress {
    public String articleId;
    public int source;
    public String title;
    public String feedTitle;
    public String utteranceId;
    public long added;

    public SpeechProgress() {
    }

    public SpeechProgress(String articleId, int source) {
        this.articleId = articleId;
        this.source = source;
    }
}
