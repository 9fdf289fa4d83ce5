/*
 * Handles clicks on a feed preview action. With no feed detail loaded it does nothing; for a
 * subscribed feed it shows an unsubscribe dialog, and otherwise it opens the category chooser. The
 * source value given at construction selects both the chooser's mode and which of the activity's
 * launchers receives the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.subscriptions.categories.ChooseCategoryActivity;

public final class PreviewFeedClickListener implements View.OnClickListener {

    public final PreviewFeedActivity activity;

    public final int source;

    public PreviewFeedClickListener(PreviewFeedActivity activity, int i) {
        this.activity = activity;
        this.source = i;
    }
    @Override
    public final void onClick(View v) {
        PreviewFeedActivity activity = this.activity;
        // Read at click time rather than at construction, so detail loaded after the listener was
        // created is seen.
        FeedlyFeedDetail feedDetail = this.activity.feedDetail;

        int requiredSource = this.source;
        if (feedDetail != null) {
            if (feedDetail.isSubscribed) {
                UnsubscribeFeedDialog.newInstance(requiredSource,
                        feedDetail.getFeedId()).show(
                        activity.getSupportFragmentManager(), UnsubscribeFeedDialog.class.getSimpleName());
            } else {
                Intent chooseCategoryIntent = ChooseCategoryActivity.createIntent(activity,
                        feedDetail.getFeedId(),
                        requiredSource, new ArrayList<>(),
                        activity.feedDetail.topics,
                        requiredSource != 1);
                // Sources other than 0 and 1 build the intent but launch nothing.
                if (requiredSource == 1) {
                    activity.changeCategoryLauncher.launch(chooseCategoryIntent, null);
                } else if (requiredSource == 0) {
                    activity.chooseCategoryLauncher.launch(chooseCategoryIntent, null);
                }

            }

        }
    }
}
