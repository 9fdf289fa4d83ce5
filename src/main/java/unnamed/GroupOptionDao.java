package unnamed;

import java.util.List;

import brisarix.android.rss.reader.data.DaoBase;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.data.Rows;

/** The article group options DAO. */
public class GroupOptionDao extends DaoBase {

    public final MultiEntityInsertAdapter insertAdapter = new MultiEntityInsertAdapter(0);

    public GroupOptionDao(PlumaDb_Impl db) {
        super(db);
    }

    /** Inserts or replaces the option; returns its row id. */
    public long insert(ArticleGroupOption option) {
        return (Long) write(c -> insertAdapter.insert((Database) c, option));
    }

    /** Writes every option of the list, each with its place in the list as sortIndex. */
    public void insertAll(List<ArticleGroupOption> options) {
        write(c -> {
            for (int i = 0; i < options.size(); i++) {
                options.get(i).sortIndex = i;
            }
            insertAdapter.insertAll((Database) c, options);
            return null;
        });
    }

    @SuppressWarnings("unchecked")
    public List<ArticleGroupOption> getAll() {
        return (List<ArticleGroupOption>) read(c -> Rows.queryList((Database) c,
                "SELECT * FROM article_group_options ORDER BY sortIndex", Rows::groupOption));
    }
}
