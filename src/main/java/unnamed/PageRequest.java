package unnamed;

import androidx.paging.PagingSource;

import brisarix.android.rss.reader.data.PlumaDb;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Pager source factory of the Inoreader article search (PageViewModel.loadPage). Each call makes a
 * new RoomArticleQuery over the Inoreader articles matching query, with the searches of
 * ArticleLoader: searchType 1 on the title, 2 on the author, any other on the title, content or
 * author. kind 1 is the Inoreader search, the only one built.
 */
public final class PageRequest implements Function0<PagingSource<Integer, Object>> {
    private static final String SEARCH = "SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url ";

    public final String query;
    public final int searchType;
    public final int kind;

    public PageRequest(String query, int searchType, int kind) {
        this.query = query;
        this.searchType = searchType;
        this.kind = kind;
    }

    @Override
    public PagingSource<Integer, Object> invoke() {
        final String where;
        final int argumentCount;
        if (searchType == 1) {
            where = "WHERE inoreader_articles.title LIKE '%' || ? || '%'";
            argumentCount = 1;
        } else if (searchType == 2) {
            where = "WHERE inoreader_articles.author LIKE '%' || ? || '%'";
            argumentCount = 1;
        } else {
            where = "WHERE inoreader_articles.title LIKE '%' || ? || '%' OR inoreader_articles.content LIKE '%' || ? || '%' OR inoreader_articles.author LIKE '%' || ? || '%' ";
            argumentCount = 3;
        }
        final String text = query;
        ContinuationCallback search = new ContinuationCallback(SEARCH + where, statement -> {
            for (int i = 1; i <= argumentCount; i++) {
                ((QueryCursor) statement).bindString(i, text);
            }
            return Unit.INSTANCE;
        });
        PlumaDb db = ArticleRepository.getInstance().database;
        ArticleDao dao = db.inoreaderArticleDao();
        return new RoomArticleQuery(dao, search, dao.database, "inoreader_articles_ext", "inoreader_articles",
                "pocket_articles", "instapaper_articles");
    }
}
