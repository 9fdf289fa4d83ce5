/*
 * A Callable whose mode picks the work and the meaning of its three untyped fields; only mode 0
 * exists, and any other mode throws. Mode 0 takes a database, a list of fetched article items and
 * one feed's settings. It deletes items that the feed filter or the global keyword filter rejects.
 * Of the rest, it inserts the new ones and links each one to the feed. It returns an
 * ArticleSummary of the items that were actually inserted.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;

public final class MultiModeTask implements Callable
{
	/**
	 * Selects the switch branch; in mode 0, first is the database, second the item list and third
	 * the FeedSettings.
	 */
	public final int mode;
	public final Object first;
	public final Object second;
	public final Object third;
	
	public MultiModeTask(final Object first, final Object second, final Object third, final int mode) {
		this.mode = mode;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	@Override
	public final Object call() 
	{
		switch (this.mode) 
			{
				case 0: {
					final PlumaDb db = (PlumaDb)this.first; 
					final List<ArticleListItem2> entries = (List<ArticleListItem2>)this.second; 
					final FeedSettings settings = (FeedSettings)this.third;
					
					// The global filter flag and type are read once, so every item in this call is
					// judged by the same setting.
					final boolean b = ReaderSettings.isGlobalKeywordFilterEnabled();
					final int x = ReaderSettings.getGlobalKeywordFilterType();
					
					final ArrayList globalFilters = new ArrayList<>();
					
					if (b) 
					{
						// Global keywords are loaded only when the filter is on, with a blocking
						// query on the keyword DAO's database.
						globalFilters.addAll((List) QueryRunner.runBlocking((PlumaDb_Impl) db.keywordDao().database, true, false, new DatabaseQuery(x, 12)));
					}
					
					final ArrayList filteredIds = new ArrayList<>();
					
					for (ArticleListItem2 entity : entries) 
					{
						// The feed's own filter is checked first; a rejected item is deleted and
						// skips every later check.
						if (settings.filterEntry(entity)) 
						{
							db.articleDao().deleteArticle(entity.article.id);
							continue;
						}
						if (b) {
							// Type 0 deletes items that match the global keywords and type 1
							// deletes those that do not; any other type deletes nothing at this
							// step.
							if (x == 0 && StringUtils2.matchesKeywords(entity, globalFilters)) {
								db.articleDao().deleteArticle(entity.article.id);
								continue;
							} else if (x == 1 && !StringUtils2.matchesKeywords(entity, globalFilters)) {
								db.articleDao().deleteArticle(entity.article.id);
								continue;
							}
						}
						
						// Items that are not new are kept in place, neither deleted nor inserted.
						if (!settings.isNew(entity)) 
						{
							continue;
						}			
						
						final ArticleEntryDao dao = db.articleDao();
						final ArticleEntity article = entity.article;
						// An insert result of -1 means the article was not inserted.
						if (((Long) QueryRunner.runBlocking((PlumaDb_Impl) dao.database, false, true, new ArticleInsertCall(dao, article, 0))).longValue() != -1L) {
							// Link the inserted article to its feed.
							final ArticleFeedCrossRef element = new ArticleFeedCrossRef();
							element.articleId = entity.article.id;
							element.feedId = settings.getId();
							final ArticleEntryDao linkDao = db.articleDao();
							QueryRunner.runBlocking((PlumaDb_Impl) linkDao.database, false, true, new DaoWriteCall(linkDao, 5, element));
							// Only items whose insert succeeded, and which were then linked to the
							// feed, reach the result.
							filteredIds.add(entity);
						}
					}
					
					return new ArticleSummary(filteredIds);
				}
				default:
					// The message carries the unknown mode number.
					throw new IllegalStateException("mode " + this.mode);
			}
	}
}
