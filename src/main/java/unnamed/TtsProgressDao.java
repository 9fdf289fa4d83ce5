package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

/** The TTS playlist (tts_playlist): queued articles and where speech stopped in each. */
public final class TtsProgressDao {
    public final PlumaDb_Impl db;

    public TtsProgressDao(PlumaDb_Impl db) {
        this.db = db;
    }

    private static SpeechProgress read(Cursor c) {
        SpeechProgress progress = new SpeechProgress(c.getString(0), c.getInt(1));
        progress.title = c.getString(2);
        progress.feedTitle = c.getString(3);
        progress.utteranceId = c.getString(4);
        progress.added = c.getLong(5);
        return progress;
    }

    public SpeechProgress findByArticleId(String articleId) {
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT id, account, title, feedTitle, pausedUtterance, added"
                + " FROM tts_playlist WHERE id = ? LIMIT 1", new String[]{articleId})) {
            return c.moveToFirst() ? read(c) : null;
        }
    }

    /** The playlist in the order items were added. */
    public List<SpeechProgress> getAll() {
        List<SpeechProgress> list = new ArrayList<>();
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT id, account, title, feedTitle, pausedUtterance, added"
                + " FROM tts_playlist ORDER BY added", null)) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    public void insert(SpeechProgress progress) {
        ContentValues values = new ContentValues();
        values.put("id", progress.articleId);
        values.put("account", progress.source);
        values.put("title", progress.title);
        values.put("feedTitle", progress.feedTitle);
        values.put("pausedUtterance", progress.utteranceId);
        values.put("added", progress.added);
        db.getWritableDatabase().insertWithOnConflict("tts_playlist", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.getInvalidationTracker().notifyTablesWritten(Collections.singletonList("tts_playlist"));
    }

    public void updateUtterance(String articleId, String utteranceId) {
        ContentValues values = new ContentValues();
        values.put("pausedUtterance", utteranceId);
        db.getWritableDatabase().update("tts_playlist", values, "id = ?", new String[]{articleId});
        db.getInvalidationTracker().notifyTablesWritten(Collections.singletonList("tts_playlist"));
    }

    public void delete(String articleId) {
        db.getWritableDatabase().delete("tts_playlist", "id = ?", new String[]{articleId});
        db.getInvalidationTracker().notifyTablesWritten(Collections.singletonList("tts_playlist"));
    }
}
