package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brisarix.android.rss.reader.data.Rows;
import brisarix.android.rss.reader.model.FeedlyArticleExt;

/** The Feedly article DAO's relation loader: feedly_articles_ext rows by article id. */
public abstract class ArticleDao_Impl extends ArticleEntryDao {

    protected ArticleDao_Impl() {
    }

    /** Puts each article id's extension row into map; maps over 999 ids are read in chunks. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void fetchArticleExtensions(Database database, Map map) {
        if (map.isEmpty()) {
            return;
        }
        List<Object> ids = new ArrayList<>(map.keySet());
        for (int start = 0; start < ids.size(); start += 999) {
            List<Object> chunk = ids.subList(start, Math.min(ids.size(), start + 999));
            StringBuilder sql = new StringBuilder("SELECT * FROM feedly_articles_ext WHERE articleId IN (");
            for (int i = 0; i < chunk.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
            }
            sql.append(')');
            for (FeedlyArticleExt ext : Rows.queryList(database, sql.toString(), Rows::feedlyArticleExt,
                    chunk.toArray())) {
                if (map.containsKey(ext.articleId)) {
                    map.put(ext.articleId, ext);
                }
            }
        }
    }
}
