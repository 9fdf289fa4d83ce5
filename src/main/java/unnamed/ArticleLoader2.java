/*
 * Loads related rows for parent records in bulk. Each loader takes an ArrayMap whose keys are
 * article URLs or Pocket item ids and runs one SELECT ... IN query over those keys on the given
 * connection. It then writes a newly built ArticleEntity, InoreaderArticle or PocketEntityExt back
 * as the value of the matching key. Callers must fill the map's keys before calling, and keys with
 * no matching row keep whatever value they had. getBookmarkLiveData ties such a loader to table
 * invalidation so a Pocket bookmark is re-read when its source tables change.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.PocketEntityExt;
import brisarix.android.rss.reader.retrofit_response.convertors.StringConverter;

@SuppressWarnings({"unchecked", "deprecation", "all"})
public final class ArticleLoader2 implements ArticleDao3 {
  // Turns the stored categories text back into the topic list of each InoreaderArticle this object
  // reads.
  public final StringConverter converter = new StringConverter();

  public final AppDatabase2 __db;

  /** The same database, under the name the Pocket callers use. */
  public final AppDatabase2 database;

  public final MultiEntityInsertAdapter __insertionAdapterOfArticleEntity;

  public final MultiEntityInsertAdapter __insertionAdapterOfPocketEntityExt;

  // PlumaDb is stored in both database fields, so the two always refer to the same instance. The
  // two insert adapters differ only by the integer each is built with.
  public ArticleLoader2(PlumaDb __db) {
    this.__db = __db;
    this.database = __db;
    this.__insertionAdapterOfArticleEntity = new MultiEntityInsertAdapter(27);
    this.__insertionAdapterOfPocketEntityExt = new MultiEntityInsertAdapter(28);
  }

  /** The relation loaders under the names PocketArticleLoader uses. */
  public final void loadPocketExtensions(final Database connection, final androidx.collection.ArrayMap map) {
    __fetchRelationshippocketCacheExt(connection, map);
  }

  public final void loadArticles(final Database connection, final androidx.collection.ArrayMap map) {
    __fetchRelationshiparticlesAsArticleEntity(connection, map);
  }

  public final void loadInoreaderArticles(final Database connection, final androidx.collection.ArrayMap map) {
    __fetchRelationshipinoreaderArticlesAsInoreaderArticle(connection, map);
  }

  // Fills each URL key of the map with the ArticleEntity whose url equals it. A null key is bound
  // as SQL NULL, and NULL never satisfies IN, so a null key keeps its old value.
  public final void __fetchRelationshiparticlesAsArticleEntity(
      final Database _connection,
      final androidx.collection.ArrayMap _map) {
    try {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map has nothing to load, so no statement is compiled.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Maps above 999 keys are not queried directly. RelationBatching.recurse gets a callback that
    // re-enters this method on each chunk, keeping any single IN list within SQLite's
    // long-standing 999-parameter cap.
    if (_map.size() > 999) {
      RelationBatching.recurse(_map, false, chunk -> { __fetchRelationshiparticlesAsArticleEntity(_connection, chunk); return kotlin.Unit.INSTANCE; });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`url`,`title`,`desc`,`content`,`full_content`,`author`,`image_url`,`time_stamp`,`channel_id`,`is_read`,`read_later`,`is_favorite`,`is_archived`,`read_time_stamp`,`mobilized` FROM `articles` WHERE `url` IN (");
    final int _inputSize = __mapKeySet.size();
    // This must yield exactly _inputSize placeholders, because the loop below binds one argument
    // per key. For example, 3 URLs give three ? bound as arguments 1 to 3.
    RelationBatching.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final QueryCursor _stmt = _connection.compileStatement(_sql);
    // SQL arguments are numbered from 1, unlike the 0-based column positions read further down.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // The key column is found by name, but the entity fields are read by fixed positions that
      // follow the SELECT list order, so reordering that list means renumbering every getter. If
      // the column is not found, the early return still runs the finally block that closes the
      // statement.
      final int ci = TaskUtils.getColumnIndex(_stmt, "url");
      if (ci == -1) {
        return;
      }
      while (_stmt.moveToNext()) {
        final String _tmpKey;
        if (_stmt.isNull(ci)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getString(ci);
        }
        // Rows with a NULL url are skipped, and the containsKey check limits writes to requested
        // keys. When two rows share a URL, the later row overwrites the earlier one.
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final ArticleEntity _item_1;
          _item_1 = new ArticleEntity();
          final String _tmpId;
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getString(0);
          }
          _item_1.id = _tmpId;
          final String _tmpUrl;
          if (_stmt.isNull(1)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getString(1);
          }
          _item_1.url = _tmpUrl;
          final String _tmpTitle;
          if (_stmt.isNull(2)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getString(2);
          }
          _item_1.title = _tmpTitle;
          final String _tmpDescription;
          if (_stmt.isNull(3)) {
            _tmpDescription = null;
          } else {
            _tmpDescription = _stmt.getString(3);
          }
          _item_1.description = _tmpDescription;
          final String _tmpContent;
          if (_stmt.isNull(4)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getString(4);
          }
          _item_1.content = _tmpContent;
          final String _tmpFullContent;
          if (_stmt.isNull(5)) {
            _tmpFullContent = null;
          } else {
            _tmpFullContent = _stmt.getString(5);
          }
          _item_1.fullContent = _tmpFullContent;
          final String _tmpAuthor;
          if (_stmt.isNull(6)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getString(6);
          }
          _item_1.author = _tmpAuthor;
          final String _tmpImageUrl;
          if (_stmt.isNull(7)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getString(7);
          }
          _item_1.imageUrl = _tmpImageUrl;
          final long _tmpTimeStamp;
          // Columns read without an isNull check go into primitive fields.
          _tmpTimeStamp = _stmt.getLong(8);
          _item_1.timeStamp = _tmpTimeStamp;
          final String _tmpChannelId;
          if (_stmt.isNull(9)) {
            _tmpChannelId = null;
          } else {
            _tmpChannelId = _stmt.getString(9);
          }
          _item_1.channelId = _tmpChannelId;
          final boolean _tmpIsRead;
          final int _tmp;
          // Flags are stored as integers and any nonzero value means true. So 1 or 2 both give
          // isRead true, and only 0 gives false.
          _tmp = (int) _stmt.getLong(10);
          _tmpIsRead = _tmp != 0;
          _item_1.isRead = _tmpIsRead;
          final boolean _tmpReadLater;
          final int _tmp_1;
          _tmp_1 = (int) _stmt.getLong(11);
          _tmpReadLater = _tmp_1 != 0;
          _item_1.readLater = _tmpReadLater;
          final boolean _tmpIsFavorite;
          final int _tmp_2;
          _tmp_2 = (int) _stmt.getLong(12);
          _tmpIsFavorite = _tmp_2 != 0;
          _item_1.isFavorite = _tmpIsFavorite;
          final boolean _tmpIsArchived;
          final int _tmp_3;
          _tmp_3 = (int) _stmt.getLong(13);
          _tmpIsArchived = _tmp_3 != 0;
          _item_1.isArchived = _tmpIsArchived;
          final Long _tmpReadTimeStamp;
          // read_time_stamp goes into a boxed Long, so a NULL column stays null rather than
          // becoming 0.
          if (_stmt.isNull(14)) {
            _tmpReadTimeStamp = null;
          } else {
            _tmpReadTimeStamp = _stmt.getLong(14);
          }
          _item_1.readTimeStamp = _tmpReadTimeStamp;
          final boolean _tmpMobilized;
          final int _tmp_4;
          _tmp_4 = (int) _stmt.getLong(15);
          _tmpMobilized = _tmp_4 != 0;
          _item_1.mobilized = _tmpMobilized;
          // Replaces whatever value the caller placed under this key.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // Runs on every path, including the early return and any exception.
      _stmt.close();
    }
    } catch (Throwable _suppressedException) {
      // Any failure, checked or unchecked, is rethrown as the same object, so callers see the
      // original exception type.
      throw sneakyThrow(_suppressedException);
    }
  }

  // Same lookup as the articles loader, but against inoreader_articles, building InoreaderArticle
  // values keyed by url.
  public final void __fetchRelationshipinoreaderArticlesAsInoreaderArticle(
      final Database _connection,
      final androidx.collection.ArrayMap _map) {
    try {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationBatching.recurse(_map, false, chunk -> { __fetchRelationshipinoreaderArticlesAsInoreaderArticle(_connection, chunk); return kotlin.Unit.INSTANCE; });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`url`,`title`,`author`,`published`,`updated`,`is_read`,`is_starred`,`crawlTimeMSec`,`timestampUSec`,`canonical`,`categories`,`read_time_stamp`,`direction`,`content`,`feed_id`,`feed_title`,`feed_url` FROM `inoreader_articles` WHERE `url` IN (");
    final int _inputSize = __mapKeySet.size();
    RelationBatching.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final QueryCursor _stmt = _connection.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      final int ci = TaskUtils.getColumnIndex(_stmt, "url");
      if (ci == -1) {
        return;
      }
      while (_stmt.moveToNext()) {
        final String _tmpKey;
        if (_stmt.isNull(ci)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getString(ci);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final InoreaderArticle.Summary _tmpSummary;
          // A Summary is created only when direction or content is non-null. For example,
          // direction NULL with content present gives a Summary whose direction is null, while
          // both NULL leave summary null.
          if (_stmt.isNull(13) && _stmt.isNull(14)) {
            _tmpSummary = null;
          } else {
            _tmpSummary = new InoreaderArticle.Summary();
            final String _tmpDirection;
            if (_stmt.isNull(13)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _stmt.getString(13);
            }
            _tmpSummary.direction = _tmpDirection;
            final String _tmpContent;
            if (_stmt.isNull(14)) {
              _tmpContent = null;
            } else {
              _tmpContent = _stmt.getString(14);
            }
            _tmpSummary.content = _tmpContent;
          }
          final InoreaderArticle.Origin _tmpOrigin;
          // feed_id, feed_title and feed_url become the Origin's streamId, title and htmlUrl. If
          // all three are NULL, feed stays null.
          if (_stmt.isNull(15) && _stmt.isNull(16) && _stmt.isNull(17)) {
            _tmpOrigin = null;
          } else {
            _tmpOrigin = new InoreaderArticle.Origin();
            final String _tmpStreamId;
            if (_stmt.isNull(15)) {
              _tmpStreamId = null;
            } else {
              _tmpStreamId = _stmt.getString(15);
            }
            _tmpOrigin.streamId = _tmpStreamId;
            final String _tmpTitle;
            if (_stmt.isNull(16)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _stmt.getString(16);
            }
            _tmpOrigin.title = _tmpTitle;
            final String _tmpHtmlUrl;
            if (_stmt.isNull(17)) {
              _tmpHtmlUrl = null;
            } else {
              _tmpHtmlUrl = _stmt.getString(17);
            }
            _tmpOrigin.htmlUrl = _tmpHtmlUrl;
          }
          final InoreaderArticle _item_1;
          _item_1 = new InoreaderArticle();
          final String _tmpId;
          if (_stmt.isNull(0)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getString(0);
          }
          _item_1.id = _tmpId;
          final String _tmpUrl;
          if (_stmt.isNull(1)) {
            _tmpUrl = null;
          } else {
            _tmpUrl = _stmt.getString(1);
          }
          _item_1.url = _tmpUrl;
          final String _tmpTitle_1;
          if (_stmt.isNull(2)) {
            _tmpTitle_1 = null;
          } else {
            _tmpTitle_1 = _stmt.getString(2);
          }
          _item_1.title = _tmpTitle_1;
          final String _tmpAuthor;
          if (_stmt.isNull(3)) {
            _tmpAuthor = null;
          } else {
            _tmpAuthor = _stmt.getString(3);
          }
          _item_1.author = _tmpAuthor;
          final long _tmpPublished;
          _tmpPublished = _stmt.getLong(4);
          _item_1.published = _tmpPublished;
          final long _tmpUpdated;
          _tmpUpdated = _stmt.getLong(5);
          _item_1.updated = _tmpUpdated;
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = (int) _stmt.getLong(6);
          _tmpIsRead = _tmp != 0;
          _item_1.isRead = _tmpIsRead;
          final boolean _tmpIsStarred;
          final int _tmp_1;
          _tmp_1 = (int) _stmt.getLong(7);
          _tmpIsStarred = _tmp_1 != 0;
          _item_1.isStarred = _tmpIsStarred;
          final long _tmpCrawlTimeMSec;
          _tmpCrawlTimeMSec = _stmt.getLong(8);
          _item_1.crawlTimeMSec = _tmpCrawlTimeMSec;
          final long _tmpTimestampUSec;
          _tmpTimestampUSec = _stmt.getLong(9);
          _item_1.timestampUSec = _tmpTimestampUSec;
          final String _tmp_2;
          if (_stmt.isNull(10)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getString(10);
          }
          // canonical and categories are kept as text in the table and converted back into object
          // form here.
          _item_1.canonical = Converters.toCanonicalUrl(_tmp_2);
          final String _tmp_3;
          if (_stmt.isNull(11)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _stmt.getString(11);
          }
          _item_1.categories = converter.toTopicList(_tmp_3);
          final Long _tmpReadTimeStamp;
          if (_stmt.isNull(12)) {
            _tmpReadTimeStamp = null;
          } else {
            _tmpReadTimeStamp = _stmt.getLong(12);
          }
          _item_1.readTimeStamp = _tmpReadTimeStamp;
          // The nested objects, built before the article itself, are attached last.
          _item_1.summary = _tmpSummary;
          _item_1.feed = _tmpOrigin;
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
    } catch (Throwable _suppressedException) {
      throw sneakyThrow(_suppressedException);
    }
  }

  // Loads pocket_articles_ext rows keyed by item_id rather than URL. Each row becomes a
  // PocketEntityExt holding full content and image URL.
  public final void __fetchRelationshippocketCacheExt(
      final Database _connection,
      final androidx.collection.ArrayMap _map) {
    try {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationBatching.recurse(_map, false, chunk -> { __fetchRelationshippocketCacheExt(_connection, chunk); return kotlin.Unit.INSTANCE; });
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `item_id`,`fullContent`,`imageUrl` FROM `pocket_articles_ext` WHERE `item_id` IN (");
    final int _inputSize = __mapKeySet.size();
    RelationBatching.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final QueryCursor _stmt = _connection.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    try {
      // The lookup is by name, as in the other loaders. A missing column returns with the map
      // untouched.
      final int ci = TaskUtils.getColumnIndex(_stmt, "item_id");
      if (ci == -1) {
        return;
      }
      while (_stmt.moveToNext()) {
        final String _tmpKey;
        if (_stmt.isNull(ci)) {
          _tmpKey = null;
        } else {
          _tmpKey = _stmt.getString(ci);
        }
        if (_tmpKey != null && _map.containsKey(_tmpKey)) {
          final PocketEntityExt _item_1;
          _item_1 = new PocketEntityExt();
          final String _tmpItem_id;
          if (_stmt.isNull(0)) {
            _tmpItem_id = null;
          } else {
            _tmpItem_id = _stmt.getString(0);
          }
          _item_1.item_id = _tmpItem_id;
          final String _tmpFullContent;
          if (_stmt.isNull(1)) {
            _tmpFullContent = null;
          } else {
            _tmpFullContent = _stmt.getString(1);
          }
          _item_1.fullContent = _tmpFullContent;
          final String _tmpImageUrl;
          if (_stmt.isNull(2)) {
            _tmpImageUrl = null;
          } else {
            _tmpImageUrl = _stmt.getString(2);
          }
          _item_1.imageUrl = _tmpImageUrl;
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _stmt.close();
    }
    } catch (Throwable _suppressedException) {
      throw sneakyThrow(_suppressedException);
    }
  }

  // Casting to the inferred type parameter lets checked exceptions pass without being declared. It
  // never returns; the callers' throw keyword only tells the compiler that the path ends there.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    throw (T) t;
  }

  /**
   * The Pocket bookmark with this item id (PocketArticle, or null), reloaded whenever the bookmark,
   * its stored content or a joined article changes (the bookmark menu).
   */
  public final androidx.lifecycle.LiveData getBookmarkLiveData(String itemId) {
    // Only the listed tables trigger a reload. A table the loader starts reading must be added
    // here, or changes to it will not refresh the bookmark.
    return __db.getInvalidationTracker().createLiveData(
        new String[]{"pocket_articles_ext", "articles", "inoreader_articles", "pocket_articles"},
        true, new PocketArticleLoader(this, itemId, 1));
  }
}
