package unnamed;

/**
 * Follows the TTS playlist rows the playlist screen removes (BackgroundTask 26, after the
 * tts_playlist row is deleted; the screen's list itself is refreshed by the table's invalidation):
 * markSynced(key) drops a start of that article still waiting for the TTS service connection, so a
 * removed entry does not begin playing, and republishes the playback state to the TTS screens.
 */
public final class SyncTracker {
    public final AppContainer container;

    public SyncTracker(AppContainer container) {
        this.container = container;
    }

    public void markSynced(String key) {
        container.getPlayer().dropPending(key);
        container.refreshPlaybackState();
    }
}
