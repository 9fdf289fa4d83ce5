/*
 * Presents a stored Instapaper bookmark as an ArticleItem for the shared article screens. Content
 * and image come from the optional mobilized record when it was loaded, with the bookmark's
 * description as the fallback. Times are stored as seconds in a double and turned into
 * milliseconds, and read state is fixed as unread. Archiving and saving mobilized content go
 * through the app executor, the Instapaper API and the database.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.InstapaperEntity;
import brisarix.android.rss.reader.model.InstapaperEntityExt;

public final class InstapaperArticleRow extends InstapaperEntity implements ArticleItem {
    /**
     * Optional joined records; each may be null, and the getters fall back when they are.
     */
    public ArticleEntity articleEntity;
    public InoreaderArticle inoreaderArticle;
    public InstapaperEntityExt mobilizedContent;

    @Override
    public final String getAuthor() {
        ArticleEntity articleEntity = this.articleEntity;
        if (articleEntity != null) {
            return articleEntity.author;
        }
        return null;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getFailSafeContent(Context context) {
        // Prefers the mobilized full content and otherwise the description; getFullContent uses
        // the same rule.
        InstapaperEntityExt instapaperEntityExt = this.mobilizedContent;
        if (instapaperEntityExt != null) {
            return instapaperEntityExt.fullContent;
        }
        return this.description;
    }

    @Override
    public final String getFailSafeDescription() {
        return this.description;
    }

    @Override
    public final String getFailSafeSubtitle() {
        return getSubtitle(Pluma.instance);
    }

    /**
     * Instapaper items belong to no feed, so feed id and image are null and the feed title is the
     * Instapaper string.
     */
    @Override
    public final String getFeedId() {
        return null;
    }

    @Override
    public final String getFeedImageUrl() {
        return null;
    }

    @Override
    public final String getFeedTitle() {
        return Pluma.instance.getString(R.string.instapaper);
    }

    @Override
    public final String getFirstChar() {
        return StringUtils2.firstChar(this.title);
    }

    @Override
    public final String getFormattedTimeStamp() {
        // A zero time means unknown and gives null; otherwise the seconds are truncated, e.g.
        // 1500000000.7 is formatted as 1500000000000 ms.
        double d = this.time;
        if (d != 0.0d) {
            return DateFormatter.formatTimestamp(Pluma.instance, TimeUnit.SECONDS.toMillis((long) d));
        }
        return null;
    }

    @Override
    public final String getFullContent() {
        InstapaperEntityExt instapaperEntityExt = this.mobilizedContent;
        if (instapaperEntityExt != null) {
            return instapaperEntityExt.fullContent;
        }
        return this.description;
    }

    @Override
    public final String getId() {
        return String.valueOf(this.bookmarkId);
    }

    @Override
    public final String getImageUrl() {
        InstapaperEntityExt instapaperEntityExt = this.mobilizedContent;
        if (instapaperEntityExt != null) {
            return instapaperEntityExt.imageUrl;
        }
        return null;
    }

    /**
     * Read state is not tracked: no read time (-1), never read, never pending.
     */
    @Override
    public final long getReadTimeStamp() {
        return -1L;
    }

    @Override
    public final long getTimeStamp() {
        // The bookmark time is in seconds; whole seconds are kept, as in getFormattedTimeStamp.
        return TimeUnit.SECONDS.toMillis((long) this.time);
    }

    /**
     * The bookmark id is both the stable list id and, as text, the article id.
     */
    @Override
    public final long getStableId() {
        return this.bookmarkId;
    }

    @Override
    public final String getSubtitle(Context context) {
        double d = this.time;
        if (d != 0.0d) {
            return DateFormatter.formatTimestamp(context, TimeUnit.SECONDS.toMillis((long) d));
        }
        // Unlike getFormattedTimeStamp, an unknown time shows as n/a here rather than null.
        return "n/a";
    }

    @Override
    public final String getTitle() {
        String str = this.title;
        // A null or empty title falls back to the URL.
        if (str == null || str.isEmpty()) {
            return this.url;
        }
        return this.title;
    }

    @Override
    public final String getUrl() {
        return this.url;
    }

    @Override
    public final boolean isMobilized() {
        return this.mobilizedContent != null;
    }

    @Override
    public final boolean isPendingMarkToRead() {
        return false;
    }

    @Override
    public final boolean isRead() {
        return false;
    }

    @Override
    public final void removeFromReadLater(Context context) {
        // The local change is queued first as TaskDispatcher code 28, then the archive request for
        // this bookmark is sent to Instapaper.
        Pluma.instance.execute(new TaskDispatcher(this, 28));
        new ApiHandler<>().sendRequest(ApiRequestType.archiveInstapaperArticle, InstapaperApiProvider.getApi().archiveBookmark(this.bookmarkId));
    }

    @Override
    public final void setFullContentAndImage(Context context, String str, String str2) {
        brisarix.android.rss.reader.data.PlumaDb_Impl db = (brisarix.android.rss.reader.data.PlumaDb_Impl) AppContainer.getInstance().database;
        InstapaperEntityExt instapaperEntityExt = new InstapaperEntityExt();
        instapaperEntityExt.bookmarkId = this.bookmarkId;
        instapaperEntityExt.fullContent = str;
        instapaperEntityExt.imageUrl = str2;
        // The record is keyed by bookmarkId and written in a blocking database call; this row's
        // mobilizedContent is not set, so isMobilized changes only when the row is loaded again.
        DbUtil.performBlocking(db, false, true, database -> new MultiEntityInsertAdapter(1).insert((Database) database, instapaperEntityExt));
    }

    @Override
    public final void setReadOn(long j) {
    }

    @Override
    public final void updateReadStatus(Context context, boolean z, boolean z2) {
        // Work goes to a BackgroundTask with code 16 carrying this row and the context; the two
        // boolean arguments are not passed on.
        Pluma.instance.execute(new BackgroundTask(this, 16, context));
    }
}
