/*
 * Provides pages of an article query. queryPage runs an ArticleQueryFunction3, built with mode 2
 * and holding this source and the given callback, through QueryRunner.execute on the database held
 * by the ArticleDao2 passed at construction.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

public final class FeedQueryDataSource extends ArticleQueryResult {
  public final ArticleDao2 queryParams;
  
  public FeedQueryDataSource(ArticleDao2 params, ContinuationCallback perform,
                             PlumaDb_Impl database, String... tables) {
    super(perform, database, tables);
    queryParams = params;
  }
  
  @Override
  public final Object queryPage(ContinuationCallback continuation, Continuation cont) {
    return QueryRunner.execute(cont, queryParams.database, true, true, new ArticleQueryFunction3(
      this, 2, continuation));
  }
}
