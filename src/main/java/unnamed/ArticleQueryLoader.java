/*
 * Turns one ArticleQuery2 into a source of article rows. invoke() first picks a database by
 * queryType: local articles for 0 and 1, Feedly tables for 2 and 3, and Inoreader tables for 4 and
 * any other value. It then narrows the choice by params.kind, includeAll, sourceId and filter. It
 * either delegates to a PaletteQuantizer method or builds a BoundQuery from fixed SQL and a binder
 * object fed with sortOrder, chipKey and sourceId, which it wraps with its DAO, database and table
 * names. The two final fields are the only state, and every call reads them afresh and builds new
 * objects.
 */
package unnamed;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

/**
 * Builds the article list source for a screen; queryType picks between local,
 * Feedly and Inoreader articles and between category and single-feed lists.
 */
public final class ArticleQueryLoader implements Producer {

    /**
     * Selects the branch in invoke: 0 for local category, top-stories or favourites lists, 1 for
     * one local channel, 2 for all Feedly or one Feedly category, 3 for one Feedly feed, 4 for
     * all, category or starred Inoreader lists, and any other value for one Inoreader feed.
     */
    public final int queryType;
    /**
     * Read on every invoke, but which members matter depends on queryType. Cases 2 and 3 never
     * read chipKey, and case 4 with includeAll set reads nothing else from it.
     */
    public final ArticleQuery2 params;

    /**
     * The query parameters come first and the branch selector second, the reverse of the field
     * order above.
     */
    public ArticleQueryLoader(ArticleQuery2 params, int i)
    {
        this.queryType = i;
        this.params = params;
    }

