package unnamed;

import java.util.ArrayList;

import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;

/**
 * Two result handlers chosen by mode. Mode 0 takes a category list and runs a TitleUrlAction; any
 * other mode takes one category and subscribes through the API.
 */
public final class FeedAddResultCallback implements ResultCallback {

  public final int mode;

  public final PreviewFeedActivity activity;

  public FeedAddResultCallback(PreviewFeedActivity activity, int i) {
    this.mode = i;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object obj) {
    switch (this.mode) {
      case 0:
        ResultData result = (ResultData) obj;
        int i = PreviewFeedActivity.CLASS_ID;
        // -1 is Activity.RESULT_OK. Cancelled results, results without extras, or a null
        // feedDetail do nothing.
        if (result.resultCode == -1 && result.data != null && result.data.getExtras() != null) {
          PreviewFeedActivity activity = this.activity;
          if (activity.feedDetail != null) {
            ArrayList<String> selectedCategories =
              result.data.getExtras().getStringArrayList("KEY_SELECTED_CATEGORIES");
            FeedlyFeedDetail detail = activity.feedDetail;
            TitleUrlAction pageStatic2 =
              new TitleUrlAction(activity, activity, detail,
                selectedCategories, 8, false);
            Pluma.instance.executeTask(pageStatic2);
          }
        }
        return;
      default:
        ResultData result2 = (ResultData) obj;
        int i2 = PreviewFeedActivity.CLASS_ID;
        if (result2.resultCode == -1 && result2.data != null && result2.data.getExtras() != null) {
          PreviewFeedActivity activity2 = this.activity;
          if (activity2.feedDetail != null) {
            String category = result2.data.getExtras().getString("KEY_SELECTED_CATEGORY");
            FeedlyFeedDetail detail = activity2.feedDetail;
            // The progress UI appears before the request is sent.
            activity2.showProgress(R.drawable.inoreader_logo_icon_blue_big,
              activity2.getString(R.string.adding_feed_to_account));
            // A null, empty or localized "uncategorized" value falls back to quick-add with no
            // category. The comparison uses the current locale's string.
            if (category != null && !category.isEmpty()
                && !category.equals(activity2.getString(R.string.uncategorized))) {
              new ApiHandler()
                .sendRequest(ApiRequestType.inoreaderAddSubscription, ApiClients.getApiService(Pluma
                  .instance).addSubscription(detail.getFeedId(), category));
            } else {
              new ApiHandler()
                .sendRequest(ApiRequestType.inoreaderQuickAddSubscription, ApiClients.getApiService(Pluma
                  .instance).quickAddSubscription(detail.getFeedId()));
            }
          }
        }
        return;
    }
  }
}
