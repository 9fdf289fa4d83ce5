package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;
import java.util.List;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.model.Feed;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.model.FeedlySubscriptionRequest;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;

/**
 * Subscribing to a feed found on the discover screens. Kind 0 (run): remembers the detail and
 * opens category selection, single-choice for Inoreader (its folder, through addQuickLauncher),
 * multi-choice otherwise (through addFeedLauncher). Kind 1: the chosen categories arrived; the feed
 * is added to the sync account, or saved locally with its category links (on the disk executor).
 * Kind 2: the chosen Inoreader folder arrived; the feed is added there. Kind 3: the local save.
 */
public final class SubscribeAction implements Runnable, ActivityResultCallback<ActivityResult> {
    public final FeedSubscribeFragment fragment;
    public final FeedlyFeedDetail detail;
    public final int kind;
    public ArrayList<String> categoryIds;

    public SubscribeAction(FeedSubscribeFragment fragment, FeedlyFeedDetail detail, int kind) {
        this.fragment = fragment;
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FeedSubscribeFragment fragment = this.fragment;
        if (kind == 3) {
            saveLocally();
            return;
        }
        if (!fragment.isAdded()) {
            return;
        }
        fragment.pendingDetail = detail;
        boolean inoreader = fragment.accountType == Account.TYPE_INOREADER;
        Intent intent = ChooseCategoryActivity.createIntent(fragment.requireContext(), detail.getFeedId(),
                fragment.accountType, new ArrayList<>(), null, !inoreader);
        if (inoreader) {
            fragment.addQuickLauncher.launch(intent);
        } else {
            fragment.addFeedLauncher.launch(intent);
        }
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        FeedSubscribeFragment fragment = this.fragment;
        FeedlyFeedDetail detail = fragment.pendingDetail;
        // Cancelled results, results without extras, or no remembered detail do nothing.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null || detail == null) {
            return;
        }
        Bundle extras = result.getData().getExtras();
        if (extras == null) {
            return;
        }
        if (kind == 2) {
            fragment.addInoreaderFeed(detail, extras.getString(ChooseCategoryActivity.KEY_SELECTED_CATEGORY));
            return;
        }
        ArrayList<String> selected = extras.getStringArrayList(ChooseCategoryActivity.KEY_SELECTED_CATEGORIES);
        if (fragment.accountType == Account.TYPE_FEEDLY) {
            // Feedly's answer comes to FeedSubscribeFragment.feedlyAddFeedResponse, which asks for the account's sync.
            new ApiHandler<>().sendRequest(ApiRequestType.feedlyAddSubscription, RequestBuilder.create(Pluma.instance)
                    .addSubscription(FeedlySubscriptionRequest.of(detail, selected != null ? selected : new ArrayList<>())));
            return;
        }
        if (AppContainer.getInstance().hasSyncAccount()) {
            fragment.addPlumaFeed(detail, selected != null ? selected : new ArrayList<>());
            return;
        }
        SubscribeAction save = new SubscribeAction(fragment, detail, 3);
        save.categoryIds = selected;
        Pluma.app.runOnDiskIo(save);
    }

    /** Inserts the feed and its category links, asks for its first refresh, and marks the detail added. */
    private void saveLocally() {
        FeedSubscribeFragment fragment = this.fragment;
        try {
            insertFeed(detail, categoryIds);
            Pluma.instance.postOnMain(new FeedCallback(fragment, 1));
        } catch (Exception e) {
            e.printStackTrace();
            fragment.showMessageSafely(e.getMessage());
        }
    }

    /**
     * Subscribes the local account to the detail's feed (disk thread): the feed row, its links to
     * categoryIds (may be null), its first refresh, and a notice to Pluma's feed listeners.
     */
    public static void insertFeed(FeedlyFeedDetail detail, List<String> categoryIds) {
        PlumaDb plumaDb = PlumaDb.getInstance(Pluma.instance);
        Feed feed = new Feed(detail.getFeedId(), detail.getTitle(), detail.description, detail.website,
                null, ReaderSettings.getListViewMode());
        if (plumaDb.feedDao().insertFeed(feed) == -1L) {
            throw new RuntimeException("Failed to add feed, try again.");
        }
        if (categoryIds != null) {
            for (String categoryId : categoryIds) {
                FeedCategoryLink link = new FeedCategoryLink();
                link.feedId = feed.getId();
                link.categoryId = categoryId;
                plumaDb.categoryDao().insertLink(link);
            }
        }
        AppContainer.requestFeedRefresh(0, Pluma.instance, feed.getId(), null);
        Pluma.instance.notifyFeedListeners();
    }
}
