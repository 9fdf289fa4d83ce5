/*
 * Runs a FlagQuery for one feed source inside a database transaction and returns its Integer
 * result. The kind chooses both the database and the query. Kind 0 uses ArticleRepository, the
 * feedExt feed id and FlagQuery kind 5. Any other kind uses AppContainer, feed.getId() and
 * FlagQuery kind 3. The flag is passed to FlagQuery unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

import brisarix.android.rss.reader.data.PlumaDb_Impl;

public final class MarkerCountCallable implements Callable {

  public final int kind;
  public final InoreaderFeedSource source;
  public final boolean flag;

  public MarkerCountCallable(InoreaderFeedSource inoreaderFeedSource, boolean flag, int kind) {
    this.kind = kind;
    this.source = inoreaderFeedSource;
    this.flag = flag;
  }

  @Override
  public final Object call() {
    int kind = this.kind;
    boolean flag = this.flag;
    InoreaderFeedSource inoreaderFeedSource = this.source;
    switch (kind) {
      case 0: {
        MarkerDao markerDao = ArticleRepository.getInstance().database.getMarkerDao();
        String feedId = inoreaderFeedSource.feedExt.feedId;
        return (Integer) PlumaDbHelper.runInTransaction(
            (PlumaDb_Impl) markerDao.database, false, true, new FlagQuery(5, feedId, flag));
      }
      // Covers every kind other than 0, not only 1.
      default: {
        MarkerDao markerDao = AppContainer.getInstance().database.getMarkerDao();
        String id = inoreaderFeedSource.feed.getId();
        return (Integer) PlumaDbHelper.runInTransaction(
            (PlumaDb_Impl) markerDao.database, false, true, new FlagQuery(3, id, flag));
      }
    }
  }
}
