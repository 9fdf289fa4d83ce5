/*
 * Adapts a stored article, plus an optional extension record holding the read-later flag, full
 * content, image and description, to the Article interface. Plain getters read from article, and
 * those backed by articleExt give null or false when it is absent. Read-state and star changes
 * update local storage through a queued task and also send the matching remote API request,
 * waiting for neither; read-later changes are local only. The id and content comparisons let list
 * diffing match items by id and detect changes.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InoreaderArticleExt;

public final class ArticleListItem implements Article {

  public InoreaderArticle article;
  public InoreaderArticleExt articleExt;
  public String pocketUrl;
  public String instapaperUrl;

  @Override
  public final long getStableId() {
    return article.id.hashCode();
  }

  @Override
  public final int getAccountType() {
    return 1;
  }

  @Override
  public final String getId() {
    return article.id;
  }

  @Override
  public final String getFeedId() {
    return article.feed.streamId;
  }

  @Override
  public final String getTitle() {
    return article.title;
  }

  @Override
  public final String getSubtitle(Context context) {
    // Starts from the readable timestamp and adds " - " and the feed title only when a feed with a
    // title exists: timestamp T and feed F give "T - F".
    String subtitle = article.readableTimestamp(context);
    if (article.feed != null && article.feed.title != null) {
      subtitle = subtitle + " - " + article.feed.title;
    }
    return subtitle;
  }

  @Override
  public final String getFailSafeSubtitle() {
    if (article.author != null && !article.author.isEmpty()) {
      if (article.feed != null && article.feed.title != null && !article.feed.title.isEmpty()) {
        return article.feed.title.equals(article.author)
            ? article.author
            : article.author + " - " + article.feed.title;
      }
      return article.author;
    }

    return (article.feed != null && article.feed.title != null && !article.feed.title.isEmpty())
        ? article.feed.title
        : "n/a";
  }

  @Override
  public final String getReadOnTimeStamp(Context context) {
    return null;
  }

  @Override
  public final String getDescription() {
    return articleExt != null ? articleExt.description : null;
  }

  @Override
  public final String getFailSafeDescription() {
    return null;
  }

  @Override
  public final boolean isPendingMarkToRead() {
    // True while this id is a key in the app-wide map of articles waiting to be marked read.
    return AppComponent.getInstance().pendingMarkAsRead.containsKey(getId());
  }

  @Override
  public final String getFullContent() {
    return articleExt != null ? articleExt.fullContent : null;
  }

  @Override
  public final boolean isMobilized() {
    return articleExt != null && articleExt.fullContent != null;
  }

  @Override
  public final String getFeedImageUrl() {
    // The URL is built from the host of the feed's site URL, cleaned by StringUtils2, with a size
    // parameter of 200.
    return "http://logo.clearbit.com/"
        + StringUtils2.cleanHost(article.feed.htmlUrl)
        + "?size=200";
  }

  @Override
  public final String getFirstChar() {
    return article.getFirstChar();
  }

  @Override
  public final String getFeedFirstChar() {
    return article.getFeedFirstChar();
  }

  @Override
  public final String getUrl() {
    return article.getUrl();
  }

  @Override
  public final boolean isInReadLater() {
    return articleExt != null && articleExt.readLater;
  }

  @Override
  public final boolean isInFavorites() {
    return article.isStarred;
  }

  @Override
  public final boolean isRead() {
    return article.isRead;
  }

  @Override
  public final long getTimeStamp() {
    return article.crawlTimeMSec;
  }

  @Override
  public final long getReadTimeStamp() {
    return 0;
  }

  @Override
  public final void setReadOn(long readTimeStamp) {}

  @Override
  public final String getFormattedTimeStamp() {
    return article.readableTimestamp(Pluma.instance);
  }

  @Override
  public final String getFeedTitle() {
    return article.feed.title;
  }

  @Override
  public final String getImageUrl() {
    return articleExt != null ? articleExt.imageUrl : null;
  }

  @Override
  public final void updateReadStatus(Context context, boolean markRead, boolean shouldUpdateUIState) {
    // Nothing happens when the article already has the requested state. Otherwise the local change
    // is queued first and the remote mark-read or mark-unread request is sent right after.
    if (article.isRead != markRead) {
      ArticleRepository repository = ArticleRepository.getInstance();
      ArticleRepository.runAsync(
          new ReadStateTask(repository, markRead, article, shouldUpdateUIState, 1));

      ApiHandler requestHandler = new ApiHandler();

      if (markRead) {
        requestHandler.sendRequest(
            ApiRequestType.markInoreaderArticleAsRead,
            ApiClients.getInoreaderService(context).markAsRead(article.id));
      } else {
        requestHandler.sendRequest(
            ApiRequestType.markInoreaderArticleAsUnread,
            ApiClients.getInoreaderService(context).markAsUnread(article.id));
      }
    }
  }

  @Override
  public final String getInstapaperUrl() {
    return instapaperUrl;
  }

  @Override
  public final String getPocketUrl() {
    return pocketUrl;
  }

  @Override
  public final String getAuthor() {
    return article.author;
  }

  @Override
  public final void setFullContentAndImage(Context context, String fullContent, String imageUrl) {
    // When there is no extension record or its image URL is null or empty, both content and image
    // are written. Either branch runs through performBlocking on the DAO's database.
    if (articleExt == null || articleExt.imageUrl == null || articleExt.imageUrl.isEmpty()) {
      InoreaderArticleDao dao = AppComponent.getInstance().database.inoreaderDao();
      DbUtils.performBlocking(
          ((InoreaderArticleDaoImpl) dao).database,
          false,
          true,
          new MobilizedArticleUpdate(fullContent, imageUrl, article.id, 2));
    } else {
      // An image is already stored, so only the content is written.
      InoreaderArticleDao dao = AppComponent.getInstance().database.inoreaderDao();
      DbUtils.performBlocking(
          ((InoreaderArticleDaoImpl) dao).database,
          false,
          true,
          new SqlUpdateFunction(fullContent, article.id, 8));
    }
  }

  @Override
  public final void toggleFavorites(Context context, String articleId) {
    final ApiHandler requestHandler = new ApiHandler<Void>();
    // The local task gets the star state as it was before queuing. The remote branch reads
    // article.isStarred again, and it sends the articleId argument rather than article.id.
    final boolean isStarred = article.isStarred;

    Pluma.instance.execute(new TaskRunnable(articleId, isStarred));
    if (article.isStarred) {
      requestHandler.sendRequest(
          ApiRequestType.inoreaderRemoveStar,
          ApiClients.getInoreaderService(context).removeStar(articleId));
    } else {
      requestHandler.sendRequest(
          ApiRequestType.inoreaderAddStar,
          ApiClients.getInoreaderService(context).addStar(articleId));
    }
  }

  @Override
  public final int getFavoriteStateIcon() {
    return article.isStarred
        ? R.drawable.round_star_black_24
        : R.drawable.round_star_border_black_24;
  }

  @Override
  public final void removeFromReadLater(Context context) {
    // A removal (task kind 1) is queued only when an extension record exists and marks the article
    // as in read later; addToReadLater queues kind 0 without any such check.
    if (articleExt != null) {
      if (articleExt.readLater) {
        ArticleRepository repository = ArticleRepository.getInstance();
        ArticleRepository.runAsync(new ReadLaterTask(repository, article.id, 1));
      }
    }
  }

  @Override
  public final void addToReadLater(Context context, String articleId) {
    ArticleRepository repository = ArticleRepository.getInstance();
    ArticleRepository.runAsync(new ReadLaterTask(repository, articleId, 0));
  }

  @Override
  public final String getFailSafeContent(Context context) {
    // Falls back to the summary content when the full content is null or empty.
    return (articleExt != null
            && articleExt.fullContent != null
            && !articleExt.fullContent.isEmpty())
        ? articleExt.fullContent
        : article.summary.content;
  }

  @Override
  public final boolean areItemsTheSame(Article newItem) {
    // Items match by id alone, so diffing treats an edited article that keeps its id as the same
    // row.
    return newItem.getId().equals(article.id);
  }

  @Override
  public final boolean areContentsTheSame(Article newItem) {
    if (newItem instanceof ArticleListItem) {
      // Content is the same when both read-later service URLs match, with nulls compared safely,
      // the article records are equal, and this item's extension record is present and equal to
      // the other's.
      ArticleListItem loadedContent = (ArticleListItem) newItem;
      return Objects.equals(getPocketUrl(), loadedContent.getPocketUrl())
          && Objects.equals(getInstapaperUrl(), loadedContent.getInstapaperUrl())
          && article.equals(loadedContent.article)
          && articleExt != null
          && articleExt.equals(loadedContent.articleExt);
    }
    return true;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null || getClass() != obj.getClass()) return false;

    ArticleListItem entity = (ArticleListItem) obj;

    return areContentsTheSame(entity);
  }
}
