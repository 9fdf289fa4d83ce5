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

    /** The playlist in its order, the row order that the playlist screen's query lists too. */
    public List<SpeechProgress> getAll() {
        List<SpeechProgress> list = new ArrayList<>();
        try (Cursor c = db.getWritableDatabase().rawQuery("SELECT id, account, title, feedTitle, pausedUtterance, added"
                + " FROM tts_playlist ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                list.add(read(c));
            }
        }
        return list;
    }

    /** Adds an entry at the end; an article already listed keeps its place and resume point. */
    public void insert(SpeechProgress progress) {
        db.getWritableDatabase().insertWithOnConflict("tts_playlist", null, values(progress), SQLiteDatabase.CONFLICT_IGNORE);
        db.getInvalidationTracker().notifyTablesWritten(Collections.singletonList("tts_playlist"));
    }

    /**
     * Puts progress's article (its stored entry, else progress) just after afterId's entry, or first when
     * afterId is not listed: the rows are written again in the new order.
     */
    public void moveAfter(SpeechProgress progress, String afterId) {
        List<SpeechProgress> list = getAll();
        int at = TtsHandler.indexOf(list, progress.articleId);
        SpeechProgress entry = at >= 0 ? list.remove(at) : progress;
        list.add(TtsHandler.indexOf(list, afterId) + 1, entry);
        SQLiteDatabase sql = db.getWritableDatabase();
        sql.beginTransaction();
        try {
            sql.delete("tts_playlist", null, null);
            for (SpeechProgress item : list) {
                sql.insert("tts_playlist", null, values(item));
            }
            sql.setTransactionSuccessful();
        } finally {
            sql.endTransaction();
        }
        db.getInvalidationTracker().notifyTablesWritten(Collections.singletonList("tts_playlist"));
    }

    private static ContentValues values(SpeechProgress progress) {
        ContentValues values = new ContentValues();
        values.put("id", progress.articleId);
        values.put("account", progress.source);
        values.put("title", progress.title);
        values.put("feedTitle", progress.feedTitle);
        values.put("pausedUtterance", progress.utteranceId);
        values.put("added", progress.added);
        return values;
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
