package unnamed;

/** The TTS playlist's insert adapter (SyncRecord rows of tts_playlist); see MultiEntityInsertAdapter. */
public class RecordAdapter extends MultiEntityInsertAdapter {

    public RecordAdapter(int kind) {
        super(kind);
    }
}
