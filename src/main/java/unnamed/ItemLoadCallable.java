/*
 * Runs the local article search as a paged list: invoke picks a WHERE clause and its placeholder
 * count from searchType, pairs the SQL with a binder that puts one pattern into every placeholder,
 * and hands both, with the view model's article DAO, to SearchSource. SearchSource.convert then
 * reads each page from one cursor in two passes.
 */
package unnamed;

import androidx.paging.PagingSource;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/**
 * Pager source factory of the local article search (DataViewModel.loadItems). Each call makes a new
 * paging source over the non-archived articles matching key: searchType 1 on the title, 2 on the
 * author, any other on the title, content, description, author or full content (ArticleQuery's
 * list modes 4, 2 and 3). Rows are FeedArticleItems with their feed, as ArticleQuery reads them.
 */
public final class ItemLoadCallable implements Function0<PagingSource<Integer, Object>> {
    /**
     * The WHERE clause is appended after the trailing space. The LEFT JOINs keep articles that
     * have no pocket_articles or instapaper_articles row, leaving pocketUrl and instapaperUrl
     * NULL. Column 0, the id, is what convert collects.
     */
    private static final String SEARCH = "SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url ";

    public final DataViewModel viewModel;
    public final String key;
    public final int searchType;

    public ItemLoadCallable(DataViewModel viewModel, String key, int searchType) {
        this.viewModel = viewModel;
        this.key = key;
        this.searchType = searchType;
    }

    @Override
    public PagingSource<Integer, Object> invoke() {
        final String where;
        final int argumentCount;
        // For example, searchType 2 gives the author-only clause with one placeholder; 0 or any
        // value above 2 falls to the five-column clause.
        if (searchType == 1) {
            where = "WHERE articles.title LIKE ? AND articles.is_archived=0";
            argumentCount = 1;
        } else if (searchType == 2) {
            where = "WHERE articles.author LIKE ? AND articles.is_archived=0";
            argumentCount = 1;
        } else {
            where = "WHERE (articles.title LIKE ? OR articles.content LIKE ? OR articles.`desc` LIKE ? OR articles.author LIKE ? OR articles.full_content LIKE ?) AND articles.is_archived=0";
            argumentCount = 5;
        }
        // A key of rss gives %rss%, which LIKE matches anywhere in the column.
        final String pattern = "%" + key + "%";
        ContinuationCallback query = new ContinuationCallback(SEARCH + where, statement -> {
            // Placeholders are numbered from 1, so this binds indexes 1 through argumentCount,
            // which has to equal the number of ? in where.
            for (int i = 1; i <= argumentCount; i++) {
                ((QueryCursor) statement).bindString(i, pattern);
            }
            return Unit.INSTANCE;
        });
        PaletteQuantizer dao = viewModel.repository.articleRepository;
        return new SearchSource(dao, query);
    }

    /** One page of the search: ids first (their feeds are filled in one query), then the rows. */
    static final class SearchSource extends ArticleQueryResult {
        final PaletteQuantizer dao;

        SearchSource(PaletteQuantizer dao, ContinuationCallback query) {
            super(query, dao.database, "ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                    "instapaper_articles");
            this.dao = dao;
        }

        @Override
        public Object convert(ContinuationCallback pageQuery, Continuation continuation) {
            return DbExecutor.run(continuation, dao.database, true, true, connection -> {
                Database database = (Database) connection;
                QueryCursor cursor = database.prepare(pageQuery.sql);
                try {
                    pageQuery.bindTo(cursor);
                    ArrayMap feedMap = new ArrayMap(0);
                    // First pass: each non-NULL id becomes a key with a null value, and an id seen
                    // twice stays one key.
                    while (cursor.moveToNext()) {
                        String articleId = cursor.isNull(0) ? null : cursor.getText(0);
                        if (articleId != null) {
                            feedMap.put(articleId, null);
                        }
                    }
                    // Rewinds so that the second pass reads the same rows after fillFeedMap has
                    // filled in the feeds for every collected id.
                    cursor.reset();
                    dao.fillFeedMap(database, feedMap);
                    ArrayList<FeedArticleItem> list = new ArrayList<>();
                    while (cursor.moveToNext()) {
                        list.add(ArticleQuery.readListItem(cursor, feedMap));
                    }
                    return list;
                } catch (Exception e) {
                    // Any failure is rethrown unchecked, and finally closes the cursor on both the
                    // success and the failure path.
                    throw new RuntimeException(e);
                } finally {
                    cursor.close();
                }
            });
        }
    }
}
