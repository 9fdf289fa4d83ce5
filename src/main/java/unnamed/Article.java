/*
 * Joins Serializable, StableItem and ArticleItem and declares what every article model must
 * supply. The getters are plain except getFailSafeContent, getReadOnTimeStamp and getSubtitle,
 * which need a Context, and every mutator but setReadOn takes one.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;

/**
 * An article as the lists, the reader and the widgets show it, whatever account type it comes from.
 */
public interface Article extends Serializable, StableItem, ArticleItem {

    boolean areContentsTheSame(Article newItem);

    boolean areItemsTheSame(Article newItem);

    int getAccountType();

    String getAuthor();

    String getDescription();

    String getFailSafeContent(Context context);

    String getFailSafeDescription();

    String getFailSafeSubtitle();

    int getFavoriteStateIcon();

    String getFeedFirstChar();

    String getFeedId();

    String getFeedImageUrl();

    String getFeedTitle();

    String getFirstChar();

    String getFormattedTimeStamp();

    String getFullContent();

    String getId();

    String getImageUrl();

    String getInstapaperUrl();

    String getPocketUrl();

    String getReadOnTimeStamp(Context context);

    long getReadTimeStamp();

    String getSubtitle(Context context);

    long getTimeStamp();

    String getTitle();

    String getUrl();

    boolean isInFavorites();

    boolean isInReadLater();

    boolean isMobilized();

    boolean isPendingMarkToRead();

    boolean isRead();

    /**
     * Unlike removeFromReadLater, this and toggleFavorites also take an article id beside the
     * instance.
     */
    void addToReadLater(Context context, String articleId);

    void removeFromReadLater(Context context);

    void setFullContentAndImage(Context context, String fullContent, String imageUrl);

    /**
     * Takes a long, the same type getReadTimeStamp returns.
     */
    void setReadOn(long readTimeStamp);

    void toggleFavorites(Context context, String articleId);

    void updateReadStatus(Context context, boolean markRead, boolean shouldUpdateUIState);
}
