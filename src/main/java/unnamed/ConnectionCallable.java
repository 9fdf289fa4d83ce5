/*
 * Runs one of two jobs, chosen by kind, when invoked. Kind 0 builds a timeout message naming a
 * reader or writer connection according to readOnly, and hands it with code 5 to
 * DrawableUtils.throwError, printing and rethrowing any SQLException. Any other kind treats owner
 * as an ArticleRepository and returns an ObservableQuery over its DAO for recently read articles.
 * That query is capped at ten rows when readOnly is set.
 */
package unnamed;

import android.database.SQLException;

import kotlin.Unit;

public final class ConnectionCallable implements Producer {
    public final boolean readOnly;
    public final Object owner;
    public final int kind;

    /**
     * captured0 must be an ArticleRepository for any kind other than 0, or invoke fails on the
     * cast.
     */
    public ConnectionCallable(Object captured0, boolean captured1, int resultMode) {
        this.kind = resultMode;
        this.owner = captured0;
        this.readOnly = captured1;
    }

    @Override
    public final Object invoke() {
        int branchSelector = this.kind;
        boolean modeFlag = this.readOnly;
        Object factoryRef = this.owner;
        switch (branchSelector) {
            case 0:
                String connectionType = modeFlag ? "reader" : "writer";
                StringBuilder errorMsg = new StringBuilder();
                errorMsg.append("Timed out attempting to acquire a " + connectionType + " connection.");
                errorMsg.append("\n\nWriter pool:\n");
                errorMsg.append("Reader pool:");
                errorMsg.append('\n');
                String formattedError = errorMsg.toString();
                try {
                    int errCode = 5;
                    DrawableUtils.throwError(errCode, formattedError);
                    throw null;
                } catch (SQLException sqlEx) {
                    sqlEx.printStackTrace();
                    throw sqlEx;
                }
            default:
                ArticleRepository repositoryRef = (ArticleRepository) factoryRef;
                AppContainer appDependencies = repositoryRef.container;
                if (modeFlag) {
                    PaletteQuantizer readerDao = appDependencies.database.getPaletteQuantizer();
                    // getClass throws NullPointerException if the DAO is null, stopping before the
                    // query is built.
                    readerDao.getClass();
                    // Selects unarchived articles with a positive read_time_stamp, newest read
                    // first, at most 10. The LEFT JOINs leave pocketUrl or instapaperUrl null when
                    // the article's url has no saved match.
                    ContinuationCallback sqlWrapper = new ContinuationCallback(
                            "SELECT articles.id, articles.url, articles.title, articles.read_time_stamp, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE read_time_stamp IS NOT NULL AND read_time_stamp > 0 AND is_archived=0 ORDER BY read_time_stamp DESC LIMIT 10",
                            new WorkDatabaseTask(5));
                    // The five table names and the trailing 9 go with this limited query; the
                    // unlimited form below passes 8.
                    ObservableQuery dataFactory = new ObservableQuery(readerDao, sqlWrapper, readerDao.database, new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles", "instapaper_articles"}, 9);
                    return dataFactory;
                } else {
                    PaletteQuantizer readerDao = appDependencies.database.getPaletteQuantizer();
                    readerDao.getClass();
                    // Same selection as the readOnly branch but with no LIMIT, so every qualifying
                    // article is returned.
                    ContinuationCallback sqlWrapper = new ContinuationCallback(
                            "SELECT articles.id, articles.url, articles.title, read_time_stamp, articles.image_url, articles.channel_id,  articles.time_stamp, articles.is_read, articles.read_later, articles.is_favorite, articles.is_archived, pocket_articles.given_url AS pocketUrl, instapaper_articles.url AS instapaperUrl FROM articles LEFT JOIN pocket_articles ON pocket_articles.given_url = articles.url LEFT JOIN instapaper_articles ON instapaper_articles.url = articles.url WHERE read_time_stamp IS NOT NULL AND read_time_stamp > 0 AND is_archived=0 ORDER BY read_time_stamp DESC",
                            new WorkDatabaseTask(5));
                    ObservableQuery dataFactory = new ObservableQuery(readerDao, sqlWrapper, readerDao.database, new String[]{"ArticleFeedCrossRef", "subscriptions", "articles", "pocket_articles", "instapaper_articles"}, 8);
                    return dataFactory;
                }
        }
    }
}
