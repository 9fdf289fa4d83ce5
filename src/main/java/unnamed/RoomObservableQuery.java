/*
 * Query result over the given Room tables. execute runs ArticleQueryFunction3 with mode 23 through
 * QueryRunner.runSuspending on the wrapper's database. It passes both the callback and the
 * coroutine continuation on.
 */
package unnamed;

import brisarix.android.rss.reader.data.PlumaDb_Impl;
import kotlin.coroutines.Continuation;

public final class RoomObservableQuery extends ArticleQueryResult
{
	public final ArticleDao wrapper;
	
	public RoomObservableQuery(final ArticleDao wrapper, final ContinuationCallback handler, final PlumaDb_Impl db, final String... tables)
	{
		super(handler, db, tables);
		
		this.wrapper = wrapper;
	}

	@Override
	public final Object execute(final ContinuationCallback c, final Continuation aux) 
	{
		return QueryRunner.runSuspending(aux, wrapper.database, true, true, new ArticleQueryFunction3(this, 23, c));
	}
}
