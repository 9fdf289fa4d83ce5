/*
 * Contract for a single article. It covers identity, text, image and feed accessors, timestamps
 * and read state. It also declares mutators that change read status, read-later membership, read
 * time and stored full content. Several of these methods take a Context to do their work.
 */
package unnamed;

import android.content.Context;

public interface ArticleItem {
  long getReadTimeStamp();

  String getId();

  String getUrl();

  String getTitle();

  String getDescription();

  String getFullContent();

  String getAuthor();

  String getFeedId();

  String getFirstChar();

  String getSubtitle(Context context);

  String getImageUrl();

  String getFeedImageUrl();

  String getFeedTitle();

  long getTimeStamp();

  long getStableId();

  String getFormattedTimeStamp();

  boolean isRead();

  boolean isPendingMarkToRead();

  boolean isMobilized();

  void updateReadStatus(Context mContext, boolean isRead, boolean pendingUpdate);

  void removeFromReadLater(Context mContext);

  void setReadOn(long time);

  String getFailSafeContent(Context mContext);

  String getFailSafeDescription();

  String getFailSafeSubtitle();

  void setFullContentAndImage(Context context, String fullContent, String imageUrl);
}
