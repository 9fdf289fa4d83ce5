package unnamed;

import java.util.List;

import brisarix.android.rss.reader.model.Keyword;

/**
 * Writes the keywords of the list (keywords rows) on the connection performBlocking lends,
 * replacing rows with the same id. kind tells the merged writes apart; 8 is the one the callers
 * use.
 */
public final class KeywordInsert implements QueryFunction {

    public final KeywordDao dao;
    public final int kind;
    public final List<Keyword> keywords;

    public KeywordInsert(KeywordDao dao, int kind, List<Keyword> keywords) {
        this.dao = dao;
        this.kind = kind;
        this.keywords = keywords;
    }

    @Override
    public Object invoke(Object connection) {
        dao.insertAdapter.insertAll((Database) connection, keywords);
        return null;
    }
}
