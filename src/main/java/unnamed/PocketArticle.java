/*
 * Adapts a saved read-later entry to the ArticleItem interface, preferring the optional mobilized
 * data in extra (full content, image) over the base entry's fields. Read state is not kept
 * locally: isRead returns false and setReadOn does nothing. setFullContentAndImage writes a new
 * extension row through the pocket DAO. removeFromReadLater queues a UI update and sends an
 * archive action to the remote service with the stored access token.
 */
package unnamed;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.Secrets;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.model.ArticleEntity;
import brisarix.android.rss.reader.model.InoreaderArticle;
import brisarix.android.rss.reader.model.PocketEntity;
import brisarix.android.rss.reader.model.PocketEntityExt;

public final class PocketArticle extends PocketEntity implements ArticleItem {

    public InoreaderArticle inoreaderArticle;
    public ArticleEntity article;
    public PocketEntityExt extra;

    @Override
    public final String getId() {
        return this.item_id;
    }

    @Override
    public final long getStableId() {
        // Derived from the id string's hash, so equal ids always give equal stable ids.
        return item_id.hashCode();
    }

    @Override
    public final boolean isMobilized() {
        // An entry counts as mobilized once extension data is attached, even when its fullContent
        // is null.
        return extra != null;
    }

    @Override
    public final String getFullContent() {
        // Returns null when there is no extension or the extension holds no content.
        if (extra != null) {
            if (extra.fullContent != null) {
                return extra.fullContent;
            }
            return null;
        } else {
            return null;
        }
    }

    @Override
    public final String getFeedId() {
        // Saved entries have no feed, so feed id and feed image are null and the feed title comes
        // from a fixed string resource.
        return null;
    }

    @Override
    public final String getFeedImageUrl() {
        return null;
    }

    @Override
    public final String getFeedTitle() {
        return Pluma.instance.getString(R.string.pocket);
    }

    @Override
    public final String getTitle() {
        // An empty or null resolved title falls back to the given title, which may itself be null.
        if (this.resolved_title != null && this.resolved_title.length() > 0) {
            return this.resolved_title;
        } else {
            return this.given_title;
        }
    }

    @Override
    public final long getReadTimeStamp() {
        // Returns -1 because no read time is stored for these entries.
        return -1L;
    }

    @Override
    public final void setReadOn(long timestamp) {
    }

    /**
     * If both times are 0 this returns 0, while getFormattedTimeStamp returns null in that case.
     */
    @Override
    public final long getTimeStamp() {
        // Same source as getFormattedTimeStamp: time added, else time updated (seconds to ms).
        return TimeUnit.SECONDS.toMillis(this.timeAdded != 0L ? this.timeAdded : this.timeUpdated);
    }

    @Override
    public final String getFormattedTimeStamp() {
        // Time added takes priority over time updated; for example, added 0 and updated 1700 s
        // formats 1,700,000 ms.
        if (this.timeAdded != 0L) {
            return DateFormatter.formatTimestamp(Pluma.instance,
                    TimeUnit.SECONDS.toMillis(this.timeAdded));
        } else if (this.timeUpdated != 0L) {
            return DateFormatter.formatTimestamp(Pluma.instance,
                    TimeUnit.SECONDS.toMillis(this.timeUpdated));
        } else {
            return null;
        }
    }

    @Override
    public final String getUrl() {
        return this.resolved_url;
    }

    @Override
    public final String getSubtitle(Context context) {
        String timestamp = getFormattedTimeStamp();
        // Uses the feed title when the formatted time is null or empty.
        if (timestamp != null && timestamp.length() > 0) {
            return timestamp;
        } else {
            return getFeedTitle();
        }
    }

    @Override
    public final String getFirstChar() {
        // Uses the given title, not the resolved title that getTitle prefers.
        return StringUtils2.firstCharOf(given_title);
    }

    @Override
    public final String getDescription() {
        return this.excerpt;
    }

    @Override
    public final String getFailSafeSubtitle() {
        // Uses the application instance as the context, so callers don't need one.
        return getSubtitle(Pluma.instance);
    }

    @Override
    public final String getFailSafeDescription() {
        return this.excerpt;
    }

    @Override
    public final String getFailSafeContent(Context context) {
        return getFullContent();
    }

    @Override
    public final String getAuthor() {
        if (article != null) {
            return article.author;
        }
        return null;
    }

    @Override
    public final void setFullContentAndImage(Context context, String fullContent, String imageUrl) {
        // Builds a new extension row keyed by item_id and runs a DelegatingFunction of kind 15
        // with it on the DAO's database through DbExecutor. The DAO must be an ArticleLoader2, and
        // the Long result is unboxed and then dropped.
        ArticleDao3 entityDao = AppContainer.getInstance().appComponent.pocketDao();
        PocketEntityExt entity = new PocketEntityExt();
        entity.item_id = this.item_id;
        entity.fullContent = fullContent;
        entity.imageUrl = imageUrl;
        ArticleLoader2 articleLoader2 = (ArticleLoader2) entityDao;
        ((Long) DbExecutor.execute(articleLoader2.database, false, true,
                new DelegatingFunction(articleLoader2, 15, entity))).longValue();
    }

    @Override
    public final boolean isRead() {
        return false;
    }

    @Override
    public final String getImageUrl() {
        // The extension image is used only when it is non-null and non-empty; otherwise the base
        // imageUrl is returned.
        if ((extra != null) && extra.imageUrl != null && !extra.imageUrl.isEmpty()) {
            return extra.imageUrl;
        } else {
            return imageUrl;
        }
    }

    @Override
    public final boolean isPendingMarkToRead() {
        return false;
    }

    @Override
    public final void updateReadStatus(Context context, boolean isRead, boolean updateRemote) {
        // Ignores isRead and updateRemote and queues a ListSubmitter of kind 2 on the app
        // executor.
        Pluma.instance.execute(new ListSubmitter(this, 2, context));
    }

    @Override
    public final void removeFromReadLater(Context context) {

        // The local UI update is queued before the network request is built, so it does not wait
        // on the server.
        Runnable updateUi = new DispatchRunnable( this, 5);
        Pluma.instance.execute(updateUi);

        //Update Server
        ApiHandler apiHandler;
        ApiRequestType requestType;
        long time = new Date().getTime();
        String itemId = item_id;
        String consumer_key = new Secrets().getpcCk("com.example.rssreader");

        // The token is null when none is stored and is passed on unchanged.
        String access_token = AppHelpers2.getPreferences(context)
                .getString("pocket_access_token", null);

        // One-element action array with the current time in ms and the item id inserted unquoted,
        // e.g. [{"action":"archive", "time":1000, "item_id":42}].
        String actions = "[{\"action\":\"archive\", \"time\":" + time + ", " +
                "\"item_id\":" + itemId + "}]";

        apiHandler = new ApiHandler();
        requestType = ApiRequestType.archivePocketArticle;
        PocketRequestFactory pocketRequestFactory = PocketRequestFactory.create();
        apiHandler.sendRequest(requestType, pocketRequestFactory.build(actions, consumer_key, access_token));


    }

}
