/*
 * Base fragment for lists of feed details whose subscribe state follows one account type (Pluma,
 * Inoreader or Feedly). A click asks to unsubscribe, posts a SubscribeAction, opens
 * FeedAboutActivity or opens PreviewFeedActivity, and the unsubscribe and preview paths remember
 * the clicked detail in pendingDetail. Add requests go out through ApiHandler, and their results
 * arrive at the event-bus subscriber methods, which check request types and sometimes feed ids
 * before calling onFeedAdded. Subclasses draw the detail through bindDetail and
 * showSubscriptionState.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.List;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.model.Account;
import brisarix.android.rss.reader.Pluma;
import brisarix.android.rss.reader.R;
import brisarix.android.rss.reader.api.PlumaRestService;
import brisarix.android.rss.reader.api.base.ApiHandler;
import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.data.PlumaDb;
import brisarix.android.rss.reader.data.PlumaDb_Impl;
import brisarix.android.rss.reader.discover.preview.PreviewFeedActivity;
import brisarix.android.rss.reader.model.FeedlyFeedDetail;
import brisarix.android.rss.reader.model.PlumaAddFeedRequest;
import brisarix.android.rss.reader.retrofit_response.InoreaderAddSubscriptionResponse;
import brisarix.android.rss.reader.retrofit_response.PlumaFeedResponse;
import brisarix.android.rss.reader.subscriptions.FeedAboutActivity;

public abstract class FeedSubscribeFragment extends BaseFragment2 implements ItemClickListener, ChildFragment {
  public ActivityResultLauncher<Intent> addFeedLauncher;
  public ActivityResultLauncher<Intent> addQuickLauncher;
  /**
   * Compared with the Account type constants to pick a lookup in updateSubscribedState, and passed
   * on to the unsubscribe dialog and both launched activities.
   */
  public int accountType;
  /**
   * Detail last picked through the unsubscribe or preview path; it stays null until then and is
   * what the callbacks match feed ids against.
   */
  public FeedlyFeedDetail pendingDetail;
  /**
   * Kept so that onDestroy removes the same listener object that onCreate added.
   */
  public FeedCallback feedCallback;

  // Marks each detail as subscribed when the current account already holds its feed.
  public final void updateSubscribedState(List<FeedlyFeedDetail> list) {
    PlumaDb instance = PlumaDb.getInstance(requireContext());
    for (FeedlyFeedDetail feedlyFeedDetail : list) {
      int accountType = this.accountType;
      boolean subscribed = false;
      // Each account type has its own lookup, and a non-null result means the feed is stored; a
      // detail under any other account type keeps its previous flag.
      if (accountType == Account.TYPE_PLUMA) {
        if (instance.getFeedDao().findByFeedId(feedlyFeedDetail.getFeedId()) != null) {
          subscribed = true;
        }
        feedlyFeedDetail.isSubscribed = subscribed;
        continue;
      }
      if (accountType == Account.TYPE_INOREADER) {
        PlumaDb_Impl inoreaderDb = (PlumaDb_Impl) instance;
        String feedId = feedlyFeedDetail.getFeedId();
        // The Inoreader and Feedly lookups go through DbExecutor on the PlumaDb_Impl with a query
        // object built from the feed id, and only whether the String result is null is used.
        if ((String) DbExecutor.execute(inoreaderDb, true, false, new DbQueryFunction(feedId, 17)) != null) {
          subscribed = true;
        }
        feedlyFeedDetail.isSubscribed = subscribed;
        continue;
      }
      if (accountType == Account.TYPE_FEEDLY) {
        PlumaDb_Impl feedlyDb = (PlumaDb_Impl) instance;
        String feedId = feedlyFeedDetail.getFeedId();
        if ((String) DbExecutor.execute(feedlyDb, true, false, new FeedlyQueryTask(feedId, 13)) != null) {
          subscribed = true;
        }
        feedlyFeedDetail.isSubscribed = subscribed;
      }
    }
  }

  /**
   * With no pending detail nothing is posted; otherwise a mode-1 FeedCallback runs through
   * postWhenStarted.
   */
  public final void onFeedAdded() {
    if (pendingDetail != null) {
      postWhenStarted(new FeedCallback(this, 1));
    }
  }

  @Override
  public final void onItemClick(int position, View view, Object obj) {
    FeedlyFeedDetail feedlyFeedDetail = (FeedlyFeedDetail) obj;
    // Clicks that arrive while the fragment is detached are dropped, since requireContext and the
    // fragment manager below need an attached fragment.
    if (!isAdded()) {
      return;
    }

    if (view.getId() == R.id.subscribe_button) {
      // A subscribed detail is remembered so that onFeedUnsubscribed can later match its feed id;
      // an unsubscribed one goes to a mode-0 SubscribeAction, and pendingDetail is left as it was.
      if (feedlyFeedDetail.isSubscribed) {
        pendingDetail = feedlyFeedDetail;
        UnsubscribeFeedDialog.newInstance(accountType, feedlyFeedDetail.getFeedId())
            .show(getParentFragmentManager(), UnsubscribeFeedDialog.class.getSimpleName());
        return;
      }
      postWhenStarted(new SubscribeAction(this, feedlyFeedDetail, 0));
    } else if (feedlyFeedDetail.isSubscribed) {
      Intent intent = new Intent(requireContext(), FeedAboutActivity.class);
      intent.putExtra("KEY_SUBSCRIPTION_ID", feedlyFeedDetail.getFeedId());
      intent.putExtra("KEY_SUBSCRIPTION_TITLE", feedlyFeedDetail.getTitle());
      intent.putExtra(FeedAboutActivity.KEY_ACCOUNT_TYPE, accountType);
      startActivity(intent);
    } else {
      // An unsubscribed feed opens a preview; remembering the detail lets onStart bind it again
      // after the preview closes.
      pendingDetail = feedlyFeedDetail;
      Context context = getContext();
      int accountType = this.accountType;
      String feedId = feedlyFeedDetail.getFeedId();

      int requestCode = PreviewFeedActivity.requestCode;
      Intent previewIntent = new Intent(context, PreviewFeedActivity.class);
      previewIntent.putExtra("FEEDLY_FEED_ID", feedId);
      previewIntent.putExtra("KEY_ACCOUNT_ID", accountType);
      startActivity(previewIntent);
    }
  }

  public final void addInoreaderFeed(FeedlyFeedDetail feedlyFeedDetail, String requestType) {
    showAlert(R.drawable.inoreader_logo_icon_blue_big, getString(R.string.adding_feed_to_account));
    // A null or empty string, or one equal to the localized uncategorized label, goes to the
    // quick-add call answered in inoreaderAddQuickFeedResponse; any other string is sent as the
    // folder to subscribeToFolder and answered in inoreaderAddFeedResponse.
    if (requestType == null ||
        requestType.isEmpty() ||
        requestType.equals(getString(R.string.uncategorized))) {

      ApiHandler apiHandler = new ApiHandler();
      apiHandler.sendRequest(ApiRequestType.inoreaderQuickAddSubscription, ApiClients.getApiService(Pluma.instance).quickSubscribe(feedlyFeedDetail.getFeedId()));
    } else {
      ApiHandler apiHandler2 = new ApiHandler();
      apiHandler2.sendRequest(ApiRequestType.inoreaderAddSubscription, ApiClients.getApiService(Pluma.instance).subscribeToFolder(feedlyFeedDetail.getFeedId(), requestType));
    }
  }

  /**
   * Builds the add request from the detail's URL and image URL, with the given list as category
   * ids; the result comes back to plumaAddFeedResponse.
   */
  public final void addPlumaFeed(FeedlyFeedDetail feedlyFeedDetail, List list) {
    showAlert(R.drawable.ic_notification, getString(R.string.adding_feed_to_account));
    PlumaAddFeedRequest plumaAddFeedRequest = new PlumaAddFeedRequest();
    plumaAddFeedRequest.url = feedlyFeedDetail.getUrl();
    plumaAddFeedRequest.imageUrl = feedlyFeedDetail.getImageUrl();
    plumaAddFeedRequest.categoriesIds = list;
    ApiHandler apiHandler = new ApiHandler();
    apiHandler.sendRequest(ApiRequestType.plumaAddSubscription, PlumaRestService.getApi().addSubscription(plumaAddFeedRequest));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Both launchers are registered in onCreate because AndroidX only allows
    // registerForActivityResult before the fragment is started; SubscribeAction modes 1 and 2
    // handle their results.
    ActivityResultContracts.StartActivityForResult activityResultContract2 = new ActivityResultContracts.StartActivityForResult();
    SubscribeAction activityResultCallback2 = new SubscribeAction(this, null, 1);
    this.addFeedLauncher = registerForActivityResult(activityResultContract2, activityResultCallback2);
    ActivityResultContracts.StartActivityForResult activityResultContract3 = new ActivityResultContracts.StartActivityForResult();
    SubscribeAction activityResultCallback3 = new SubscribeAction(this, null, 2);
    this.addQuickLauncher = registerForActivityResult(activityResultContract3, activityResultCallback3);
    // The listener is added on every onCreate and removed in onDestroy.
    Pluma.instance.addListener(feedCallback = new FeedCallback(this, 0));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Pluma.instance.removeListener(feedCallback);
  }

  public abstract void bindDetail(FeedlyFeedDetail feedlyFeedDetail);

  /**
   * Acts only when the reported feed id equals the pending detail's, then clears its flag and lets
   * the subclass redraw.
   */
  @Override
  public void onFeedUnsubscribed(String str) {
    if (pendingDetail != null && pendingDetail.getFeedId().equals(str)) {
      pendingDetail.isSubscribed = false;
      showSubscriptionState();
    }
  }

  /**
   * Uses the same feed-id test as onFeedUnsubscribed before handing off to onFeedAdded.
   */
  @Override
  public void onFeedSubscribed(String str) {
    // The subscribe dialog added the remembered detail's feed: it now shows as subscribed.
    if (pendingDetail != null && pendingDetail.getFeedId().equals(str)) {
      onFeedAdded();
    }
  }

  /**
   * Binds the pending detail again each time the fragment starts, so a change made while another
   * activity was in front shows up.
   */
  @Override
  public final void onStart() {
    super.onStart();
    if (pendingDetail != null) {
      bindDetail(pendingDetail);
    }
  }

  public abstract void showSubscriptionState();

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    reregisterEventBus();
  }

  /**
   * EventBus delivers by the event's class, so every ApiResponse posted reaches all four handlers,
   * and each one acts only on its own request type; ASYNC runs it off the posting thread.
   */
  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void feedlyAddFeedResponse(ApiResponse<ResponseBody> response) {
    if (isAdded()) {

      if (response.getRequestType() == ApiRequestType.feedlyAddSubscription) {
        if (response.isSuccessful()) {

          try {
            // Only HTTP 200 counts as added here, so another success code such as 201 does
            // nothing; any exception from reading the response is printed and dropped.
            if (response.getResponse().rawResponse.code() == 200) {
              onFeedAdded();
              AppContainer.invalidateCache();
              AppContainer.sendRefresh(2, getContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

        } else {
          showAlert(R.drawable.ic_error, response.getErrorMessage());
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void inoreaderAddFeedResponse(ApiResponse<ResponseBody> response) {
    if (isAdded()) {
      if (response.getRequestType() == ApiRequestType.inoreaderAddSubscription) {
        if (response.isSuccessful()) {
          // Any successful Inoreader folder add is taken as the pending feed being added, without
          // comparing ids.
          onFeedAdded();
          AppContainer.invalidateCache();
          AppContainer.sendRefresh(1, getContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
        } else {
          showAlert(R.drawable.ic_error, response.getErrorMessage());
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void inoreaderAddQuickFeedResponse(ApiResponse<InoreaderAddSubscriptionResponse>
                                                response) {
    if (isAdded()) {
      if (response.getRequestType() == ApiRequestType.inoreaderQuickAddSubscription) {
        if (response.isSuccessful()) {
          InoreaderAddSubscriptionResponse subscriptionResponse =
              (InoreaderAddSubscriptionResponse) response.getResponse().body;
          // A null body or a numResults of zero ends quietly with no alert; the cache refresh runs
          // for any positive count, but onFeedAdded runs only when streamId equals the pending
          // feed id.
          if (subscriptionResponse != null && subscriptionResponse.numResults > 0) {
            AppContainer.invalidateCache();
            AppContainer.sendRefresh(1, getContext(), "EXTRA_REFRESH_ALL_FOREGROUND");
            if (pendingDetail != null &&
                pendingDetail.getFeedId().equals(subscriptionResponse.streamId)) {
              onFeedAdded();
            }
          }
        } else {
          showAlert(R.drawable.ic_error, response.getErrorMessage());
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.ASYNC)
  public void plumaAddFeedResponse(ApiResponse<PlumaFeedResponse> response) {
    if (isAdded()) {
      if (response.getRequestType() == ApiRequestType.plumaAddSubscription) {
        // The && chain stops at the first null before anything is dereferenced; any failed check,
        // an id mismatch included, shows the error alert.
        if (response.isSuccessful() && response.getResponse() != null && response
            .getResponse().body != null && ((PlumaFeedResponse) response.getResponse().body).feed != null &&
            (((PlumaFeedResponse) response.getResponse().body).feed.id.equals(pendingDetail.getFeedId()))) {
          onFeedAdded();
        } else {
          showAlert(R.drawable.ic_error, response.getErrorMessage());
        }
      }
    }
  }

}
