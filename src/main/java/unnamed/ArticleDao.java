package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.InoreaderArticleExt;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

/**
 * An article DAO: converters for list columns, the writer of article extensions, and the
 * relation loader that fills a map of article ids with their inoreader_articles_ext rows.
 */
public abstract class ArticleDao extends ArticleEntryDao {

    public final StringConverter converter = new StringConverter();
    public final StringConverter topicConverter = converter;
    public final StringConverter categoryConverter = converter;
    public final MultiEntityInsertAdapter extWriter = new MultiEntityInsertAdapter(100);

    protected ArticleDao() {
    }

    /**
     * Puts each article id's extension row into map (ids with none keep their value). Maps of
     * more than 999 ids are read in chunks.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void loadArticleExts(Database database, Map map) {
        if (map.isEmpty()) {
            return;
        }
        List<Object> ids = new ArrayList<>(map.keySet());
        for (int start = 0; start < ids.size(); start += 999) {
            List<Object> chunk = ids.subList(start, Math.min(ids.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT * FROM inoreader_articles_ext WHERE articleId IN (");
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            for (InoreaderArticleExt ext : Rows.queryList(database, sql.toString(), Rows::inoreaderArticleExt,
                    chunk.toArray())) {
                if (map.containsKey(ext.articleId)) {
                    map.put(ext.articleId, ext);
                }
            }
        }
    }

    @SuppressWarnings("rawtypes")
    public void fetchArticleExts(Database database, Map map) {
        loadArticleExts(database, map);
    }

    @SuppressWarnings("rawtypes")
    public void fetchArticleExt(Database database, Map map) {
        loadArticleExts(database, map);
    }
}
