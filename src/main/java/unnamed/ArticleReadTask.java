package unnamed;

import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.tts.PlumaTTSService;

/**
 * One queued step, chosen by kind; target and argument mean what that kind needs.
 * 4: the TTS media notification (MediaNotificationHelper.showNotification, argument = its
 * builder): the article image is loaded as the large icon into a NotificationTarget, which posts
 * the notification when the image is there (kind 5) or failed.
 * 5: the image loaded (target = the NotificationTarget, argument = the Bitmap): set it as the
 * large icon and post the notification.
 * 2: a saved-articles list (ArticleListFragment) got its first items (argument): the first ten are
 * preloaded, as after a scroll (ScrollSyncListener).
 * 3: a category was deleted (target = the SubscriptionListFragment, argument = the category; main thread): its row
 * leaves the list at once.
 * 16, 17: FeedListFragment2's subscription states (argument = a FeedlyFeedDetail / the found list).
 */
public final class ArticleReadTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ArticleReadTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ((ArticleListFragment) this.target).itemDecoration.submitFirstTen((java.util.List) this.argument);
                return;
            case 3: {
                SubscriptionListFragment fragment = (SubscriptionListFragment) this.target;
                if (fragment.categoryAdapter != null && fragment.categoryAdapter.items.remove(this.argument)) {
                    fragment.categoryAdapter.rebuild();
                }
                return;
            }
            case 4: {
                final MediaNotificationHelper helper = (MediaNotificationHelper) this.target;
                final PlumaTTSService service = (PlumaTTSService) helper.service;
                final ArticleItem article = (ArticleItem) helper.article;
                final NotificationTarget notificationTarget = new NotificationTarget(service,
                        (NotificationCompat.Builder) this.argument, article, (PlumaTTSService) helper.callback);
                // Glide starts requests on the main thread only.
                Pluma.instance.postOnMain(() -> Glide.with(service).asBitmap().load(article.getImageUrl())
                        .into(notificationTarget));
                return;
            }
            case 5: {
                NotificationTarget notificationTarget = (NotificationTarget) this.target;
                notificationTarget.notificationBuilder.setLargeIcon((Bitmap) this.argument);
                notificationTarget.updateNotification();
                return;
            }
            case 16: {
                // FeedListFragment2.bindDetail (local account): looks the detail's feed up on the
                // disk executor, then redraws the list's subscription states.
                final FeedListFragment2 fragment = (FeedListFragment2) this.target;
                final brisarix.android.rss.reader.model.FeedlyFeedDetail detail =
                        (brisarix.android.rss.reader.model.FeedlyFeedDetail) this.argument;
                Pluma.app.runOnDiskIo(() -> {
                    detail.isSubscribed = brisarix.android.rss.reader.data.PlumaDb.getInstance(Pluma.instance)
                            .getFeedDao().findByFeedId(detail.getFeedId()) != null;
                    Pluma.instance.postOnMain(new TaskDispatcher(fragment, 13));
                });
                return;
            }
            case 17: {
                // FeedListFragment2's search results (background thread): marks the ones the
                // account already has, then redraws the list's subscription states.
                FeedListFragment2 fragment = (FeedListFragment2) this.target;
                fragment.updateSubscribedState((java.util.List) this.argument);
                Pluma.instance.postOnMain(new TaskDispatcher(fragment, 13));
                return;
            }
            default:
                throw new IllegalStateException("Unknown task kind " + this.kind);
        }
    }
}
