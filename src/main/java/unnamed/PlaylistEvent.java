package unnamed;

/** A playlist row a command applies to (TtsPlaylistFragment pause). */
public final class PlaylistEvent {
    public final SyncRecord record;

    public PlaylistEvent(SyncRecord record) {
        this.record = record;
    }

    public String getArticleId() {
        return record == null ? null : record.key;
    }
}
