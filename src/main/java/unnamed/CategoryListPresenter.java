/*
 * Lists categories for account type 2, rebinds them whenever the category tables change, and
 * refreshes after a category rename or delete succeeds. updateSelectionMode starts a Room LiveData
 * query that is observed for the view's lifecycle. onCategoryBound fills each category's inner
 * RecyclerView. categoryEditResponse receives API results from EventBus.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import brisarix.android.rss.reader.api.base.ApiRequestType;
import brisarix.android.rss.reader.api.base.ApiResponse;
import brisarix.android.rss.reader.data.PlumaDb_Impl;

public class CategoryListPresenter extends SubscriptionListFragment<CategoryState> {
   @Override
   public final boolean onCategoryBound(Feed2 item, RecyclerView recyclerView) {
      // Returns false when the category has a null or empty feed list, and leaves the
      // RecyclerView's adapter unchanged in that case.
      boolean bound = true;
      CategoryState state = (CategoryState)item;
      List feeds = state.feeds;
      if(feeds != null && !feeds.isEmpty()) {
         CategoryAdapter adapter = new CategoryAdapter(recyclerView.getContext(), state.feeds, 5);
         adapter.selectionListener = new LongClickAction(this, 22);
         adapter.decorator = new LongClickAction(this, 24);
         recyclerView.setAdapter(adapter);
      } else {
         bound = false;
      }

      return bound;
   }

   @Override
   public final void onCategoriesLoaded(List categories) {
   }

   @Override
   public final int getAccountType() {
      return 2;
   }

   @Override
   public final void updateSelectionMode(boolean enabled) {
      this.reregisterEventBus();
      this.setLoadingState(true);
      // The enabled argument is unused; the query reruns whenever any of the four listed tables is
      // invalidated, and its results reach ResultObserver while the view lifecycle is active.
      FeedlyCategoryDao dao = FeedRepository.getInstance().db.feedlyCategoryDao();
      ((PlumaDb_Impl)dao.db).getInvalidationTracker().createLiveData(new String[]{"FeedlyCategoryFeedCrossRef", "feedly_feeds", "feedly_categories_ext", "feedly_categories"}, true, new InvalidationAction(dao, 0)).observe(this.getViewLifecycleOwner(), new ResultObserver(this, 3));
   }

   @Subscribe(
      threadMode = ThreadMode.ASYNC
   )
   public void categoryEditResponse(ApiResponse<ResponseBody> response) {
      // Runs on a background thread; other request types are ignored, and a successful response
      // refreshes feeds only when the HTTP code is 200.
      if(response.getRequestType() == ApiRequestType.feedlyRenameCategory || response.getRequestType() == ApiRequestType.feedlyDeleteCategory) {
         if(!response.isSuccessful()) {
            this.showAlert(brisarix.android.rss.reader.R.drawable.ic_error, response.getErrorMessage());
         } else {
            try {
               if(response.getResponse().rawResponse.code() == 200) {
                  this.refreshAllFeeds();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      }

   }
}
