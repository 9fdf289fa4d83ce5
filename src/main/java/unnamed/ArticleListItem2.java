/*
 * Adapts a stored ArticleEntity to the Article interface used by article lists. The read methods
 * return entity fields directly, so they show the entity as it was when the item was built or last
 * changed here. Marker changes are handed off elsewhere. A favorite toggle queues an IdQueryTask
 * and sends a marker request to the REST API. Read-later and read-state changes post a
 * MarkerSyncTask or MarkerUpdateTask through AppContainer, and full-content saves run inside a
 * database transaction. The pocketUrl and instapaperUrl values live on the item itself, not on the
 * entity.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Objects;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.PlumaArticlesMarkersRequest;

public class ArticleListItem2 implements Article {
  /**
   * Backing entity; almost every method below dereferences it, so it must be set before use when
   * the no-argument constructor is used.
   */
  public ArticleEntity article;
  /**
   * Compared in areContentsTheSame, so a change in either URL alone makes that method report a
   * difference.
   */
  public String pocketUrl;
  public String instapaperUrl;

  public ArticleListItem2(ArticleEntity article) {
    this.article = article;
  }

  @Override public boolean areItemsTheSame(Article newItem) {
    // Identity is the article id only; newItem.getId() is dereferenced, so a null id on the new
    // item throws a NullPointerException.
    return newItem.getId().equals(article.id);
  }

  @Override public boolean areContentsTheSame(Article newItemObject) {
    // Only a FeedArticleItem can match, and any other Article type yields false. Otherwise both
    // URLs (null-tolerant through Objects.equals) and the two entities must be equal.
    if (newItemObject instanceof FeedArticleItem) {
      FeedArticleItem newItem = (FeedArticleItem) newItemObject;
      return Objects.equals(pocketUrl, newItem.pocketUrl) &&
          Objects.equals(instapaperUrl, newItem.instapaperUrl) &&
          article.equals(newItem.article);
    }
    return false;
  }

  @Override public String getTitle() {
    return article.title;
  }

  @Override public String getAuthor() {
    return article.author;
  }

  @Override public boolean isInFavorites() {
    return article.isFavorite;
  }

  @Override public boolean isRead() {
    return article.isRead;
  }

  @Override public boolean isPendingMarkToRead() {
    // Pending state is looked up in the shared AppContainer.pendingMarkers map by article id, so
    // it does not depend on the entity's isRead flag.
    return AppContainer.getInstance().pendingMarkers.containsKey(getId());
  }

  @Override public boolean isInReadLater() {
    return article.readLater;
  }

  @Override public void toggleFavorites(final Context c, String articleId) {
    PlumaDb db = PlumaDb.getInstance(c);
    ArticleDao articleDao = db.articleDao();
    ArrayList<String> articleIdList = new ArrayList<>();
    articleIdList.add(articleId);
    // The action given here is overwritten by one of the two branches below, so the action sent
    // always matches the branch taken.
    PlumaArticlesMarkersRequest request = new PlumaArticlesMarkersRequest("favorite");
    request.articleIds = articleIdList;
    // The direction comes from the entity's current isFavorite. A favorite is undone with task
    // kind 0 and "undoFavorite"; otherwise kind 1 and "favorite" are used. The request carries the
    // articleId argument, not article.id.
    if (article.isFavorite) {
      request.action = "undoFavorite";
      Pluma.instance.execute(new IdQueryTask(this, db.getPaletteQuantizer(), 0));
    } else {
      request.action = "favorite";
      Pluma.instance.execute(new IdQueryTask(this, db.getPaletteQuantizer(), 1));
    }
    // Runs only after the local task has been queued; the updateArticleMarkers call is passed to
    // MathUtils.awaitResult.
    MathUtils.awaitResult(PlumaRestService.getApi().updateArticleMarkers(request));
  }

  @Override public int getFavoriteStateIcon() {
    return article.isFavorite ? R.drawable.round_favorite_black_24 : R.drawable.round_favorite_border;
  }

  @Override public String getImageUrl() {
    return article.imageUrl;
  }

  @Override public String getFeedId() {
    return article.channelId;
  }

  @Override public String getUrl() {
    return article.url;
  }

  @Override public boolean isMobilized() {
    // For example, mobilized true with fullContent "" gives false, as does mobilized true with a
    // null fullContent.
    return (article.mobilized && article.fullContent != null && !article.fullContent.isEmpty());
  }

  @Override public void setFullContentAndImage(Context context, String content, String imageUrl) {
    ArticleDao articleDao = AppContainer.getInstance().database.articleDao();
    // An article that already has an image only gets its content updated
    if (article.imageUrl != null && !article.imageUrl.isEmpty()) {
      PlumaDbHelper.runInTransaction((PlumaDb_Impl) articleDao.database, false, true,
          new SqlUpdateFunction(content, article.id, 0));
      return;
    }
    // When there is no usable image (null or empty), the content and the new imageUrl are written
    // together for this article id.
    PlumaDbHelper.runInTransaction((PlumaDb_Impl) articleDao.database, false, true,
        new MobilizedArticleUpdate(content, imageUrl, article.id, 0));
  }

  @Override public void addToReadLater(Context c, String articleId) {
    AppContainer db = AppContainer.getInstance();
    // Uses the articleId argument rather than article.id, with task kind 2; the entity's readLater
    // flag is not changed here.
    MarkerSyncTask task = new MarkerSyncTask(db, articleId, 2);
    AppContainer.post(task);
  }

  @Override public void removeFromReadLater(Context c) {
    // Does nothing when the entity is not marked read-later; otherwise posts kind 1 for this
    // article's own id.
    if (article.readLater) {
      AppContainer db = AppContainer.getInstance();
      MarkerSyncTask task = new MarkerSyncTask(db, article.id, 1);
      AppContainer.post(task);
    }
  }

  @Override public int getAccountType() {
    // Always 0 for this item type.
    return 0;
  }

  @Override public String getSubtitle(Context context) {
    return article.readableTimestamp(context);
  }

  @Override public String getFirstChar() {
    return StringUtils2.firstChar(article.title);
  }

  @Override public void updateReadStatus(Context c, boolean makeRead, boolean suppressAd) {
    AppContainer db = AppContainer.getInstance();
    MarkerUpdateTask setArticleReadState =
        new MarkerUpdateTask(db, suppressAd, makeRead, article, 0);
    AppContainer.post(setArticleReadState);
  }

  @Override public String getFormattedTimeStamp() {
    // Uses the application instance as the Context, so unlike getSubtitle it needs no context from
    // the caller.
    return article.readableTimestamp(Pluma.instance);
  }

  @Override public long getStableId() {
    return article.getItemId();
  }

  @Override public String getFullContent() {
    return article.fullContent;
  }

  @Override public String getDescription() {
    return article.description;
  }

  @Override public String getFailSafeSubtitle() {
    throw new RuntimeException(this.getClass().getSimpleName() + " must override.");
  }

  @Override public String getFailSafeContent(Context context) {
    return article.getFailSafeContent(context);
  }

  @Override public String getFailSafeDescription() {
    return article.getSafeDescription();
  }

  @Override public String getFeedFirstChar() {
    throw new RuntimeException(this.getClass().getSimpleName() + " must override.");
  }

  @Override public String getFeedImageUrl() {
    throw new RuntimeException(this.getClass().getSimpleName() + " must override.");
  }

  @Override public String getFeedTitle() {
    throw new RuntimeException(this.getClass().getSimpleName() + " must override.");
  }

  @Override public long getReadTimeStamp() {
    // A null read timestamp reads as 0.
    return article.readTimeStamp == null ? 0 : article.readTimeStamp;
  }

  @Override public long getTimeStamp() {
    return article.timeStamp;
  }

  @Override public String getId() {
    return article.id;
  }

  @Override public void setReadOn(long timestamp) {
    article.readTimeStamp = timestamp;
  }

  @Override public String getReadOnTimeStamp(Context c) {
    String placeHolder = c.getString(R.string.read_recently_placeholder);
    // Null and 0 both count as not yet read and give the placeholder; any other value is formatted
    // relative to now and inserted into the read_recently string.
    if (article.readTimeStamp != null && article.readTimeStamp != 0) {
      String timeStamp = DateFormatter.formatRelative(c, article.readTimeStamp);
      return String.format(c.getString(R.string.read_recently), timeStamp);
    }
    return placeHolder;
  }

  @Override public String getInstapaperUrl() {
    return instapaperUrl;
  }

  @Override public String getPocketUrl() {
    return pocketUrl;
  }

  /**
   * Leaves article null; assign the public field before calling any method that reads it.
   */
  public ArticleListItem2() {

  }
}
