/*
 * Subscribes PreviewFeedActivity's feed using the result of a category-picking screen. Mode 0
 * reads a list of selected categories, saves the feed on a background task and reports back on the
 * UI thread. Any other mode reads one category and sends an Inoreader subscription request. Both
 * modes act only for result code -1 with extras present and a feedDetail loaded; otherwise the
 * result is ignored.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;

public final class FeedAddResultCallback implements ActivityResultCallback<ActivityResult> {

  public final int mode;

  public final PreviewFeedActivity activity;

  public FeedAddResultCallback(PreviewFeedActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(ActivityResult obj) {
    switch (this.mode) {
      case 0:
        ActivityResult result = obj;
        int i = PreviewFeedActivity.CLASS_ID;
        // -1 is Activity.RESULT_OK. A cancelled pick or missing extras leaves the activity
        // unchanged.
        if (result.getResultCode() == -1 && result.getData() != null && result.getData().getExtras() != null) {
          PreviewFeedActivity activity = this.activity;
          if (activity.feedDetail != null) {
            ArrayList<String> selectedCategories =
              result.getData().getExtras().getStringArrayList("KEY_SELECTED_CATEGORIES");
            FeedlyFeedDetail detail = activity.feedDetail;
            // Saves the feed with its categories (disk work), then tells the user on the main thread.
            Runnable pageStatic2 = () -> {
              try {
                SubscribeAction.insertFeed(detail, selectedCategories);
                activity.runOnUiThread(() -> {
                  // isSubscribed is set only after insertFeed returns without throwing.
                  detail.isSubscribed = true;
                  activity.showProgress(R.drawable.ic_notification, activity.getString(R.string.adding_feed_to_account));
                });
              } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf keeps a null exception message from failing; it appears as the
                // text null.
                activity.runOnUiThread(() -> activity.showProgress(R.drawable.ic_error, String.valueOf(e.getMessage())));
              }
            };
            Pluma.instance.executeTask(pageStatic2);
          }
        }
        return;
      default:
        ActivityResult result2 = obj;
        int i2 = PreviewFeedActivity.CLASS_ID;
        if (result2.getResultCode() == -1 && result2.getData() != null && result2.getData().getExtras() != null) {
          PreviewFeedActivity activity2 = this.activity;
          if (activity2.feedDetail != null) {
            String category = result2.getData().getExtras().getString("KEY_SELECTED_CATEGORY");
            FeedlyFeedDetail detail = activity2.feedDetail;
            // Progress is shown before the request is sent, for either branch.
            activity2.showProgress(R.drawable.inoreader_logo_icon_blue_big,
              activity2.getString(R.string.adding_feed_to_account));
            // An empty, missing or "uncategorized" choice falls back to quick subscribe with no
            // folder. A category such as "Tech" goes through subscribeToFolder with that name.
            if (category != null && !category.isEmpty()
                && !category.equals(activity2.getString(R.string.uncategorized))) {
              new ApiHandler()
                .sendRequest(ApiRequestType.inoreaderAddSubscription, ApiClients.getApiService(Pluma
                  .instance).subscribeToFolder(detail.getFeedId(), category));
            } else {
              new ApiHandler()
                .sendRequest(ApiRequestType.inoreaderQuickAddSubscription, ApiClients.getApiService(Pluma
                  .instance).quickSubscribe(detail.getFeedId()));
            }
          }
        }
        return;
    }
  }
}