    /**
     * Each branch returns on its own except case 0 with kind 2 and a null sourceId. That path
     * calls TypeAdapterDispatcher.throwRuntime and, if the call returns, breaks out of the switch.
     * Cases 1 to 4 return from both arms of every if, so none of them falls through into the next
     * label.
     */
    @Override
    public final Object invoke()
    {
        // Never reassigned, so the final return yields null.
        Object result = null;
        ArticleQuery2 params = this.params;
        switch (queryType)
        {
            case 0:
            {
                // kind 2 is the category route, where sourceId must be present. Here filter 0
                // picks unread rows and any other filter value picks all rows.
                if (params.kind == 2)
                {
                    AppContainer appContainer = AppContainer.getInstance();
                    PaletteQuantizer quantizer = appContainer.database.getPaletteQuantizer();
                    String categoryId = params.sourceId;
                    if (categoryId != null)
                    {
                        // Rebuilt on every call from the current locale's top_stories string.
                        // sourceId selects the headline lists only when it equals,
                        // case-sensitively, exactly what StringUtils2.toKey produces for that
                        // text; otherwise it is treated as an ordinary category id.
                        String newspaperId = StringUtils2.toKey(Pluma.instance.getString(R.string.top_stories));
                        if (categoryId.equals(newspaperId))
                        {
                            int sortOrder = params.sortOrder;
                            // Headline lists: filter 0 gives the unread variant and anything else
                            // the full list. sortOrder and chipKey pass through unchanged.
                            if (params.filter == 0)
                            {
                                long chipKey = params.chipKey;
                                return quantizer.getUnreadHeadlineArticles(sortOrder, chipKey);
                            }
                            else
                            {
                                long chipKey = params.chipKey;
                                return quantizer.getHeadlineArticles(sortOrder, chipKey);
                            }
                        }
                        else
                        {
                            int sortOrder = params.sortOrder;
                            // Same filter rule for an ordinary category. getCategoryArticles is
                            // also reached from the non-kind-2 route below, where the test is
                            // filter == 1 rather than filter != 0. For filter values 0 and 1 the
                            // two routes agree.
                            if (params.filter == 0)
                            {
                                long chipKey = params.chipKey;
                                return quantizer.getUnreadCategoryArticles(sortOrder, categoryId, chipKey);
                            }
                            else
                            {
                                long chipKey = params.chipKey;
                                return quantizer.getCategoryArticles(sortOrder, categoryId, chipKey);
                            }
                        }
                    }
                    else
                    {
                        // Without a category id there is nothing to query. If this call returns
                        // instead of throwing, control falls to the break at the end of the case.
                        TypeAdapterDispatcher.throwRuntime("Category Id is required to load articles for a category");
                    }
                }
                else
                {
                    AppContainer currentEngine = AppContainer.getInstance();
                    PaletteQuantizer quantizer = currentEngine.database.getPaletteQuantizer();
                    // includeAll switches to the favourites lists, and sourceId is not read on
                    // that path at all.
                    boolean includeAll = params.includeAll;
                    int filter = params.filter;
                    if (includeAll)
                    {
                        int sortOrder = params.sortOrder;
                        if (filter == 0)
                        {
                            long chipKey = params.chipKey;
                            // The SQL below needs five placeholders: one time_stamp threshold,
                            // then the same sort code four times. The binder is given sortOrder
                            // and chipKey to fill them.
                            TimeFilterArgs arguments = new TimeFilterArgs(sortOrder, chipKey, 5);
                            // Keeps only favourites that are unread, not archived and newer than
                            // the threshold. Each CASE yields a value only when the bound code
                            // matches, so 0 sorts newest first, 1 oldest first, 4 by title
                            // descending and 5 by title ascending. For sortOrder 4 the first two
                            // terms are NULL on every row, so only the title term orders. Codes 2,
                            // 3 or any other value make all four terms NULL, and the clause then
                            // imposes no order.
                            BoundQuery arg2 = new BoundQuery(
                                    "SELECT articles.id, articles.url, articles.title, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.is_favorite = 1 AND articles.is_read=0 AND articles.is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                                    arguments
                            );
                            // The table list names every table the SQL joins plus
                            // ArticleFeedCrossRef and subscriptions. The trailing int differs on
                            // each local branch: 11 here, 10 for the all-favourites query.
                            return new LocalArticleSource(
                                    quantizer, arg2, (PlumaDb_Impl) quantizer.database,
                                    new String[]{"ArticleFeedCrossRef", "subscriptions", "articles",
                                            "pocket_articles", "instapaper_articles"}, 11
                            );
                        }
                        else
                        {
                            long chipKey = params.chipKey;
                            TimeFilterArgs arguments = new TimeFilterArgs(sortOrder, chipKey, 4);
                            // Same as the unread favourites query without the is_read test, so
                            // read favourites appear too. Only archived rows and rows at or before
                            // the threshold drop out.
                            BoundQuery arg2 = new BoundQuery(
                                    "SELECT articles.id, articles.url, articles.title, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.is_favorite = 1 AND articles.is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                                    arguments
                            );
                            return new LocalArticleSource(
                                    quantizer, arg2, (PlumaDb_Impl) quantizer.database,
                                    new String[]{"ArticleFeedCrossRef", "subscriptions", "articles",
                                            "pocket_articles", "instapaper_articles"}, 10
                            );
                        }
                    }
                    else
                    {
                        int sortOrder = params.sortOrder;
                        String sourceId = params.sourceId;
                        long chipKey = params.chipKey;
                        // In this route filter 1 means all rows and any other value means unread
                        // only. sourceId decides between the whole local set and a single
                        // category.
                        if (filter == 1)
                        {
                            // A null sourceId means every local article except those whose
                            // channel_id appears in headline_sources.
                            if (sourceId == null)
                            {
                                TimeFilterArgs arguments = new TimeFilterArgs(sortOrder, chipKey, 1);
                                // Unlike the favourites queries, this one also selects `desc`. The
                                // NOT IN subquery keeps headline channels out, and is_read is not
                                // tested, so read articles are listed alongside unread ones.
                                BoundQuery arg2 = new BoundQuery(
                                        "SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                                        arguments
                                );
                                // headline_sources is added to the table list here, the table the
                                // NOT IN subquery reads.
                                return new LocalArticleSource(
                                        quantizer, arg2, (PlumaDb_Impl) quantizer.database,
                                        new String[]{"ArticleFeedCrossRef", "subscriptions", "articles",
                                                "pocket_articles", "instapaper_articles", "headline_sources"}, 3
                                );
                            }
                            else
                            {
                                // With a sourceId the work goes to the same category method the
                                // kind 2 route uses.
                                return quantizer.getCategoryArticles(sortOrder, sourceId, chipKey);
                            }
                        }
                        else
                        {
                            if (sourceId == null)
                            {
                                TimeFilterArgs arguments = new TimeFilterArgs(sortOrder, chipKey, 0);
                                // Identical to the all-articles query above except for is_read =
                                // 0, and the binder receives 0 instead of 1.
                                BoundQuery arg2 = new BoundQuery(
                                        "SELECT articles.id, articles.url, articles.title, `desc`, image_url, channel_id,   time_stamp, is_read, read_later, is_favorite, is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE channel_id NOT IN (SELECT headline_sources.id FROM headline_sources) AND is_read = 0 AND is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                                        arguments
                                );
                                return new LocalArticleSource(
                                        quantizer, arg2, (PlumaDb_Impl) quantizer.database,
                                        new String[]{"ArticleFeedCrossRef", "subscriptions", "articles",
                                                "pocket_articles", "instapaper_articles", "headline_sources"}, 2
                                );
                            }
                            else
                            {
                                // Unread articles of one category, delegated like the filter 1
                                // case.
                                return quantizer.getUnreadCategoryArticles(sortOrder, sourceId, chipKey);
                            }
                        }
                    }
                }
                // Reached only from the missing-category path of kind 2, since every other case 0
                // path has already returned.
                break;
            }
            // Here sourceId is matched against articles.channel_id, so it names one channel even
            // though the local variable is called categoryId. filter 1 lists all rows and any
            // other value unread rows only.
            case 1:
            {
                AppContainer source = AppContainer.getInstance();
                int filter = params.filter;
                PlumaDb db = source.database;
                if (filter == 1)
                {
                    PaletteQuantizer qz = db.getPaletteQuantizer();
                    String categoryId = params.sourceId;
                    int sortOrder = params.sortOrder;
                    long chipKey = params.chipKey;
                    // The binder gets sortOrder, chipKey and the channel id for six placeholders:
                    // channel_id, the time_stamp threshold, then the sort code four times.
                    StatementBinder arguments = new StatementBinder(sortOrder, 2, chipKey, categoryId);
                    // Archived rows are always dropped, and this filter 1 branch keeps read ones.
                    // Sort codes follow the local scheme, where 0 and 1 sort by time and 4 and 5
                    // by title.
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.channel_id = ? AND articles.is_archived=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                            arguments
                    );
                    // Same table list as the favourites queries, with 12 as the trailing int.
                    return new LocalArticleSource(
                            qz, arg2, (PlumaDb_Impl) qz.database,
                            new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                                    "instapaper_articles"}, 12
                    );
                }
                else
                {
                    PaletteQuantizer qz = db.getPaletteQuantizer();
                    String categoryId = params.sourceId;
                    int sortOrder = params.sortOrder;
                    long chipKey = params.chipKey;
                    // Same binder inputs with 3 instead of 2 as the selector int, for the unread
                    // variant below.
                    StatementBinder arguments = new StatementBinder(sortOrder, 3, chipKey, categoryId);
                    // Adds articles.is_read=0 to the single-channel query; the placeholders are
                    // unchanged.
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT articles.id, articles.url, articles.title, articles.`desc`, articles.image_url, articles.channel_id, articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE articles.channel_id = ? AND articles.is_archived=0 AND articles.is_read=0 AND time_stamp>? ORDER BY  CASE WHEN ? = 0 THEN articles.time_stamp END DESC, CASE WHEN ? = 1 THEN articles.time_stamp END ASC, CASE WHEN ? = 4 THEN articles.title END DESC, CASE WHEN ? = 5 THEN articles.title END ASC ",
                            arguments
                    );
                    return new LocalArticleSource(
                            qz, arg2, (PlumaDb_Impl) qz.database,
                            new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles",
                                    "instapaper_articles"}, 13
                    );
                }
            }
            // Feedly lists have no time threshold, so chipKey is never read. The sort codes
            // change: 0 and 1 sort by published date and 2 and 3 by feed_title, while 4 or 5 leave
            // every CASE term NULL.
            case 2:
            {
                FeedRepository source = FeedRepository.getInstance();
                PlumaDb db = source.db;
                int filter = params.filter;
                if (filter == 1)
                {
                    String categoryId = params.sourceId;
                    // A null sourceId lists every Feedly article. Otherwise sourceId is a category
                    // resolved through FeedlyCategoryFeedCrossRef.
                    if (categoryId == null)
                    {
                        FeedlyDaoProvider o = db.feedlyArticleDao();
                        int sortOrder = params.sortOrder;
                        ArticleDao2 _this = (ArticleDao2) o;
                        // Only the sort code is bound, four times over, because this query has no
                        // other placeholder.
                        UnreadFilterArgs arguments = new UnreadFilterArgs(sortOrder, 1);
                        // No WHERE clause, so read and unread rows alike come back. Only
                        // feedly_articles columns and the two URL aliases are selected, so the
                        // feedly_articles_ext join contributes no columns. Being a LEFT join, it
                        // keeps articles that have no ext row.
                        BoundQuery arg2 = new BoundQuery(
                                "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url LEFT JOIN feedly_articles_ext ON feedly_articles_ext.articleId = feedly_articles.id ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feedly_articles.feed_title END DESC, CASE WHEN ? = 3 THEN feedly_articles.feed_title END ASC ",
                                arguments
                        );
                        return new DbQueryFlow(
                                _this, arg2, _this.database,
                                "feedly_articles_ext", "feedly_articles", "pocket_articles", "instapaper_articles"
                        );
                    }
                    else
                    {
                        FeedlyDaoProvider o = db.feedlyArticleDao();
                        int sortOrder = params.sortOrder;
                        ArticleDao2 _this = (ArticleDao2) o;
                        // Five placeholders: the category id for the subquery, then the sort code
                        // four times.
                        FeedFilterArgs arguments = new FeedFilterArgs(categoryId, sortOrder, 2);
                        // An article is kept when its feed_id is one of the feeds
                        // FeedlyCategoryFeedCrossRef links to the category. That is why the
                        // cross-reference table appears in the list passed below.
                        BoundQuery arg2 = new BoundQuery(
                                "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ? ) ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                                arguments
                        );
                        return new FeedlyCategoryFeedArticles(
                                _this, arg2, _this.database,
                                "feedly_articles_ext", "feedly_articles", "pocket_articles",
                                "instapaper_articles", "FeedlyCategoryFeedCrossRef"
                        );
                    }
                }
                else
                {
                    // Unread variants: the same two query shapes with unread=1 added, and
                    // different selector ints for the binders.
                    String categoryId = params.sourceId;
                    if (categoryId == null)
                    {
                        FeedlyDaoProvider o = db.feedlyArticleDao();
                        int sortOrder = params.sortOrder;
                        ArticleDao2 _this = (ArticleDao2) o;
                        UnreadFilterArgs arguments = new UnreadFilterArgs(sortOrder, 0);
                        // Same as the all-articles query plus WHERE unread=1. With sortOrder 3,
                        // for example, only the last CASE term is non-NULL, so rows are ordered by
                        // feed_title ascending.
                        BoundQuery arg2 = new BoundQuery(
                                "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url LEFT JOIN feedly_articles_ext ON feedly_articles_ext.articleId = feedly_articles.id WHERE unread=1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                                arguments
                        );
                        return new FeedQueryDataSource(
                                _this, arg2, _this.database,
                                "feedly_articles_ext", "feedly_articles",
                                "pocket_articles", "instapaper_articles"
                        );
                    }
                    else
                    {
                        FeedlyDaoProvider o = db.feedlyArticleDao();
                        int sortOrder = params.sortOrder;
                        ArticleDao2 _this = (ArticleDao2) o;
                        // Same binder shape as the filter 1 category query, with 1 as the selector
                        // int.
                        FeedFilterArgs arguments = new FeedFilterArgs(categoryId, sortOrder, 1);
                        BoundQuery arg2 = new BoundQuery(
                                "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id IN (SELECT FeedlyCategoryFeedCrossRef.feedId FROM FeedlyCategoryFeedCrossRef WHERE FeedlyCategoryFeedCrossRef.categoryId = ? ) AND unread=1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                                arguments
                        );
                        return new FeedlyCategoryUnreadArticles(
                                _this, arg2, _this.database,
                                "feedly_articles_ext", "feedly_articles", "pocket_articles",
                                "instapaper_articles", "FeedlyCategoryFeedCrossRef"
                        );
                    }
                }
            }
            // One Feedly feed: sourceId is compared to feedly_articles.feed_id directly, with no
            // category lookup and no time threshold.
            case 3:
            {
                FeedRepository source = FeedRepository.getInstance();
                int filter = params.filter;
                PlumaDb db = source.db;
                if (filter == 1)
                {
                    FeedlyDaoProvider o = db.feedlyArticleDao();
                    String categoryId = params.sourceId;
                    int sortOrder = params.sortOrder;
                    ArticleDao2 _this = (ArticleDao2) o;
                    // Five placeholders: the feed id, then the sort code four times.
                    FeedFilterArgs arguments = new FeedFilterArgs(categoryId, sortOrder, 3);
                    // filter 1 returns every article of the feed; the other branch adds
                    // feedly_articles.unread = 1.
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id = ? ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                            arguments
                    );
                    return new FeedlyFeedArticles(
                            _this, arg2, _this.database,
                            "feedly_articles_ext", "feedly_articles", "pocket_articles",
                            "instapaper_articles"
                    );
                }
                else
                {
                    FeedlyDaoProvider o = db.feedlyArticleDao();
                    String categoryId = params.sourceId;
                    int sortOrder = params.sortOrder;
                    ArticleDao2 _this = (ArticleDao2) o;
                    // Same inputs as above with 0 as the selector int, for the unread query.
                    FeedFilterArgs arguments = new FeedFilterArgs(categoryId, sortOrder, 0);
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT feedly_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM feedly_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = feedly_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = feedly_articles.url WHERE feedly_articles.feed_id = ? AND feedly_articles.unread = 1 ORDER BY  CASE WHEN ? = 0 THEN published END DESC, CASE WHEN ? = 1 THEN published END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                            arguments
                    );
                    return new FeedlyUnreadFeedArticles(
                            _this, arg2, _this.database,
                            "feedly_articles_ext", "feedly_articles", "pocket_articles",
                            "instapaper_articles"
                    );
                }
            }
            // Inoreader lists use crawlTimeMSec both as the time threshold and as the date sort
            // key. Read state is tested as is_read=0 rather than unread=1.
            case 4:
            {
                ArticleRepository source = ArticleRepository.getInstance();
                PlumaDb db = source.database;
                // includeAll returns starred articles in a fixed order, newest crawl first.
                // sourceId, filter, sortOrder and chipKey are all ignored on this path.
                if (params.includeAll)
                {
                    InoreaderDaoProvider o = db.inoreaderArticleDao();
                    ArticleDao _this = (ArticleDao) o;
                    // The query below contains no placeholder, and this object is what BoundQuery
                    // receives as its argument holder.
                    WorkDatabaseTask arguments = new WorkDatabaseTask(5);
                    // SELECT * returns the columns of every joined table, not only
                    // inoreader_articles, followed by the two URL aliases.
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT *, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_starred = 1 ORDER BY crawlTimeMSec DESC",
                            arguments
                    );
                    return new InoreaderStarredArticles(
                            _this, arg2, _this.database,
                            "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                            "instapaper_articles"
                    );
                }
                else
                {
                    // As in case 2, filter 1 means all rows and anything else unread only. A null
                    // sourceId covers every feed; otherwise sourceId is a category.
                    int filter = params.filter;
                    String categoryId = params.sourceId;
                    if (filter == 1)
                    {
                        if (categoryId == null)
                        {
                            InoreaderDaoProvider o = db.inoreaderArticleDao();
                            int sortOrder = params.sortOrder;
                            long chipKey = params.chipKey;
                            ArticleDao _this = (ArticleDao) o;
                            // Five placeholders: the crawlTimeMSec threshold, then the sort code
                            // four times. For sortOrder 2, only rows crawled after the threshold
                            // are kept, ordered by feed_title descending.
                            TimeFilterArgs arguments = new TimeFilterArgs(sortOrder, chipKey, 7);
                            BoundQuery arg2 = new BoundQuery(
                                    "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN inoreader_articles.feed_title END DESC, CASE WHEN ? = 3 THEN inoreader_articles.feed_title END ASC ",
                                    arguments
                            );
                            return new RoomFlowQuery(
                                    _this, arg2, _this.database,
                                    "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                                    "instapaper_articles"
                            );
                        }
                        else
                        {
                            InoreaderDaoProvider o = db.inoreaderArticleDao();
                            int sortOrder = params.sortOrder;
                            long chipKey = params.chipKey;
                            ArticleDao _this = (ArticleDao) o;
                            // Six placeholders: category id, threshold, then four sort codes.
                            StatementBinder arguments = new StatementBinder(sortOrder, 6, chipKey, categoryId);
                            // The subquery reads the lower-case inoreadercategoryfeedcrossref
                            // table, and the table list below names it the same way.
                            BoundQuery arg2 = new BoundQuery(
                                    "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                                    arguments
                            );
                            return new ArticleSelector(
                                    _this, arg2, _this.database,
                                    "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                                    "instapaper_articles", "inoreadercategoryfeedcrossref"
                            );
                        }
                    }
                    else
                    {
                        if (categoryId == null)
                        {
                            InoreaderDaoProvider o = db.inoreaderArticleDao();
                            int sortOrder = params.sortOrder;
                            long chipKey = params.chipKey;
                            ArticleDao _this = (ArticleDao) o;
                            // Same shape as the filter 1 all-articles binder, with 6 as the
                            // selector int for the unread query.
                            TimeFilterArgs arguments = new TimeFilterArgs(sortOrder, chipKey, 6);
                            // Adds is_read=0 to the all-articles query, ahead of the threshold
                            // test.
                            BoundQuery arg2 = new BoundQuery(
                                    "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url LEFT JOIN inoreader_articles_ext ON inoreader_articles_ext.articleId = inoreader_articles.id WHERE is_read=0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                                    arguments
                            );
                            return new InoreaderUnreadArticles(
                                    _this, arg2, _this.database,
                                    "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                                    "instapaper_articles"
                            );
                        }
                        else
                        {
                            InoreaderDaoProvider o = db.inoreaderArticleDao();
                            int sortOrder = params.sortOrder;
                            long chipKey = params.chipKey;
                            ArticleDao _this = (ArticleDao) o;
                            // Same inputs as the category binder above, with 5 as the selector
                            // int.
                            StatementBinder arguments = new StatementBinder(sortOrder, 5, chipKey, categoryId);
                            // Unread articles of one category: the category subquery plus
                            // is_read=0, still bounded by crawlTimeMSec.
                            BoundQuery arg2 = new BoundQuery(
                                    "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id IN (SELECT inoreadercategoryfeedcrossref.feedId FROM inoreadercategoryfeedcrossref WHERE inoreadercategoryfeedcrossref.categoryId = ? ) AND is_read=0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                                    arguments
                            );
                            return new RoomObservableQuery(
                                    _this, arg2, _this.database,
                                    "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                                    "instapaper_articles", "inoreadercategoryfeedcrossref"
                            );
                        }
                    }
                }
            }
            // Any queryType outside 0 to 4, including negatives, lands here: one Inoreader feed
            // matched by feed_id, with the same threshold and sort codes as case 4.
            default:
            {
                ArticleRepository source = ArticleRepository.getInstance();
                int filter = params.filter;
                PlumaDb db = source.database;
                if (filter == 1)
                {
                    InoreaderDaoProvider o = db.inoreaderArticleDao();
                    String categoryId = params.sourceId;
                    int sortOrder = params.sortOrder;
                    long chipKey = params.chipKey;
                    ArticleDao _this = (ArticleDao) o;
                    // Six placeholders in order: feed id, crawlTimeMSec threshold, then the sort
                    // code four times.
                    StatementBinder arguments = new StatementBinder(sortOrder, 7, chipKey, categoryId);
                    // filter 1 keeps read and unread articles of the feed that were crawled after
                    // the threshold.
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id = ? AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                            arguments
                    );
                    return new InoreaderFeedArticles(
                            _this, arg2, _this.database,
                            "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                            "instapaper_articles"
                    );
                }
                else
                {
                    InoreaderDaoProvider o = db.inoreaderArticleDao();
                    String categoryId = params.sourceId;
                    int sortOrder = params.sortOrder;
                    long chipKey = params.chipKey;
                    ArticleDao _this = (ArticleDao) o;
                    // Same inputs with 4 as the selector int, for the unread single-feed query.
                    StatementBinder arguments = new StatementBinder(sortOrder, 4, chipKey, categoryId);
                    // Adds inoreader_articles.is_read = 0 to the single-feed query. The table list
                    // passed below is the same as for the all-rows variant.
                    BoundQuery arg2 = new BoundQuery(
                            "SELECT inoreader_articles.*, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM inoreader_articles LEFT JOIN pocket_articles ON pocket_articles.given_url = inoreader_articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = inoreader_articles.url WHERE inoreader_articles.feed_id = ? AND inoreader_articles.is_read = 0 AND crawlTimeMSec>? ORDER BY  CASE WHEN ? = 0 THEN crawlTimeMSec END DESC, CASE WHEN ? = 1 THEN crawlTimeMSec END ASC, CASE WHEN ? = 2 THEN feed_title END DESC, CASE WHEN ? = 3 THEN feed_title END ASC ",
                            arguments
                    );
                    return new InoreaderFeedUnreadArticles(
                            _this, arg2, _this.database,
                            "inoreader_articles_ext", "inoreader_articles", "pocket_articles",
                            "instapaper_articles"
                    );
                }
            }
        }
        return result;
    }
}
