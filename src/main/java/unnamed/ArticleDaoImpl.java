/*
 * Loads related rows in bulk. Each fetch method receives a map whose keys are the wanted lookup
 * values, queries one table with a bound IN list, and stores a freshly built entity under each key
 * whose row is found. Article entities and Inoreader articles are matched by url from a
 * String-keyed ArrayMap; Instapaper extension rows are matched by bookmarkId from a
 * LongSparseArray. Maps with more than 999 keys are split into chunks and handled by re-entering
 * the same method, so each statement binds at most 999 parameters. getBookmarkLiveData exposes one
 * bookmark as LiveData that re-queries when watched tables change.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import androidx.collection.LongSparseArray;
import kotlin.Unit;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InstapaperEntityExt;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDaoImpl extends ArticleDao {
   public final BaseDatabase __db;
   // Turns the stored categories text into the topic list of each Inoreader article.
   public final StringConverter __stringConverter = new StringConverter();

   public final MultiEntityInsertAdapter __rateLimitState;

   public final MultiEntityInsertAdapter __opmlFinger;

   public ArticleDaoImpl(PlumaDb __db) {
      this.__db = __db;
      this.__rateLimitState = new MultiEntityInsertAdapter(21);
      this.__opmlFinger = new MultiEntityInsertAdapter(22);
   }

   // Fills map in place: keys are article urls, and each url found in the articles table gets a
   // new ArticleEntity as its value. The caller must put the wanted keys in first, because the
   // keys are the query input; in a single pass, urls with no row keep their old value.
   public final void fetchArticleEntities(Database connection, androidx.collection.ArrayMap map) {
      try {
         Set keySet = map.keySet();
         Set keys = keySet;
         if (keys.isEmpty()) {
            return;
         }
         // too many keys for one query: fetch them in chunks
         if (map.size() > 999) {
            RelationBatching.recurse(map, false, chunk -> { fetchArticleEntities(connection, chunk); return Unit.INSTANCE; });
            return;
         }
         StringBuilder query = new StringBuilder("SELECT `id`,`url`,`title`,`desc`,`content`,`full_content`,`author`,`image_url`,`time_stamp`,`channel_id`,`is_read`,`read_later`,`is_favorite`,`is_archived`,`read_time_stamp`,`mobilized` FROM `articles` WHERE `url` IN (");
         RelationBatching.appendPlaceholders(query, keys.size());
         // Placeholders are numbered from 1, matching argIndex below, in key-set iteration order.
         SqlStatement statement = connection.prepare(query.append(")").toString());
         Iterator iterator = keySet.iterator();
         int argIndex = 1;
         while (iterator.hasNext()) {
            String key = (String) iterator.next();
            // A null key is bound as NULL; under SQL rules url IN (NULL) matches no row, so a null
            // key never receives a value.
            if (key == null) {
               statement.bindNull(argIndex);
            } else {
               statement.bindText(argIndex, key);
            }
            argIndex++;
         }
         try {
            // Without a url column nothing can be matched, so the method returns early; the
            // finally block still closes the statement.
            int urlColumn = StatementUtil.columnIndexOf(statement, "url");
            if (urlColumn == -1) {
               return;
            }
            while (statement.step()) {
               String url;
               if (statement.isNull(urlColumn)) {
                  url = null;
               } else {
                  url = statement.getText(urlColumn);
               }
               // The containsKey check skips rows the map did not ask for; if two rows share a
               // url, the later one overwrites the earlier one in the map.
               if (url != null && map.containsKey(url)) {
                  ArticleEntity entity = new ArticleEntity();
                  // Column numbers follow the SELECT list order, so column 0 is id and column 15
                  // is mobilized; changing the query means renumbering these reads.
                  if (statement.isNull(0)) {
                     entity.id = null;
                  } else {
                     entity.id = statement.getText(0);
                  }
                  if (statement.isNull(1)) {
                     entity.url = null;
                  } else {
                     entity.url = statement.getText(1);
                  }
                  if (statement.isNull(2)) {
                     entity.title = null;
                  } else {
                     entity.title = statement.getText(2);
                  }
                  if (statement.isNull(3)) {
                     entity.description = null;
                  } else {
                     entity.description = statement.getText(3);
                  }
                  if (statement.isNull(4)) {
                     entity.content = null;
                  } else {
                     entity.content = statement.getText(4);
                  }
                  if (statement.isNull(5)) {
                     entity.fullContent = null;
                  } else {
                     entity.fullContent = statement.getText(5);
                  }
                  if (statement.isNull(6)) {
                     entity.author = null;
                  } else {
                     entity.author = statement.getText(6);
                  }
                  if (statement.isNull(7)) {
                     entity.imageUrl = null;
                  } else {
                     entity.imageUrl = statement.getText(7);
                  }
                  // time_stamp is read as a plain long with no null branch, unlike the text
                  // columns and read_time_stamp, which gets a boxed Long that can be null.
                  entity.timeStamp = statement.getLong(8);
                  if (statement.isNull(9)) {
                     entity.channelId = null;
                  } else {
                     entity.channelId = statement.getText(9);
                  }
                  // Flags are stored as integers, and any non-zero value, such as 2, reads as
                  // true.
                  entity.isRead = (int) statement.getLong(10) != 0;
                  entity.readLater = (int) statement.getLong(11) != 0;
                  entity.isFavorite = (int) statement.getLong(12) != 0;
                  entity.isArchived = (int) statement.getLong(13) != 0;
                  if (statement.isNull(14)) {
                     entity.readTimeStamp = null;
                  } else {
                     entity.readTimeStamp = statement.getLong(14);
                  }
                  entity.mobilized = (int) statement.getLong(15) != 0;
                  map.put(url, entity);
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         // The original throwable, checked or not, propagates unchanged; the throw keyword here
         // only tells the compiler that this path ends.
         throw sneakyThrow(thrown);
      }
   }

   // Uses the same matching as fetchArticleEntities, but against inoreader_articles, building
   // InoreaderArticle values with nested summary and origin objects.
   public final void fetchInoreaderArticles(Database connection, androidx.collection.ArrayMap map) {
      try {
         Set keySet = map.keySet();
         Set keys = keySet;
         if (keys.isEmpty()) {
            return;
         }
         // too many keys for one query: fetch them in chunks
         if (map.size() > 999) {
            RelationBatching.recurse(map, false, chunk -> { fetchInoreaderArticles(connection, chunk); return Unit.INSTANCE; });
            return;
         }
         StringBuilder query = new StringBuilder("SELECT `id`,`url`,`title`,`author`,`published`,`updated`,`is_read`,`is_starred`,`crawlTimeMSec`,`timestampUSec`,`canonical`,`categories`,`read_time_stamp`,`direction`,`content`,`feed_id`,`feed_title`,`feed_url` FROM `inoreader_articles` WHERE `url` IN (");
         RelationBatching.appendPlaceholders(query, keys.size());
         SqlStatement statement = connection.prepare(query.append(")").toString());
         Iterator iterator = keySet.iterator();
         int argIndex = 1;
         while (iterator.hasNext()) {
            String key = (String) iterator.next();
            if (key == null) {
               statement.bindNull(argIndex);
            } else {
               statement.bindText(argIndex, key);
            }
            argIndex++;
         }
         try {
            int urlColumn = StatementUtil.columnIndexOf(statement, "url");
            if (urlColumn == -1) {
               return;
            }
            while (statement.step()) {
               String url;
               if (statement.isNull(urlColumn)) {
                  url = null;
               } else {
                  url = statement.getText(urlColumn);
               }
               if (url != null && map.containsKey(url)) {
                  InoreaderArticle.Summary summary;
                  // Summary is null only when both direction (13) and content (14) are NULL; with
                  // direction NULL and content "x", a Summary is still built, with a null
                  // direction.
                  if (statement.isNull(13) && statement.isNull(14)) {
                     summary = null;
                  } else {
                     summary = new InoreaderArticle.Summary();
                     if (statement.isNull(13)) {
                        summary.direction = null;
                     } else {
                        summary.direction = statement.getText(13);
                     }
                     if (statement.isNull(14)) {
                        summary.content = null;
                     } else {
                        summary.content = statement.getText(14);
                     }
                  }
                  InoreaderArticle.Origin origin;
                  // Likewise, origin is null only when feed_id, feed_title and feed_url are all
                  // NULL; any one of them being present creates an Origin.
                  if (statement.isNull(15) && statement.isNull(16) && statement.isNull(17)) {
                     origin = null;
                  } else {
                     origin = new InoreaderArticle.Origin();
                     if (statement.isNull(15)) {
                        origin.streamId = null;
                     } else {
                        origin.streamId = statement.getText(15);
                     }
                     if (statement.isNull(16)) {
                        origin.title = null;
                     } else {
                        origin.title = statement.getText(16);
                     }
                     if (statement.isNull(17)) {
                        origin.htmlUrl = null;
                     } else {
                        origin.htmlUrl = statement.getText(17);
                     }
                  }
                  InoreaderArticle article = new InoreaderArticle();
                  if (statement.isNull(0)) {
                     article.id = null;
                  } else {
                     article.id = statement.getText(0);
                  }
                  if (statement.isNull(1)) {
                     article.url = null;
                  } else {
                     article.url = statement.getText(1);
                  }
                  if (statement.isNull(2)) {
                     article.title = null;
                  } else {
                     article.title = statement.getText(2);
                  }
                  if (statement.isNull(3)) {
                     article.author = null;
                  } else {
                     article.author = statement.getText(3);
                  }
                  article.published = statement.getLong(4);
                  article.updated = statement.getLong(5);
                  article.isRead = (int) statement.getLong(6) != 0;
                  article.isStarred = (int) statement.getLong(7) != 0;
                  article.crawlTimeMSec = statement.getLong(8);
                  article.timestampUSec = statement.getLong(9);
                  // canonical and categories are stored as text and converted on read; a NULL
                  // column passes null into the converter, which then decides the field's value.
                  article.canonical = ArticleConverters.toCanonical(statement.isNull(10) ? null : statement.getText(10));
                  String categories = statement.isNull(11) ? null : statement.getText(11);
                  article.categories = __stringConverter.toTopicList(categories);
                  if (statement.isNull(12)) {
                     article.readTimeStamp = null;
                  } else {
                     article.readTimeStamp = statement.getLong(12);
                  }
                  article.summary = summary;
                  article.feed = origin;
                  map.put(url, article);
               }
            }
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Follows the same contract for Instapaper extension rows keyed by bookmarkId, but does the
   // chunking itself instead of through RelationBatching, and declares checked exceptions instead
   // of rethrowing them.
   public final void fetchInstapaperExts(Database connection, LongSparseArray map) throws Exception {
      if (map.size() == 0) {
         return;
      }
      int count = map.size();
      int index = 0;
      // too many keys for one query: fetch them in chunks of 999
      if (count > 999) {
         // Keys are copied into the chunk with null values, the recursive call fills the chunk,
         // and its entries are copied back, so after a chunked pass a key with no matching row
         // maps to null. For example, 2500 keys run as chunks of 999, 999 and 502, the last one
         // after the loop.
         LongSparseArray chunk = new LongSparseArray(999);
         int total = map.size();
         int position = 0;
         int chunkSize = 0;
         while (position < total) {
            chunk.put(map.keyAt(position), null);
            position++;
            // The chunk grows one key at a time; at 999 it is fetched, merged back and cleared for
            // reuse.
            if (++chunkSize == 999) {
               fetchInstapaperExts(connection, chunk);
               int fetched = chunk.size();
               for (int i = 0; i < fetched; i++) {
                  map.put(chunk.keyAt(i), chunk.valueAt(i));
               }
               chunk.clear();
               chunkSize = 0;
            }
         }
         // Handles the remainder shorter than 999; it is zero when the count is an exact multiple
         // of 999.
         if (chunkSize > 0) {
            fetchInstapaperExts(connection, chunk);
            int fetched = chunk.size();
            for (; index < fetched; index++) {
               map.put(chunk.keyAt(index), chunk.valueAt(index));
            }
         }
         return;
      }
      StringBuilder query = new StringBuilder("SELECT `bookmarkId`,`full_content`,`image_url` FROM `instapaper_articles_ext` WHERE `bookmarkId` IN (");
      RelationBatching.appendPlaceholders(query, map.size());
      SqlStatement statement = connection.prepare(query.append(")").toString());
      int argIndex = 1;
      // keyAt walks the keys by index, so key i gets placeholder i + 1.
      for (int i = 0; i < map.size(); i++) {
         statement.bindLong(argIndex, map.keyAt(i));
         argIndex++;
      }
      try {
         int idColumn = StatementUtil.columnIndexOf(statement, "bookmarkId");
         if (idColumn == -1) {
            return;
         }
         while (statement.step()) {
            long bookmarkId = statement.getLong(idColumn);
            // indexOfKey is negative for ids the map does not hold, so those rows are skipped.
            if (map.indexOfKey(bookmarkId) >= 0) {
               InstapaperEntityExt ext = new InstapaperEntityExt();
               // Column 0 is bookmarkId, the same column that idColumn points to here.
               ext.bookmarkId = statement.getLong(0);
               if (statement.isNull(1)) {
                  ext.fullContent = null;
               } else {
                  ext.fullContent = statement.getText(1);
               }
               if (statement.isNull(2)) {
                  ext.imageUrl = null;
               } else {
                  ext.imageUrl = statement.getText(2);
               }
               map.put(bookmarkId, ext);
            }
         }
      } finally {
         statement.close();
      }
   }

   // rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Because of erasure, the unchecked cast to T never fails at run time, so the throwable is
      // thrown as itself.
      throw (T) thrown;
   }

   /**
    * The Instapaper bookmark with this id (InstapaperArticleRow, or null), reloaded whenever the
    * bookmark or its stored content changes (the bookmark menu).
    */
   public final androidx.lifecycle.LiveData getBookmarkLiveData(String bookmarkId) {
      // The four tables are watched together, so a write to articles or inoreader_articles re-runs
      // the bookmark query, not only writes to the two Instapaper tables.
      return database.getInvalidationTracker().createLiveData(
            new String[]{"instapaper_articles_ext", "articles", "inoreader_articles", "instapaper_articles"},
            true, new InstapaperArticleQuery(this, bookmarkId, 1));
   }
}
